package com.torrerio.services.components.commontypes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class GeometryTypesTest {

    @Test
    public void rectanglesMeasureContainAndUnite() {
        Rectangle2D rect = new Rectangle2D(0.1, 0.1, 0.3, 0.4);
        // Decimal subtraction: exactly 0.2, not 0.19999999999999998.
        assertEquals(0.2, rect.width(), 0);
        assertTrue(rect.contains(new Point2D(0.3, 0.1)));
        assertFalse(rect.contains(new Point2D(0.31, 0.2)));
        assertFalse(new Rectangle2D(1, 1, 1, 5).isValid());

        // HighlightTarget.getBounds unites its geometries' bounds, skipping none.
        HighlightTarget target = new HighlightTarget();
        target.geometries = new Geometry[] { Geometry.fromRect2D(new Rectangle2D(0, 0, 2, 2)),
                Geometry.fromPoint2D(new Point2D(3, -1)) };
        assertEquals(new Rectangle2D(0, -1, 3, 2), target.getBounds());
        assertNull(Rectangle2D.union(new Rectangle2D[] { null, null }));
        try {
            new Geometry().getBounds();
            throw new AssertionError("a geometry without points had bounds");
        } catch (IllegalArgumentException expected) {
            // The message comes from the AllCommontypes bundle.
            assertEquals("The geometry has no points, so it has no bounds.", expected.getMessage());
        }
    }

    @Test
    public void geometriesCopyDeeplyAndCompareByValue() {
        Geometry region = Geometry.fromRect2D(new Rectangle2D(10, 20, 30, 60));
        assertEquals(GeometryType.REGION, region.type);
        assertEquals(region.points[0], region.points[4]);
        assertEquals(new Rectangle2D(10, 20, 30, 60), region.getBounds());
        assertEquals(new Point2D(20, 40), region.getCenter());

        Geometry copy = new Geometry(region);
        assertEquals(region, copy);
        assertEquals(region.hashCode(), copy.hashCode());
        copy.points[1].x = 99;
        assertEquals(30, region.points[1].x, 0);
        assertNotEquals(region, copy);

        GeoArc arc = new GeoArc();
        arc.center = new Point2D(1, 1);
        arc.radius = 2;
        GeoArc arcCopy = new GeoArc(arc);
        assertEquals(arc, arcCopy);
        arcCopy.center.y = 5;
        assertNotEquals(arc, arcCopy);
        assertTrue(Geometry.isGeometryCAD(arc));
    }

    @Test
    public void ugcLayersMatchByContentAndCopyTheirKind() {
        UGCVectorLayer roads = new UGCVectorLayer();
        roads.name = "roads@world";
        roads.datasetInfo = new DatasetInfo();
        roads.datasetInfo.type = DatasetType.LINE;
        roads.style = new Style();
        roads.minScale = 1e-6;

        Layer copy = roads.copy();
        assertTrue(copy instanceof UGCVectorLayer);
        assertEquals(roads, copy);
        assertEquals(roads.hashCode(), copy.hashCode());
        ((UGCVectorLayer) copy).style.markerSize = 4;
        assertNotEquals(roads, copy);

        // RestMapProvider finds a renamed layer by comparing a plain UGC copy under the new name.
        UGCLayer renamed = new UGCLayer(roads);
        renamed.name = "roads";
        UGCVectorLayer asked = (UGCVectorLayer) roads.copy();
        asked.name = "roads";
        assertEquals(renamed, asked);
        asked.datasetInfo.type = DatasetType.REGION;
        assertNotEquals(renamed, asked);
    }

    @Test
    public void vectorGeometriesKeepTheirCoordinateType() {
        assertEquals(CoordinateType.Map, new MapGeometry().getCoordinateType());
        PixelGeometry pixel = new PixelGeometryText();
        assertEquals(CoordinateType.Pixel, pixel.getCoordinateType());
        assertEquals(0, pixel.pointsLength());
        try {
            pixel.setCoordinateType(CoordinateType.Map);
            throw new AssertionError("a pixel geometry took map coordinates");
        } catch (IllegalArgumentException expected) {
            assertEquals(CoordinateType.Pixel, pixel.getCoordinateType());
        }
        // Clipped or converted text geometries may carry no style; the copy gets the default.
        assertEquals(new TextStyle(), new TextStyle(null));
    }
}
