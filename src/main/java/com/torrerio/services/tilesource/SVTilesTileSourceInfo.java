/*
 * Tile source info whose SQLite file in the output path is named tiles.svtiles.
 */
package com.torrerio.services.tilesource;

/**
 * 矢量切片的 SQLite 文件切片源
 */
public class SVTilesTileSourceInfo extends TileSourceInfo {

    private static final long serialVersionUID = 1L;

    @Override
    String getFileName() {
        return "tiles.svtiles";
    }
}
