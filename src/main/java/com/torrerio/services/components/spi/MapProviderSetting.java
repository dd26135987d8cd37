/*
 * Serializable bean holding a map provider's cache mode and version, name, output path and site,
 * and a public data coordinate-system field. Most accessors are plain. The cache version falls
 * back to "4.0" when unset, and the output path is stored only after passing through
 * Tool.getOutputPath. The output path and site getters carry @Property annotations with their
 * property names.
 */
package com.torrerio.services.components.spi;

import com.torrerio.services.components.commontypes.PrjCoordSysType;
import com.torrerio.services.util.Tool;

import java.io.Serializable;

/**
 * 地图服务配置信息对象
 */
@SuppressWarnings({ "UnusedDeclaration" })
public class MapProviderSetting implements Serializable {

    private static final long serialVersionUID = 1L;

    private static final String DEFAULT_CACHE_VERSION = "4.0";
    private String cacheMode;
    private String cacheVersion;
    private String name;
    private String outputPath;
    private String outputSite;
    public PrjCoordSysType dataPrjCoordSysType;

    public String getCacheMode() {
        return cacheMode;
    }

    public String getCacheVersion() {
        // A null value, whether never set or set explicitly, restores the "4.0" default on read.
        return cacheVersion == null ? DEFAULT_CACHE_VERSION : cacheVersion;
    }

    public String getName() {
        return name;
    }

    @Property(propertyName = "outputPath")
    public String getOutputPath() {
        return outputPath;
    }

    @Property(propertyName = "outputSite")
    public String getOutputSite() {
        return outputSite;
    }

    /**
     * 设置缓存方式
     */
    public void setCacheMode(String cacheMode) {
        this.cacheMode = cacheMode;
    }

    public void setCacheVersion(String cacheVersion) {
        this.cacheVersion = cacheVersion;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOutputPath(String outputPath) {
        // The getter returns this processed value, not the string passed in.
        this.outputPath = Tool.getOutputPath(outputPath);
    }

    public void setOutputSite(String outputSite) {
        this.outputSite = outputSite;
    }
}
