/*
 * Builds lines, a ring and a text geometry from flat coordinate pairs and clips them to a 10 by 10
 * box with GeometryClipper. The checks cover where lines are cut, a line left unchanged when
 * wholly inside, a ring that stays closed with its cut edges lying on the box sides, and text
 * points dropped together with their texts and rotations.
 */
package com.torrerio.services.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import org.junit.Test;

import com.torrerio.services.components.commontypes.Geometry;
import com.torrerio.services.components.commontypes.GeometryText;
import com.torrerio.services.components.commontypes.GeometryType;
import com.torrerio.services.components.commontypes.Point2D;
import com.torrerio.services.components.commontypes.Rectangle2D;

public class GeometryClipperTest {

    /**
     * Clip box from 0 to 10 on both axes.
     */
    private static final Rectangle2D BOX = new Rectangle2D(0, 0, 10, 10);

    /**
     * Builds points from flat x, y pairs; parts holds the point count of each part, so { 3, 2 }
     * splits five points into a part of three and a part of two.
     */
    private static Geometry geometry(GeometryType type, int[] parts, double... xy) {
        Geometry geometry = new Geometry();
        geometry.type = type;
        geometry.parts = parts;
        geometry.points = new Point2D[xy.length / 2];
        for (int i = 0; i < geometry.points.length; i++) {
            geometry.points[i] = new Point2D(xy[2 * i], xy[2 * i + 1]);
        }
        return geometry;
    }

    @Test
    public void linesAreCutIntoThePiecesInsideTheBox() {
        // The first part runs (-5,5), (5,5), (5,15), entering at x = 0 and leaving at y = 10, so
        // it becomes (0,5), (5,5), (5,10); the diagonal from (-5,-5) to (15,15) becomes (0,0) to
        // (10,10).
        Geometry line = geometry(GeometryType.LINE, new int[] { 3, 2 }, -5, 5, 5, 5, 5, 15, -5, -5, 15, 15);
        Geometry clipped = GeometryClipper.clip(line, BOX).geometry;
        assertArrayEquals(new int[] { 3, 2 }, clipped.parts);
        assertArrayEquals(new Point2D[] { new Point2D(0, 5), new Point2D(5, 5), new Point2D(5, 10), new Point2D(0, 0),
                new Point2D(10, 10) }, clipped.points);
    }

    @Test
    public void aLineWhollyInsideComesBackUnchanged() {
        Geometry line = geometry(GeometryType.LINE, new int[] { 3 }, 1, 1, 20, 20, 40, 5);
        Geometry clipped = GeometryClipper.clip(line, new Rectangle2D(0, 0, 50, 50)).geometry;
        assertArrayEquals(new int[] { 3 }, clipped.parts);
        assertArrayEquals(line.points, clipped.points);
    }

    @Test
    public void ringsStayClosedAndFollowTheBoxEdge() {
        // The square from 5 to 15 overlaps the box only from 5 to 10, so the clipped ring must
        // span 5 to 10 and end on its first point.
        Geometry square = geometry(GeometryType.REGION, new int[] { 5 }, 5, 5, 15, 5, 15, 15, 5, 15, 5, 5);
        GeometryClipper.ClipResult result = GeometryClipper.clip(square, BOX);
        Point2D[] points = result.geometry.points;
        assertEquals(points[0], points[points.length - 1]);
        assertEquals(new Rectangle2D(5, 5, 10, 10), result.geometry.getBounds());
        // The cut edges are the two lying on the box's right and top sides.
        assertNotNull(result.cutEdges);
        assertEquals(4, result.cutEdges.length);
        // Each cut-edge index points at a vertex lying on x = 10 or y = 10.
        for (int index : result.cutEdges) {
            Point2D p = points[index];
            assertEquals(true, p.x == 10 || p.y == 10);
        }
    }

    @Test
    public void textKeepsTheTextsOfThePointsInside() {
        GeometryText text = new GeometryText();
        text.type = GeometryType.TEXT;
        text.points = new Point2D[] { new Point2D(1, 1), new Point2D(20, 20), new Point2D(3, 3) };
        text.parts = new int[] { 1, 1, 1 };
        text.texts = new String[] { "a", "b", "c" };
        text.rotations = new double[] { 10, 20, 30 };
        // Text points are kept or dropped one at a time; (20, 20) lies outside, so its text "b"
        // and rotation 20 are dropped with it.
        GeometryText clipped = (GeometryText) GeometryClipper.clip(text, BOX).geometry;
        assertArrayEquals(new Point2D[] { new Point2D(1, 1), new Point2D(3, 3) }, clipped.points);
        assertArrayEquals(new String[] { "a", "c" }, clipped.texts);
        assertArrayEquals(new double[] { 10, 30 }, clipped.rotations, 0);
    }
}
