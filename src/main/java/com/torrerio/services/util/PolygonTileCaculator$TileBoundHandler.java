/*
 * Callback that receives each run of covered tiles the calculation finds.
 */
package com.torrerio.services.util;

import com.torrerio.services.components.commontypes.TileBoundle;

public interface PolygonTileCaculator$TileBoundHandler {
    /**
     * 处理每次计算后的瓦片矩阵
     */
    void handle(TileBoundle bundle);
}
