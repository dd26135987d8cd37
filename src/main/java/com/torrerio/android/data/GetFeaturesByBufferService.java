/*
 * Queries features that fall within a buffer distance of a geometry by POSTing a JSON request to a
 * REST endpoint on a background thread. process checks its inputs and submits a DoGetFeaturesTask
 * to the instance's executor. That task calls requestFeatures, which builds the JSON body and
 * query string, posts them, and converts the reply into a GetFeaturesResult. The listener is told
 * whether the request completed or failed. The decoded result is kept in a field shared by the
 * worker thread and getLastResult.
 */
package com.torrerio.android.data;

import android.util.Log;

import com.torrerio.android.commons.Credential;
import com.torrerio.android.commons.EventStatus;
import com.torrerio.android.commons.utils.ServicesUtil;
import com.torrerio.android.maps.Util;
import com.torrerio.android.resources.DataCommon;
import com.torrerio.services.components.commontypes.QueryParameter;
import com.torrerio.services.rest.encoders.JsonEncoder;
import com.torrerio.services.rest.util.JsonConverter;
import com.torrerio.services.util.ResourceManager;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;

import org.apache.http.NameValuePair;
import org.apache.http.client.utils.URLEncodedUtils;
import org.apache.http.entity.StringEntity;
import org.apache.http.message.BasicNameValuePair;
import org.restlet.data.MediaType;

public class GetFeaturesByBufferService {
    private static ResourceManager resourceManager;
    private String serviceUrl;
    private GetFeaturesResult result;
	/**
	 * Each service instance owns a pool of up to 5 threads for its requests; idle threads exit.
	 */
	private ExecutorService executor=ServicesUtil.newExecutor();
    static {
        resourceManager = new ResourceManager("com.torrerio.android.DataCommon");
    }

    public GetFeaturesByBufferService(String url) {
        // The normalized URL is the base that requestFeatures appends "/featureResults.json" to.
        serviceUrl = ServicesUtil.getFormatUrl(url);
        // An empty result is kept until the first successful reply, so failure callbacks and
        // getLastResult have a non-null value to return.
        result = new GetFeaturesResult();
    }

    /**
     * Runs synchronously on whichever thread calls it. It reports the outcome through the listener
     * and also returns the stored result.
     */
    final GetFeaturesResult requestFeatures(GetFeaturesByBufferParameters parameters,
            GetFeaturesByGeometryService.GetFeaturesEventListener listener) throws IOException {
        String fromIndex = String.valueOf(parameters.fromIndex);
        String toIndex = String.valueOf(parameters.toIndex);
        String returnContent = String.valueOf(parameters.returnContent);
        String requestJson = null;
        Map requestMap = new HashMap();
        requestMap.put("datasetNames", parameters.datasetNames);
        QueryParameter queryParameter = new QueryParameter();
        queryParameter.fields = parameters.fields;
        requestMap.put("queryParameter", queryParameter);
        requestMap.put("bufferDistance", parameters.bufferDistance);
        requestMap.put("geometry", parameters.geometry);
        requestMap.put("attributeFilter", parameters.attributeFilter);
        // An attributeFilter of null or "" selects mode BUFFER. Any other text, such as "SmID >
        // 5", selects BUFFER_ATTRIBUTEFILTER.
        if (parameters.attributeFilter != null && !"".equals(parameters.attributeFilter)) {
            requestMap.put("getFeatureMode", "BUFFER_ATTRIBUTEFILTER");
        } else {
            requestMap.put("getFeatureMode", "BUFFER");
        }
        JsonEncoder jsonEncoder = new JsonEncoder();
        // An IOException thrown here happens outside the try below, so the listener is never
        // notified.
        requestJson = jsonEncoder.toRepresentation(MediaType.APPLICATION_JSON, requestMap).getText();
        JsonConverter converter = null;
        List<NameValuePair> pairs = new ArrayList<NameValuePair>();
        pairs.add(new BasicNameValuePair("returnContent", returnContent));
        pairs.add(new BasicNameValuePair("fromIndex", fromIndex));
        pairs.add(new BasicNameValuePair("toIndex", toIndex));
        pairs.add(new BasicNameValuePair("_method", "POST"));
        if (Credential.CREDENTIAL != null)
            pairs.add(new BasicNameValuePair(Credential.CREDENTIAL.name, Credential.CREDENTIAL.value));
        // With returnContent true, fromIndex 0 and toIndex 19, and no credential, the URL ends in
        // "/featureResults.json?returnContent=true&fromIndex=0&toIndex=19&_method=POST".
        String url = serviceUrl + "/featureResults.json" + "?" + URLEncodedUtils.format(pairs, "UTF-8");
        try {
            String json = Util.post(url, new StringEntity(requestJson, "UTF-8"));
            converter = new JsonConverter();
            // The field is overwritten only when the post and the conversion both succeed.
            result = converter.to(json, GetFeaturesResult.class);
            listener.onGetFeaturesStatusChanged(result, EventStatus.PROCESS_COMPLETE);

        } catch (Exception e) {
            // The listener receives whatever result was stored before this call. That is either an
            // earlier successful reply or the empty one from the constructor.
            listener.onGetFeaturesStatusChanged(result, EventStatus.PROCESS_FAILED);
            Log.w("com.torrerio.android.data.getfeaturesbybufferservice", resourceManager.getMessage(getClass().getSimpleName(),
                    new Serializable[]{DataCommon.DATA_EXCEPTION, e.getMessage()}));
        }
        return result;

    }

    /**
     * The field is assigned on the executor's thread, so a value read here may predate a request
     * still in progress.
     */
    public GetFeaturesResult getLastResult() {
        return result;
    }

    public void process(GetFeaturesByBufferParameters parameters, GetFeaturesByGeometryService.GetFeaturesEventListener listener) {
    	// Returns without notifying the listener, so no future is set and no status callback is
    	// made.
    	if(serviceUrl==null || "".equals(serviceUrl) || parameters ==null || parameters.geometry==null){
    		return;
    	}
    	Future<?> future=executor.submit(new DoGetFeaturesTask(this, parameters, listener));
    	// Passes the future to the listener, which can use it to track or cancel the queued
    	// request.
    	listener.setProcessFuture(future);
    }
    
    static class DoGetFeaturesTask implements Runnable {
		final GetFeaturesByBufferService service;
		private GetFeaturesByBufferParameters parameters;
		private GetFeaturesByGeometryService.GetFeaturesEventListener listener;

		DoGetFeaturesTask(GetFeaturesByBufferService service,
                          GetFeaturesByBufferParameters parameters, GetFeaturesByGeometryService.GetFeaturesEventListener listener) {
			this.service = service;
			this.parameters = parameters;
			this.listener = listener;
		}

		/**
		 * Only the JSON encoding step in requestFeatures lets an IOException escape. That
		 * exception is printed here, and the listener receives no status for it.
		 */
		public void run() {
			try {
				service.requestFeatures(parameters, listener);
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
}
