/*
 * Runnable that process queues so locateRoute runs on the service's executor thread with the
 * stored parameters and listener.
 */
package com.torrerio.android.spatialAnalyst;

import java.io.IOException;

class RouteLocatorService$DoRouteLocatorTask implements Runnable{
	final RouteLocatorService service;
	private RouteLocatorParameters parameters;
	private RouteLocatorService$RouteLocatorEventListener listener;

	RouteLocatorService$DoRouteLocatorTask(RouteLocatorService service, RouteLocatorParameters parameters, RouteLocatorService$RouteLocatorEventListener listener) {
		this.service = service;
		this.parameters = parameters;
		this.listener = listener;
	}

	@Override
	public void run() {
		// Only IOException is caught and printed; a runtime exception ends the task and reaches
		// waitUntilProcessed as an ExecutionException.
		try {
			this.service.locateRoute(this.parameters, this.listener);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
