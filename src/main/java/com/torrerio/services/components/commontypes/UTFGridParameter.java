/*
 * Collects the request settings for one UTFGrid tile. These cover the map, tile size and cell
 * size, the extents and points that place the tile, the scale, the coordinate system, the clip
 * region, the query that picks features, and the cache flag. Every setter stores its argument as
 * given, with no range or null check and no copy. An object passed in therefore stays shared with
 * the caller.
 */
package com.torrerio.services.components.commontypes;

import java.io.Serializable;

/**
 * UTFGrid 切片的请求参数。
 */
public class UTFGridParameter implements Serializable {

    private static final long serialVersionUID = 1L;

    /** 地图名称 */
    private String mapName;

    /** 切片宽度（像素） */
    private int width;

    /** 切片高度（像素） */
    private int height;

    /** 每个网格单元的像素数 */
    private int pixCell;

    /** 地图的全幅范围 */
    private Rectangle2D bounds;

    /** 切片的地理范围 */
    private Rectangle2D viewBounds;

    /** 切片方案的原点（左上角） */
    private Point2D origin;

    /** 切片的中心点 */
    private Point2D center;

    /** 比例尺 */
    private double scale;

    /** 坐标系 */
    private PrjCoordSys prjCoordSys;

    /** 裁剪区域，为 null 时不裁剪 */
    private Geometry clipRegion;

    /** 查询参数，决定网格中包含哪些要素 */
    private QueryParameterSet queryParameterSet;

    /** 是否使用缓存 */
    private boolean cacheEnable;

    public String getMapName() {
        return mapName;
    }

    public void setMapName(String mapName) {
        this.mapName = mapName;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        // The value is not checked, so a width of 0 or below is stored as given.
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getPixCell() {
        return pixCell;
    }

    public void setPixCell(int pixCell) {
        this.pixCell = pixCell;
    }

    public Rectangle2D getBounds() {
        return bounds;
    }

    public void setBounds(Rectangle2D bounds) {
        // Keeps the caller's Rectangle2D itself, so later changes to that object also change this
        // parameter.
        this.bounds = bounds;
    }

    public Rectangle2D getViewBounds() {
        return viewBounds;
    }

    public void setViewBounds(Rectangle2D viewBounds) {
        // Same sharing as setBounds: the stored extent is the caller's object.
        this.viewBounds = viewBounds;
    }

    public Point2D getOrigin() {
        return origin;
    }

    public void setOrigin(Point2D origin) {
        this.origin = origin;
    }

    public void setCenter(Point2D center) {
        this.center = center;
    }

    public void setScale(double scale) {
        this.scale = scale;
    }

    public void setPrjCoordSys(PrjCoordSys prjCoordSys) {
        this.prjCoordSys = prjCoordSys;
    }

    public Geometry getClipRegion() {
        return clipRegion;
    }

    public QueryParameterSet getQueryParameterSet() {
        return queryParameterSet;
    }

    public void setQueryParameterSet(QueryParameterSet queryParameterSet) {
        this.queryParameterSet = queryParameterSet;
    }

    public boolean isCacheEnable() {
        // False until set, as for any boolean field. Numeric fields start at 0 and references at
        // null.
        return cacheEnable;
    }

    public void setCacheEnable(boolean cacheEnable) {
        this.cacheEnable = cacheEnable;
    }
}
