/*
 * Decodes vector tile geometry JSON into one of four concrete classes. The choice depends on the
 * requested class, the coordinateType field and whether a textStyle key is present. The
 * two-argument toObject passes a null setting through to the JsonConverter.
 */
package com.torrerio.services.rest.util;

import com.torrerio.services.components.commontypes.CoordinateType;
import com.torrerio.services.components.commontypes.MapGeometry;
import com.torrerio.services.components.commontypes.MapGeometryText;
import com.torrerio.services.components.commontypes.PixelGeometry;
import com.torrerio.services.components.commontypes.PixelGeometryText;
import com.torrerio.services.components.commontypes.VectorGeometry;

import org.json.JSONObject;

/**
 * 矢量瓦片Json解码器解析类
 * 
 */
public class VectorTileJsonDecoderResolver implements JsonDecoderResolver {

	private JsonConverter converter = new JsonConverter();
	
	@Override
	public boolean canDecoder(Class clazz) {
		// A null class is rejected with an exception instead of being answered false.
		if (clazz == null) {
			throw new IllegalArgumentException();
		} else {
			return VectorGeometry.class.isAssignableFrom(clazz);
		}
	}

	@Override
	public Object toObject(String json, Class clazz) {		
		return toObject(json, clazz,null);
	}

	/**
	 * 从json对象解码矢量集合
	 * <p>
	 * 需根据coordinateType 来区别具体需要解码成矢量集合还是pixel矢量集合
	 * </p>
	 */
	@Override
	public Object toObject(String json, Class clazz,DecoderSetting setting) {
		JSONObject vectorGeometryJSONObject = new JSONObject(json);
			boolean hasTextStyle = vectorGeometryJSONObject.has("textStyle");
			// Without a coordinateType field the geometry is treated as pixel coordinates.
			CoordinateType defaultType = CoordinateType.Pixel;
			CoordinateType coordinateType= defaultType;
			if(vectorGeometryJSONObject.has("coordinateType")){				
				String temp=vectorGeometryJSONObject.getString("coordinateType");
				// The string must match a CoordinateType constant name exactly. Otherwise
				// Enum.valueOf throws IllegalArgumentException, for example when the case differs.
				coordinateType = Enum.valueOf(CoordinateType.class, temp);
			}
			
			//返回的是矢量集合
			if(MapGeometry.class.isAssignableFrom(clazz)||coordinateType.equals(CoordinateType.Map)){
				// Only the presence of textStyle selects the Text subclass; its value is not
				// inspected.
				if (hasTextStyle) {
					return converter.commonObjectDecoder(json, MapGeometryText.class,setting);
				} else {
					return converter.commonObjectDecoder(json, MapGeometry.class,setting);
				}
			}else{//返回的是Pixel矢量集合
				if (hasTextStyle) {
					return converter.commonObjectDecoder(json, PixelGeometryText.class,setting);
				} else {
					return converter.commonObjectDecoder(json, PixelGeometry.class,setting);
				}
			}			
	}

}
