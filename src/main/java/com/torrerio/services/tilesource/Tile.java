/*
 * Locates one tile by column, row, resolution and version, together with its geographic bounds.
 */
package com.torrerio.services.tilesource;

import com.torrerio.services.components.commontypes.Rectangle2D;

import java.util.Locale;

/**
 * 切片集中的一个切片：列号 x、行号 y（自原点向右、向下），分辨率（地图单位/像素）、版本和地理范围
 */
public class Tile {

    public int x;
    public int y;
    public double resolution;
    public String version;
    public Rectangle2D bounds;

    public Tile(int x, int y, double resolution, String version, Rectangle2D bounds) {
        this.x = x;
        this.y = y;
        this.resolution = resolution;
        this.version = version;
        this.bounds = bounds;
    }

    /**
     * 分辨率取 10 位有效数字作为存储键，使同一比例尺下计算误差不同的请求落在同一层
     */
    String resolutionKey() {
        // Locale.ROOT keeps a dot as the decimal separator on any server locale. For example,
        // 0.0390625 and 0.03906250000001 both format as 3.906250000e-02.
        return String.format(Locale.ROOT, "%.9e", resolution);
    }

    @Override
    public String toString() {
        return "Tile[x=" + x + ", y=" + y + ", resolution=" + resolution + ", version=" + version + "]";
    }
}
