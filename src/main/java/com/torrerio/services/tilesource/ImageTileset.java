/*
 * Tileset for image tiles that stores tile data as a raw byte array. encode casts the data, decode
 * returns the bytes unchanged, and new tile infos are ImageTileInfo.
 */
package com.torrerio.services.tilesource;

/**
 * 影像切片集，切片数据是图片字节，原样存取
 */
public class ImageTileset extends Tileset {

    ImageTileset(TileSource<?> source, long id, MetaData metaData) {
        super(source, id, metaData);
    }

    @Override
    TileInfo newTileInfo() {
        return new ImageTileInfo();
    }

    @Override
    byte[] encode(Object tileData) {
        // Tile data that is not a byte[] raises ClassCastException here.
        return (byte[]) tileData;
    }

    @Override
    Object decode(byte[] data) {
        return data;
    }
}
