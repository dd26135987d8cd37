/*
 * Wraps one measure request as a Runnable so the service's executor can run it on a worker thread,
 * passing the stored parameters and listener to the service's calculateMeasure.
 */
package com.torrerio.android.spatialAnalyst;

import java.io.IOException;

class RouteCalculateMeasureService$DoRouteCalculateMeasureTask implements Runnable {
        final RouteCalculateMeasureService service;
        private RouteCalculateMeasureParameters parameters;
        private RouteCalculateMeasureService$RouteCalculateMeasureEventListener handler;

        RouteCalculateMeasureService$DoRouteCalculateMeasureTask(RouteCalculateMeasureService service, RouteCalculateMeasureParameters parameters, RouteCalculateMeasureService$RouteCalculateMeasureEventListener handler) {
            this.service = service;
            this.parameters = parameters;
            this.handler = handler;
        }

        @Override // java.lang.Runnable
        public void run() {
            try {
                // The result is delivered through the listener, so the returned value is dropped
                // here; run cannot throw checked exceptions, so an IOException is only printed.
                service.calculateMeasure(this.parameters, this.handler);
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        }
    }
