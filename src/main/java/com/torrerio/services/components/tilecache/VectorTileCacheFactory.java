/*
 * Creates a VectorTileCache for the tile source described by a TileSourceInfo.
 */
package com.torrerio.services.components.tilecache;

import com.torrerio.services.tilesource.TileSourceInfo;

/**
 * 按切片源信息创建 VectorTileCache
 */
public interface VectorTileCacheFactory {

    VectorTileCache<TileSourceInfo> newInstance(TileSourceInfo info);
}
