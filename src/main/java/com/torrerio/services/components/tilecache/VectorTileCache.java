/*
 * Contract for a vector tile cache: store vector data for a request, read it back, clear an area
 * of a map, list a map's tilesets and release resources.
 */
package com.torrerio.services.components.tilecache;

import com.torrerio.services.components.commontypes.Rectangle2D;
import com.torrerio.services.components.commontypes.VectorTileData;
import com.torrerio.services.components.commontypes.VectorTileParameter;
import com.torrerio.services.tilesource.TileSourceInfo;
import com.torrerio.services.tilesource.TilesetInfo;
import com.torrerio.services.tilesource.VectorTileInfo;

/**
 * In DefaultVectorTileCache, the same T is the tile source description passed to
 * TileCacheBase.init.
 */
public interface VectorTileCache<T extends TileSourceInfo> {

    /**
     * 将地图缓存起来
     *
     * @param parameter
     * @param vectorTileData
     */
    void cacheVector(VectorTileParameter parameter, VectorTileData vectorTileData);

    /**
     * 删除 由mapName和bounds确定范围的缓存
     *
     * @param mapName
     * @param bounds
     */
    public abstract void clear(String mapName, Rectangle2D bounds);

    /**
     * 清理缓存相关的资源，如缓存服务的连接
     */
    public void dispose();

    /**
     * 获得缓存的tile图片
     */
    VectorTileInfo getVectorCache(VectorTileParameter vectorTileParameter);

    /**
     * 获取所有的TilesetInfo
     *
     * @param mapName
     * @return
     */
    public abstract TilesetInfo[] getVectorTilesetInfos(String mapName);
}
