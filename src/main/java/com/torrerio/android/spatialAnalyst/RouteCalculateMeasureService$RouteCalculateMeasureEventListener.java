/*
 * Callers subclass this to receive measure outcomes: the service stores the submitted task's
 * Future here through setProcessFuture, the worker reports through
 * onRouteCalculateMeasureStatusChanged, and waitUntilProcessed lets a caller block until that task
 * ends.
 */
package com.torrerio.android.spatialAnalyst;

import com.torrerio.android.commons.EventStatus;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * RouteCalculateMeasure运算事件的监听器。
 */
public abstract class RouteCalculateMeasureService$RouteCalculateMeasureEventListener {
        /**
         * Stays null if process returned early on bad input, so waiting then returns at once; a
         * later process call with the same listener replaces it, so waiting covers only the latest
         * task.
         */
        private Future<?> processFuture;
        private AtomicBoolean processing = new AtomicBoolean(false);

        /**
         * 处理RouteCalculateMeasure结果。
         * 
         * @param obj
         *            RouteCalculateMeasure返回的结果。
         * @param eventStatus
         *            EventStatus枚举量。
         */
        public abstract void onRouteCalculateMeasureStatusChanged(Object obj, EventStatus eventStatus);

        protected void setProcessFuture(Future<?> processFuture) {
            this.processFuture = processFuture;
        }

        /**
         * 等待线程执行完成。
         * 
         * @throws ExecutionException
         * @throws InterruptedException
         */
        public void waitUntilProcessed() throws InterruptedException, ExecutionException {
            if (null != this.processFuture) {
                // Blocks until the task's run returns; an exception escaping run surfaces here as
                // ExecutionException.
                this.processFuture.get();
            }
        }
    }
