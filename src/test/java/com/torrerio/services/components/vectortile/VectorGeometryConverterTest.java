/*
 * Checks VectorGeometryConverter on one five-point line: converted to pixels, the points within
 * tolerance of a straight run drop out, and converted back to map geometry, a point that bounds a
 * given cut edge is kept and its index is renumbered.
 */
package com.torrerio.services.components.vectortile;

import static org.junit.Assert.assertArrayEquals;

import com.torrerio.services.components.commontypes.Geometry;
import com.torrerio.services.components.commontypes.GeometryType;
import com.torrerio.services.components.commontypes.MapGeometry;
import com.torrerio.services.components.commontypes.PixelGeometry;
import com.torrerio.services.components.commontypes.Point2D;

import org.junit.Test;

public class VectorGeometryConverterTest {

    @Test
    public void lineIsSimplifiedToPixelsAndKeepsItsCutEdge() {
        Geometry line = Geometry.fromPoint2Ds(new Point2D[] { new Point2D(0, 10), new Point2D(5, 9.9), new Point2D(10, 10),
                new Point2D(10, 0), new Point2D(10, -10) }, GeometryType.LINE);
        // one map unit a pixel, top-left origin (0, 10), tolerance (0 + 0.5) pixel
        VectorGeometryConverter converter = new VectorGeometryConverter(1, new Point2D(0, 10), 0);

        // Pixel y grows downward from y = 10, so (0,10) becomes (0,0), (10,10) becomes (10,0) and
        // (10,-10) becomes (10,20); (5,9.9) is 0.1 pixel off its run and (10,0) lies on its run,
        // so one part of three points is left.
        PixelGeometry pixels = converter.convertToPixelGeometry(line, null);
        assertArrayEquals(new int[] { 0, 0, 10, 0, 10, 20 }, pixels.points);
        assertArrayEquals(new int[] { 3 }, pixels.parts);

        // the cut edge (10,0)-(10,-10) keeps its point on the straight run and is renumbered
        MapGeometry kept = converter.convertToMapGeometry(line, new int[] { 3, 4 });
        // Only (5, 9.9) is dropped, so the cut-edge indices 3 and 4 shift down to 2 and 3.
        assertArrayEquals(new double[] { 0, 10, 10, 10, 10, 0, 10, -10 }, kept.points, 0);
        assertArrayEquals(new int[] { 2, 3 }, kept.cutEdges);
    }
}
