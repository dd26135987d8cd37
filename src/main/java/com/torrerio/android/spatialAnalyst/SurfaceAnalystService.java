/*
 * Posts a surface-analysis request for either a dataset or a set of geometry points and reports
 * the outcome to a listener. process queues a DoSurfaceAnalystTask on this instance's executor and
 * gives its Future to the listener, and the task calls analyzeSurface off the caller's thread.
 * analyzeSurface picks the URL path and the extra body fields from the parameter subtype, posts
 * the JSON, and stores a parsed non-empty reply in lastResult. getLastResult returns that field,
 * and its value is handed back again when a call fails or gets an empty reply.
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
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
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
 * ClassName: SurfaceAnalystService
 * </p>
 * <p>
 * Description: 执行表面分析的类。
 * </p>
 */
public class SurfaceAnalystService {

	private static ResourceManager resourceManager = new ResourceManager("com.torrerio.android.SpatialAnalystCommon");

	private ExecutorService executor = ServicesUtil.newExecutor();
	private String serviceUrl;

	/**
	 * 服务请求超时时间
	 */
	private int timeout = -1;

	/**
	 * 表面分析返回的上次处理的结果
	 */
	private volatile SurfaceAnalystResult lastResult;

	/**
	 * 构造函数，创建 SurfaceAnalystService 的新实例。
	 *
	 * @param url - 指定了表面分析服务的访问地址。
	 *
	 */
	public SurfaceAnalystService(String url) {
		this.serviceUrl = ServicesUtil.getFormatUrl(url);
		// Non-null from the start, so a failure on the first call still hands the listener an
		// object.
		lastResult = new SurfaceAnalystResult();
	}

	/**
	 * 进行表面分析操作
	 *
	 * @param parameter - 执行表面分析过程所需要的参数 SurfaceAnalystParameters 。
	 * @param listener - SurfaceAnalystEventListener 事件监听器。
	 */
	final SurfaceAnalystResult analyzeSurface(SurfaceAnalystParameters parameter, SurfaceAnalystService$SurfaceAnalystEventListener listener) throws IOException {
		String jsonStr;
		// Built from the parameter's type on each call, so calls running at once keep their own URL.
		String requestUrl = null;
		// The JSON text of surfaceAnalystMethod, lowercased and URL-encoded, becomes the last path
		// segment before ".json" for both parameter subtypes.
		String method = URLEncoder.encode(JsonConverter.toJson(parameter.surfaceAnalystMethod).toLowerCase(), "utf-8");

		List<BasicNameValuePair> pairs = new ArrayList<BasicNameValuePair>();

		// 请求同步返回，并在响应中包含结果内容
		pairs.add(new BasicNameValuePair("asynchronousReturn", "false"));
		pairs.add(new BasicNameValuePair("returnContent", "true"));

		if (Credential.CREDENTIAL != null) {
			pairs.add(new BasicNameValuePair(Credential.CREDENTIAL.name, Credential.CREDENTIAL.value));
		}

		// These three fields go into every body; the subtype branch below adds two more and picks
		// the URL.
		HashMap<String, Object> map = new HashMap<String, Object>();
		map.put("resolution", parameter.resolution);
		map.put("resultSetting", parameter.resultSetting);
		map.put("extractParameter", parameter.extractParameter);

		if (parameter instanceof DatasetSurfaceAnalystParameters) {
			DatasetSurfaceAnalystParameters dsParameter = (DatasetSurfaceAnalystParameters)parameter;
			// String.valueOf turns a null dataset into the text "null", and URLEncoder turns a
			// space into '+', so dataset "a b" with no credential set gives
			// "<serviceUrl>/datasets/a+b/<method>.json?asynchronousReturn=false&returnContent=true".
			String dataset = URLEncoder.encode(String.valueOf(dsParameter.dataset), "utf-8");
			requestUrl = serviceUrl + "/datasets/" + dataset + "/" + method + ".json?" + URLEncodedUtils.format(pairs, "UTF-8");
			map.put("filterQueryParameter", dsParameter.filterQueryParameter);
			map.put("zValueFieldName", dsParameter.zValueFieldName);
		} else if (parameter instanceof GeometrySurfaceAnalystParameters) {
			GeometrySurfaceAnalystParameters geoParameter = (GeometrySurfaceAnalystParameters)parameter;
			// Geometry requests use "/geometry/<method>.json" with the same query string as the
			// dataset branch.
			requestUrl = serviceUrl + "/geometry/" + method + ".json?" + URLEncodedUtils.format(pairs, "UTF-8");
			map.put("points",geoParameter.points);
			map.put("zValues", geoParameter.zValues);
		}
		jsonStr = new JsonEncoder().toRepresentation(MediaType.APPLICATION_JSON, map).getText();
		// Starts as the previous result, so a thrown post or an empty reply returns that older
		// object and leaves lastResult unchanged.
		SurfaceAnalystResult result = lastResult;
		try {
			String jsonCallBackStr = Util.post(requestUrl, Util.newJsonUTF8StringEntity(jsonStr), timeout);
			if (!StringUtils.isEmpty(jsonCallBackStr)) {
				result = new JsonConverter().to(jsonCallBackStr, SurfaceAnalystResult.class);
				lastResult = result;
			}
			listener.onSurfaceAnalystStatusChanged(result, EventStatus.PROCESS_COMPLETE);
		} catch (Exception e) {
			// The listener hears of the failure before the warning is logged.
			listener.onSurfaceAnalystStatusChanged(result, EventStatus.PROCESS_FAILED);
			String errored = resourceManager.getMessage(getClass().getSimpleName(),
					new Serializable[] { SpatialAnalystCommon.SPATIALANALYST_EXCEPTION, e.getMessage() });
			Log.w("com.torrerio.android.spatialAnalyst.SurfaceAnalystService", errored);
		}

		return result;
	}

	/**
	 * <p>
	 * Description: 获取执行过程上次处理的结果 SurfaceAnalystResult
	 * </p>
	 *
	 * @return SurfaceAnalystResult 执行表面分析过程后的结果对象。
	 */
	public SurfaceAnalystResult getLastResult() {
		return lastResult;
	}

	/**
	 * 以异步的方式执行表面分析服务
	 *
	 * @param parameters - 用于分析的参数 SurfaceAnalystParameters
	 * @param listener - SurfaceAnalystEventListener 事件监听器
	 */
	public void process(SurfaceAnalystParameters parameters, SurfaceAnalystService$SurfaceAnalystEventListener listener) {

		// Only the URL and the parameters are checked; a rejected call queues nothing, calls no
		// listener and leaves its Future untouched.
		if (!StringUtils.isEmpty(this.serviceUrl) && parameters != null) {
			listener.setProcessFuture(executor.submit(new SurfaceAnalystService$DoSurfaceAnalystTask(this, parameters, listener)));
		}
	}

	/**
	 * 服务请求超时时间
	 * @param timeout 指定服务请求超时时间
	 */
	public void setTimeout(int timeout) {
		// Read by each later analyzeSurface call; until this is called, -1 goes to Util.post.
		this.timeout = timeout;
	}
}
