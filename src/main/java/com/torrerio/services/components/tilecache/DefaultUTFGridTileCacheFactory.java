/*
 * Builds a DefaultUTFGridTileCache for the given TileSourceInfo and calls init on it before
 * returning it, so callers receive a cache already bound to its source.
 */
package com.torrerio.services.components.tilecache;

import com.torrerio.services.tilesource.TileSourceInfo;

/**
 * 创建 DefaultUTFGridTileCache 并用切片源信息初始化
 */
public class DefaultUTFGridTileCacheFactory implements UTFGridTileCacheFactory {

    @Override
    public UTFGridTileCache<TileSourceInfo> newInstance(TileSourceInfo info) {
        DefaultUTFGridTileCache<TileSourceInfo> cache = new DefaultUTFGridTileCache<TileSourceInfo>();
        // 切片源打不开时 init 返回 false，缓存在使用时抛出未初始化异常
        cache.init(info);
        return cache;
    }
}
