/*
 * Runs PolygonTileCaculator over a right triangle on a grid of 10 by 5 tiles and collects every
 * tile its handler receives. The handler gets runs of tiles within a block and expands each run
 * into column and row pairs, which the test then compares with the tiles the triangle clearly
 * covers or clearly misses.
 */
package com.torrerio.services.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;

import com.torrerio.services.components.commontypes.Geometry;
import com.torrerio.services.components.commontypes.GeometryType;
import com.torrerio.services.components.commontypes.Point2D;
import com.torrerio.services.components.commontypes.TileBoundle;

public class PolygonTileCaculatorTest {

    @Test
    public void coveredTilesAreThoseUnderTheTriangle() {
        // Tiles 10 wide and 5 high from (0, 0); the triangle covers the lower right half of
        // columns 0-20 and rows 0-20.
        final Set<String> covered = new HashSet<String>();
        // Column c spans x from 10c to 10c + 10 and row r spans y from -5r down to -5r - 5, so the
        // hypotenuse y = x / 2 - 100 falls on tiles with c + r = 20.
        PolygonTileCaculator$Parameter parameter = new PolygonTileCaculator$Parameter();
        parameter.tileWidth = 10;
        parameter.tileHeight = 5;
        parameter.tileOrigin = new Point2D(0, 0);
        Geometry triangle = new Geometry();
        triangle.type = GeometryType.REGION;
        triangle.points = new Point2D[] { new Point2D(200, 0), new Point2D(200, -100), new Point2D(0, -100),
                new Point2D(200, 0) };
        triangle.parts = new int[] { 4 };
        parameter.polygon = triangle;
        parameter.matrixHanlder = new PolygonTileCaculator$TileBoundHandler() {
            @Override
            public void handle(TileBoundle run) {
                // A run goes row by row through the block, wrapping at its width.
                int first = run.start.rowIndex * run.blockWidth + run.start.columnIndex - run.blockStartColumn;
                int last = run.end.rowIndex * run.blockWidth + run.end.columnIndex - run.blockStartColumn;
                for (int i = first; i <= last; i++) {
                    covered.add((run.blockStartColumn + i % run.blockWidth) + "," + i / run.blockWidth);
                }
            }
        };
        new PolygonTileCaculator(parameter).caculate();

        // Tiles with c + r from 18 to 21 straddle the hypotenuse and stay unchecked; only tiles
        // clearly inside (22 or more) or clearly outside (17 or less) are asserted.
        for (int column = 0; column <= 20; column++) {
            for (int row = 0; row <= 20; row++) {
                boolean isCovered = covered.contains(column + "," + row);
                if (column + row >= 22) {
                    assertTrue(column + "," + row, isCovered);
                } else if (column + row <= 17) {
                    assertFalse(column + "," + row, isCovered);
                }
            }
        }
        // Tile (0, 20) only touches the vertex (0, -100) yet counts as covered, while column 21
        // lies wholly right of x = 200.
        assertTrue(covered.contains("0,20"));
        assertEquals(false, covered.contains("21,0"));
    }
}
