/*
 * Holds a map service's cache and output settings as a mutable bean whose setters mostly return
 * this, so calls can be chained. Three independent cache kinds each pair an on/off flag with a
 * TileSourceInfo: rendered tiles, UTFGrid and vector tiles. equals and hashCode cover the same
 * twelve fields and leave out only the deprecated clip flag, so instances work as hash keys as
 * long as they are not changed afterwards.
 */
package com.torrerio.services.components;

import com.torrerio.services.components.spi.Property;
import com.torrerio.services.tilesource.TileSourceInfo;
import com.torrerio.services.util.Tool;

import java.io.Serializable;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;

/**
 * 地图服务基本信息相关设置
 *
 */
public class MapConfig implements Serializable {

    private static final long serialVersionUID = 1L;
    /**
     * Filled with a copy of the array given to setCacheConfigs, but getCacheConfigs returns this
     * array directly, so callers can still change its elements.
     */
    private CacheConfig[] cacheConfigs;
    private TileSourceInfo tileCacheConfig;
    private TileSourceInfo utfGridCacheConfig;
    private TileSourceInfo vectorTileCacheConfig;
    private String outputPath;
    private String outputSite;
    @Deprecated
    private String logLevel;
    private boolean useCache;// 是否使用缓存
    private boolean useUTFGridCache;//是否使用utfgrid缓存。
    private boolean useVectorTileCache;//是否使用矢量瓦片缓存。
    @Deprecated
    private transient boolean clip;
    /**
     * Defaults to 0; setExpired accepts any long without checks.
     */
    private long expired = 0;
    private boolean cacheReadOnly = false;

    public MapConfig() {
    }

    @Override
    public boolean equals(Object o) {
        // The null test is also covered by instanceof; instances of subclasses are accepted here
        // too.
        if (o == null || !(o instanceof MapConfig)) {
            return false;
        }
        MapConfig other = (MapConfig) o;
        // EqualsBuilder compares the CacheConfig array element by element, so two configs holding
        // separate but equal arrays are equal.
        EqualsBuilder equalsBuilder = new EqualsBuilder()
                .append(this.cacheConfigs, other.cacheConfigs)
                .append(this.tileCacheConfig, other.tileCacheConfig)
                .append(this.utfGridCacheConfig, other.utfGridCacheConfig)
                .append(this.vectorTileCacheConfig, other.vectorTileCacheConfig)
                .append(this.outputPath, other.outputPath)
                .append(this.outputSite, other.outputSite)
                .append(this.logLevel, other.logLevel)
                .append(this.useCache, other.useCache)
                .append(this.useUTFGridCache, other.useUTFGridCache)
                .append(this.useVectorTileCache, other.useVectorTileCache)
                .append(this.expired, other.expired)
                .append(this.cacheReadOnly, other.cacheReadOnly);
        return equalsBuilder.isEquals();
    }

    /**
     * @see #setCacheConfigs(CacheConfig[])
     */
    public CacheConfig[] getCacheConfigs() {
        // Returns the stored array itself, or null if setCacheConfigs was never called with a
        // non-null array.
        return cacheConfigs;
    }

    /**
     * 获取内存缓存的过期时间
     *
     * @return
     */
    public long getExpired() {
        return expired;
    }

    @Deprecated
    public String getLogLevel() {
        return logLevel;
    }

    /**
     * 输出路径
     *
     * @return the outputPath
     */
    @Property(propertyName = "outputPath")
    public String getOutputPath() {
        return outputPath;
    }

    /**
     * 服务输出站点的URL
     *
     * @return the outputSite
     */
    @Property(propertyName = "outputSite")
    public String getOutputSite() {
        return outputSite;
    }

    /**
     * 获取切图缓存配置信息
     *
     * @return
     */
    public TileSourceInfo getTileCacheConfig() {
        return tileCacheConfig;
    }

    /**
     * 获取 UTFGrid的缓存配置信息
     *
     * @return
     */
    public TileSourceInfo getUtfGridCacheConfig() {
        return utfGridCacheConfig;
    }

    public TileSourceInfo getVectorTileCacheConfig() {
        return vectorTileCacheConfig;
    }

    @Override
    public final int hashCode() {
        // Final, so subclasses cannot break agreement with equals; it hashes the same fields that
        // equals compares, and their different order does not affect correctness.
        HashCodeBuilder hashCodeBuilder = new HashCodeBuilder(101, 103)
                .append(this.cacheConfigs)
                .append(this.tileCacheConfig)
                .append(this.utfGridCacheConfig)
                .append(this.vectorTileCacheConfig)
                .append(this.outputPath)
                .append(this.outputSite)
                .append(this.logLevel)
                .append(this.useCache)
                .append(this.useVectorTileCache)
                .append(this.useUTFGridCache)
                .append(this.expired)
                .append(this.cacheReadOnly);
        return hashCodeBuilder.toHashCode();
    }

