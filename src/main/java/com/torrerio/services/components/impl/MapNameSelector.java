/*
 * Accepts an object only if it is a MapProvider whose names include the name given at
 * construction. Anything else, including null, is rejected.
 */
package com.torrerio.services.components.impl;

import com.torrerio.services.components.spi.MapProvider;
import com.torrerio.services.components.spi.ProviderSelector;

/**
 * 根据地图名称筛选类型为 {@link com.torrerio.services.components.spi.MapProvider} 的服务
 */
public final class MapNameSelector implements ProviderSelector {
    private String name;

    /**
     * 参数即地图名称
     */
    public MapNameSelector(String name) {
        this.name = name;
    }

    @Override
    public final boolean select(Object object) {
        return object instanceof MapProvider && ((MapProvider) object).getNames().contains(name);
    }

}
