/*
 * Names the file tiles.utfgrid under the output path for UTFGrid tile sources.
 */
package com.torrerio.services.tilesource;

/**
 * UTFGrid 切片的 SQLite 文件切片源
 */
public class UTFGridTileSourceInfo extends TileSourceInfo {

    private static final long serialVersionUID = 1L;

    @Override
    String getFileName() {
        return "tiles.utfgrid";
    }
}
