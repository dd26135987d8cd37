package com.torrerio.services.components;

import java.util.List;

/**
 * 组件容器交给组件的上下文：组件配置和服务提供者
 */
public interface ComponentContext {

    /**
     * 获取指定类型的组件配置，没有时返回 null
     */
    <T> T getConfig(Class<T> type);

    /**
     * 获取指定类型的全部服务提供者
     */
    <T> List<T> getProviders(Class<T> type);

    /**
     * 获取一个指定类型、且被每个 {@link com.torrerio.services.components.spi.ProviderSelector} 选中的服务提供者，没有时返回 null
     *
     * @param selectors ProviderSelector 列表
     */
    <T> T getProvider(Class<T> type, List<?> selectors);
}
