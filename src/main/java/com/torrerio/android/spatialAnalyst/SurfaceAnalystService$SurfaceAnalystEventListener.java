/*
 * Receives the outcome of a SurfaceAnalystService.process call: the queued task calls
 * onSurfaceAnalystStatusChanged with the result and a status, and the Future that process sets
 * lets a caller block until that task has finished.
 */
package com.torrerio.android.spatialAnalyst;

import com.torrerio.android.commons.EventStatus;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * <p>
 * Description: 表面分析过程的监听器抽象类。
 * 在 onSurfaceAnalystStatusChanged 方法中，需要重载此函数来获取SurfaceAnalystResult类型的分析结果。
 * </p>
 */
public abstract class SurfaceAnalystService$SurfaceAnalystEventListener{
	private Future<?> processFuture;
	private AtomicBoolean processStarted = new AtomicBoolean(false);

	/**
	 * <p>
	 * Description: 当表面分析结束后，在onSurfaceAnalystStatusChanged函数中可获取SurfaceAnalystResult类型的处理结果。
	 * </p>
	 *
	 * @param result - 处理过的内容 Object。
	 * @param eventStatus - 事件状态 EventStatus。
	 */
	public abstract void onSurfaceAnalystStatusChanged(Object result, EventStatus eventStatus);

	protected void setProcessFuture(Future<?> processFuture) {
		this.processFuture = processFuture;
	}

	/**
	 * Returns at once while no Future has been set; a listener reused across process calls waits
	 * only on the most recently set Future.
	 */
	public void waitUntilProcessed() throws InterruptedException, ExecutionException {
		if (this.processFuture != null) {
			this.processFuture.get();
		}
	}
}
