package com.torrerio.services.rest.encoders;

import com.torrerio.services.rest.util.JsonConverter;

import java.io.BufferedWriter;
import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import javax.ws.rs.Produces;
import javax.ws.rs.WebApplicationException;
import javax.ws.rs.core.MultivaluedMap;
import javax.ws.rs.ext.MessageBodyWriter;
import javax.ws.rs.ext.Provider;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.restlet.data.CharacterSet;
import org.restlet.data.MediaType;
import org.restlet.ext.json.JsonRepresentation;
import org.restlet.representation.Representation;
import org.restlet.representation.StringRepresentation;

/**
 * JSON encoder for both Restlet and JAX-RS. toRepresentation and writeTo both first normalize the
 * value through toFormatedObject, which keeps JSONObject and JSONArray values and tries to parse
 * strings as JSON. Anything else goes to JsonConverter. toRepresentation then wraps the result in
 * a Restlet representation. writeTo sets a UTF-8 Content-Type header and streams the serialized
 * text.
 */
@Produces("application/json")
@Provider
public class JsonEncoder extends Encoder implements MessageBodyWriter {

	private JsonConverter converter = new JsonConverter();

	/**
	 * 记录支持的数据交换格式类型。
	 */
	@Override
	protected List<org.restlet.data.MediaType> createSupportedMediaTypes() {
		List<org.restlet.data.MediaType> supportedMediaTypes = new ArrayList<org.restlet.data.MediaType>();
		supportedMediaTypes.add(org.restlet.data.MediaType.APPLICATION_JSON);
		return supportedMediaTypes;
	}

	@Override
	public long getSize(Object t, Class type, Type genericType, Annotation[] annotations,
			javax.ws.rs.core.MediaType mediaType) {
		// -1 tells JAX-RS the length is unknown ahead of writing.
		return -1;
	}

	@Override
	public boolean isWriteable(Class type, Type genericType, Annotation[] annotations,
			javax.ws.rs.core.MediaType mediaType) {
		// Only application/json is accepted, whatever the Java class being written.
		return javax.ws.rs.core.MediaType.APPLICATION_JSON_TYPE.equals(mediaType);
	}

	/**
	 * 是否采用缩进排版 default false (both server and client side)
	 * 
	 * @return
	 */
	protected boolean isindent() {
		return false;
	}

	protected Object toFormatedObject(Object object) {
		Object formatedObject = null;
		if (object instanceof JSONArray || object instanceof JSONObject) {
			formatedObject = object;
		} else if (object instanceof String) {
			// SDK可能把String当为JSONObject或者JSONArray
			try {
				// A string is tried as an object first, then as an array. "[1,2]" fails the first
				// parse and becomes a JSONArray. "hello" fails both and falls through to the
				// converter.
				formatedObject = new JSONObject((String) object);
			} catch (JSONException ex) {
				try {
					formatedObject = new JSONArray((String) object);
				} catch (JSONException ex2) {// ignore
				}
			}
		}

		if (formatedObject == null) {
			// Also reached for every value that is not a string or JSON type, including a string
			// that is not JSON.
			formatedObject = converter.toFormatedObject(object);
		}

		return formatedObject;
	}

	protected String toFormatedString(Object object) {
		try {
			String jsonString = null;
			if (isindent()) {
				if (object instanceof JSONObject) {
					jsonString = ((JSONObject) object).toString(2);
				} else if (object instanceof JSONArray) {
					jsonString = ((JSONArray) object).toString(2);
				} else {
					jsonString = object.toString();
				}
			} else {
				jsonString = object.toString();
			}
			return jsonString;
		} catch (JSONException ex) {
			// Indented serialization is declared to throw JSONException, which is rethrown
			// unchecked so the write fails.
			throw new WebApplicationException(ex);
		}

	}

	/**
	 * 生成对象交换表达形式
	 *
	 * @param mediaType
	 *            对象交换类型
	 * @param object
	 *            待转化的类。
	 * @return 对象交换表达形式
	 */
	@Override
	public Representation toRepresentation(MediaType mediaType, Object object) {
		Representation rep = null;
		// Returns null for a null object or a media type this encoder does not allow.
		if (object != null) {
			if (isEncodeAllow(mediaType)) {
				Object formatedObject = toFormatedObject(object);

				// translate
				if (formatedObject != null) {
					if (formatedObject instanceof JSONArray) {
						JSONArray jsonArray = (JSONArray) formatedObject;
						rep = new JsonRepresentation(jsonArray);
					} else if (formatedObject instanceof JSONObject) {
						JSONObject jsonObject = (JSONObject) formatedObject;
						rep = new JsonRepresentation(jsonObject);
					} else if (formatedObject.getClass().isPrimitive()
							|| formatedObject instanceof String) {
						String string = formatedObject.toString();
						rep = new StringRepresentation(string);
						rep.setCharacterSet(CharacterSet.UTF_8);
					} else if (JsonConverter.isEncapsulation(object.getClass())) {
						rep = new StringRepresentation(object.toString());
						rep.setCharacterSet(CharacterSet.UTF_8);
					}
				}

				// set media type
				if (rep != null) {
					rep.setMediaType(mediaType);
				}
			}
		}
		return rep;
	}

	@Override
	public void writeTo(Object object, Class type, Type genericType, Annotation[] annotations,
			javax.ws.rs.core.MediaType mediaType, MultivaluedMap httpHeaders, OutputStream entityStream)
			throws IOException {
		if (object != null) {
			Object formatedObject = toFormatedObject(object);

			if (formatedObject != null) {
				// The header is set only when there is something to write. A null object, or one
				// the converter formats to null, leaves both the header and the body untouched.
				httpHeaders.putSingle("Content-Type", mediaType.toString() + ";charset=UTF-8");
				String jsonString = toFormatedString(formatedObject);
				// add utf-8 support
				java.io.Writer writer = new BufferedWriter(
						new OutputStreamWriter(entityStream, "utf-8"));
				if (jsonString != null) {
					writer.write(jsonString, 0, jsonString.length());
				}
				// Closing the BufferedWriter flushes it and also closes entityStream.
				writer.close();
			}
		}
	}
}
