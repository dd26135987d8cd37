/*
 * Converts between Java objects and JSON text with org.json, in both directions. Encoding goes
 * through toFormatedObject: a registered encoder resolver is tried first, and otherwise values are
 * formatted by kind, with beans walked over their public fields and over their properties that
 * have both a getter and a setter. Decoding goes through toObject, which picks a decoder resolver
 * or array, enum or bean handling by target class. Bean decoding in commonObjectDecoder recurses
 * back into toObject, toArray, toList, toSet and toTypedMap for nested values. Resolver maps are
 * static and shared by every instance; per-class field restrictions live in each instance.
 */
package com.torrerio.services.rest.util;

import java.beans.BeanInfo;
import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import com.torrerio.services.util.LogUtil;
import com.torrerio.services.util.ResourceManager;

import java.lang.reflect.Array;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.Validate;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.slf4j.cal10n.LocLogger;

public class JavaBeanJsonUtils {

	public static final String ELEMENT_SIGN_FIELDNAME = "name";

	/**
	 * Keyed by resolver class name, so registering a second resolver of the same class replaces
	 * the first. Being static, entries added through any instance or constructor affect every
	 * instance, including the shared one. HashMap iteration order is unspecified, so when several
	 * resolvers accept one class, which of them is used is not fixed by registration order.
	 */
	private static Map<String, JsonEncoderResolver> encoderResolvers = new HashMap<String, JsonEncoderResolver>();
	private static Map<String, JsonDecoderResolver> decoderResolvers = new HashMap<String, JsonDecoderResolver>();
	/**
	 * Message key for the IllegalArgumentException and Validate messages raised on null arguments;
	 * the argument name is passed as the message parameter.
	 */
	private static final String nullArgumentKey = "CommonUtil.checkArgument.null";

	private static ResourceManager resourceManager = new ResourceManager(
			"com.torrerio.services.commons");

	private static LocLogger logger = LogUtil.getLocLogger(JavaBeanJsonUtils.class, resourceManager);

	/**
	 * Exact text that toTypedMap and toObject treat as a JSON null and turn into a Java null.
	 */
	private static final String nullLiteral = "null";
	/**
	 * Backs the static parseJson, parseJsonToList and toJson; it uses the static resolvers but its
	 * own fieldInfos.
	 */
	private static JavaBeanJsonUtils instance = new JavaBeanJsonUtils();

	/**
	 * Per class, maps a field name to its restriction. It is filled by addTypeRestrict and by the
	 * overloads that take a restricts map.
	 */
	private Map<Class<?>, Map<String, JsonConverter.FieldInfo>> fieldInfos = new ConcurrentHashMap<Class<?>, Map<String, JsonConverter.FieldInfo>>();

	public JavaBeanJsonUtils() {
	}

	/**
	 * Copies the given resolvers into the static maps, so they stay registered for all instances
	 * after this object is gone; a null map is ignored.
	 */
	public JavaBeanJsonUtils(Map<String, JsonEncoderResolver> encoderResolvers,
			Map<String, JsonDecoderResolver> decoderResolvers) {
		if (encoderResolvers != null) {
			JavaBeanJsonUtils.encoderResolvers.putAll(encoderResolvers);
		}
		if (decoderResolvers != null) {
			JavaBeanJsonUtils.decoderResolvers.putAll(decoderResolvers);
		}
	}

	/**
	 * Returns null both when the class has no restrictions and when the named field has none.
	 */
	private JsonConverter.FieldInfo getFieldInfo(Class clazz, String fieldName) {
		if (!fieldInfos.containsKey(clazz)) {
			return null;
		}
		return fieldInfos.get(clazz).get(fieldName);
	}

	/**
	 * Returns the first non-null resolver whose canDecoder accepts the class. A resolver that
	 * throws from canDecoder is treated as declining, and null means no resolver applies.
	 */
	private JsonDecoderResolver getDecoderResolver(Class clazz) {
		if (decoderResolvers == null || decoderResolvers.size() == 0) {
			return null;
		}
		Collection<JsonDecoderResolver> resovlers = decoderResolvers.values();
		for (JsonDecoderResolver resovler : resovlers) {
			if (resovler != null) {
				try {
					if (resovler.canDecoder(clazz)) {
						return resovler;
					}
				} catch (Exception e) {
					continue;
				}
			}
		}
		return null;
	}

	/**
	 * Creates a field backed by the JavaBean setter of the named property, or
	 * returns null if the class has no such writable property.
	 */
	private JsonField createPropertyField(Class<?> clazz, String fieldName,
			Object obj) {
		BeanInfo beanInfo = null;
		try {
			// An introspection failure is only logged; beanInfo stays null and the method returns
			// null, so the caller skips the key.
			beanInfo = Introspector.getBeanInfo(clazz);
		} catch (IntrospectionException e) {
			logger.warn(e.getMessage(), e.getCause());
		}
		if (beanInfo != null) {
			PropertyDescriptor[] pds = beanInfo.getPropertyDescriptors();
			for (int i = 0; i < pds.length; i++) {
				PropertyDescriptor propertyDescriptor = pds[i];
				String name = propertyDescriptor.getName();
				Method writeMethod = propertyDescriptor.getWriteMethod();
				// A property matches only if it has a setter and its name equals the JSON key
				// exactly, so a read-only property also yields null.
				if (name != null && !name.equals("") && !"class".equals(name)
						&& writeMethod != null && name.equals(fieldName)) {
					return new JsonField(writeMethod, obj);
				}
			}
		}
		return null;
	}

