/*
 * Decodes JSON into GeoRelationResult objects. JsonConverter decodes the ordinary fields, and the
 * source and result fields are filled by hand because each can hold either integers or Feature
 * objects. The raw org.json value's runtime type picks which decoding is used.
 */
package com.torrerio.services.rest.util;

import com.torrerio.services.components.commontypes.Feature;
import com.torrerio.services.components.commontypes.GeoRelationResult;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GRRJsonDecoderResolver implements JsonDecoderResolver {

    private static final String SOURCE_KEY = "source";
    private static final String RESULT_KEY = "result";

    JsonConverter converter = new JsonConverter();

    @Override
    public boolean canDecoder(Class clazz) {
        return GeoRelationResult.class.isAssignableFrom(clazz);
    }

    @Override
    public Object toObject(String json, Class clazz) throws JSONException {
        return toObject(json, clazz, null);
    }

    @Override
    public Object toObject(String json, Class clazz, DecoderSetting decoderSetting) throws JSONException {
        GeoRelationResult geoRelationResult = null;
        // Returns null for null JSON or for a class outside the GeoRelationResult hierarchy; JSON
        // that is not an object makes the JSONObject constructor throw JSONException.
        if (json != null && GeoRelationResult.class.isAssignableFrom(clazz)) {
            JSONObject jsonObject = new JSONObject(json);
            Set<String> properties = new HashSet<String>();
            // Both hand-handled keys are passed as the property set to the common decoder, which
            // builds the object that the rest of this method fills in.
            properties.addAll(Arrays.asList(new String[] { RESULT_KEY, SOURCE_KEY }));
            geoRelationResult = converter.commonObjectDecoder(json, GeoRelationResult.class, properties, decoderSetting);
            if (jsonObject.has(SOURCE_KEY)) {
                Object orignSource = jsonObject.get(SOURCE_KEY);
                // An absent key or a JSON null leaves source as the common decoder set it. An
                // Integer is stored directly and an object is decoded as a Feature; anything else,
                // such as the string "5" or the number 1.5, throws IllegalArgumentException.
                if (!JSONObject.NULL.equals(orignSource)) {
                    if (orignSource instanceof java.lang.Integer) {
                        geoRelationResult.source = (int) orignSource;
                    } else if (orignSource instanceof JSONObject) {
                        geoRelationResult.source = converter.to(orignSource.toString(), Feature.class);
                    } else {
                        throw new IllegalArgumentException("field source's value is not valid ");
                    }
                }
            }
            if (jsonObject.has(RESULT_KEY)) {
                Object origList = jsonObject.get(RESULT_KEY);
                if (!JSONObject.NULL.equals(origList)) {
                    if (origList instanceof JSONArray) {
                        JSONArray jsonArray = (JSONArray) origList;
                        // An empty array sets result to null rather than to an empty array.
                        if (jsonArray.length() == 0) {
                            geoRelationResult.result = null;
                        } else {
                            // The first element alone decides the element type for the whole
                            // array: [3, 7] is converted with Integer.class, and an array starting
                            // with an object is converted with Feature.class.
                            if (jsonArray.get(0) instanceof java.lang.Integer) {
                                geoRelationResult.result = (Object[]) converter.toArray(jsonArray, Integer.class);
                            } else if (jsonArray.get(0) instanceof JSONObject) {
                                geoRelationResult.result = (Object[]) converter.toArray(jsonArray, Feature.class);
                            } else {
                                throw new IllegalArgumentException("field source's value is not valid ");
                            }
                        }
                    } else {
                        throw new IllegalArgumentException("field result's value is not valid ");
                    }

                }
            }
        }
        return geoRelationResult;
    }
}
