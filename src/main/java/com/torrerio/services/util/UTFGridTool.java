/*
 * Builds UTFGridParameter requests from a MapParameter and layer names, and parses a UTFGrid JSON
 * response into a UTFGridResult. Each public getGridParameter overload ends in the array form,
 * which first builds a QueryParameterSet of one QueryParameter per layer name and then copies the
 * map's bounds, center, view, scale, viewer size and coordinate system onto the grid parameter.
 * getUTFGridResult reads the "grid" and "keys" arrays and the "data" object through the private
 * helpers. No state is kept between calls.
 */
package com.torrerio.services.util;

import com.torrerio.services.components.commontypes.MapParameter;
import com.torrerio.services.components.commontypes.Point2D;
import com.torrerio.services.components.commontypes.QueryParameter;
import com.torrerio.services.components.commontypes.QueryParameterSet;
import com.torrerio.services.components.commontypes.UTFGridParameter;
import com.torrerio.services.components.commontypes.UTFGridResult;

import java.util.LinkedHashMap;
import java.util.Map;

import org.apache.commons.lang.ArrayUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UTFGridTool {
	/**
	 * Caps the number of results each query set asks for.
	 */
	private static final int DEFAULT_EXPECT_COUNT = 10000;

	private static QueryParameterSet buildQueryParameterSet(String[] queryLayerName, String[] filter) {
		QueryParameterSet queryParams = new QueryParameterSet();
		queryParams.expectCount = DEFAULT_EXPECT_COUNT;

		// For a null or empty layer array, no queryParams are set on the set.
		if (!ArrayUtils.isEmpty(queryLayerName)) {
			QueryParameter[] params = new QueryParameter[queryLayerName.length];
			for (int i = 0, len = params.length; i < len; i++) {
				QueryParameter param = new QueryParameter();
				param.name = queryLayerName[i];
				// A non-empty filter array is indexed by layer position, so it must be at least as
				// long as queryLayerName, or the loop throws ArrayIndexOutOfBoundsException.
				if (!ArrayUtils.isEmpty(filter)) {
					param.attributeFilter = filter[i];
				}
				params[i] = param;
			}
			queryParams.queryParams = params;
		}
		return queryParams;
	}

	private static UTFGridParameter buildGridParameter(int pixCell, Point2D origin, MapParameter mapParam, QueryParameterSet queryParams) {
		UTFGridParameter gridParam = new UTFGridParameter();
		gridParam.setBounds(mapParam.bounds);
		gridParam.setCacheEnable(mapParam.cacheEnabled);
		gridParam.setCenter(mapParam.center);
		// The grid's pixel height and width come from mapParam.viewer, which must therefore be
		// non-null.
		gridParam.setHeight(mapParam.viewer.getHeight());
		gridParam.setMapName(mapParam.name);
		gridParam.setOrigin(origin);
		gridParam.setPixCell(pixCell);
		gridParam.setQueryParameterSet(queryParams);
		gridParam.setScale(mapParam.scale);
		gridParam.setViewBounds(mapParam.viewBounds);
		gridParam.setWidth(mapParam.viewer.getWidth());
		gridParam.setPrjCoordSys(mapParam.prjCoordSys);
		return gridParam;
	}

	/**
	 * Maps each key of "data" to its properties as strings, keeping the order names() lists them
	 * in. A value that is not a JSON object makes getJSONObject throw JSONException.
	 */
	private static Map<String, Map<String, String>> parseNestedMap(JSONObject objData) {
		Map<String, Map<String, String>> mapData = new LinkedHashMap<String, Map<String, String>>();
		if (objData != null) {
			JSONArray names = objData.names();
			if (names != null && names.length() > 0) {
				for (int j = 0; j < names.length(); j++) {
					String name = names.getString(j);
					mapData.put(name, parseStringMap(objData.getJSONObject(name)));
				}
			}
		}
		return mapData;
	}

	private static String[] toStringArray(JSONArray jsonArray) {
		// A null array gives an empty String array instead of null.
		String[] results = new String[0];
		if (jsonArray != null) {
			results = new String[jsonArray.length()];
			for (int i = 0, len = jsonArray.length(); i < len; i++) {
				results[i] = jsonArray.getString(i);
			}
		}
		return results;
	}

	private static Map<String, String> parseStringMap(JSONObject objData) {
		Map<String, String> mapData = new LinkedHashMap<String, String>();
		if (objData != null) {
			JSONArray names = objData.names();
			if (names != null && names.length() > 0) {
				for (int j = 0; j < names.length(); j++) {
					String name = names.getString(j);
					// Each value becomes its toString text, so numbers and nested objects arrive
					// as text, and JSONObject.NULL becomes "null".
					mapData.put(name, objData.get(name).toString());
				}
			}
		}
		return mapData;
	}

	/**
	 * 获取 UTFGrid 查询参数
	 * @param pixCell 像素单元
	 * @param queryLayerName 进行交互式查询的图层名称
	 * @param mapParam 地图参数
	 * @return UTFGridParameter 实例
	 */
	public static UTFGridParameter getGridParameter(int pixCell, String queryLayerName, MapParameter mapParam) {
		// Passes no filter and no origin through to the overloads below.
		return getGridParameter(pixCell, queryLayerName, null, null, mapParam);
	}

	/**
	 * 获取 UTFGrid 查询参数
	 * @param pixCell 像素单元
	 * @param queryLayerName 进行交互式查询的图层名称
	 * @param attributeFilter 属性过滤条件
	 * @param mapParam 地图参数
	 * @return UTFGridParameter 实例
	 */
	public static UTFGridParameter getGridParameter(int pixCell, String queryLayerName, String attributeFilter,
	                                                Point2D origin, MapParameter mapParam) {
		// The filter is always wrapped in a one-element array, even when it is null, so the single
		// layer gets a null attributeFilter in that case.
		return getGridParameter(pixCell, new String[]{queryLayerName}, new String[]{attributeFilter}, origin, mapParam);
	}

	/**
	 * 获取 UTFGrid 查询参数
	 * @param pixCell 像素单元
	 * @param queryLayerName 进行交互式查询的图层名称数组
	 * @param filter 属性过滤条件
	 * @param mapParam 地图参数
	 * @return UTFGridParameter 实例
	 */
	public static UTFGridParameter getGridParameter(int pixCell, String[] queryLayerName, String[] filter,
	                                                Point2D origin, MapParameter
			mapParam) {
		QueryParameterSet queryParams = buildQueryParameterSet(queryLayerName, filter);
		return buildGridParameter(pixCell, origin, mapParam, queryParams);
	}

	/**
	 * 解析 JSON 格式的 UTFGridResult 对象
	 * @param utfgrid JSON 格式的 UTFGrid 对象
	 * @return UTFGridResult 实例
	 * @throws JSONException
	 */
	public static UTFGridResult getUTFGridResult(JSONObject utfgrid) throws JSONException {
		// A null input returns null. Otherwise getJSONArray and getJSONObject throw JSONException
		// if "grid", "keys" or "data" is missing.
		UTFGridResult result = null;
		if (utfgrid != null) {
			result = new UTFGridResult();
			result.setGrid(toStringArray(utfgrid.getJSONArray("grid")));
			result.setKeys(toStringArray(utfgrid.getJSONArray("keys")));
			result.setData(parseNestedMap(utfgrid.getJSONObject("data")));
		}
		return result;
	}
}
