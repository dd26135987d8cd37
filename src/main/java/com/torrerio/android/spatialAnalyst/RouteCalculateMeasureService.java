/*
 * Client for a remote route-measure operation: process checks the inputs and submits a task to a
 * private executor, and that task calls calculateMeasure on a worker thread. calculateMeasure
 * POSTs the parameters as JSON to the geometry/calculatemeasure endpoint, parses the reply and
 * reports it to the listener. lastResult is written by worker threads and read by getLastResult
 * callers, which is why it is volatile. The timeout is read when a request is sent, not when it is
 * submitted.
 */
package com.torrerio.android.spatialAnalyst;

import android.util.Log;

import com.torrerio.android.commons.Credential;
import com.torrerio.android.commons.EventStatus;
import com.torrerio.android.commons.utils.ServicesUtil;
import com.torrerio.android.maps.Util;
import com.torrerio.android.resources.SpatialAnalystCommon;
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

import org.apache.commons.lang3.StringUtils;
import org.apache.http.NameValuePair;
import org.apache.http.client.utils.URLEncodedUtils;
import org.apache.http.message.BasicNameValuePair;
import org.restlet.data.MediaType;

/** 
 * 路由计算M值服务类。 
 */
public class RouteCalculateMeasureService {
    private String  url; // 计算量算服务的url
    private static ResourceManager resourceManager = new ResourceManager(
            "com.torrerio.android.SpatialAnalystCommon"); //消息类
    private ExecutorService executor = ServicesUtil.newExecutor();
    /**
     * Forwarded unchanged to Util.post until setTimeout replaces it.
     */
    private int  timeout = -1;
    private volatile RouteCalculateMeasureResult lastResult; //计算成功返回的对象。

   
    /**
     * 创建一个量算服务对象。
     * 
     * @param url
     *            服务地址
     */
    public RouteCalculateMeasureService(String url) {
        this.url = ServicesUtil.getFormatUrl(url);
        // Starts non-null so getLastResult and a first request that fails or gets an empty reply
        // still yield an object.
        lastResult = new RouteCalculateMeasureResult();
    }


    final RouteCalculateMeasureResult calculateMeasure(RouteCalculateMeasureParameters parameters,
            RouteCalculateMeasureService$RouteCalculateMeasureEventListener handler) throws IOException {
        List<NameValuePair> httpParams = new ArrayList<NameValuePair>();
        // These flags go in the query string, while the measure inputs go in the JSON body built
        // below.
        httpParams.add(new BasicNameValuePair("asynchronousReturn", "false"));
        httpParams.add(new BasicNameValuePair("returnContent", "true"));
		
        // Added only when a global credential is set, as one extra query pair named by it.
        if(Credential.CREDENTIAL != null){
        	httpParams.add(new BasicNameValuePair(Credential.CREDENTIAL.name, Credential.CREDENTIAL.value));
        }
        
        Map<String, Object> entitys = new HashMap<String, Object>();
        entitys.put("point", parameters.point);
        entitys.put("isIgnoreGap", parameters.isIgnoreGap);
        entitys.put("sourceRoute", parameters.sourceRoute);
        entitys.put("tolerance", parameters.tolerance);
		
        // This runs before the try, so an encoding failure propagates as IOException to the task's
        // run instead of reaching the listener.
        String entity = new JsonEncoder().toRepresentation(MediaType.APPLICATION_JSON, entitys).getText();

        // Example: a base url U with no credential becomes
        // U/geometry/calculatemeasure.json?asynchronousReturn=false&returnContent=true.
        String requestUrl = url + "/geometry/calculatemeasure" + ".json?"
                + URLEncodedUtils.format(httpParams, "UTF-8");  

        // Falls back to the previous result, so an empty reply or a failed call reports the last
        // successful, or initial empty, result rather than null.
        RouteCalculateMeasureResult result = lastResult;
        try {
            String resultStr = Util
                    .post(requestUrl, Util.newJsonUTF8StringEntity(entity),
                            timeout);
            // An empty body leaves lastResult unchanged but still reports PROCESS_COMPLETE.
            if (!StringUtils.isEmpty(resultStr)) {
                JsonConverter converter = new JsonConverter();
                result = converter.to(resultStr,RouteCalculateMeasureResult.class);
                lastResult = result;
            }
            handler.onRouteCalculateMeasureStatusChanged(result,
                    EventStatus.PROCESS_COMPLETE);
            
            
        } catch (Exception e) {
               // Exceptions from posting, parsing or the listener's own completion callback all
               // land here, so the listener can be called a second time, now with PROCESS_FAILED
               // and whichever result was assigned before the failure.
               handler.onRouteCalculateMeasureStatusChanged(result,
                    EventStatus.PROCESS_FAILED);

            Log.w(
                    "com.torrerio.android.spatialAnalyst.RouteCalculateMeasureService",
                    resourceManager.getMessage(
                            this.getClass().getSimpleName(),
                            new Serializable[] {
                                    SpatialAnalystCommon.SPATIALANALYST_EXCEPTION,
                                    e.getMessage() }));
        }
        
        // Matches the object the listener last received.
        return result;

    }

    /**
     * 返回量算的结果。
     * @return lastResult 量算的结果。
     */
    public RouteCalculateMeasureResult getLastResult() {
        return lastResult;
    }

    /** 对执行量算运算类进行实例化。
     * 
     * @param parameters  提交服务的参数类。
     * @param handler 监听提交服务运行结果的方法类。
     */
    public void process(RouteCalculateMeasureParameters parameters,RouteCalculateMeasureService$RouteCalculateMeasureEventListener handler){
        // Invalid input returns silently: nothing is submitted, the listener is never called and
        // its future is not set.
        if (url == null || "".equals(url) || parameters == null || parameters.point == null || parameters.sourceRoute == null) {
            return;
        }
        Runnable runnable = new RouteCalculateMeasureService$DoRouteCalculateMeasureTask(this,parameters,handler);
        // Storing the future is what lets the listener's waitUntilProcessed block on this task.
        handler.setProcessFuture(executor.submit(runnable));
    }

    /**
     * 设置超时时间
     * 
     * @param timeout
     *            超时时间
     */
    public void setTimeout(int timeout){
        // Read when each request is posted, so a change also affects tasks already queued but not
        // yet sent.
        this.timeout = timeout;
    }
}
