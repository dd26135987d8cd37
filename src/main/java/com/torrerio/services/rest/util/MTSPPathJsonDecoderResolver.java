/*
 * Decodes a JSON object into an MTSPPath. The shared JsonConverter fills the ordinary fields but
 * skips center and nodesVisited. Those two are then set by hand, because each may hold either
 * integer node ids or Point2D objects. The two-argument toObject delegates to the three-argument
 * form with a null setting. A null json or a class not assignable to MTSPPath yields null.
 */
package com.torrerio.services.rest.util;

import com.torrerio.services.components.commontypes.MTSPPath;
import com.torrerio.services.components.commontypes.Point2D;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MTSPPathJsonDecoderResolver implements JsonDecoderResolver {
	/**
	 * Every call uses this one converter, both for the generic field pass and for the Point2D and
	 * array conversions.
	 */
	JsonConverter converter = new JsonConverter();
	private static final String centerKey = "center";
	private static final String nodesVisitedKey = "nodesVisited";
  
	@Override
	public boolean canDecoder(Class clazz) {
		// True for MTSPPath and its subclasses; toObject repeats the same check before decoding.
		return MTSPPath.class.isAssignableFrom(clazz);
	}

    @Override
    public Object toObject(String json, Class clazz)
        throws JSONException {
    	return toObject(json,clazz,null);
    }

    @Override
  	public Object toObject(String json, Class clazz, DecoderSetting setting) throws JSONException {
    	MTSPPath result=null;
        if (json != null && MTSPPath.class.isAssignableFrom(clazz)) {
          	JSONObject mtspPathJsonObject = new JSONObject(json);
          	Set<String> exceptionFields = new HashSet<String>();
			// Both keys are left out of the generic pass and decoded below, where the type of the
			// JSON value decides the target type.
			exceptionFields.addAll(Arrays.asList(new String[] { nodesVisitedKey, centerKey }));
			result = converter.commonObjectDecoder(json, MTSPPath.class, exceptionFields, setting);	
              	
			if(mtspPathJsonObject.has(centerKey)){
				Object centerObj = mtspPathJsonObject.get(centerKey);
				// An explicit JSON null is skipped, leaving center as the generic pass left it.
				if (!JSONObject.NULL.equals(centerObj)) {
					// An integer is kept as a node id, so "center": 3 sets center to 3. A JSON
					// object is decoded as a Point2D. A string, decimal or array is rejected.
					if (centerObj instanceof Integer) {
						Integer center = (Integer) centerObj;
						result.center = center;
					} else if (centerObj instanceof JSONObject) {
						result.center =converter.to(centerObj.toString(),Point2D.class);
					} else {
						throw new IllegalArgumentException("field " + centerKey + "'s value is not valid ");
					}
				}
			}
			
			if(mtspPathJsonObject.has(nodesVisitedKey)){
				Object nodesVisitedObj = mtspPathJsonObject.get(nodesVisitedKey);
				if (!JSONObject.NULL.equals(nodesVisitedObj)) {		
					if (nodesVisitedObj instanceof JSONArray) {
						JSONArray nodesVisitedJsonArr = (JSONArray) nodesVisitedObj;
						// An empty array gives null rather than an empty array.
						if(nodesVisitedJsonArr.length()==0){
							result.nodesVisited=null;
						}else{
						    // Only the first element is inspected, and the whole array is then
						    // converted as that type. For example, [4,7,2] becomes Integer values
						    // and an array of objects becomes Point2D values.
						    Object obj=nodesVisitedJsonArr.get(0);
						    if(obj instanceof Integer){
						    	result.nodesVisited=(Object[]) converter.toArray(nodesVisitedJsonArr, Integer.class);
						    }else if(obj instanceof JSONObject){
						    	result.nodesVisited=(Object[]) converter.toArray(nodesVisitedJsonArr, Point2D.class);
						    }else{
								throw new IllegalArgumentException("field " + centerKey + "'s value is not valid ");
						    }
						}

					} else {
						throw new IllegalArgumentException("field " + nodesVisitedKey + "'s value is not valid ");
					}
				}
			}
		}
		// Null when json is null or clazz is not an MTSPPath type.
		return result;
  	}

}
