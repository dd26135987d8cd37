package com.torrerio.services.components.spi;

/**
 * 容器交给服务提供者的上下文
 */
public interface ProviderContext {

    /**
     * 获取提供者的配置对象，不是指定类型时返回 null
     */
    <T> T getConfig(Class<T> type);
}
