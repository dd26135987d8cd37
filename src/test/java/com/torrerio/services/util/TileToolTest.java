/*
 * Checks TileTool's tile and scale arithmetic against hand-worked numbers. It covers tile bounds
 * and the way back to column and row, scale and resolution in several units, and shared blank
 * tiles. It also covers cropping or stretching a mosaic to a view, and filling in a request's
 * bounds, view and scale under dynamic projection.
 */
package com.torrerio.services.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.awt.Color;
import java.awt.image.BufferedImage;

import org.junit.Test;

import com.torrerio.services.components.commontypes.MapParameter;
import com.torrerio.services.components.commontypes.Point2D;
import com.torrerio.services.components.commontypes.PrjCoordSys;
import com.torrerio.services.components.commontypes.Rectangle;
import com.torrerio.services.components.commontypes.Rectangle2D;
import com.torrerio.services.components.commontypes.Unit;

public class TileToolTest {

    @Test
    public void tileIndexAndCoordinatesRoundTrip() {
        // Origin (0, 1000), resolution 2, 256-pixel tiles: a tile spans 512 map units.
        Point2D origin = new Point2D(0, 1000);
        // Column 3: left is 0 + 3 × 512 = 1536 and right is 2048. Row 1 counts down from origin y,
        // so top is 1000 − 512 = 488 and bottom is 488 − 512 = −24.
        Rectangle2D bounds = TileTool.getBounds(3, 1, 2, 256, 256, origin);
        assertEquals(1536, bounds.getLeft(), 1e-9);
        assertEquals(2048, bounds.getRight(), 1e-9);
        assertEquals(488, bounds.getTop(), 1e-9);
        assertEquals(-24, bounds.getBottom(), 1e-9);
        // Back from the bounds to the column and row; an edge within a pixel snaps to it.
        assertEquals(3, TileTool.getLeft(bounds.getLeft() + 1, origin.x, 2, 256));
        // 2048 − 100 = 1948 lies 3.8 tiles from the origin, and the expected right index is 4, so
        // the right edge rounds up.
        assertEquals(4, TileTool.getRight(bounds.getRight() - 100, origin.x, 2, 256));
        assertEquals(1, TileTool.getTop(origin.y, bounds.getTop(), 2, 256));
        // Left of the origin the index is floored, not truncated.
        assertEquals(-1, TileTool.getTileIndex(-100, 0, 512, 256, false));
    }

    @Test
    public void scaleAndResolutionInEveryUnit() {
        // 1:1000 at 96 dpi is 0.26458 m a pixel.
        double metres = TileTool.scaleToResolution(0.001, 96, Unit.METER);
        // 0.0254 m an inch divided by 96 dpi is 0.00026458 m a pixel; divided by the scale 1/1000
        // this gives 0.26458 m.
        assertEquals(0.26458333, metres, 1e-6);
        assertEquals(metres / 1000, TileTool.scaleToResolution(0.001, 96, Unit.KILOMETER), 1e-12);
        assertEquals(metres / 0.0254, TileTool.scaleToResolution(0.001, 96, Unit.INCH), 1e-9);
        assertEquals(metres / 0.3048, TileTool.scaleToResolution(0.001, 96, Unit.FOOT), 1e-9);
        // Both inverse functions use the same formula, so feeding back the kilometre and inch
        // resolutions recovers the scale 0.001 and the 96 dpi.
        assertEquals(0.001, TileTool.resolutionToScale(metres / 1000, 96, Unit.KILOMETER), 1e-12);
        assertEquals(96, TileTool.getDpiByScaleAndResolution(0.001, metres / 0.0254, Unit.INCH), 1e-3);
    }

