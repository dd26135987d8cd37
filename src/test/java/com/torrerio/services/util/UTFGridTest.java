/*
 * Builds UTF grid request parameters from a map view with UTFGridTool, then renders a grid from
 * three hand-made features with GridShop. It checks that the grid, keys and attribute data come
 * back unchanged after a trip through JSON. The helper makes a single-part geometry from x, y
 * pairs, carrying one NAME field.
 */
package com.torrerio.services.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONObject;
import org.junit.Test;

import com.torrerio.services.components.commontypes.Feature;
import com.torrerio.services.components.commontypes.Geometry;
import com.torrerio.services.components.commontypes.GeometryType;
import com.torrerio.services.components.commontypes.MapParameter;
import com.torrerio.services.components.commontypes.Point2D;
import com.torrerio.services.components.commontypes.Rectangle;
import com.torrerio.services.components.commontypes.Rectangle2D;
import com.torrerio.services.components.commontypes.UTFGridParameter;
import com.torrerio.services.components.commontypes.UTFGridResult;

public class UTFGridTest {

    private static Feature feature(int id, GeometryType type, String value, double... xy) {
        Feature feature = new Feature();
        feature.ID = id;
        feature.fieldNames = new String[] { "NAME" };
        feature.fieldValues = new String[] { value };
        feature.geometry = new Geometry();
        feature.geometry.type = type;
        // One part holds every point; an odd trailing coordinate is dropped by the integer
        // division.
        feature.geometry.parts = new int[] { xy.length / 2 };
        feature.geometry.points = new Point2D[xy.length / 2];
        for (int i = 0; i < xy.length / 2; i++) {
            feature.geometry.points[i] = new Point2D(xy[2 * i], xy[2 * i + 1]);
        }
        return feature;
    }

    @Test
    public void gridParametersComeFromTheMapAndTheGridRoundTripsThroughJson() throws Exception {
        MapParameter map = new MapParameter();
        map.name = "World";
        map.viewer = new Rectangle(0, 0, 8, 8);
        map.viewBounds = new Rectangle2D(8, -16, 16, -8);
        map.bounds = new Rectangle2D(0, -80, 80, 0);
        map.center = new Point2D(12, -12);
        map.scale = 1e-4;
        UTFGridParameter parameter = UTFGridTool.getGridParameter(2, new String[] { "Roads@World" },
                new String[] { "NAME like 'A%'" }, new Point2D(0, 0), map);
        // The width comes from the viewer's 8 pixels, and the cell size is the 2 passed as the
        // first argument.
        assertEquals(8, parameter.getWidth());
        assertEquals(2, parameter.getPixCell());
        assertEquals("World", parameter.getMapName());
        assertEquals(map.viewBounds, parameter.getViewBounds());
        assertEquals("NAME like 'A%'", parameter.getQueryParameterSet().queryParams[0].attributeFilter);

        // The view is tile (1, 1) from the origin at 1 map unit a pixel, 2 pixels a cell.
        int left = TileTool.getTileIndex(map.viewBounds.getLeft(), 0, map.viewBounds.width(), 8, false);
        int top = TileTool.getTileIndex(0, map.viewBounds.getTop(), map.viewBounds.height(), 8, false);
        Feature[] features = { feature(7, GeometryType.REGION, "lake", 8, -8, 12, -8, 12, -12, 8, -12, 8, -8),
                feature(9, GeometryType.POINT, "well", 15, -15), feature(4, GeometryType.POINT, "far", 40, -40) };
        UTFGridResult grid = new GridShop(parameter.getWidth(), parameter.getHeight(), parameter.getOrigin(),
                parameter.getPixCell()).getUTFGridResult(left, top, map.viewBounds.width() / 8, features);
        // 8 pixels at 2 a cell give a 4×4 grid. The lake square (8, −8)–(12, −12) fills the
        // top-left 2×2 cells as key index 1, '!'. The well at (15, −15) falls in the bottom-right
        // cell as index 2, '#', since the UTFGrid code adds 32 and skips the quote character. The
        // feature at (40, −40) lies outside the view and gets no key.
        assertArrayEquals(new String[] { "!!  ", "!!  ", "    ", "   #" }, grid.getGrid());
        assertArrayEquals(new String[] { "", "7", "9" }, grid.getKeys());
        Map<String, String> lake = new LinkedHashMap<String, String>();
        lake.put("NAME", "lake");
        assertEquals(lake, grid.getData().get("7"));

        JSONObject json = new JSONObject().put("grid", grid.getGrid()).put("keys", grid.getKeys()).put("data", grid.getData());
        UTFGridResult parsed = UTFGridTool.getUTFGridResult(new JSONObject(json.toString()));
        assertArrayEquals(grid.getGrid(), parsed.getGrid());
        assertArrayEquals(grid.getKeys(), parsed.getKeys());
        assertEquals(grid.getData(), parsed.getData());
        // A numeric JSON value is expected back as a string.
        parsed = UTFGridTool.getUTFGridResult(new JSONObject("{\"grid\":[\"!\"],\"keys\":[\"\",\"9\"],\"data\":{\"9\":{\"POP\":1234}}}"));
        assertEquals("1234", parsed.getData().get("9").get("POP"));
        // With no features the grid still has one row for each of the 8 / 2 = 4 cell rows.
        assertEquals(4, new GridShop(8, 8, new Point2D(0, 0), 2).getUTFGridResult(1, 1, 1, null).getGrid().length);
    }
}
