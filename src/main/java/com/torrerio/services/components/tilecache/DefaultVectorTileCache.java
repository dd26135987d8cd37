/*
 * Caches vector tile data in a tile source, with one tileset per VectorMetaData derived from the
 * request. Each public operation except dispose requires a successful init. Writes open or create
 * the tileset and reads only open an existing one; both then locate the tile from the view bounds
 * and viewer with a null tile version. The connection state is not checked here, and reads return
 * null on a miss rather than an empty tile info. Tileset listing filters by map name, and dispose
 * returns the tile source to the shared container.
 */
package com.torrerio.services.components.tilecache;

import com.torrerio.services.components.commontypes.Rectangle2D;
import com.torrerio.services.components.commontypes.VectorTileData;
import com.torrerio.services.components.commontypes.VectorTileParameter;
import com.torrerio.services.tilesource.MapMetaData;
import com.torrerio.services.tilesource.MetaData;
import com.torrerio.services.tilesource.PutTileFailedException;
import com.torrerio.services.tilesource.Tile;
import com.torrerio.services.tilesource.TileSourceInfo;
import com.torrerio.services.tilesource.TileVersion;
import com.torrerio.services.tilesource.Tileset;
import com.torrerio.services.tilesource.TilesetInfo;
import com.torrerio.services.tilesource.VectorMetaData;
import com.torrerio.services.tilesource.VectorTileInfo;
import com.torrerio.services.tilesource.VectorTileset;
import com.torrerio.services.util.IterableUtil;
import com.torrerio.services.util.IterableUtil.Visitor;
import com.torrerio.services.util.LogUtil;
import com.torrerio.services.util.ResourceManager;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.cal10n.LocLogger;

/**
 * 矢量缓存的管理类
 * 如果要缓存数据，首先得得到数据所在的缓存(Tileset)
 */
public class DefaultVectorTileCache<T extends TileSourceInfo> extends TileCacheBase<T> implements VectorTileCache<T> {

    static final ResourceManager resources = new ResourceManager("resource.TileCache");
    static final LocLogger logger = LogUtil.getLocLogger(DefaultVectorTileCache.class, resources);

    /**
     * 获得缓存
     * 如果没有创建createTilesetIfNecessary为true，那么就创建
     * 如果连创建都失败，那么就返回空的Tileset
     *
     * @param parameter
     * @param createTilesetIfNecessary
     * @return
     */

    private VectorTileset openTileset(VectorTileParameter parameter, boolean createTilesetIfNecessary) {
        //根据mapName，scale，range和bounds区分不同的metadata
        VectorMetaData vectorMetaData = VectorMetaData.from(parameter);
        // The cast assumes a VectorTileset comes back for vector metadata. A null tileset is
        // returned unchanged when none matches and creation was not requested.
        VectorTileset tileset = (VectorTileset) tilesource.getTileset(vectorMetaData, createTilesetIfNecessary);
        // 如果tileset==null，这里返回的就直接是null
        return tileset;
    }

    @Override
    public void cacheVector(VectorTileParameter parameter, VectorTileData vectorTileData) {
        insureInited();
        VectorTileset tileset = openTileset(parameter, true);
        // A null version is passed, so only view bounds and viewer are supplied. getVectorCache
        // locates tiles the same way, which lets reads find what was written here.
        Tile tile = ((VectorMetaData) tileset.getMetaData()).tile(parameter.viewBounds, parameter.viewer, null);
        // A null tile means nothing is stored. A failed put leaves the cache unchanged and is not
        // reported to the caller.
        if (null != tile) {
            //为了放到缓存中
            try {
                VectorTileInfo vectorTileInfo = new VectorTileInfo(tile, vectorTileData);
                tileset.put(vectorTileInfo);
            } catch (PutTileFailedException e) {
            }
        }
    }

    @Override
    public void clear(String mapName, Rectangle2D bounds) {
    }


    /**
     * Releases the tile source held since init, giving this instance as owner to match the get in
     * openTileSource. Skipped when init never succeeded.
     */
    @Override
    public void dispose() {
        if (tilesource != null) {
            tileSourceContainer.remove(tilesource, this);
        }
    }

    /**
     * Every miss yields null: no tileset, no tile, or a tile with a negative x or y. Only a hit
     * returns the stored entry, cast to VectorTileInfo.
     */
    @Override
    /**
     * 获得缓存的矢量瓦片
     * @param parameter
     */
    public VectorTileInfo getVectorCache(VectorTileParameter parameter) {
        insureInited();
        VectorTileInfo result = null;
        VectorTileset tileset = openTileset(parameter, false);
        if (null == tileset) {
            logger.debug("DefaultTileCache.createTilesetIfNecessary.fail");
            return result;
        }

        // 这里可以知道地图是不是在缓存中
        Tile tile = ((VectorMetaData) tileset.getMetaData()).tile(parameter.viewBounds, parameter.viewer, null);
        // A negative column or row, such as y = -3, is only logged and leaves the result null.
        if (tile == null || tile.x < 0 || tile.y < 0) {
            logger.debug("tile is null,cache unavailable! vectorTileParameter.viewBounds:" + parameter.viewBounds + ", MetaData.originalPoint:" + ((VectorMetaData) tileset.getMetaData()).originalPoint);
        } else {
            logger.debug("DefaultTileCache.getImageCache tile is " + tile.toString());
            result = (VectorTileInfo) tileset.get(tile);
        }
        return result;

    }

    /**
     * Applies the same filter as the base getTilesetInfos but without its connection check.
     * Returns null only when the tile source gives no tileset array; otherwise returns an array,
     * possibly empty, of the tilesets whose MapMetaData names this map.
     */
    @Override
    public TilesetInfo[] getVectorTilesetInfos(final String mapName) {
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
