package com.torrerio.services.components.tilecache;

import com.torrerio.services.components.commontypes.ImageOutputOption;
import com.torrerio.services.components.commontypes.MapParameter;
import com.torrerio.services.components.commontypes.Rectangle2D;
import com.torrerio.services.tilesource.ImageTileInfo;
import com.torrerio.services.tilesource.TileSourceInfo;
import com.torrerio.services.tilesource.TilesetInfo;

/**
 * Contract for caching rendered map images. DefaultImageTileCache takes clear, dispose and
 * getTilesetInfos from TileCacheBase, whose public signatures match these.
 */
public interface ImageTileCache<T extends TileSourceInfo> {

    /**
     * 将地图缓存起来
     *
     * @param mapParameter
     * @param imageOutputOption
     * @param src
     */
    public abstract void cacheImage(MapParameter mapParameter, ImageOutputOption imageOutputOption, byte[] src);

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
     *
     * @param mapParameter
     * @param imageOutputOption
     * @return
     */
    public abstract ImageTileInfo getImageCache(MapParameter mapParameter, ImageOutputOption imageOutputOption);

    /**
     * 获取所有的TilesetInfo
     *
     * @param mapName
     * @return
     */
    public abstract TilesetInfo[] getTilesetInfos(String mapName);
}
