package com.torrerio.android.spatialAnalyst;

import java.io.IOException;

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
        // Any Exception is printed and swallowed here, so waitUntilProcessed does not raise
        // ExecutionException for it.
        try {
            this.service.analyzeSurface(this.parameters, this.listener);
        }
        catch (IOException e) {
            e.printStackTrace();
        }
        catch (Exception e) {
			e.printStackTrace();
		}
    }
}
