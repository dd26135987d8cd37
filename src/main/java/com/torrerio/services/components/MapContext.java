/*
 * Bundles map providers, a map configuration and string properties so a map component can be built
 * without the container; each value is kept by reference and returned as given.
 */
package com.torrerio.services.components;

import com.torrerio.services.components.spi.MapProvider;

import java.util.List;
import java.util.Properties;

/**
 * 不经组件容器直接创建地图组件时所用的上下文：地图服务提供者、地图配置和属性（如 "clustering"）
 */
public class MapContext {

    private final List<MapProvider> providers;
    private final MapConfig config;
    private final Properties properties;

    /**
     * @param providers  地图服务提供者
     * @param config     地图配置，为 null 时组件使用不开缓存的默认配置
     * @param properties 属性，可为 null
     */
    public MapContext(List<MapProvider> providers, MapConfig config, Properties properties) {
        this.providers = providers;
        this.config = config;
        this.properties = properties;
    }

    /**
     * Returns null both when no properties were given and when the key is absent, so callers
     * cannot tell these apart.
     */
    public String getProperty(String key) {
        return properties == null ? null : properties.getProperty(key);
    }

    public List<MapProvider> getProviders() {
        return providers;
    }

    public MapConfig getConfig() {
        return config;
    }
}