	/**
	 * Returns null when no resolver accepts the class, letting the caller fall back to bean
	 * decoding.
	 */
	private Object decodeByResolver(String value, Class clazz)
			throws JSONException {
		JsonDecoderResolver decoderResolver = getDecoderResolver(clazz);
		if (decoderResolver == null) {
			return null;
		}
		return decoderResolver.toObject(value, clazz);
	}

	/**
	 * Yields null for a null string, the text "null" or an empty object, so "{}" decodes to null
	 * rather than an empty map. JSON keys are always text; for a non-String key type, each key
	 * such as "1" is converted through JsonConverter.toObject.
	 */
	private Map toTypedMap(String str, Class keyType, Class valueType) {
		if (str == null || str.equals(nullLiteral)) {
			return null;
		}
		JSONObject json = new JSONObject(str);
		int length = json.length();
		if (length <= 0) {
			return null;
		}
		JsonConverter jsonConverter = new JsonConverter();
		@SuppressWarnings("rawtypes")
		Map map = new HashMap();
		Iterator<String> ii = json.keys();
		Object keyObj;
		Object valueObj;
		String key;
		String value1;
		while (ii.hasNext()) {
			key = ii.next();
			keyObj = key;
			// Each value is taken as its JSON text. With a String value type, a nested object
			// therefore stays as its JSON text, and a JSON null becomes the four-letter string
			// that JSONObject.NULL prints.
			value1 = json.get(key).toString();
			valueObj = value1;
			if (!keyType.equals(String.class)) {
				keyObj = jsonConverter.toObject(key, keyType);
			}
			if (!valueType.equals(String.class)) {
				valueObj = jsonConverter.toObject(value1, valueType);
			}
			map.put(keyObj, valueObj);
		}
		return map;
	}

	/**
	 * Builds the object in two passes: public fields, including inherited ones, then bean
	 * properties. A name that is both a public field and a property is put twice, and the property
	 * value replaces the field value.
	 */
	private JSONObject beanToJsonObject(Object object) {
		JSONObject json = new JSONObject();
		Field[] fs = object.getClass().getFields();
		for (int i = 0; i < fs.length; i++) {
			Field f = fs[i];
			String fieldName = f.getName();
			Object val;
			try {
				// An IllegalAccessException is logged and only that field is left out; the loop
				// continues.
				val = f.get(object);
				// null values of a MethodResult are left out
				if (val != null || !isMethodResult(object)) {
					putJsonValue(json, fieldName, val);
				}
			} catch (IllegalAccessException e) {
				logger.warn(resourceManager
						.getMessage("JsonConverter.bean.IllegalAccessException",
								e.getMessage()), e.getCause());
			}
		}

		try {
			// The catch sits outside this loop, so the first getter or introspection failure ends
			// the property pass. Properties already put stay in the result.
			BeanInfo bi = Introspector.getBeanInfo(object.getClass());
			PropertyDescriptor[] ps = bi.getPropertyDescriptors();
			for (int i = 0; i < ps.length; i++) {
				PropertyDescriptor d = ps[i];
				String fieldName = d.getName();
				// the bounds property of a Geometry is not serialized
				if (object.getClass().getCanonicalName().equals(
						"com.torrerio.services.components.commontypes.Geometry")
						&& fieldName.equals("bounds")) {
					continue;
				}
				Method pm = d.getReadMethod();
				Method writeMethod = d.getWriteMethod();
				// Only properties with both a getter and a setter are written, which also leaves
				// out the read-only "class" property inherited from Object.
				if (!"class".equals(fieldName) && pm != null
						&& writeMethod != null) {
					Object val = pm.invoke(object, new Object[] {});
					if (val == null) {
						// A null property of a MethodResult is left out; on any other bean it is
						// written as JSONObject.NULL.
						if (!isMethodResult(object)) {
							putJsonValue(json, fieldName, null);
						}
					} else {
						// a property returning the bean itself is skipped
						if (object.getClass().isPrimitive()
								|| JsonConverter
										.isEncapsulation(object.getClass())
								|| !val.equals(object)) {
							putJsonValue(json, fieldName, val);
						}
					}
				}
			}
		} catch (Exception e) {
			logger.warn(resourceManager.getMessage(
					"JsonConverter.bean.SerializeException", e.getMessage()),
					e.getCause());
		}

		return json;
	}