    /**
     * 是否使用只读模式
     *
     * @return
     */
    public boolean isCacheReadOnly() {
        return cacheReadOnly;
    }

    @Deprecated
    public boolean isClip() {
        return clip;
    }

    /**
     * 是否启用切图缓存。
     *
     * @return
     */
    public boolean isUseCache() {
        return useCache;
    }

    public boolean isUseUTFGridCache() {
        return useUTFGridCache;
    }

    /**
     * 是否使用矢量瓦片缓存。
     *
     * @return
     */
    public boolean isUseVectorTileCache() {
        return useVectorTileCache;
    }

    /**
     * 设置地图的缓存级别。
     *
     * @param cacheConfigs
     *        CacheConfig[] 地图缓存级别数组。
     */
    public MapConfig setCacheConfigs(CacheConfig[] cacheConfigs) {
        // A null argument leaves the current array unchanged rather than clearing it; otherwise
        // the array is copied shallowly and shares the CacheConfig objects.
        if (cacheConfigs != null) {
            this.cacheConfigs = new CacheConfig[cacheConfigs.length];
            System.arraycopy(cacheConfigs, 0, this.cacheConfigs, 0, cacheConfigs.length);
        }
        return this;
    }

    /**
     * 指定是否使用只读模式
     *
     * @param cacheReadOnly
     */
    public MapConfig setCacheReadOnly(boolean cacheReadOnly) {
        this.cacheReadOnly = cacheReadOnly;
        return this;
    }

    /**
     * 设置是否启用矢量栅格裁剪。将导致服务的强制切图输出。
     * 注意：此属性在后续的产品迭代中将逐渐被删除，为兼容之前版本保留了此属性配置的效果。
     *
     * @param clip
     *        boolean 设置为 true 时，将会启用矢量栅格裁剪。
     */
    @Deprecated
    public MapConfig setClip(boolean clip) {
        this.clip = clip;
        // Either value of clip forces useCache to true.
        this.setUseCache(true);
        return this;
    }

    /**
     * 设置内存缓存的过期时间
     *
     * @param expired
     */
    public void setExpired(long expired) {
        // Unlike most setters here, this returns void, so it ends a chain of calls.
        this.expired = expired;
    }

    /**
     * 暂不可用
     * 设置日志等级
     *
     * @param logLevel
     * @deprecated not supported
     */
    @Deprecated
    public MapConfig setLogLevel(String logLevel) {
        this.logLevel = logLevel;
        return this;
    }

    /**
     * 设置输出路径
     *
     * @param outputPath
     *        the setOutputPath to set
     */
    public MapConfig setOutputPath(String outputPath) {
        // The stored path is whatever Tool.getOutputPath returns for the argument, so
        // getOutputPath may not echo the value passed in.
        this.outputPath = Tool.getOutputPath(outputPath);
        return this;
    }

    /**
     * 设置服务输出站点的URL
     *
     * @param outputSite
     *        the outputSite to set
     */
    public MapConfig setOutputSite(String outputSite) {
        this.outputSite = outputSite;
        return this;
    }

    /**
     * 设置切图缓存配置
     *
     * @param tileCacheConfig
     */
    public MapConfig setTileCacheConfig(TileSourceInfo tileCacheConfig) {
        // Stored by reference, independent of the useCache flag.
        this.tileCacheConfig = tileCacheConfig;
        return this;
    }

    /**
     * 是否启用切图缓存。
     *
     * @param useCache
     */
    public MapConfig setUseCache(boolean useCache) {
        this.useCache = useCache;
        return this;
    }

    /**
     * 是否使用UTF Grid缓存
     *
     * @param useUTFGridCache
     */
    public void setUseUTFGridCache(boolean useUTFGridCache) {
        // Returns void like setExpired, so it cannot sit inside a setter chain.
        this.useUTFGridCache = useUTFGridCache;
    }

    /**
     * 是否使用矢量瓦片缓存
     *
     * @param useVectorTileCache
     */
    public void setUseVectorTileCache(boolean useVectorTileCache) {
        // Also void; the matching cache config is set separately through setVectorTileCacheConfig.
        this.useVectorTileCache = useVectorTileCache;
    }

    /**
     * 设置 UTF Grid缓存配置
     *
     * @param utfGridCacheConfig
     */
    public MapConfig setUtfGridCacheConfig(TileSourceInfo utfGridCacheConfig) {
        this.utfGridCacheConfig = utfGridCacheConfig;
        return this;
    }

    /**
     * 设置矢量瓦片缓存配置
     *
     * @param vectorTileCacheConfig
     * @return
     */
    public MapConfig setVectorTileCacheConfig(TileSourceInfo vectorTileCacheConfig) {
        this.vectorTileCacheConfig = vectorTileCacheConfig;
        return this;
    }

}
