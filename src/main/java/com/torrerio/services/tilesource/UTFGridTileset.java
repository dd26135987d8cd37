/*
 * A tileset whose get returns UTFGridTileInfo objects; it keeps Tileset's default encode and
 * decode.
 */
package com.torrerio.services.tilesource;

/**
 * UTFGrid 切片集，切片数据以 Java 序列化形式存取
 */
public class UTFGridTileset extends Tileset {

    UTFGridTileset(TileSource<?> source, long id, MetaData metaData) {
        super(source, id, metaData);
    }

    @Override
    TileInfo newTileInfo() {
        return new UTFGridTileInfo();
    }
}