    @Test
    public void blankTilesAreSharedPerAlphaFlag() {
        BufferedImage white = TileTool.getBlankImage(8, 4, false);
        assertEquals(BufferedImage.TYPE_INT_RGB, white.getType());
        assertEquals(Color.WHITE.getRGB(), white.getRGB(7, 3));
        // The same size and flag return the same instance, so drawing on a blank tile would change
        // it for every caller.
        assertSame(white, TileTool.getBlankImage(8, 4, false));
        BufferedImage clear = TileTool.getBlankImage(8, 4, true);
        assertEquals(0, clear.getRGB(0, 0) >>> 24);
        BufferedImage decoded = TileTool.getBufferedImageFromBytes(TileTool.getBlankImageByte(null, 8, 4, false));
        assertEquals(Color.WHITE.getRGB(), decoded.getRGB(0, 0));
    }

    @Test
    public void mosaicIsCroppedToTheViewOrStretched() {
        // A 4x4-pixel mosaic of two 2x2 tiles a row (resolution 1, origin (0, 4)); left half red.
        BufferedImage mosaic = new BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < 4; y++) {
            for (int x = 0; x < 4; x++) {
                mosaic.setRGB(x, y, x < 2 ? 0xFF0000 : 0x0000FF);
            }
        }
        MapParameter view = new MapParameter();
        view.viewer = new Rectangle(0, 0, 2, 2);
        // With resolution 1 and origin (0, 4), view bounds (1, 1)–(3, 3) map to mosaic pixels x
        // 1..2 and y 1..2. The 2×2 crop therefore holds one red column and then one blue column.
        view.viewBounds = new Rectangle2D(1, 1, 3, 3);
        BufferedImage cropped = TileTool.spiltImage(view, 1, 2, 2, mosaic, true, false, new Point2D(0, 4), 2, 2);
        assertEquals(2, cropped.getWidth());
        assertEquals(0xFF0000, cropped.getRGB(0, 0) & 0xFFFFFF);
        assertEquals(0x0000FF, cropped.getRGB(1, 1) & 0xFFFFFF);

        view.viewer = new Rectangle(0, 0, 8, 8);
        BufferedImage stretched = TileTool.spiltImage(view, 1, 2, 2, mosaic, false, false, new Point2D(0, 4), 2, 2);
        assertEquals(8, stretched.getWidth());
        assertEquals(0xFF0000, stretched.getRGB(1, 7) & 0xFFFFFF);
        assertEquals(0x0000FF, stretched.getRGB(6, 0) & 0xFFFFFF);
    }

    private static PrjCoordSys crs(int epsgCode, Unit unit) {
        PrjCoordSys crs = new PrjCoordSys();
        crs.epsgCode = epsgCode;
        crs.coordUnit = unit;
        return crs;
    }

    @Test
    public void dynamicProjectionReprojectsTheDefaultView() {
        MapParameter defaults = new MapParameter();
        defaults.prjCoordSys = crs(4326, Unit.DEGREE);
        defaults.coordUnit = Unit.DEGREE;
        defaults.bounds = new Rectangle2D(-180, -85, 180, 85);
        defaults.viewBounds = new Rectangle2D(0, 0, 10, 10);
        defaults.viewer = new Rectangle(0, 0, 256, 256);
        defaults.scale = 1e-7;
        // The request is switched to EPSG 3857 in metres and its view bounds are cleared, so
        // rectifyMapParameter has to project the degree-based bounds and view.
        MapParameter request = new MapParameter(defaults);
        request.prjCoordSys = crs(3857, Unit.METER);
        request.coordUnit = Unit.METER;
        request.dynamicProjection = true;
        request.viewBounds = null;
        TileTool.rectifyMapParameter(request, defaults);
        // Ten degrees of longitude are 1113 km on the spherical Mercator's equator.
        assertEquals(-20037508.34, request.bounds.getLeft(), 0.01);
        // 10° on a sphere of radius 6378137 m is 6378137 × π × 10 / 180 ≈ 1113194.9 m. The view's
        // centre at 5° lands near 556597 m, and −180° gives −20037508.34 m.
        assertEquals(1113194.9, request.viewBounds.width(), 1);
        assertEquals(556597.45, request.viewBounds.center().x, 1);
        assertEquals(1e-7, request.scale, 1e-12);
    }
}
