/*
 * Providers implement this to receive their ProviderContext through setProviderContext.
 */
package com.torrerio.services.components.spi;

/**
 * 需要提供者上下文的服务提供者实现此接口
 */
public interface ProviderContextAware {

    void setProviderContext(ProviderContext providerContext);
}
