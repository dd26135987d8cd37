package com.torrerio.android.spatialAnalyst;

import com.torrerio.android.commons.EventStatus;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * <p>
 * Description: 量测路由过程的监听器抽象类。
 * 在 onRouteLocatorStatusChanged 方法中，需要重载此函数来获取RouteLocatorResult类型的分析结果。
 * </p>
 */
public abstract class RouteLocatorService$RouteLocatorEventListener{
	/**
	 * Set by process only when a task is queued. While null, waitUntilProcessed returns at once.
	 */
	private Future<?> processFuture;
	private AtomicBoolean processStarted = new AtomicBoolean(false);

	/**
	 * <p>
	 * Description: 当量测路由结束后，在onRouteLocatorStatusChanged函数中可获取 RouteLocatorResult 类型的分析结果。
	 * </p>
	 *
	 * @param result - 处理过的内容 Object。
	 * @param eventStatus - 事件状态 EventStatus。
	 */
	public abstract void onRouteLocatorStatusChanged(Object result, EventStatus eventStatus);

	protected void setProcessFuture(Future<?> processFuture) {
		this.processFuture = processFuture;
	}

	/**
	 * Blocks until the last queued task ends. Calling it from onRouteLocatorStatusChanged blocks
	 * forever, because the callback runs inside that task.
	 */
	public void waitUntilProcessed() throws InterruptedException, ExecutionException {
		if (this.processFuture != null) {
			this.processFuture.get();
		}
	}
}
