/*
 * Builds a DefaultVectorTileCache for the given TileSourceInfo and calls init on it before
 * returning it, so callers receive a cache already bound to its source.
 */
package com.torrerio.services.components.tilecache;

import com.torrerio.services.tilesource.TileSourceInfo;

/**
 * 创建 DefaultVectorTileCache 并用切片源信息初始化
 */
public class DefaultVectorTileCacheFactory implements VectorTileCacheFactory {

    @Override
    public VectorTileCache<TileSourceInfo> newInstance(TileSourceInfo info) {
        DefaultVectorTileCache<TileSourceInfo> cache = new DefaultVectorTileCache<TileSourceInfo>();
        // 切片源打不开时 init 返回 false，缓存在使用时抛出未初始化异常
        cache.init(info);
        return cache;
    }
}