	/**
	 * Branch order matters. Null becomes JSONObject.NULL, and plain boxed values and strings go in
	 * as they are. NaN becomes the string "NaN" because JSONObject.put throws JSONException on
	 * non-finite numbers. Arrays, iterators, iterables and maps are formatted element by element
	 * through toFormatedObject, and enums become their name().
	 */
	private void putJsonValue(JSONObject json, String fieldName, Object val) {
		try {
			if (val == null) {
				json.put(fieldName, JSONObject.NULL);
			} else if (val.getClass().isPrimitive()) {
				json.put(fieldName, val);
			} else if (val instanceof Boolean || val instanceof Integer
					|| val instanceof Byte || val instanceof Short
					|| val instanceof Long
					|| (val instanceof Float && !((Float) val).isNaN())
					|| (val instanceof Double && !((Double) val).isNaN())
					|| val instanceof Character || val instanceof String) {
				json.put(fieldName, val);
			} else if ((val instanceof Double && ((Double) val).isNaN())
					|| (val instanceof Float && ((Float) val).isNaN())) {
				// JSON has no NaN literal, so NaN is written as a string.
				json.put(fieldName, "NaN");
			} else if (val.getClass().isArray()) {
				int length = Array.getLength(val);
				JSONArray array = new JSONArray();
				Object v;
				for (int i = 0; i < length; i++) {
					v = Array.get(val, i);
					v = toFormatedObject(v);
					array.put(v);
				}
				json.put(fieldName, array);
			} else if (val instanceof Iterator) {
				Iterator it = (Iterator) val;
				JSONArray array = new JSONArray();
				Object obj;
				while (it.hasNext()) {
					obj = it.next();
					obj = toFormatedObject(obj);
					array.put(obj);
				}
				json.put(fieldName, array);
			} else if (val instanceof Iterable) {
				Iterable iterable = (Iterable) val;
				Iterator it = iterable.iterator();
				JSONArray array = new JSONArray();
				if (it != null) {
					Object obj;
					while (it.hasNext()) {
						obj = it.next();
						obj = toFormatedObject(obj);
						array.put(obj);
					}
				}
				json.put(fieldName, array);
			} else if (val instanceof Map) {// Map
				Map<Object, Object> map = (Map<Object, Object>) val;
				JSONObject value = new JSONObject();
				Iterator it = map.entrySet().iterator();
				if (it != null) {
					while (it.hasNext()) {
						Entry entry = (Entry) it.next();
						Object key = entry.getKey();
						Object v = entry.getValue();
						v = toFormatedObject(v);
						// Map keys become text through toString(); two keys with the same
						// toString() collapse into one entry, and the later entry wins.
						value.put(key.toString(), v);
					}
				}
				json.put(fieldName, value);
			} else if (val instanceof Enum) {
				json.put(fieldName, ((Enum<?>) val).name());
			} else {
				Object fv = toFormatedObject(val);
				json.put(fieldName, fv);
			}
		} catch (JSONException e) {
			logger.warn(e.getMessage(), e.getCause());
		}
	}

	/**
	 * Tells whether the elements of the given collection field are to be kept
	 * when decoding into an existing reference.
	 * 
	 * @return false if no matching setting exists
	 */
	private boolean isElementRemain(Class targetClass, String fieldName,
			Map<Class, List<CollectionFieldDecoderSetting>> fieldDecoderSettings) {
		if (fieldDecoderSettings == null) {
			return false;
		}
		List<CollectionFieldDecoderSetting> settings = fieldDecoderSettings
				.get(targetClass);
		if (settings == null) {
			return false;
		}
		for (CollectionFieldDecoderSetting setting : settings) {
			if (setting == null) {
				continue;
			}
			// The first non-null setting whose fieldName matches wins, and later settings for the
			// same name are ignored.
			if (fieldName.equals(setting.fieldName)) {
				return setting.elementRemain;
			}
		}
		return false;
	}

	/**
	 * Needs a non-null field and returns null for a raw or non-generic type. For List<String> it
	 * returns {String.class}, and for Map<K,V> the two classes in declaration order.
	 */
	private Class[] getGenericTypeArguments(JsonField field) {

		if (field == null) {
			throw new IllegalArgumentException();
		}
		Type type = field.getGenericType();
		if (type instanceof java.lang.reflect.ParameterizedType) {
			java.lang.reflect.ParameterizedType pt = (java.lang.reflect.ParameterizedType) type;
			Type[] typeArguments = pt.getActualTypeArguments();
			if (typeArguments == null || typeArguments.length <= 0) {
				return null;
			}

			Class[] result = new Class[typeArguments.length];
			for (int i = 0; i < typeArguments.length; i++) {
				// A type argument that is not a plain class, such as the List<String> in
				// List<List<String>>, makes this cast throw ClassCastException.
				result[i] = (Class) typeArguments[i];
			}
			return result;
		} else {
			return null;
		}
	}

	/**
	 * Static, so the resolver is seen by every instance. A null resolver is rejected, and another
	 * resolver of the same class replaces the earlier one.
	 */
	public static void addDecoderResolver(JsonDecoderResolver decoderResolver) {
		if (decoderResolver == null) {
			String exceptionMsg = ResourceManager
					.getCommontypesResource().getMessage(nullArgumentKey,
							"resolver");
			throw new IllegalArgumentException(exceptionMsg);
		}
		Class<? extends JsonDecoderResolver> clazz = decoderResolver.getClass();
		decoderResolvers.put(clazz.getName(), decoderResolver);
	}

	/**
	 * Same rules as addDecoderResolver, applied to the encoder map.
	 */
	public static void addEncoderResolver(JsonEncoderResolver encoderResolver) {
		if (encoderResolver == null) {
			String exceptionMsg = ResourceManager
					.getCommontypesResource().getMessage(nullArgumentKey,
							"resolver");
			throw new IllegalArgumentException(exceptionMsg);
		}
		Class<? extends JsonEncoderResolver> clazz = encoderResolver.getClass();
		encoderResolvers.put(clazz.getName(), encoderResolver);
	}

