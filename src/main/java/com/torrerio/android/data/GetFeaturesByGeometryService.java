/*
 * Holds the listener type for feature queries: setProcessFuture records the task of the latest
 * query, and waitUntilProcessed blocks until that task ends.
 */
package com.torrerio.android.data;

import com.torrerio.android.commons.EventStatus;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

/**
 * 几何查询服务。其监听器也供 {@link GetFeaturesByBufferService} 使用。
 */
public class GetFeaturesByGeometryService {

    /**
     * 要素查询事件的监听器。
     */
    public static abstract class GetFeaturesEventListener {
        /**
         * Only one future is kept, and each setProcessFuture call replaces it, so waiting covers
         * only the most recent query.
         */
        private Future<?> processFuture;

        /**
         * 查询结束后被调用。
         * 
         * @param result GetFeaturesResult 查询结果
         * @param eventStatus 事件状态
         */
        public abstract void onGetFeaturesStatusChanged(Object result, EventStatus eventStatus);

        protected void setProcessFuture(Future<?> processFuture) {
            this.processFuture = processFuture;
        }

        /**
         * 等待最近一次提交的查询结束。
         */
        public void waitUntilProcessed() throws InterruptedException, ExecutionException {
            // If no task has been recorded there is nothing to wait for, so the call returns at
            // once.
            if (this.processFuture != null) {
                // get rethrows a failure inside the task as ExecutionException.
                this.processFuture.get();
            }
        }
    }
}
