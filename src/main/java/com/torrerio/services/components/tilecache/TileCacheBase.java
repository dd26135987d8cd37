/*
 * Holds the lifecycle shared by the tile caches. init opens a tile source through the process-wide
 * container and marks the instance initialized. After that, insureInited lets operations run and
 * isAvailable reports whether the source is connected. getTilesetInfos picks the tilesets
 * belonging to a map, and clear uses that list to wipe an area in each. dispose hands the source
 * back to the container under the same owner that opened it.
 */
package com.torrerio.services.components.tilecache;

import com.torrerio.services.components.commontypes.Rectangle2D;
import com.torrerio.services.tilesource.MapMetaData;
import com.torrerio.services.tilesource.MetaData;
import com.torrerio.services.tilesource.TileSource;
import com.torrerio.services.tilesource.TileSourceContainer;
import com.torrerio.services.tilesource.TileSourceInfo;
import com.torrerio.services.tilesource.TileVersion;
import com.torrerio.services.tilesource.Tileset;
import com.torrerio.services.tilesource.TilesetInfo;
import com.torrerio.services.util.IterableUtil;
import com.torrerio.services.util.IterableUtil.Visitor;
import com.torrerio.services.util.LogUtil;
import com.torrerio.services.util.ResourceManager;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import org.slf4j.cal10n.LocLogger;

public class TileCacheBase<T extends TileSourceInfo> {

    /**
     * One container instance obtained at class load and shared by every cache of every subclass.
     */
    static final TileSourceContainer tileSourceContainer = TileSourceContainer.getInstance();
    static final ResourceManager resources = new ResourceManager("resource.TileCache");
    static final LocLogger logger = LogUtil.getLocLogger(TileCacheBase.class, resources);
    /**
     * Null until init succeeds; init never replaces it afterwards.
     */
    protected TileSource<T> tilesource;

    private AtomicBoolean initialized = new AtomicBoolean(false);

    public TileCacheBase() {
    }

    /**
     * 打开由info所描述的tilesource
     *
     * @param info
     * @return
     */
    TileSource<T> openTileSource(T info) {
        // Passes this cache as owner; dispose later removes the source with the same owner.
        return tileSourceContainer.get(info, this);
    }

    /**
     * 删除 由mapName和bounds确定范围的缓存
     *
     * @param mapName
     * @param bounds
     */
    public void clear(String mapName, Rectangle2D bounds) {
        // Nothing happens while the source is disconnected or when no tileset belongs to the map.
        insureInited();
        if (isAvailable()) {
            TilesetInfo[] tilesetInfos = this.getTilesetInfos(mapName);
            if (tilesetInfos != null) {
                for (TilesetInfo tilesetInfo : tilesetInfos) {
                    // Each matching tileset is reopened from its metadata without creating it,
                    // then cleared inside bounds.
                    tilesource.getTileset(tilesetInfo.metaData, false).clear(bounds);
                }
            }
        }
    }

    /**
     * 清理缓存相关的资源，如缓存服务的连接
     */
    public void dispose() {
        if (tilesource != null) {
            tileSourceContainer.remove(tilesource, this);
        }
    }


    public TilesetInfo[] getTilesetInfos(final String mapName) {
        insureInited();
        // Stays null when the source is disconnected or reports no tileset array. An empty array
        // means no tileset matched.
        TilesetInfo[] tilesetInfos = null;
        if (isAvailable()) {
            Tileset[] tilesets = tilesource.getTilesets();
            if (tilesets != null) {
                final List<TilesetInfo> tilesetInfoList = new ArrayList<TilesetInfo>();

                IterableUtil.iterate(tilesets, new Visitor<Tileset>() {
                    public boolean visit(Tileset tileset) {
                        MetaData metaData = tileset.getMetaData();
                        List<TileVersion> versions = tileset.getVersions();
                        // Only MapMetaData carries a map name, so other kinds of metadata are
                        // skipped; a null mapName matches nothing.
                        if (metaData != null && metaData instanceof MapMetaData) {
                            if (((MapMetaData) metaData).mapName != null
                                    && ((MapMetaData) metaData).mapName.equals(mapName)) {
                                TilesetInfo tilesetInfo = new TilesetInfo(tileset.getName(), metaData, versions);
                                tilesetInfoList.add(tilesetInfo);
                            }
                        }
                        return false;
                    }
                });
                tilesetInfos = tilesetInfoList.toArray(new TilesetInfo[tilesetInfoList.size()]);
            }
        }
        return tilesetInfos;
    }

    /**
     * 初始化缓存管理类
     *
     * @param info
     */
    public boolean init(T info) {
        // A null info fails at once, even when the instance is already initialized.
        if (info == null) {
            throw new IllegalArgumentException();
        }
        // After the first success, later calls return true without reopening, so a different info
        // is ignored. A failed open leaves the instance uninitialized and can be retried.
        if (!initialized.get()) {
            TileSource<T> tilesource = openTileSource(info);
            if (tilesource == null) {
                logger.debug("fail open tilesource " + info.toString());
                return false;
            } else {
                this.tilesource = tilesource;
                initialized.set(true);
            }
        }
        return true;
    }

    /**
     * 保证已经初始化了，不然就抛异常
     */
    protected void insureInited() {
        // Guarded operations fail with IllegalArgumentException until init has returned true.
        if (!initialized.get()) {
            throw new IllegalArgumentException("DefaultTileCache is  not initialized");
        }
    }

    /**
     * tilesource是否可用
     *
     * @return
     */
    public boolean isAvailable() {
        // Returns false before init, since the source is still null then.
        if (tilesource != null) {
            return tilesource.isConnected();
        }
        return false;
    }

}