	/**
	 * Converts an object without a matching encoder resolver into a JSON
	 * compatible value.
	 * 
	 * @param src
	 *            the object to convert
	 * @return the converted value, or null on failure
	 */
	private Object formatComplexObject(Object src) {
		// Called from toFormatedObject only after no encoder resolver accepted src.
		Object dst = null;
		if (src == null) {
			return null;
		}
		try {
			if (src instanceof Map) {
				Map<Object, Object> map = (Map<Object, Object>) src;
				JSONObject value = new JSONObject();
				Iterator it = map.entrySet().iterator();
				if (it != null) {
					while (it.hasNext()) {
						Entry entry = (Entry) it.next();
						Object key = entry.getKey();
						Object v = entry.getValue();
						v = toFormatedObject(v);
						value.put(key.toString(), v);
					}
				}
				dst = value;
			} else if (src.getClass().isArray()) {
				int length = Array.getLength(src);
				JSONArray array = new JSONArray();
				Object v;
				for (int i = 0; i < length; i++) {
					v = Array.get(src, i);
					v = toFormatedObject(v);
					array.put(v);
				}
				dst = array;
			} else if (src instanceof Iterator) {
				Iterator it = (Iterator) src;
				JSONArray array = new JSONArray();
				Object obj;
				while (it.hasNext()) {
					obj = it.next();
					obj = toFormatedObject(obj);
					array.put(obj);
				}
				dst = array;
			} else if (src instanceof Iterable) {
				Iterable iterable = (Iterable) src;
				Iterator it = iterable.iterator();
				JSONArray array = new JSONArray();
				if (it != null) {
					Object obj;
					while (it.hasNext()) {
						obj = it.next();
						obj = toFormatedObject(obj);
						array.put(obj);
					}
				}
				dst = array;
			} else if (src instanceof Boolean || src instanceof Byte
					|| src instanceof Short || src instanceof Integer
					|| src instanceof Long || src instanceof Float
					|| src instanceof Double || src instanceof Character
					|| src instanceof String) {
				dst = src;
			} else if (JsonConverter.isCustomEnum(src)) {
				dst = src.toString();
			} else if (src instanceof Enum) {
				dst = ((Enum<?>) src).name();
			} else if (src instanceof Method) {
				dst = ((Method) src).getName();
			} else {
				// Any other object is treated as a bean and formatted field by field, recursing
				// back through putJsonValue and toFormatedObject.
				dst = this.beanToJsonObject(src);
			}
		} catch (JSONException e) {
			logger.warn(e.getMessage(), e.getCause());
		}
		return dst;
	}

	/**
	 * Null here means either that no resolver accepts the object or that the chosen resolver
	 * returned null. toFormatedObject treats both cases as no resolver.
	 */
	private Object encodeWithResolver(Object obj) {
		JsonEncoderResolver resolver = getEncoderResolver(obj);
		if (resolver == null) {
			return null;
		}

		return resolver.toFormatedObject(obj);
	}

	/**
	 * Compares the exact canonical name, so a subclass of MethodResult does not count.
	 */
	private boolean isMethodResult(Object object) {
		String className = object.getClass().getCanonicalName();
		return className.equals("com.torrerio.services.rest.MethodResult");
	}

	/**
	 * obj must be non-null because its class is read at once. Resolvers are chosen the same way as
	 * in getDecoderResolver.
	 */
	private JsonEncoderResolver getEncoderResolver(Object obj) {
		Class clazz = obj.getClass();
		Collection<JsonEncoderResolver> resovlers = encoderResolvers.values();
		for (JsonEncoderResolver resovler : resovlers) {
			if (resovler != null) {
				try {
					if (resovler.canEncoder(clazz)) {
						return resovler;
					}
				} catch (Exception e) {
					continue;
				}
			}
		}
		return null;
	}

	/**
	 * Parses a JSON string into an object of the given class.
	 */
	public static <T> T parseJson(String str, Class<T> clazz) {
		// Decodes through the shared instance, so only restrictions registered on that instance
		// apply.
		return instance.to(str, clazz);
	}

	/**
	 * Parses a JSON array string into a list of the given element class.
	 */
	public static <T> List<T> parseJsonToList(String str, Class<T> clazz) {
		return instance.toList(str, clazz);
	}

	/**
	 * Serializes an object into its JSON string.
	 */
	public static String toJson(Object src) {
		// With no resolver claiming the class, toJson(null) gives "null", toJson(5) gives "5" and
		// toJson("abc") gives abc without quotes. Only maps, beans and collections produce JSON
		// documents.
		return instance.toFormatedObject(src).toString();
	}

	/**
	 * Registers a restriction for a field of the given type.
	 */
	public void addTypeRestrict(Class clazz, String fieldName,
			JsonConverter.FieldInfo restrict) {
		if (clazz == null) {
			String exceptionMsg = ResourceManager
					.getCommontypesResource().getMessage(nullArgumentKey,
							"type");
			throw new IllegalArgumentException(exceptionMsg);
		}
		if (fieldName == null) {
			String exceptionMsg = ResourceManager
					.getCommontypesResource().getMessage(nullArgumentKey,
							"fieldName");
			throw new IllegalArgumentException(exceptionMsg);
		}
		if (restrict == null) {
			String exceptionMsg = ResourceManager
					.getCommontypesResource().getMessage(nullArgumentKey,
							"restrict");
			throw new IllegalArgumentException(exceptionMsg);
		}
		Map<String, JsonConverter.FieldInfo> values = null;
		// A later restriction for the same class and field replaces the earlier one.
		if (fieldInfos.containsKey(clazz)) {
			values = fieldInfos.get(clazz);
		} else {
			values = new ConcurrentHashMap<String, JsonConverter.FieldInfo>();

			fieldInfos.put(clazz, values);
		}
		values.put(fieldName, restrict);

	}

