/*
 * Implemented by objects that must release outside resources through dispose.
 */
package com.torrerio.services.components.spi;

/**
 * 持有外部资源、需要释放的对象
 */
public interface Disposable {

    void dispose();
}
