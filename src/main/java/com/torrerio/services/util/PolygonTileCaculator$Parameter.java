/*
 * Holds the inputs of one coverage calculation: the polygon, the tile size in map units, the grid
 * origin and the handler that receives covered tile runs.
 */
package com.torrerio.services.util;

import com.torrerio.services.components.commontypes.Geometry;
import com.torrerio.services.components.commontypes.Point2D;

/**
 * 计算多边形所覆盖的分块矩阵的参数
 */
public class PolygonTileCaculator$Parameter {
    public double resolution;
    public double tileWidth;
    public double tileHeight;
    public Point2D tileOrigin;
    public Geometry polygon;
    public PolygonTileCaculator$TileBoundHandler matrixHanlder;
}
