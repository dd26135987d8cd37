package com.torrerio.android.spatialAnalyst;

import com.torrerio.android.commons.EventStatus;

/**
 * Runs one analyzeSurface call on the service's pool. The caller sees the outcome only through the
 * listener.
 */
class SurfaceAnalystService$DoSurfaceAnalystTask implements Runnable {
	final SurfaceAnalystService service;
    private SurfaceAnalystParameters parameters;
    private SurfaceAnalystService$SurfaceAnalystEventListener listener;

    SurfaceAnalystService$DoSurfaceAnalystTask(SurfaceAnalystService service, SurfaceAnalystParameters parameters, SurfaceAnalystService$SurfaceAnalystEventListener listener) {
		this.service = service;
        this.parameters = parameters;
        this.listener = listener;
    }

    @Override
    public void run() {
        // Any Exception is printed here and reported to the listener as PROCESS_FAILED, so
        // waitUntilProcessed does not raise ExecutionException for it.
        try {
            this.service.analyzeSurface(this.parameters, this.listener);
        }
        catch (Exception e) {
			e.printStackTrace();
			this.listener.onSurfaceAnalystStatusChanged(this.service.getLastResult(), EventStatus.PROCESS_FAILED);
		}
    }
}