	public <T> T commonObjectDecoder(String jsonString, Class<T> targetClass,
			DecoderSetting decoderSetting) {
		// Delegates with no ignored field names.
		return commonObjectDecoder(jsonString, targetClass, null,
				decoderSetting);
	}

	/**
	 * Decodes a JSON object string into a new instance of the target class by
	 * filling its public fields and bean properties.
	 * 
	 * @param jsonString
	 *            json string
	 * @param targetClass
	 *            class to instantiate
	 * @param ignoreFieldNames
	 *            public fields that are not set
	 * @param decoderSetting
	 *            decoding options, may be null
	 * @return the decoded object, or null
	 */
	public <T> T commonObjectDecoder(String jsonString, Class<T> targetClass,
			Set<String> ignoreFieldNames, DecoderSetting decoderSetting) {

		T object = null;
		// A null JSON string returns null before targetClass is checked, so a null class is only
		// rejected when there is text to decode.
		if (jsonString == null) {
			return object;
		}
		if (targetClass == null) {
			String exceptionMsg = ResourceManager
					.getCommontypesResource().getMessage(nullArgumentKey,
							"targetClass");
			throw new IllegalArgumentException(exceptionMsg);
		}
		// Interfaces also carry the abstract modifier, so they too yield null instead of an
		// instantiation attempt.
		if (Modifier.isAbstract(targetClass.getModifiers())) {
			return object;
		}
		if (jsonString.equals("")) {
			return object; // null
		}

		// Parse errors throw JSONException, which the catch below rethrows to the caller.
		String tempContent = jsonString.trim();
		try {
			JSONObject json = new JSONObject(tempContent);
			Object reference = null;
			if (decoderSetting != null) {
				reference = decoderSetting.reference;
			}
			// With a reference, a copy constructor taking targetClass is tried first; without one,
			// the no-arg constructor is used and the JSON is applied to a blank object. If
			// newInstance fails, object stays null and null is returned.
			if (reference != null) {
				try {
					Constructor<T> constructor = targetClass
							.getConstructor(targetClass);
					object = constructor.newInstance(reference);
				} catch (SecurityException e) {
					logger.warn(resourceManager
							.getMessage(
									"JsonConverter.commonObjectDecoder.targetClass.unsopported",
									targetClass.getName()));
					object = targetClass.newInstance();
				} catch (NoSuchMethodException e) {
					logger.warn(resourceManager
							.getMessage(
									"JsonConverter.commonObjectDecoder.targetClass.unsopported",
									targetClass.getName()));
					object = targetClass.newInstance();
				}
			} else {
				object = targetClass.newInstance();
			}
			// Each key is matched first to a public non-final field, then to a bean setter. Keys
			// that match neither are skipped without error.
			Iterator<String> ii = json.keys();
			while (ii.hasNext()) {
				String key = ii.next();
				JsonField field = null;
				try {
					Field f = targetClass.getField(key);
					if (Modifier.isFinal(f.getModifiers())) {
						continue;
					}
					// ignoreFieldNames is checked only for public fields; a key that reaches a
					// bean setter is still set.
					if (ignoreFieldNames != null
							&& ignoreFieldNames.contains(f.getName())) {
						continue;
					}
					field = new JsonField(f, object);
				} catch (NoSuchFieldException e) { // fall back to a bean property
					field = createPropertyField(targetClass, key, object);
					if (field == null) {
						continue;
					}
				}
				Class type = field.getType();
				// A JSON null sets reference-typed fields to null and leaves primitive fields at
				// their current value.
				if (JSONObject.NULL.equals(json.get(key))) {
					if (type.equals(String.class) || !type.isPrimitive()) {
						field.set(object, (Object) null);
						continue;
					} else {
						continue;
					}

				}
				if ((type.equals(int.class))) {
					field.setInt(object, json.getInt(key));
					continue;
				}
				if (type.equals(short.class)) {
					// The JSON number is read as int and narrowed, so 300 stored into a byte field
					// becomes 44 (300 − 256). Short fields wrap the same way past 32767.
					field.setShort(object, (short) json.getInt(key));
					continue;
				}
				if (type.equals(byte.class)) {
					field.setByte(object, (byte) json.getInt(key));
					continue;
				}
				if (type.equals(char.class)) {
					String text = json.getString(key);
					if (StringUtils.isNotBlank(text)) {
						// Only the first character of the trimmed string is used. A blank string
						// leaves the field unchanged.
						field.setChar(object, text.trim().charAt(0));
					}
					continue;
				}
				if (type.equals(boolean.class)) {
					field.setBoolean(object, json.getBoolean(key));
					continue;
				}
				if (type.equals(long.class)) {
					field.setLong(object, json.getLong(key));
					continue;
				}
				if (type.equals(float.class)) {
					field.setFloat(object, (float) json.getDouble(key));
					continue;
				}
				if (type.equals(double.class)) {
					field.setDouble(object, json.getDouble(key));
					continue;
				}
				if (type.equals(String.class)) {
					field.set(object, json.getString(key));
					continue;
				}
				// The JSON value must be the exact constant name. An unknown name throws
				// IllegalArgumentException, which none of the catches below handles, so it reaches
				// the caller.
				if (Enum.class.isAssignableFrom(type)) {
					field.set(object,
							Enum.valueOf(type, json.get(key).toString()));
					continue;
				}
				if (type.isArray()) {

					Class componentType = type.getComponentType();
					Object obj = json.get(key);
					// An array field needs a JSON array value; anything else aborts the whole
					// decode with JSONException.
					if (!(obj instanceof JSONArray)) {
						throw new JSONException(resourceManager.getMessage(
								"JsonConverter.commonObjectDecoder.field.notArray",
								key));
					}
					field.set(object,
							toArray((JSONArray) obj, componentType));
					continue;
				}
				if (List.class.isAssignableFrom(type)) {
					Class[] genericTypes;
					genericTypes = getGenericTypeArguments(field);

					// The element class comes from the field's declared generic type. Raw lists,
					// and lists whose element type is not known, are logged and left untouched.
					if (genericTypes == null || genericTypes.length != 1) {
						// only generic lists can be decoded
						logger.info(resourceManager.getMessage(
								"JsonConverter.commonObjectDecoder.decodeList.notgeneric",
								targetClass.getClass().toString()));
						continue;
					}

					// toList always builds an ArrayList, which replaces any existing list even
					// when decoding into a reference.
					field.set(object, toList(json.get(key).toString(),
							genericTypes[0]));
					continue;
				}

				if (Set.class.isAssignableFrom(type)) {
					// Set<T>
					Class[] genericTypes;
					genericTypes = getGenericTypeArguments(field);

					if (genericTypes == null || genericTypes.length != 1) {
						logger.info(resourceManager.getMessage(
								"JsonConverter.commonObjectDecoder.decodeSet.notgeneric",
								targetClass.getClass().toString()));
						continue;
					}

					// toSet builds a TreeSet, so the elements need a natural ordering; JSON nulls
					// and duplicates are dropped.
					field.set(object,
							toSet(json.get(key).toString(), genericTypes[0]));

					continue;
				}

				if (Map.class.isAssignableFrom(type)) {
					// <K,V>
					Class[] genericTypes;
					genericTypes = getGenericTypeArguments(field);
					if (genericTypes == null || genericTypes.length != 2) {
						logger.info(resourceManager.getMessage(
								"JsonConverter.commonObjectDecoder.decodeMap.notgeneric",
								targetClass.getClass().toString()));
						continue;
					}
					Object oo = json.get(key);
					Class keyType = genericTypes[0];
					Class valueType = genericTypes[1];
					// An empty JSON object sets the field to null, through toTypedMap.
					field.set(object, toTypedMap(oo.toString(), keyType, valueType));
					continue;
				}
				Object fieldJson = json.get(key);
				Class fieldClass = fieldJson.getClass();
				// When JsonConverter.isEncapsulation accepts the parsed value's class,
				// getEncapsulation converts it to the field type. If that yields null, the raw
				// parsed value is stored instead.
				if (JsonConverter.isEncapsulation(fieldClass)) {
					Object value = JsonConverter.getEncapsulation(
							fieldJson.toString(), field.getType());
					if (value == null) {
						value = fieldJson;
					}
					field.set(object, value);
					continue;
				}

				DecoderSetting fieldSetting = null;
				// When decoding into a reference, a non-null nested value is reused as the
				// reference for that field's decode. elementRemain is looked up in the outer
				// fieldSettingMap under this class and key.
				if (reference != null) {
					Object fieldReference = field.getValue();
					if (fieldReference != null) {
						fieldSetting = new DecoderSetting();
						fieldSetting.reference = fieldReference;
						fieldSetting.elementRemain = isElementRemain(
								targetClass, key,
								decoderSetting.fieldSettingMap);
					}
				}
				// Nested beans recurse through toObject and may reach commonObjectDecoder again
				// for the field's type.
				field.set(object, toObject(fieldJson.toString(), type,
						fieldSetting));
			}// whileend

		} catch (JSONException e) {
			// JSON errors propagate. The reflection failures below are only logged, and whatever
			// object exists is returned, possibly partly filled or null.
			throw e;
		} catch (InstantiationException e) {
			logger.warn(resourceManager.getMessage(
					"JsonConverter.commonObjectDecoder.InstantiationException",
					targetClass.getName()), e.getCause());
		} catch (IllegalAccessException e) {
			logger.warn(e.getMessage(), e.getCause());
		} catch (InvocationTargetException e) {
			logger.warn(resourceManager.getMessage(
					"JsonConverter.commonObjectDecoder.InvocationTargetException",
					e.getMessage()), e.getCause());
		}
		return object;
	}

