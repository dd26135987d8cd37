package com.torrerio.services.components.commontypes;

import java.io.Serializable;

/**
 * 一段连续的切片：在一个切片块内按行扫描时从 start 到 end（含两端）的切片，可跨行。
 * <p>
 * A run that wraps past the block's right edge continues at blockStartColumn on the next row, so
 * the tiles of the run are found with blockStartColumn and blockWidth.
 */
public class TileBoundle implements Serializable {

    private static final long serialVersionUID = 1L;

    /** 第一个切片 */
    public TileIndex start;

    /** 最后一个切片 */
    public TileIndex end;

    /** 切片块的起始列号 */
    public int blockStartColumn;

    /** 切片块的宽度（列数） */
    public int blockWidth;

    public TileBoundle(TileIndex start, TileIndex end, int blockStartColumn, int blockWidth) {
        this.start = start;
        this.end = end;
        this.blockStartColumn = blockStartColumn;
        this.blockWidth = blockWidth;
    }
}
