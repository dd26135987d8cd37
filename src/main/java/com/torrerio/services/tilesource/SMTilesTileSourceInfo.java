/*
 * Tile source info whose SQLite file in the output path is named tiles.smtiles.
 */
package com.torrerio.services.tilesource;

/**
 * 影像切片的 SQLite 文件切片源
 */
public class SMTilesTileSourceInfo extends TileSourceInfo {

    private static final long serialVersionUID = 1L;

    @Override
    String getFileName() {
        return "tiles.smtiles";
    }
}
