/*
 * Holds a mutable row and column tile index, tied to the tile operator that created it.
 */
package com.torrerio.services.components.impl;

/**
 * 瓦片的序号
 */
public class MapImpl$TileOperator$TileIndex {
    public int rowIndex;
    public int colIndex;
    final MapImpl$TileOperator tileOperator;


    protected MapImpl$TileOperator$TileIndex(MapImpl$TileOperator tileOperator) {
        this.tileOperator = tileOperator;
    }
}
