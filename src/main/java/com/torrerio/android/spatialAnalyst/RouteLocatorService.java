/*
 * Posts a route-locator request to a REST service and reports the outcome to a listener. process
 * checks the URL and parameters, queues a DoRouteLocatorTask on this instance's executor and hands
 * the returned Future to the listener; the task then calls locateRoute on the executor thread.
 * locateRoute encodes the parameter fields as a JSON body, posts it, parses a non-empty reply into
 * lastResult and calls the listener, and getLastResult reads that same field.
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
import java.util.concurrent.ExecutorService;

import org.apache.commons.lang3.StringUtils;
import org.apache.http.client.utils.URLEncodedUtils;
import org.apache.http.message.BasicNameValuePair;
import org.restlet.data.MediaType;

/**
 * <p>
 * ClassName: RouteLocatorService
 * </p>
 * <p>
 * Description: 执行量测路由过程的类。
 * </p>
 */
public class RouteLocatorService {

	/**
	 * Shared by every instance and used only to format the warning logged when a request throws.
	 */
	private static ResourceManager resourceManager = new ResourceManager("com.torrerio.android.SpatialAnalystCommon");


	private ExecutorService executor = ServicesUtil.newExecutor();
	private String serviceUrl;

	/**
	 * 服务请求超时时间
	 */
	private int timeout = -1;

	/**
	 * 执行过程上次处理的结果
	 */
	private RouteLocatorResult lastResult;

	/**
	 * 构造函数，创建 RouteLocatorService 的新实例。
	 *
	 * @param url - 指定了量测路由服务的访问地址。
	 *
	 */
	public RouteLocatorService(String url) {
		// locateRoute appends "/geometry/routelocator.json" to this value directly, and process
		// queues nothing while it is null or empty.
		this.serviceUrl = ServicesUtil.getFormatUrl(url);
		// Starts non-null, so a failure on the very first call still passes the listener a result
		// object.
		lastResult = new RouteLocatorResult();
	}

	/**
	 * 进行量测路由操作
	 *
	 * @param parameter - 执行量测路由过程所需要的参数 RouteLocatorParameters 。
	 * @param listener - RouteLocatorService$RouteLocatorEventListener 事件监听器
	 */
	final RouteLocatorResult locateRoute(RouteLocatorParameters parameter, RouteLocatorService$RouteLocatorEventListener listener) throws IOException {
		String jsonStr;
		String url;

		List<BasicNameValuePair> pairs = new ArrayList<BasicNameValuePair>();

		// 请求同步返回，并在响应中包含结果内容
		pairs.add(new BasicNameValuePair("asynchronousReturn", "false"));
		pairs.add(new BasicNameValuePair("returnContent", "true"));
		// When a credential is set it goes along as one more query pair, name=value.
		if (Credential.CREDENTIAL != null) {
			pairs.add(new BasicNameValuePair(Credential.CREDENTIAL.name, Credential.CREDENTIAL.value));
		}

		HashMap<String, Object> map = new HashMap<String, Object>();
		map.put("endMeasure", parameter.endMeasure);
		map.put("isIgnoreGap", parameter.isIgnoreGap);
		map.put("measure", parameter.measure);
		map.put("offset", parameter.offset);
		map.put("sourceRoute", parameter.sourceRoute);
		map.put("startMeasure", parameter.startMeasure);
		map.put("type", parameter.type);
		jsonStr = new JsonEncoder().toRepresentation(MediaType.APPLICATION_JSON, map).getText();
		url = serviceUrl + "/geometry/routelocator.json?" + URLEncodedUtils.format(pairs, "UTF-8");
		// Starts as the previous result: if the post throws or the reply is empty, the caller and
		// the listener get that older object unchanged.
		RouteLocatorResult result = lastResult;
		try {
			String jsonCallBackStr = Util.post(url, Util.newJsonUTF8StringEntity(jsonStr), timeout);
			// An empty reply still counts as PROCESS_COMPLETE, and lastResult is left as it was.
			if (!StringUtils.isEmpty(jsonCallBackStr)) {
				result = new JsonConverter().to(jsonCallBackStr, RouteLocatorResult.class);
				lastResult = result;
			}
			listener.onRouteLocatorStatusChanged(result, EventStatus.PROCESS_COMPLETE);
		} catch (Exception e) {
			listener.onRouteLocatorStatusChanged(result, EventStatus.PROCESS_FAILED);
			String errored = resourceManager.getMessage(getClass().getSimpleName(),
					new Serializable[] { SpatialAnalystCommon.SPATIALANALYST_EXCEPTION, e.getMessage() });
			Log.w("com.torrerio.android.spatialAnalyst.RouteLocatorService", errored);
		}
		return result;
	}

	/**
	 * <p>
	 * Description: 获取执行过程上次处理的结果 RouteLocatorResult
	 * </p>
	 *
	 * @return RouteLocatorResult 执行量测路由过程后的结果对象。
	 */
	public RouteLocatorResult getLastResult() {
		return lastResult;
	}

	/**
	 * 以异步的方式执行量测路由操作
	 *
	 * @param parameters - 用于量测路由的参数 RouteLocatorParameters
	 * @param listener - RouteLocatorEventListener 事件监听器
	 */
	public void process(RouteLocatorParameters parameters, RouteLocatorService$RouteLocatorEventListener listener) {
		// Calls missing a URL, parameters or sourceRoute are dropped without notice: no task runs,
		// the listener is never called, and its Future is untouched.
		if (this.serviceUrl != null && !"".equals(this.serviceUrl) && parameters != null && parameters.sourceRoute != null) {
			listener.setProcessFuture(executor.submit(new RouteLocatorService$DoRouteLocatorTask(this, parameters, listener)));
		}
	}

	/**
	 * 服务请求超时时间
	 * @param timeout 指定服务请求超时时间
	 */
	public void setTimeout(int timeout) {
		// Applies to later locateRoute calls; until this is called, -1 is passed to Util.post.
		this.timeout = timeout;
	}
}
