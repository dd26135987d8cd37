/*
 * Tile info whose tileData holds image bytes. Both constructors defer to TileInfo.
 */
package com.torrerio.services.tilesource;

/**
 * Image 切片信息，tileData 为 byte[]
 */
public class ImageTileInfo extends TileInfo {

    public ImageTileInfo() {
    }

    public ImageTileInfo(Tile tile, byte[] tileData) {
        super(tile, tileData);
    }
}
