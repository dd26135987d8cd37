/*
 * Builds a DefaultImageTileCache for the given TileSourceInfo and calls init on it before
 * returning it, so callers receive a cache already bound to its source.
 */
package com.torrerio.services.components.tilecache;

import com.torrerio.services.tilesource.TileSourceInfo;

/**
 * 创建 DefaultImageTileCache 并用切片源信息初始化
 */
public class DefaultImageTileCacheFactory implements ImageTileCacheFactory {

    @Override
    public ImageTileCache<TileSourceInfo> newInstance(TileSourceInfo info) {
        DefaultImageTileCache<TileSourceInfo> cache = new DefaultImageTileCache<TileSourceInfo>();
        // 切片源打不开时 init 返回 false，缓存在使用时抛出未初始化异常
        cache.init(info);
        return cache;
    }
}
