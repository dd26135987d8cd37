/*
 * Finds which tiles of a regular grid a polygon covers by drawing it onto an image at one pixel
 * per tile and scanning for red pixels. caculate turns the polygon's bounding box into a range of
 * tile columns and rows, splits that range into blocks of at most MAX_TILES_PER_SIDE per side, and
 * passes each block to rasterizeTile. rasterizeTile fills and strokes every polygon part onto a
 * fresh image for that block. It then walks the pixels in row-major order and reports each run of
 * covered pixels to the parameter's handler as a TileBoundle. A row index grows as y falls below
 * the tile origin.
 */
package com.torrerio.services.util;

import com.torrerio.services.components.commontypes.Point2D;
import com.torrerio.services.components.commontypes.Rectangle2D;
import com.torrerio.services.components.commontypes.TileBoundle;
import com.torrerio.services.components.commontypes.TileIndex;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Polygon;
import java.awt.image.BufferedImage;

/**
 * 通过按分片遍历的方式计算多边形所覆盖的分片矩阵
 * 实现原理：先将分片矩阵分块，然后对每一块的所有像素进行遍历，判断该像素在多边形内部还是外部，如果在内部，
 * 则认为该像素对应的分片需要缓存。
 */
public class PolygonTileCaculator {
    /**
     * Caps each block image at 10000 by 10000 pixels, one pixel a tile, so a huge tile range is
     * drawn in pieces rather than as one image.
     */
    private static final int MAX_TILES_PER_SIDE = 10000;

    private PolygonTileCaculator$Parameter parameter;

    public PolygonTileCaculator(PolygonTileCaculator$Parameter parameter) {
        this.parameter = parameter;
    }

    /**
     * 把矩阵分成子矩阵，并把其转换成图片进行遍历
     */
    public void caculate() {
        Rectangle2D bounds = parameter.polygon.getBounds();

        double tileWidth = parameter.tileWidth;
        double tileHeight = parameter.tileHeight;
        // Example: tile origin (0, 100), tiles 10 by 10 and a top-left corner at (25, 75) give
        // column 2, row 2.
        TileIndex leftTop =
                toTileIndex(parameter.tileOrigin, tileWidth, tileHeight,
                        new Point2D(bounds.getLeft(), bounds.getTop()));
        TileIndex rightBottom =
                toTileIndex(parameter.tileOrigin, tileWidth, tileHeight,
                        new Point2D(bounds.getRight(), bounds.getBottom()));

        // 多边形覆盖的总瓦片数量
        int totalColumns = rightBottom.columnIndex - leftTop.columnIndex + 1;
        // totalColumns becomes the image width and totalRows the image height. Both are inclusive,
        // so a polygon inside one tile gives 1 by 1.
        int totalRows = rightBottom.rowIndex - leftTop.rowIndex + 1;

        // 分块的数量(为了防止数据过大而占用过多内存，每次对新变换到图片上的瓦片进行处理)
        int blockColumns = (int) Math.ceil((totalColumns + 0.0) / MAX_TILES_PER_SIDE);
        // Rounded up so a partial block still gets an image: 25000 columns give 3 blocks, and
        // exactly 10000 give 1.
        int blockRows = (int) Math.ceil((totalRows + 0.0) / MAX_TILES_PER_SIDE);

        // 分块遍历子矩阵
        for (int i = 0; i < blockColumns; i++) {
            for (int j = 0; j < blockRows; j++) {
                PolygonTileCaculator$TraverseImage traverseImage = new PolygonTileCaculator$TraverseImage();
                // Block (i, j) starts MAX_TILES_PER_SIDE tiles further on per step, so i=1 starts
                // 10000 columns right of leftTop. Its origin below is that tile's top-left corner
                // in map units: x moves right by tileWidth per column and y falls by tileHeight
                // per row.
                TileIndex tileIndex =
                        new TileIndex(leftTop.columnIndex + i * MAX_TILES_PER_SIDE, leftTop.rowIndex + j
                                * MAX_TILES_PER_SIDE);

                // 子矩阵的图片左上角坐标	
                traverseImage.origin =
                        new Point2D(parameter.tileOrigin.x + tileIndex.columnIndex * tileWidth, parameter.tileOrigin.y
                                - tileIndex.rowIndex * tileHeight);
                traverseImage.tileIndex = tileIndex;
                // One pixel a tile: x is divided by tileWidth (scale), y by tileHeight.
                traverseImage.scale = tileWidth;
                // The last block takes the remainder. For example, with totalColumns 25000, block
                // i=2 gets width 5000.
                if (i * MAX_TILES_PER_SIDE + MAX_TILES_PER_SIDE > totalColumns) {
                    traverseImage.width = totalColumns - i * MAX_TILES_PER_SIDE;
                } else {
                    traverseImage.width = MAX_TILES_PER_SIDE;
                }
                if (j * MAX_TILES_PER_SIDE + MAX_TILES_PER_SIDE > totalRows) {
                    traverseImage.height = totalRows - j * MAX_TILES_PER_SIDE;
                } else {
                    traverseImage.height = MAX_TILES_PER_SIDE;
                }

                // Each block is drawn and reported before the next block's image is created, so
                // only one block image is in use at a time.
                rasterizeTile(traverseImage);
            }
        }
    }

