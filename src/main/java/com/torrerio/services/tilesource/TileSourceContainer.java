/*
 * Shares one open TileSource per distinct TileSourceInfo across the process and tracks who holds
 * it. get opens a source on its first request, stores it and adds the holder. remove drops a
 * holder and, once none remain, takes the source out of the map and closes it. Both methods lock
 * the single instance, so lookup, opening and closing never interleave.
 */
package com.torrerio.services.tilesource;

import java.util.HashMap;
import java.util.Map;

/**
 * 进程内唯一的切片源容器。相同切片源信息的持有者共用一个切片源，最后一个持有者释放后关闭
 */
public final class TileSourceContainer {

    private static final TileSourceContainer INSTANCE = new TileSourceContainer();
    /**
     * Keyed by TileSourceInfo equality, that is, runtime class plus output path; a source that
     * fails to open is never stored.
     */
    private final Map<TileSourceInfo, TileSource<?>> tileSources = new HashMap<TileSourceInfo, TileSource<?>>();

    private TileSourceContainer() {
    }

    public static TileSourceContainer getInstance() {
        return INSTANCE;
    }

    /**
     * 获得 info 所描述的切片源，并登记 holder 为其持有者
     *
     * @return 切片源，打不开时为 null
     */
    @SuppressWarnings("unchecked")
    public synchronized <T extends TileSourceInfo> TileSource<T> get(T info, Object holder) {
        TileSource<T> tileSource = (TileSource<T>) tileSources.get(info);
        if (tileSource == null) {
            tileSource = new TileSource<T>(info);
            if (!tileSource.open()) {
                return null;
            }
            tileSources.put(info, tileSource);
        }
        tileSource.holders.add(holder);
        return tileSource;
    }

    /**
     * holder 不再持有该切片源，没有持有者时关闭它
     */
    public synchronized void remove(TileSource<?> tileSource, Object holder) {
        if (tileSource.holders.remove(holder) && tileSource.holders.isEmpty()) {
            tileSources.remove(tileSource.info);
            tileSource.close();
        }
    }
}