	/**
	 * Registers the given field restrictions and decodes the JSON object
	 * string.
	 * 
	 * @param restricts
	 *            field restrictions per type, may be null
	 */
	public <T> T commonObjectDecoder(String str, Class<T> clazz,
			Set<String> ignoreFields, DecoderSetting setting,
			Map<Class<?>, Map<String, JsonConverter.FieldInfo>> restricts) {
		// The restrictions stay in this instance after the call. putAll replaces a class's whole
		// field map rather than merging fields into it.
		if (restricts != null) {
			this.fieldInfos.putAll(restricts);
		}
		return commonObjectDecoder(str, clazz, ignoreFields, setting);
	}

	/**
	 * Tells whether a registered encoder resolver can encode the object.
	 */
	public boolean hasFixedEncoderResolver(Object obj) {
		// obj must be non-null, since getEncoderResolver reads its class.
		return getEncoderResolver(obj) != null;
	}

	/**
	 * Replacements run in this order over the whole text, string values included. "a%25b" becomes
	 * "a%b", but "%2526gt;" ends as "%26gt;" because the "%26gt;" step has already run.
	 */
	protected String specialCharConverter(String str) {
		return str.replace("%26gt;", ">")
				.replace("%26lt;", "<").replace("%25", "%").replace("&gt;", ">")
				.replace("&lt;", "<");
	}

