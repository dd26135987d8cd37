/*
 * Caches UTFGrid results in a tile source, keyed by UTFGridMetaData derived from the request
 * parameter. Writes and reads require a successful init and open the tileset for that metadata,
 * creating it only when writing. They locate the tile from the view bounds and a viewer rectangle
 * built from the requested width and height, always passing a null tile version. Unlike the image
 * cache, these methods do not check whether the tile source is connected. The class also lists the
 * tilesets of a map and returns its tile source to the shared container on dispose.
 */
package com.torrerio.services.components.tilecache;

import com.torrerio.services.components.commontypes.Rectangle;
import com.torrerio.services.components.commontypes.Rectangle2D;
import com.torrerio.services.components.commontypes.UTFGridParameter;
import com.torrerio.services.components.commontypes.UTFGridResult;
import com.torrerio.services.tilesource.MapMetaData;
import com.torrerio.services.tilesource.MetaData;
import com.torrerio.services.tilesource.PutTileFailedException;
import com.torrerio.services.tilesource.Tile;
import com.torrerio.services.tilesource.TileSourceInfo;
import com.torrerio.services.tilesource.TileVersion;
import com.torrerio.services.tilesource.Tileset;
import com.torrerio.services.tilesource.TilesetInfo;
import com.torrerio.services.tilesource.UTFGridMetaData;
import com.torrerio.services.tilesource.UTFGridTileInfo;
import com.torrerio.services.tilesource.UTFGridTileset;
import com.torrerio.services.util.IterableUtil;
import com.torrerio.services.util.IterableUtil.Visitor;
import com.torrerio.services.util.LogUtil;
import com.torrerio.services.util.ResourceManager;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.cal10n.LocLogger;

/**
 * 表格缓存 这时直接使用这个
 * 如果要缓存数据，首先得得到数据所在的缓存(Tileset)
 * <p>
 * 有2种方法来得到Tileset：
 * 1.直接表明数据请求的mapname，bounds，dpi等参数（这样的话run-time的版本就是缓存的版本）
 * 2. 知道要缓存到哪个Tileset，直接使用如下缓存管理类（相当于tilesource api ）
 */
public class DefaultUTFGridTileCache<T extends TileSourceInfo> extends TileCacheBase<T> implements
        UTFGridTileCache<T> {
    static final ResourceManager resources = new ResourceManager("resource.TileCache");
    static final LocLogger logger = LogUtil.getLocLogger(DefaultUTFGridTileCache.class, resources);

    /**
     * 获得缓存
     * 如果没有创建createTilesetIfNecessary为true，那么就创建
     * 如果连创建都失败，那么就返回空的Tileset
     */

    private UTFGridTileset openTileset(UTFGridParameter parameter, boolean createTilesetIfNecessary) {
        // 根据mapName，scale，range和bounds区分不同的metadata
        UTFGridMetaData metaData = UTFGridMetaData.from(parameter);
        // The cast assumes a UTFGridTileset comes back for grid metadata. A null tileset is
        // returned unchanged when none matches and creation was not requested.
        UTFGridTileset tileset = (UTFGridTileset) tilesource.getTileset(metaData, createTilesetIfNecessary);
        // 如果tileset==null，这里返回的就直接是null
        return tileset;
    }

    @Override
    public void cacheUTFGrid(UTFGridParameter parameter, UTFGridResult result) {
        insureInited();
        UTFGridTileset tileset = openTileset(parameter, true);
        UTFGridMetaData metaData = (UTFGridMetaData) tileset.getMetaData();
        // The viewer is the output size placed at the origin, so width 256 and height 256 give the
        // rectangle (0, 0, 256, 256). The version argument is null, so only view bounds and viewer
        // are supplied.
        Tile tile = metaData.tile(parameter.getViewBounds(), new Rectangle(0, 0, parameter.getWidth(), parameter.getHeight()), null);
        // No tile for this view means nothing is stored. A failed put likewise leaves the cache
        // unchanged without telling the caller.
        if (null != tile) {
            // 为了放到缓存中
            try {
                UTFGridTileInfo tileInfo = new UTFGridTileInfo(tile, result);
                tileset.put(tileInfo);
            } catch (PutTileFailedException e) {
            }
        }

    }

    @Override
    public void clear(String mapName, Rectangle2D bounds) {
    }


    /**
     * Hands the tile source back to the shared container with this instance as owner, the same
     * owner passed when the source was opened. Does nothing if init never succeeded.
     */
    @Override
    public void dispose() {
        if (tilesource != null) {
            tileSourceContainer.remove(tilesource, this);
        }
    }

    /**
     * Returns an empty UTFGridTileInfo when the tileset does not exist, the view maps to no tile,
     * or the tile has a negative x or y. Otherwise returns the stored entry for that tile, cast to
     * UTFGridTileInfo.
     */
    @Override
    public UTFGridTileInfo getUTFGridCache(UTFGridParameter parameter) {
        insureInited();
        UTFGridTileset tileset = openTileset(parameter, false);
        UTFGridTileInfo result = null;
        if (null == tileset) {
            logger.debug("DefaultTileCache.createTilesetIfNecessary.fail");
            result = new UTFGridTileInfo();
            return result;
        }

        // 这里可以知道地图是不是在缓存中
        UTFGridMetaData metaData = (UTFGridMetaData) tileset.getMetaData();
        // The viewer rectangle and null version must match those used in cacheUTFGrid, so that a
        // read locates the same tile a write stored under.
        Tile tile = metaData.tile(parameter.getViewBounds(), new Rectangle(0, 0, parameter.getWidth(), parameter.getHeight()), null);
        if (tile == null || tile.x < 0 || tile.y < 0) {
            logger.debug("tile is null,cache unavailable! mapParameter.bounds:" + parameter.getBounds()
                    + ", MetaData.originalPoint:" + metaData.originalPoint
                    + ", MetaData.bounds" + metaData.bounds);
            result = new UTFGridTileInfo();
        } else {
            logger.debug("DefaultTileCache.getImageCache tile is " + tile.toString());
            result = (UTFGridTileInfo) tileset.get(tile);
        }
        return result;

    }

    /**
     * Collects a TilesetInfo for each tileset whose metadata is MapMetaData with exactly this map
     * name; a null mapName matches nothing. Returns null only when the tile source reports no
     * tileset array, and an empty array when nothing matches. Unlike the base getTilesetInfos, it
     * does not check the connection first.
     */
    @Override
    public TilesetInfo[] getUTFGridTilesetInfos(final String mapName) {
        insureInited();

        TilesetInfo[] tilesetInfos;
        Tileset[] tilesets = tilesource.getTilesets();
        if (tilesets == null) {
            tilesetInfos = null;
        } else {
            // Declared final so the anonymous visitor below can append to it.
            final List<TilesetInfo> tilesetInfoList = new ArrayList<TilesetInfo>();

            IterableUtil.iterate(tilesets, new Visitor<Tileset>() {
                @Override
                public boolean visit(Tileset tileset) {
                    MetaData metaData = tileset.getMetaData();
                    List<TileVersion> versions = tileset.getVersions();
                    if (metaData != null && metaData instanceof MapMetaData) {
                        if (((MapMetaData) metaData).mapName != null && ((MapMetaData) metaData).mapName.equals(mapName)) {
                            TilesetInfo tilesetInfo = new TilesetInfo(tileset.getName(), metaData, versions);
                            tilesetInfoList.add(tilesetInfo);
                        }
                    }
                    return false;
                }
            });
            tilesetInfos = tilesetInfoList.toArray(new TilesetInfo[tilesetInfoList.size()]);
        }
        return tilesetInfos;
    }
}
