/*
 * Runs a background thread that waits on an NIO Selector and hands each non-empty selected-key set
 * to a SelectedKeysHandler. Errors and the end of the loop are reported through the same handler.
 * start creates the thread under stateLock and throws if one is already running. stop wakes the
 * selector, interrupts the thread and waits for it to finish. The helper classes in this package
 * read the package-private selector and handler fields directly.
 */
package com.torrerio.services.util;

import java.io.IOException;
import java.nio.channels.SelectionKey;
import java.nio.channels.Selector;
import java.util.Set;

/**
 * NIO通道可读事件的分发器，比如客户端有数据到达，从而可读。
 */
public class SelectionKeyDispatcher<T extends SelectionKeyDispatcher.SelectedKeysHandler> {
    private Thread selectThread;
    /**
     * Guards selectThread between start, stop and the select thread's own exit.
     */
    private Object stateLock = new Object();
    Selector selector;
    private String name;
    T handler;
    private DelegatingErrorHandlingCallable<Void> selectCallable;

    /**
     * 指定select选择器和数据来到时的处理器，以及当前分发器的名称 
     * @param selector select 选择器
     * @param handler 数据来到时的处理器
     * @param name 分发器的名称
     */
    public SelectionKeyDispatcher(Selector selector, T handler, String name) {
        this.selector = selector;
        this.name = name;
        this.handler = handler;
        this.selectCallable = new DelegatingErrorHandlingCallable<Void>(new SelectKeysCallable(this),
                new SelectKeysErrorHandler(this));
    }

    private void startThread() {
        if (selectThread != null) {
            throw new IllegalStateException("started");
        }
        // The name argument becomes the thread-name suffix, e.g. "rpc" gives
        // "SelectionKeyDispatcher_Select-rpc".
        selectThread = new SelectThread(this, "SelectionKeyDispatcher_Select-" + name);
        selectThread.setUncaughtExceptionHandler(new SelectThreadExceptionHandler(this));
        selectThread.start();
    }

    /**
     * onQuit runs whether the loop ends by interrupt or by an IOException from select, which is
     * first reported to onException. selectThread is cleared before that, so start can be called
     * again afterwards.
     */
    final void runSelectLoop() {
        try {
            selectAndDispatch();
        } catch (IOException e) {
            handler.onException(e);
        } finally {
            synchronized (stateLock) {
                // 线程结束了
                selectThread = null;
            }
            handler.onQuit();
        }
    }

    private void selectAndDispatch() throws IOException {
        while (!Thread.currentThread().isInterrupted()) {
            // Waits at most one second, so the interrupt flag is checked again at least once a
            // second; rounds with zero keys, from a timeout or a wakeup, are skipped.
            int numKeys = selector.select(1000);
            // 可以出现为0的情况
            if (numKeys > 0) {
                // Key handling runs on this same thread, so a slow handler delays the next select.
                selectCallable.call();
            }
        }
    }

    /**
     * 获取数据来到时的处理器
     * @return 数据来到时的处理器
     */
    public T getSelectedKeysHandler() {
        return handler;
    }

    /**
     * 分发器启动
     */
    public void start() {
        synchronized (stateLock) {
            startThread();
        }
    }

    /**
     * 分发器停止
     */
    public void stop() {
        final Thread thread;
        synchronized (stateLock) {
            thread = selectThread;
            if (thread == null) {
                return;
            }
            // Cleared under the lock, so a concurrent second stop returns at once. Wakeup and
            // interrupt then run outside the lock, and join waits for runSelectLoop to finish,
            // onQuit included.
            selectThread = null;
        }

        selector.wakeup();
        thread.interrupt();

        try {
            thread.join();
            selectThread = null;
        } catch (InterruptedException e) {
            // If the caller is interrupted while waiting, that becomes an unchecked exception, and
            // the select thread may still be running.
            throw new IllegalStateException(e);
        }
    }

    /**
     * 当客户端有数据到达时的处理接口
     */
    public interface SelectedKeysHandler {
        /**
         * 客户端数据来到时的回调方法
         * @param acceptedEventKeys NIO的连接事件
         */
        void onKeysSelected(Set<SelectionKey> acceptedEventKeys);

        /**
         * 异常的处理方法
         * @param throwable 出现的异常
         */
        void onException(Throwable throwable);

        /**
         * 退出的处理方法
         */
        void onQuit();

    }
}
