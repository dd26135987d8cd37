package com.torrerio.services.components.spi;

/**
 * 从服务提供者中挑选符合条件者
 */
public interface ProviderSelector {

    /**
     * @return provider 符合条件时为 true
     */
    boolean select(Object provider);
}