    /**
     * 把子矩阵分别生产图片，然后求出多边形在该图片上覆盖的区域，
     * 最后把覆盖的区域根据子矩阵的行列下标映射好，并发送到指定的处理类中进行处理
     * @param traverseImage
     */
    private void rasterizeTile(PolygonTileCaculator$TraverseImage traverseImage) {
        // 把子矩阵生成一个图片
        BufferedImage image = new BufferedImage(traverseImage.width, traverseImage.height, BufferedImage.TYPE_INT_RGB);
        // A new TYPE_INT_RGB image starts with every pixel zero (black), so only what is drawn in
        // red below counts as covered.
        Graphics graphics = image.getGraphics();
        // 用红色代表被覆盖的矩阵
        graphics.setColor(Color.RED);
        ((Graphics2D) graphics).setStroke(new BasicStroke(2));
        int pointOffset = 0;// 某一部分点在所有点中的位置偏移
        // 多边形的覆盖区域
        for (int k = 0; k < parameter.polygon.parts.length; k++) {
            int px = -1;
            int py = -1;
            Polygon polygon = new Polygon();
            // Example: with parts {4, 3}, part 0 reads points 0 to 3 and part 1 reads points 4 to
            // 6.
            for (int i = 0; i < parameter.polygon.parts[k]; i++) {
                Point2D point2d =
                        parameter.polygon.points[pointOffset + i];
                // Maps map units to pixels relative to this block's top-left corner, truncating:
                // with origin x 0 and tileWidth 10, x 25 lands in pixel column 2. Points outside
                // the block give pixels off the image, and Java2D clips drawing there.
                int x = (int) ((point2d.x - traverseImage.origin.x) / traverseImage.scale);
                int y = (int) ((traverseImage.origin.y - point2d.y) / parameter.tileHeight);
                // Consecutive points that fall in the same pixel are skipped, so the polygon keeps
                // one vertex per distinct pixel.
                if (x != px || y != py) {
                    // The outline is stroked 2 pixels wide as well as filled, so tiles the edge
                    // passes through are marked even where the fill leaves them out. The first
                    // point of a part has no edge to draw yet.
                    if (polygon.npoints > 0) {
                        graphics.drawLine(px, py, x, y);
                    }
                    polygon.addPoint(x, y);
                    px = x;
                    py = y;
                }
            }
            pointOffset += parameter.polygon.parts[k];
            // Each part is filled on its own in the same red, so overlapping parts add to the
            // covered area rather than cancel.
            graphics.fillPolygon(polygon);
        }
        // 根据需要计算的图片矩阵的图片(多边形覆盖区域为红色，其他为黑色)逐个像素判断是否为需要计算的矩阵
        int areaColor = Color.RED.getRGB();
        // With a null array, getDataElements returns a new int array of width × height values, one
        // per pixel in row-major order.
        int[] rgb =
                (int[]) image.getRaster().getDataElements(0, 0, traverseImage.width, traverseImage.height, null);
        TileIndex startIndex = null;
        TileIndex endIndex = null;
        // Runs are found along the flattened array, so a run can continue from the end of one row
        // into the start of the next; the bundle also receives the block's first column and width.
        // Example: with width 4, i = 6 is column 2, row 1 of the block.
        for (int i = 0; i < rgb.length; i++) {
            if (rgb[i] == areaColor) {// 如果判断该像素为要计算的矩阵
                int tx0 = i % traverseImage.width;
                int ty0 = i / traverseImage.width;
                TileIndex tileIndex0 =
                        new TileIndex(tx0 + traverseImage.tileIndex.columnIndex, ty0 + traverseImage.tileIndex.rowIndex);
                if (endIndex == null) {// 新的一段连续覆盖区域的起点
                    startIndex = tileIndex0;
                }
                endIndex = tileIndex0;
            } else {
                if (endIndex != null) {
                    // A run ends at the first uncovered pixel and is handed over at once, so the
                    // handler receives runs in scan order.
                    parameter.matrixHanlder.handle(new TileBoundle(startIndex, endIndex,
                            traverseImage.tileIndex.columnIndex, traverseImage.width));
                    endIndex = null;// 此时已经处理完startIndex=>endIndex为起止的瓦片矩阵，因此重置其中的一些值
                    startIndex = null;
                }
            }
        }
        // A run still open after the last pixel has not been reported yet and is passed on here.
        if (endIndex != null) {// 最后一个像素点在多边形内部，处理剩余的瓦片矩阵
            if (startIndex == null) {
                startIndex = endIndex;
            }
            parameter.matrixHanlder.handle(new TileBoundle(startIndex, endIndex,
                    traverseImage.tileIndex.columnIndex, traverseImage.width));
        }
    }

    /**
     * Column counts rightward from origin.x and row downward from origin.y; the int cast truncates
     * toward zero.
     */
    private static TileIndex toTileIndex(Point2D origin, double tileWidth, double tileHeight, Point2D point) {
        return new TileIndex((int) ((point.x - origin.x) / tileWidth), (int) ((origin.y - point.y) / tileHeight));
    }

}
