/*
 * A tileset whose get returns VectorTileInfo objects; it keeps Tileset's default encode and
 * decode.
 */
package com.torrerio.services.tilesource;

/**
 * Vector 切片集，切片数据以 Java 序列化形式存取
 */
public class VectorTileset extends Tileset {

    VectorTileset(TileSource<?> source, long id, MetaData metaData) {
        super(source, id, metaData);
    }

    @Override
    TileInfo newTileInfo() {
        return new VectorTileInfo();
    }
}
