/*
 * Tile info whose data is a VectorTileData; the no-argument constructor is what
 * VectorTileset.newTileInfo uses before get fills it.
 */
package com.torrerio.services.tilesource;

import com.torrerio.services.components.commontypes.VectorTileData;

/**
 * Vector 切片信息，tileData 为 VectorTileData
 */
public class VectorTileInfo extends TileInfo {

    public VectorTileInfo() {
    }

    public VectorTileInfo(Tile tile, VectorTileData tileData) {
        super(tile, tileData);
    }
}
