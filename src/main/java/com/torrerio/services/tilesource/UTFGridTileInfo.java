/*
 * Tile info whose data is a UTFGridResult; the no-argument constructor is what
 * UTFGridTileset.newTileInfo uses before get fills it.
 */
package com.torrerio.services.tilesource;

import com.torrerio.services.components.commontypes.UTFGridResult;

/**
 * UTFGrid 切片信息，tileData 为 UTFGridResult
 */
public class UTFGridTileInfo extends TileInfo {

    public UTFGridTileInfo() {
    }

    public UTFGridTileInfo(Tile tile, UTFGridResult tileData) {
        super(tile, tileData);
    }
}