	/**
	 * Same as toObject(jsonStr, clazz).
	 */
	public <T> T to(String jsonStr, Class<T> clazz) {
		return toObject(jsonStr, clazz);
	}

	@SuppressWarnings("unchecked")
	public Object toArray(JSONArray jaObj, Class componentType) {
		// A null array or component type yields null; an empty array yields a zero-length array of
		// componentType.
		Object dst = null;
		try {
			if (jaObj != null && componentType != null) {
				if (jaObj.length() > 0) {
					dst = Array.newInstance(componentType, jaObj.length());
					for (int i = 0; i < jaObj.length(); i++) {
						// JSON null elements are skipped, leaving the slot at its default: 0,
						// false or null.
						if (JSONObject.NULL.equals(jaObj.get(i))) {
							continue;
						}
						if (componentType.equals(int.class)) {
							Array.setInt(dst, i, jaObj.getInt(i));
						} else if (componentType.equals(short.class)) {
							Array.setShort(dst, i, (short) jaObj.getInt(i));
						} else if (componentType.equals(byte.class)) {
							Array.setByte(dst, i, (byte) jaObj.getInt(i));
						} else if (componentType.equals(char.class)) {
							String text = jaObj.getString(i);
							if (StringUtils.isNotBlank(text)) {
								Array.setChar(dst, i, text.trim()
										.charAt(0));
							}
						} else if (componentType.equals(boolean.class)) {
							Array.setBoolean(dst, i, jaObj.getBoolean(i));
						} else if (componentType.equals(long.class)) {
							Array.setLong(dst, i, jaObj.getLong(i));
						} else if (componentType.equals(float.class)) {
							Array.setFloat(dst, i, (float) jaObj.getDouble(i));
						} else if (componentType.equals(double.class)) {
							Array.setDouble(dst, i, jaObj.getDouble(i));
						} else if (componentType.equals(String.class)) {
							Array.set(dst, i, jaObj.isNull(i) ? null : jaObj.getString(i));
						} else if (componentType.isEnum()) {
							Array.set(dst, i, Enum.valueOf(componentType, jaObj.getString(i)));
						} else {
							// Other component types are decoded from the element's JSON text,
							// which may recurse into bean decoding.
							Array.set(dst, i, toObject(jaObj.get(i).toString(), componentType));
						}
					}
				} else {
					dst = Array.newInstance(componentType, 0);
				}
			}
		} catch (JSONException e) {
			logger.warn(e.getMessage(), e.getCause());
			// The exception is logged and then rethrown, so callers still see the failure.
			throw e;
		}
		return dst;
	}

	/**
	 * A resolver that returns null falls through to formatComplexObject, so resolvers cannot
	 * produce a null result.
	 */
	public Object toFormatedObject(Object obj) {
		Object result = null;
		if (obj == null) {
			result = JSONObject.NULL;
		} else if ((result = encodeWithResolver(obj)) == null) {
			result = formatComplexObject(obj);
		}
		return result;
	}

	/**
	 * Parses a JSON array string into a list; null entries stay null.
	 * 
	 * @param str
	 *            json array string
	 * @param elementClass
	 *            class of the elements
	 * @return the decoded list
	 */
	public <T> List<T> toList(String str, Class<T> elementClass) {

		// commons-lang3 Validate.notBlank throws NullPointerException for null text and
		// IllegalArgumentException for blank text.
		Validate.notBlank(str,
				ResourceManager.getCommontypesResource().getMessage(
						nullArgumentKey, "jsonStr"));
		Validate.notNull(elementClass, ResourceManager.getCommontypesResource()
				.getMessage(nullArgumentKey, "elementClass"));
		List<T> list = new ArrayList<T>();
		JSONArray jsonArray = new JSONArray(str);
		for (int i = 0; i < jsonArray.length(); i++) {
			// JSON nulls are kept as null entries, so "[1,null,2]" gives a three-element list with
			// a null at index 1.
			if (JSONObject.NULL.equals(jsonArray.get(i))) {
				list.add(null);
			} else {
				list.add(toObject(jsonArray.get(i).toString(), elementClass));
			}
		}
		return list;
	}

	/**
	 * Only keys listed in types are decoded. Keys with a null class or missing from the JSON are
	 * skipped, and a JSON null becomes a null entry. Any exception, parse errors included, is
	 * logged and the partly filled map is returned.
	 */
	public Map<String, Object> toMap(String str, Map<String, Class> types) {

		Map<String, Object> result = new HashMap<String, Object>();
		try {
			JSONObject jsonObject = new JSONObject(str);
			if (types != null && types.size() > 0) {
				Collection<Entry<String, Class>> it = types.entrySet();
				if (it != null && it.iterator().hasNext()) {
					Iterator<Entry<String, Class>> ii = it.iterator();
					String key;
					Class clazz;
					Object obj;
					while (ii.hasNext()) {
						Entry<String, Class> entity = ii.next();
						key = entity.getKey();
						clazz = entity.getValue();
						if (clazz == null) {
							continue;
						}
						if (!jsonObject.has(key)) {
							continue;
						}
						obj = jsonObject.get(key);
						if (JSONObject.NULL.equals(obj)) {
							result.put(key, null);
							continue;
						}
						result.put(key, toObject(obj.toString(), clazz));
					}
				}
			}
		} catch (Exception e) {
			logger.warn(e.getMessage(), e.getCause());
		}
		return result;
	}

