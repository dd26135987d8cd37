/*
 * Creates an ImageTileCache for the tile source described by a TileSourceInfo.
 */
package com.torrerio.services.components.tilecache;

import com.torrerio.services.tilesource.TileSourceInfo;

/**
 * 按切片源信息创建 ImageTileCache
 */
public interface ImageTileCacheFactory {

    ImageTileCache<TileSourceInfo> newInstance(TileSourceInfo info);
}
