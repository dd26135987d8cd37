/*
 * Carries one vector-tile request: map name, geographic and pixel extent, scale, coordinate system
 * and tiling origin, plus per-layer settings and switches for caching, attributes, cut edges and
 * simplification tolerance.
 */
package com.torrerio.services.components.commontypes;

import java.io.Serializable;

/**
 * 矢量切片的请求参数。
 */
public class VectorTileParameter implements Serializable {

    private static final long serialVersionUID = 1L;

    /** 地图名称 */
    public String name;

    /** 切片的地理范围 */
    public Rectangle2D viewBounds;

    /** 切片的大小（像素） */
    public Rectangle viewer;

    /** 比例尺 */
    public double scale;

    /** 坐标系 */
    public PrjCoordSys prjCoordSys;

    /** 切片方案的原点（左上角） */
    public Point2D originPoint;

    /** 是否使用缓存 */
    public boolean cacheEnabled;

    /** 抽稀容限，单位为像素 */
    public int compressTolerance;

    /** 返回的坐标类型 */
    public CoordinateType coordinateType = CoordinateType.Pixel;

    /** 是否返回属性 */
    public boolean returnAttributes;

    /** 是否返回被裁出的边 */
    public boolean returnCutEdges;

    /** 切片包含的图层 */
    public VectorTileLayer[] layers;
}
