/*
 * Identifies one tile by column and row. It has no equals or hashCode, so two indexes with the
 * same numbers are still distinct as map keys.
 */
package com.torrerio.services.components.commontypes;

import java.io.Serializable;

/**
 * 切片的行列号：列号向右增大，行号向下增大。
 */
public class TileIndex implements Serializable {

    private static final long serialVersionUID = 1L;

    public int columnIndex;

    public int rowIndex;

    public TileIndex(int columnIndex, int rowIndex) {
        this.columnIndex = columnIndex;
        this.rowIndex = rowIndex;
    }
}
