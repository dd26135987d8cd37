package com.torrerio.services.components.tilecache;

import com.torrerio.services.components.commontypes.Rectangle2D;
import com.torrerio.services.components.commontypes.UTFGridParameter;
import com.torrerio.services.components.commontypes.UTFGridResult;
import com.torrerio.services.tilesource.TileSourceInfo;
import com.torrerio.services.tilesource.TilesetInfo;
import com.torrerio.services.tilesource.UTFGridTileInfo;

/**
 * UTFGrid 切片缓存
 */
public interface UTFGridTileCache<T extends TileSourceInfo> {

    /**
     * 将 UTFGrid 缓存起来
     */
    void cacheUTFGrid(UTFGridParameter parameter, UTFGridResult result);

    /**
     * 删除 由mapName和bounds确定范围的缓存
     */
    void clear(String mapName, Rectangle2D bounds);

    /**
     * 清理缓存相关的资源，如缓存服务的连接
     */
    void dispose();

    /**
     * 获得缓存的 UTFGrid
     */
    UTFGridTileInfo getUTFGridCache(UTFGridParameter parameter);

    /**
     * 获取所有的TilesetInfo
     */
    TilesetInfo[] getUTFGridTilesetInfos(String mapName);
}
