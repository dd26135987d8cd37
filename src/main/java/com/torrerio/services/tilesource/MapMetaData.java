/*
 * Adds a map name and tile origin to tileset metadata, and maps a request extent to grid column
 * and row counted from that origin.
 */
package com.torrerio.services.tilesource;

import com.torrerio.services.components.commontypes.Point2D;
import com.torrerio.services.components.commontypes.Rectangle;
import com.torrerio.services.components.commontypes.Rectangle2D;

/**
 * 地图切片集元数据：地图名和切片原点（左上角）
 */
public abstract class MapMetaData extends MetaData {

    private static final long serialVersionUID = 1L;
    private static final double ALIGN_TOLERANCE = 1e-6;
    public String mapName;
    public Point2D originalPoint;

    /**
     * 由范围为 viewBounds、像素范围为 viewer 的请求求出切片
     *
     * @return 切片；viewBounds 不在自原点起的切片格网上时为 null，原点左、上方的切片行列号为负
     */
    public Tile tile(Rectangle2D viewBounds, Rectangle viewer, String tileVersion) {
        if (viewBounds == null || viewer == null || originalPoint == null) {
            return null;
        }
        // Column and row count whole tile widths and heights from the origin, with rows growing
        // downward. For example, origin (0,100) and a viewBounds with left 20, top 80, width 10
        // and height 10 give column 2 and row 2.
        double column = (viewBounds.getLeft() - originalPoint.x) / viewBounds.width();
        double row = (originalPoint.y - viewBounds.getTop()) / viewBounds.height();
        long x = Math.round(column);
        long y = Math.round(row);
        // Both values must lie within ALIGN_TOLERANCE of a whole number. A column of 2.0000001
        // passes, while 2.01 makes the result null.
        if (!(Math.abs(column - x) <= ALIGN_TOLERANCE && Math.abs(row - y) <= ALIGN_TOLERANCE)) {
            return null;
        }
        // Resolution is map units per pixel: a tile 10 units wide drawn 256 pixels wide gives
        // 10/256 = 0.0390625.
        return new Tile((int) x, (int) y, viewBounds.width() / viewer.getWidth(), tileVersion, new Rectangle2D(viewBounds));
    }
}
