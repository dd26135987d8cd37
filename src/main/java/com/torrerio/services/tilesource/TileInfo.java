/*
 * Pairs a tile with its data and its creation time in milliseconds. The no-argument constructor
 * leaves these as null, null and 0.
 */
package com.torrerio.services.tilesource;

/**
 * 切片信息：切片位置、切片数据和生成时间（毫秒）
 */
public class TileInfo {

    public Tile tile;
    public Object tileData;
    public long createTime;

    public TileInfo() {
    }

    /**
     * 生成时间取当前时间
     */
    public TileInfo(Tile tile, Object tileData) {
        this.tile = tile;
        this.tileData = tileData;
        this.createTime = System.currentTimeMillis();
    }
}
