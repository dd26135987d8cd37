/*
 * Stores and looks up rendered map images in a tile source, with one tileset per distinct
 * ImageMetaData built from the map parameter and output option. Both public methods first require
 * a successful init and a connected tile source. They then open the matching tileset and ask its
 * metadata for the tile that covers the view bounds, viewer and tile version. Writes create the
 * tileset when it is missing; reads never create one.
 */
package com.torrerio.services.components.tilecache;

import com.torrerio.services.components.MapException;
import com.torrerio.services.components.commontypes.ImageOutputOption;
import com.torrerio.services.components.commontypes.MapParameter;
import com.torrerio.services.tilesource.ImageMetaData;
import com.torrerio.services.tilesource.ImageTileInfo;
import com.torrerio.services.tilesource.ImageTileset;
import com.torrerio.services.tilesource.PutTileFailedException;
import com.torrerio.services.tilesource.Tile;
import com.torrerio.services.tilesource.TileSourceInfo;
import com.torrerio.services.tilesource.TileVersion;
import com.torrerio.services.util.LogUtil;
import com.torrerio.services.util.ResourceManager;

import java.util.List;

import org.slf4j.cal10n.LocLogger;

/**
 * 地图缓存（这里也就是DefaultTileSource）的管理类
 * 如果要缓存数据，首先得得到数据所在的缓存(Tileset)
 * <p>
 * 有2种方法来得到Tileset：
 * 1.直接表明数据请求的mapname，bounds，dpi等参数（这样的话run-time的版本就是缓存的版本）
 * 2. 知道要缓存到哪个Tileset，直接使用如下缓存管理类（相当于tilesource api ）
 */
public class DefaultImageTileCache<T extends TileSourceInfo> extends TileCacheBase<T> implements ImageTileCache<T> {

    /**
     * Localized message source for the logger below, looked up under the name resource.TileCache.
     */
    static final ResourceManager resources = new ResourceManager("resource.TileCache");
    static final LocLogger logger = LogUtil.getLocLogger(DefaultImageTileCache.class, resources);

    /**
     * 获得缓存
     * 如果没有创建createTilesetIfNecessary为true，那么就创建
     * 如果连创建都失败，那么就返回空的Tileset
     *
     * @param mapParameter
     * @param imageOutputOption
     * @param createTilesetIfNecessary
     * @return
     */

    private ImageTileset openTileset(MapParameter mapParameter, ImageOutputOption imageOutputOption, boolean createTilesetIfNecessary) {
        //根据mapName，scale，range和bounds区分不同的metadata
        ImageMetaData imageMetaData = ImageMetaData.from(mapParameter, imageOutputOption);
        // The cast assumes the tile source returns an ImageTileset for image metadata. A null
        // tileset is handed back unchanged to the caller.
        ImageTileset tileset = (ImageTileset) tilesource.getTileset(imageMetaData, createTilesetIfNecessary);
        // 如果tileset==null，这里返回的就直接是null
        return tileset;
    }

    /**
     * Stores nothing when the cache is not connected. The tile is located with the request's
     * tileversion exactly as given, which may be null. getImageCache, by contrast, fills in a
     * missing version before it locates the tile.
     */
    @Override
    /**
     * 将MapParameter所得到，相应的地图以imageOutputOption.imageFormat的格式
     */
    public void cacheImage(MapParameter mapParameter, ImageOutputOption imageOutputOption, byte[] src) {
        insureInited();
        if (isAvailable()) {//缓存服务正常使用
            ImageTileset tileset = openTileset(mapParameter, imageOutputOption, true);
            Tile tile = ((ImageMetaData) tileset.getMetaData()).tile(
                    mapParameter.viewBounds, mapParameter.viewer, mapParameter.tileversion);
            // A null tile means the metadata maps no tile to this view, so nothing is stored.
            if (null != tile) {
                //为了放到缓存中
                ImageTileInfo tileInfo = new ImageTileInfo(tile, src);
                // A failed put leaves the cache as it was, and the caller is not told.
                try {
                    tileset.put(tileInfo);
                } catch (PutTileFailedException e) {
                }
            }
        }
    }

    /**
     * Returns null when the cache is not connected. Returns an empty ImageTileInfo when the
     * tileset does not exist or the view maps to no valid tile. Otherwise returns whatever the
     * tileset holds for the tile.
     */
    @Override
    /**
     * 获得缓存的tile图片
     * @param mapParameter 是生成mapName的依据
     * @param imageOutputOption
     */
    public ImageTileInfo getImageCache(MapParameter mapParameter, ImageOutputOption imageOutputOption) {
        insureInited();
        ImageTileInfo result = null;
        if (isAvailable()) {//缓存服务正常使用
            ImageTileset tileset = openTileset(mapParameter, imageOutputOption, false);
            if (null == tileset) {
                logger.debug("DefaultTileCache.createTilesetIfNecessary.fail");
                result = new ImageTileInfo();
                return result;
            }
            // With no version requested, the name of the last entry in the tileset's version list
            // is used. That name is written back into the caller's MapParameter, so the object
            // keeps it after the call: versions [a, b, c] set tileversion to c's name. A null or
            // empty list leaves it null.
            if (null == mapParameter.tileversion) {
                List<TileVersion> tileVersions = tileset.getVersions();
                if (null != tileVersions && tileVersions.size() > 0) {
                    mapParameter.tileversion = tileVersions.get(tileVersions.size() - 1).name;
                }
            }
            
            // 这里可以知道地图是不是在缓存中
            Tile tile = ((ImageMetaData) tileset.getMetaData()).tile(mapParameter.viewBounds, mapParameter.viewer, mapParameter.tileversion);
            // A negative column or row counts as a miss. For example, a tile at x = -1 yields an
            // empty result without reading the tileset.
            if (tile == null || tile.x < 0 || tile.y < 0) {
                logger.debug("tile 为 null 缓存不可用! mapParameter.bounds:" + mapParameter.bounds + ", MetaData.originalPoint:" + ((ImageMetaData) tileset.getMetaData()).originalPoint + ", MetaData.bounds" + ((ImageMetaData) tileset.getMetaData()).bounds);
                result = new ImageTileInfo();
            } else {
                logger.debug("DefaultTileCache.getImageCache tile is " + tile.toString());
                // An IllegalArgumentException from the tileset is rethrown as a MapException
                // carrying the same message and cause.
                try {
                    result = (ImageTileInfo) tileset.get(tile);
                }catch (IllegalArgumentException e){
                    throw new MapException(e.getMessage(),e);
                }
            }
        }
        return result;

    }

}
