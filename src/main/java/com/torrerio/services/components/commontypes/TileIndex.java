package com.torrerio.services.components.commontypes;

import java.io.Serializable;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;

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

    @Override
    public boolean equals(Object obj) {
        return obj instanceof TileIndex && new EqualsBuilder().append(columnIndex, ((TileIndex) obj).columnIndex)
                .append(rowIndex, ((TileIndex) obj).rowIndex).isEquals();
    }

    @Override
    public int hashCode() {
        return new HashCodeBuilder(87, 89).append(columnIndex).append(rowIndex).toHashCode();
    }
}
