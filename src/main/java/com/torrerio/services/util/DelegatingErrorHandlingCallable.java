/*
 * Runs a wrapped Callable and turns any Throwable it throws into a handler call and a null result,
 * so call declares no checked exception.
 */
package com.torrerio.services.util;

import java.util.concurrent.Callable;

/**
 * 包装一个 Callable：委托对象抛出的任何异常都交给错误处理器，不再向外抛出，此时返回 null.
 */
public class DelegatingErrorHandlingCallable<V> implements Callable<V> {

    /**
     * 错误处理器.
     */
    public interface ErrorHandler {
        void handleError(Throwable throwable);
    }

    private final Callable<V> delegate;
    private final ErrorHandler errorHandler;

    /**
     * @param handler 为 null 时错误被丢弃
     */
    public DelegatingErrorHandlingCallable(Callable<V> delegate, ErrorHandler handler) {
        this.delegate = delegate;
        this.errorHandler = handler == null ? NullErrorHandler.INSTANCE : handler;
    }

    @Override
    public V call() {
        try {
            return delegate.call();
        } catch (Throwable t) {
            errorHandler.handleError(t);
            return null;
        }
    }
}