	/**
	 * Decodes a JSON string into an object of the given class.
	 * 
	 * @param str
	 *            json string
	 * @param clazz
	 *            target class
	 * @return the decoded object, or null
	 */
	public <T> T toObject(String str, Class<T> clazz) {
		Object o = toObject(str, clazz, null);
		// For a primitive class, Class.cast would throw on the boxed result, because
		// int.class.isInstance(Integer) is false. The boxed value is therefore returned through an
		// unchecked cast.
		if (!clazz.isPrimitive()) {
			return clazz.cast(o);
		} else {
			return (T) o;
		}
	}

	/**
	 * Decodes a JSON string into an object of the given class.
	 * 
	 * @param str
	 *            json string
	 * @param clazz
	 *            target class
	 * @param setting
	 *            decoding options, may be null
	 * @return the decoded object, or null
	 */
	public Object toObject(String str, Class clazz, DecoderSetting setting) {

		Object obj = null;
		// A null string returns null before clazz is checked.
		if (str != null) {
			if (clazz == null) {
				String exceptionMsg = ResourceManager
						.getCommontypesResource()
						.getMessage(nullArgumentKey, "targetClass");
				throw new IllegalArgumentException(exceptionMsg);
			}
			str = specialCharConverter(str);
			// Classes that JsonConverter.isEncapsulation accepts go to getEncapsulation before the
			// "null" check, so they receive the literal text too.
			if (JsonConverter.isEncapsulation(clazz)) {
				obj = JsonConverter.getEncapsulation(str, clazz);
			} else {
				// The check runs before trimming, so only the exact text "null" returns null.
				if (str.equals(nullLiteral)) {
					return obj;
				}
				str = str.trim();
				// elementRemain without a reference is rejected, because there would be no
				// existing elements to keep.
				if (setting != null && setting.elementRemain
						&& setting.reference == null) {
					throw new IllegalArgumentException();
				}
				boolean remain = false;
				if (setting != null) {
					remain = setting.reference != null;
				}
				// Resolvers take precedence over every built-in case below, arrays and enums
				// included.
				JsonDecoderResolver decoderResover = getDecoderResolver(clazz);
				if (decoderResover != null) {
					if (remain) {
						obj = decoderResover.toObject(str, clazz, setting);
					} else {
						obj = decoderResover.toObject(str, clazz);
					}
				} else if (clazz.isArray()) { // arrays
					Class componentType = clazz.getComponentType();
					JSONArray jsonArray = new JSONArray(str);
					obj = toArray(jsonArray, componentType);
				} else if (Enum.class.isAssignableFrom(clazz)) { // enum
					// The trimmed text must be the bare constant name, such as RED, without JSON
					// quotes.
					obj = Enum.valueOf(clazz, str);
				} else if (List.class.isAssignableFrom(clazz)) {
					throw new JSONException(resourceManager.getMessage(
							"JsonConverter.commonObjectDecoder.decodeList.unsupported",
							clazz.getClass().toString()));
				} else if (Set.class.isAssignableFrom(clazz)) {
					throw new JSONException(resourceManager.getMessage(
							"JsonConverter.commonObjectDecoder.decodeSet.unsupported",
							clazz.getClass().toString()));
				} else if (Map.class.isAssignableFrom(clazz)) {
					throw new JSONException(resourceManager.getMessage(
							"JsonConverter.commonObjectDecoder.decodeMap.unsupported",
							clazz.getClass().toString()));
				} else {
					obj = decodeByResolver(str, clazz);
					if (obj == null) {
						// Any other class is decoded as a bean, with the setting's reference and
						// field settings if given.
						obj = commonObjectDecoder(str, clazz, setting);
					}
				}
			}
		}
		return obj;
	}

	/**
	 * Registers the given field restrictions and decodes the JSON string.
	 * 
	 * @param restricts
	 *            field restrictions per type, may be null
	 */
	public Object toObject(String str, Class clazz, DecoderSetting setting,
			Map<Class<?>, Map<String, JsonConverter.FieldInfo>> restricts) {
		// Same lasting merge into fieldInfos as the commonObjectDecoder overload with restricts.
		if (restricts != null) {
			this.fieldInfos.putAll(restricts);
		}
		return toObject(str, clazz, setting);
	}

	public Set toSet(String jsonStr, Class elementClass) {

		// A TreeSet orders elements naturally and collapses equal ones, so "[3,1,3]" decoded as
		// Integer gives {1, 3}. Elements that are not Comparable cause a ClassCastException on
		// add.
		Set set = new TreeSet();
		if (jsonStr == null) {
			throw new IllegalArgumentException(ResourceManager
					.getCommontypesResource().getMessage(nullArgumentKey,
							"jsonStr"));
		}
		if (elementClass == null) {
			throw new IllegalArgumentException(ResourceManager
					.getCommontypesResource().getMessage(nullArgumentKey,
							"elementClass"));
		}
		JSONArray jsonArray = new JSONArray(jsonStr);
		for (int i = 0; i < jsonArray.length(); i++) {
			// JSON nulls are skipped; TreeSet cannot hold null under natural ordering.
			if (JSONObject.NULL.equals(jsonArray.get(i))) {
				continue;
			}
			set.add(toObject(jsonArray.get(i).toString(), elementClass));
		}
		return set;
	}
}
