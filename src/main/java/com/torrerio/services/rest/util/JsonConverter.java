/*
 * Converts between JSON text and Java objects through one shared JsonConverter instance, which is
 * built in a static initializer. The initializer first loads encoder and decoder resolvers from
 * the classpath and hands them to both JavaBeanJsonUtils and FastJsonUtils. Decoding goes through
 * toObject. With no DecoderSetting and no registered type restrictions it takes a fast path: enum
 * lookup, direct parsing of scalar types, or FastJsonUtils with a JavaBeanJsonUtils fallback;
 * otherwise JavaBeanJsonUtils decodes with the restriction map. toList, toSet, toMap and toArray
 * split JSON containers and pass each element's text back through toObject, while encoding is
 * delegated to JavaBeanJsonUtils.toFormatedObject.
 */
package com.torrerio.services.rest.util;

import com.torrerio.services.util.LogUtil;
import com.torrerio.services.util.ResourceManager;

import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.Validate;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.slf4j.cal10n.LocLogger;

/**
 * <p>Title: JsonConverter</p>
 * <p>Description: Json数据转换操作类</p>
 *
 */
public class JsonConverter {
    private static final String nullArgumentKey = "CommonUtil.checkArgument.null";
    private static final String formatExceptionKey = "JsonConverter.formatObjectWithFastJson.exception";
    /**
     * Holds the class names whose formatting failure has already been logged, so
     * formatObjectWithFastJson logs each failing class at most once; entries are never removed.
     */
    private static List<String> warnedClassNames = new ArrayList<String>();
    private static ResourceManager resourceManager = new ResourceManager("com.torrerio.services.commons");
    private static LocLogger logger = LogUtil.getLocLogger(JsonConverter.class, resourceManager);
    /**
     * Maps each class to its field names and their FieldInfo, filled by addTypeRestrict. Once it
     * holds any entry, every toObject call on this instance leaves the fast path and decodes
     * through JavaBeanJsonUtils with these restrictions.
     */
    private Map<Class<?>, Map<String, FieldInfo>> typeRestricts = new ConcurrentHashMap<Class<?>, Map<String, FieldInfo>>();
    private static JavaBeanJsonUtils javaBeanJsonUtils;
    private static FastJsonUtils fastJsonUtils;
    private static JsonConverter instance;

    static {
        // Keys are the class names read from resource files, so a class listed twice yields one
        // resolver instance; the same instances are given to both utilities below.
        Map<String,JsonEncoderResolver> encoderResolverMap = new HashMap<String, JsonEncoderResolver>();
        Map<String,JsonDecoderResolver> decoderResolverMap = new HashMap<String, JsonDecoderResolver>();
        LoadResolversHelper loadResolversHelper = new LoadResolversHelper();
        loadResolversHelper.loadResolvers(encoderResolverMap,decoderResolverMap);

        javaBeanJsonUtils = new JavaBeanJsonUtils(encoderResolverMap,decoderResolverMap);
        fastJsonUtils = new FastJsonUtils(encoderResolverMap.values(),decoderResolverMap.values());
        // Created after the two utilities, so they are ready before static entry points such as
        // parseJson or toJson use this instance.
        instance = new JsonConverter();
    }

    /**
     * 字段信息
     */
    public static class FieldInfo {
        /**
         * Holds the target type for a restricted field, and the element types for container
         * fields; JavaBeanJsonUtils reads these through typeRestricts.
         */
        public Class<?> type;
        public Class<?>[] elementTypes;
    }

    /**
     * 目标类型格式化
     *
     * @param obj 待格式化对象
     * @return 格式化后的对象
     */
    private Object formatObjectWithFastJson(final Object obj) {
        // Returns JSONObject.NULL for null input and the object itself for scalar types. Custom
        // enums without a fixed encoder give their toString(); anything else gives its FastJson
        // text re-parsed into a JSONArray or JSONObject. On any exception the result stays null.
        Object result = null;
        Exception ex = null;
        try {
            if (obj == null) {
                result = JSONObject.NULL;
            } else if (!isEncapsulation(obj.getClass())) {
                if (isCustomEnum(obj) && !javaBeanJsonUtils.hasFixedEncoderResolver(obj)) {
                    result = obj.toString();
                } else {
                    String json = fastJsonUtils.toJson(obj);
                    if (json != null) {
                        // A null JSON text from FastJsonUtils leaves the result null rather than a
                        // container.
                        result = toJsonContainer(json, obj.getClass());
                    }
                }
            } else {
                result = obj;
            }
        } catch (Exception exp) {
            ex = exp;
        }
        if (ex != null) {
            // Only the first failure per class is logged, and at debug level.
            if (!warnedClassNames.contains(obj.getClass().getName())) {
                warnedClassNames.add(obj.getClass().getName());
                logger.debug(resourceManager.getMessage(formatExceptionKey, new Object[]{obj.getClass()
                    .getName(), ex.getMessage()}));
            }
        }
        return result;
    }

    private Object toJsonContainer(String json, Class<?> type) {
        Object container = null;
        try {
            // Iterables, iterators and arrays are parsed back as JSONArray, and everything else as
            // JSONObject; text that does not parse gives null.
            if (Iterable.class.isAssignableFrom(type) || Iterator.class.isAssignableFrom(type) || type.isArray()) {
                container = new JSONArray(json);
            } else {
                container = new JSONObject(json);
            }
        } catch (JSONException e) {
            //do nothing
        }
        return container;
    }

    /**
     * 添加指定类型的JsonDecoderResolver
     *
     * @param jsonDecoderResolver Json 解码器解析器
     */
    public static void addDecoderResolver(JsonDecoderResolver jsonDecoderResolver) {
        if (jsonDecoderResolver == null) {
            throw new IllegalArgumentException(
                    ResourceManager.getCommontypesResource().getMessage(nullArgumentKey, "resolver"));
        }
        // The resolver is registered with both utilities, so the bean-based and the FastJson-based
        // paths both see it.
        JavaBeanJsonUtils.addDecoderResolver(jsonDecoderResolver);
        FastJsonUtils.addDecoderResolver(jsonDecoderResolver);
    }

    /**
     * 添加指定类型的JsonEncoderResolver
     *
     * @param jsonEncoderResolver Json 编码器解析器
     */
    public static void addEncoderResolver(JsonEncoderResolver jsonEncoderResolver) {
        if (jsonEncoderResolver == null) {
            throw new IllegalArgumentException(
                    ResourceManager.getCommontypesResource().getMessage(nullArgumentKey, "resolver"));
        }
        JavaBeanJsonUtils.addEncoderResolver(jsonEncoderResolver);
        FastJsonUtils.addEncoderResolver(jsonEncoderResolver);
    }

    /**
     * 对 JSON 形式的字符串进行解码
     *
     * @param json 输入json字符串
     * @param type 解码后类型
     * @return 结果对象
     */
    private <T> T decodeWithFastJson(String json, Class<T> type) {
        T result;
        // Entity escapes are decoded before either parser runs, so "a&lt;b" becomes "a<b".
        String convertedJson = specialCharConverter(json);
        if (isEncapsulation(type)) {
            result = (T) getEncapsulation(convertedJson, type);
        } else {
            try {
                result = fastJsonUtils.fromJson(convertedJson, type);
            } catch (JSONException e1) {
                logger.debug("FastJson cause an Exception when parse String : " + json + " , the exception is " +
                        e1.getMessage() + " .", e1);
                // The fallback parses the original string, not the converted one, using a fresh
                // JavaBeanJsonUtils.
                result = new JavaBeanJsonUtils().toObject(json, type);
            }
        }
        return result;
    }

    /**
     * 生成解析过后的结果对象
     *
     * @param json    输入json字符串
     * @param boxType box类型
     * @return 结果对象
     */
    public static Object getEncapsulation(String json, Class boxType) {
        // 若json为null或者字符串为null，返回null
        if (json == null || json.equals("null")) {
            return null;
        }

        // 设置结果结果对象
        Object result = null;
        // Numeric types parse with valueOf, so text such as "abc", or "1.5" for Integer, throws
        // NumberFormatException. A type outside this list returns null, and the literal text null
        // returns null before any parsing.
        if (boxType.equals(Integer.class) || boxType.equals(int.class)) { // Integer
            result = Integer.valueOf(json);
        } else if (boxType.equals(Boolean.class) || boxType.equals(boolean.class)) { // Boolean
            result = Boolean.valueOf(json);
        } else if (boxType.equals(Short.class) || boxType.equals(short.class)) { // Short
            result = Short.valueOf(json);
        } else if (boxType.equals(Byte.class) || boxType.equals(byte.class)) { // Byte
            result = Byte.valueOf(json);
        } else if (boxType.equals(Long.class) || boxType.equals(long.class)) { // Long
            result = Long.valueOf(json);
        } else if (boxType.equals(Float.class) || boxType.equals(float.class)) { // Float
            result = Float.valueOf(json);
        } else if (boxType.equals(Double.class) || boxType.equals(double.class)) { // Double
            result = Double.valueOf(json);
        } else if (boxType.equals(Character.class) || boxType.equals(char.class)) { // Character
            // Surrounding blanks are dropped and only the first remaining character is kept, so "
            // xy" gives 'x'; an all-blank string gives null.
            json = json.trim();
            if (!json.equals("")) {
                result = Character.valueOf(json.charAt(0));
            }
        } else if (boxType.equals(String.class)) { // String
            result = json;
        } else if (boxType.equals(BigDecimal.class)) {
            result = new BigDecimal(json);
        }

        return result;

    }

    /**
     * 判断对象是否属于用户自定义Enum类型
     *
     * @param object 待判断对象
     * @return 属于自定义Enum类型则返回true
     */
    public static boolean isCustomEnum(final Object object) {
        boolean result = false;
        if (object == null) {
            return result;
        }
        // getFields lists public fields, inherited ones included.
        Field[] fields = object.getClass().getFields();
        if (fields == null || fields.length <= 0) {
            return false;
        }
        for (Field field : fields) {
            Class fieldType = field.getType();
            int modifiers = field.getModifiers();
            // A public static final field whose type is the object's own class marks a
            // constant-holding class, such as a class Color with public static final Color RED.
            // Java enums also match, since their constants are such fields.
            if (object.getClass().equals(fieldType) && Modifier.isStatic(modifiers) && Modifier.isFinal(modifiers)) {
                result = true;
            }
        }
        return result;
    }

    /**
     * 判断对应类型是否为封装类型
     *
     * @param type 待判断类型
     * @return 是封装类型则返回true
     */
    public static boolean isEncapsulation(Class type) {
        // Covers primitives and their wrappers, String and BigDecimal. These are decoded by
        // getEncapsulation instead of FastJson, and are passed through unchanged when formatting.
        return type.equals(Integer.class) || type.equals(int.class) ||
                type.equals(Boolean.class) || type.equals(boolean.class) ||
                type.equals(Short.class) || type.equals(short.class) ||
                type.equals(Byte.class) || type.equals(byte.class) ||
                type.equals(Long.class) || type.equals(long.class) ||
                type.equals(Float.class) || type.equals(float.class) ||
                type.equals(Double.class) || type.equals(double.class) ||
                type.equals(Character.class) || type.equals(char.class) ||
                type.equals(String.class) || type.equals(BigDecimal.class);
    }

    /**
     * 解析json并返回指定类型的对象
     *
     * @param json json字符串
     * @param type Java类型
     * @param <T>  Java类型泛型
     * @return 转换结果对象
     */
    public static <T> T parseJson(String json, Class<T> type) {
        // Uses the shared instance, which has no type restrictions unless some were added to it,
        // so this normally takes the fast path of toObject.
        return instance.to(json, type);
    }

    /**
     * 解析json并返回指定类型的ArrayList对象
     *
     * @param json         json字符串
     * @param elementClass Java类型列表元素
     * @param <T>          Java类型泛型
     * @return 转换结果对象列表
     */
    public static <T> List<T> parseJsonToList(String json, Class<T> elementClass) {
        return instance.toList(json, elementClass);
    }

    /**
     * 将任意类型的对象转换成json格式的字符串
     *
     * @param value 任意类型对象
     * @return 对象对应的Json字符串
     */
    public static String toJson(Object value) {
        // Converts the value to a JSON container or value first, then uses its toString to get the
        // text.
        return instance.toFormatedObject(value).toString();
    }

    public void addTypeRestrict(Class<?> clazz, String field, FieldInfo restrict) {
        if (clazz == null) {
            throw new IllegalArgumentException(ResourceManager.getCommontypesResource().getMessage(nullArgumentKey,
                    "type"));
        }
        if (field == null) {
            throw new IllegalArgumentException(ResourceManager.getCommontypesResource().getMessage(nullArgumentKey,
                    "fieldName"));
        }
        if (restrict == null) {
            throw new IllegalArgumentException(ResourceManager.getCommontypesResource().getMessage(nullArgumentKey,
                    "restrict"));
        }
        Map<String, FieldInfo> restrictContent;
        // A new restriction for the same class and field replaces the earlier one, while other
        // fields of that class keep theirs.
        if (typeRestricts.containsKey(clazz)) {
            restrictContent = typeRestricts.get(clazz);
        } else {
            restrictContent = new ConcurrentHashMap<String, FieldInfo>();
            typeRestricts.put(clazz, restrictContent);
        }
        restrictContent.put(field, restrict);
    }

    /**
     * 对 JSON 形式的字符串进行解码
     *
     * @param jsonStr     输入json字符串
     * @param type        目标对象类型
     * @param fieldFilter 过滤必选字段
     * @param flags       过滤标识
     * @return 解码后的对象
     */
    public <T> T commonObjectDecoder(String jsonStr, Class<T> type, Set<String> fieldFilter, DecoderSetting flags) {
        T result = null;
        // Null JSON gives null before the type is checked, so a null type is only rejected when
        // there is text to decode.
        if (jsonStr == null) {
            result = null;
        } else {
            if (type == null) {
                throw new IllegalArgumentException(ResourceManager.getCommontypesResource().getMessage(nullArgumentKey,
                        "targetClass"));
            }
            // This instance's restriction map is passed along, so fields registered through
            // addTypeRestrict are decoded with their FieldInfo.
            result = new JavaBeanJsonUtils().commonObjectDecoder(jsonStr, type, fieldFilter, flags, typeRestricts);
        }
        return result;
    }

    /**
     * 对 JSON 形式的字符串进行解码
     *
     * @param jsonStr 输入json字符串
     * @param type    目标对象类型
     * @param flags   过滤标识
     * @return 解码后的对象
     */
    public <T> T commonObjectDecoder(String jsonStr, Class<T> type, DecoderSetting flags) {
        return commonObjectDecoder(jsonStr, type, null, flags);
    }

    /**
     * 迭代格式化
     *
     * @param jsonStr JSON字符串
     * @return 格式化后字符串
     */
    protected String specialCharConverter(String jsonStr) {
        String json = jsonStr;
        // The percent-encoded forms are decoded before "%25", so "%2526gt;" becomes "%26gt;" and
        // stays that way; replacing "%25" first would decode it twice, down to ">".
        json = json.replace("%26gt;", ">");
        json = json.replace("%26lt;", "<");
        json = json.replace("%25", "%");
        json = json.replace("&gt;", ">");
        json = json.replace("&lt;", "<");
        return json;
    }

    /**
     * 解析 JSON 并转换为指定的Java类型对象
     *
     * @param json      输入json字符串
     * @param typeClass 目标对象类型
     * @return 结果对象
     */
    public <T> T to(String json, Class<T> typeClass) {
        return toObject(json, typeClass);
    }

    /**
     * 把一个 JSONArray 对象转换成 Java 中的数组
     *
     * @param array 输入JSON数组
     * @param type  数组类型
     * @return 结果数组
     */
    @SuppressWarnings({"rawtypes"})
    public Object toArray(JSONArray array, Class type) throws JSONException {
        Object obj = null;
        try {
            if (array != null && type != null) {
                if (array.length() > 0) {
                    // Array.newInstance with a primitive class gives a primitive array, so
                    // int.class gives int[].
                    obj = Array.newInstance(type, array.length());
                    for (int i = 0; i < array.length(); i++) {
                        // JSON null entries are skipped, so their slot keeps its default value.
                        // For example, [1, null, 3] with int.class gives {1, 0, 3}, and object
                        // arrays keep null.
                        if (!JSONObject.NULL.equals(array.get(i))) {
                            if (type.equals(int.class)) { // int
                                Array.setInt(obj, i, array.getInt(i));
                            } else if (type.equals(short.class)) { // short
                                // Values are read as int and narrowed, so out-of-range numbers
                                // wrap: 300 read as byte becomes 44.
                                Array.setShort(obj, i, (short) array.getInt(i));
                            } else if (type.equals(byte.class)) { // byte
                                Array.setByte(obj, i, (byte) array.getInt(i));
                            } else if (type.equals(char.class)) { // char
                                String text = array.getString(i);
                                // A blank string keeps the zero char. Otherwise the first
                                // character after trimming is stored.
                                if (text != null && !text.trim().equals("")) {
                                    Array.setChar(obj, i, text.trim().charAt(0));
                                }
                            } else if (type.equals(boolean.class)) {
                                Array.setBoolean(obj, i, array.getBoolean(i));
                            } else if (type.equals(long.class)) {
                                Array.setLong(obj, i, array.getLong(i));
                            } else if (type.equals(float.class)) {
                                Array.setFloat(obj, i, (float) array.getDouble(i));
                            } else if (type.equals(double.class)) {
                                Array.setDouble(obj, i, array.getDouble(i));
                            } else if (type.equals(String.class)) {
                                Array.set(obj, i, array.isNull(i) ? null : array.getString(i));
                            } else if (type.isEnum()) {
                                // Each element must hold an exact constant name, since
                                // Enum.valueOf throws IllegalArgumentException for an unknown one.
                                Array.set(obj, i, Enum.valueOf(type, array.getString(i)));
                            } else {
                                // Any other element type is decoded recursively from the element's
                                // JSON text.
                                Array.set(obj, i, toObject(array.get(i).toString(), type));
                            }
                        }
                    }
                } else {
                    // An empty JSON array gives a zero-length array, while a null array or null
                    // type gives null.
                    obj = Array.newInstance(type, 0);
                }
            }
        } catch (JSONException e) {
            // The parse error is logged and then rethrown to the caller unchanged.
            logger.warn(e.getMessage(), e.getCause());
            throw e;
        }
        return obj;
    }

    /**
     * 转换一个 Java 对象成标准的 JSON 对象。
     *
     * @param obj 待转换Java对象
     * @return 转换后对象
     */
    public Object toFormatedObject(Object obj) {
        return javaBeanJsonUtils.toFormatedObject(obj);
    }

    /**
     * 将特定 JSON 表达式的字符串转换成指定 javaBean 对象的 List 集合，Java 类型和 JSON Type 有严格的对应关系。
     *
     * @param jsonStr      JSON字符串
     * @param elementClass 结果对象类型
     * @return 结果对象列表
     */
    public <T> List<T> toList(String jsonStr, Class<T> elementClass) {
        // Validate.notBlank throws NullPointerException for null text and IllegalArgumentException
        // for empty or whitespace-only text.
        Validate.notBlank(jsonStr, ResourceManager.getCommontypesResource().getMessage(nullArgumentKey, "jsonStr"));
        Validate.notNull(elementClass, ResourceManager.getCommontypesResource().getMessage(nullArgumentKey,
                "elementClass"));
        List<T> list = new ArrayList<T>();
        JSONArray array = new JSONArray(jsonStr);
        for (int i = 0; i < array.length(); i++) {
            // JSON nulls are kept as null list entries, so the list size always equals the array
            // length.
            if (JSONObject.NULL.equals(array.get(i))) {
                list.add(null);
            } else {
                list.add(toObject(array.get(i).toString(), elementClass));
            }
        }
        return list;
    }

    /**
     * 转换 JSON 表达式的字符串组成的对象，传入的 Map 是 key:JSON表达式的字符串 - value:Java 类型，对应类型之间有严格的区分。
     *
     * @param json 待转换JSON字符串
     * @param map  key:JSON表达式的字符串 - value:Java 类型
     * @return 转换后的对象
     */
    public Map<String, Object> toMap(final String json, Map<String, Class> map) {
        Map<String, Object> returnMap = new HashMap<String, Object>();
        Map.Entry<String, Class> mapEntry;
        Object object;
        Class resolverClass;
        String key;
        try {
            JSONObject jsonContainer = new JSONObject(json);
            // Only keys named in the map are read; JSON keys absent from the map are ignored.
            if (map != null && map.size() > 0) {
                Iterator<Map.Entry<String, Class>> iterator = map.entrySet().iterator();
                if (iterator == null || !iterator.hasNext()) {
                    return returnMap;
                }
                while (iterator.hasNext()) {
                    mapEntry = iterator.next();
                    key = mapEntry.getKey();
                    resolverClass = mapEntry.getValue();
                    // An entry with no target class, or whose key is missing from the JSON, is
                    // left out of the result. A key present with JSON null is different: it maps
                    // to null.
                    if (resolverClass == null || !jsonContainer.has(key)) {
                        continue;
                    }
                    object = jsonContainer.get(key);
                    if (JSONObject.NULL.equals(object)) {
                        returnMap.put(key, null);
                    } else {
                        returnMap.put(key, toObject(object.toString(), resolverClass));
                    }
                }
            }

        } catch (Exception e) {
            // Any failure, including malformed JSON or an element that fails to convert, is
            // logged, and the entries converted so far are returned.
            logger.warn(e.getMessage(), e.getCause());
        }
        return returnMap;
    }

    /**
     * 转换 JSON 表达式的字符串返回一个指定 Java 对象类型的对象。
     *
     * @param jsonString 待转换JSON字符串
     * @param clazz      结果对象类型
     * @return 转换后的对象
     */
    public <T> T toObject(String jsonString, Class<T> clazz) {
        Object obj = toObject(jsonString, clazz, null);
        // Class.cast rejects every value for a primitive class such as int.class, because no
        // object is an instance of it. Primitive targets therefore use an unchecked cast, which
        // yields the wrapper object.
        return clazz.isPrimitive()
                ? (T) obj
                : clazz.cast(obj);
    }

    /**
     * 转换 JSON 表达式的字符串返回一个指定 Java 对象类型的对象。
     *
     * @param jsonString 待转换JSON字符串
     * @param targetType 结果对象类型
     * @param flags      转换设置
     * @return 转换后的对象
     */
    public Object toObject(String jsonString, Class targetType, DecoderSetting flags) {
        Object object = null;
        if (jsonString != null) {
            if (targetType == null) {
                throw new IllegalArgumentException(ResourceManager.getCommontypesResource().getMessage(nullArgumentKey,
                        "targetClass"));
            } else if (flags == null && typeRestricts.size() <= 0) {
                // On this path, both the literal text null and the empty string decode to null.
                if (jsonString.equals("null") || StringUtils.isEmpty(jsonString)) {
                    return null;
                }
                // Enum names pass through specialCharConverter first and must then match a
                // constant exactly.
                if (Enum.class.isAssignableFrom(targetType)) {
                    object = Enum.valueOf(targetType, specialCharConverter(jsonString));
                } else {
                    object = decodeWithFastJson(jsonString, targetType);
                }
            } else {
                // A new JavaBeanJsonUtils is created for each call and given the flags and this
                // instance's restrictions.
                object = new JavaBeanJsonUtils().toObject(jsonString, targetType, flags, typeRestricts);
            }
        }
        return object;
    }

    /**
     * 将特定 JSON 表达式的字符串转换成指定 javaBean 对象的 Set 集合，Java 类型和 JSON Type 有严格的对应关系。
     *
     * @param jsonStr      JSON字符串
     * @param elementClass 结果对象类型
     * @return 结果对象集合
     */
    public <T> Set<T> toSet(String jsonStr, Class<T> elementClass) {
        // A TreeSet orders elements by natural ordering, so element types must be Comparable.
        // Equal elements collapse into one, and JSON nulls are dropped.
        Set<T> set = new TreeSet<T>();
        if (jsonStr == null) {
            throw new IllegalArgumentException(
                    ResourceManager.getCommontypesResource().getMessage(nullArgumentKey, "jsonStr"));
        }
        if (elementClass == null) {
            throw new IllegalArgumentException(ResourceManager.getCommontypesResource().getMessage(nullArgumentKey,
                    "elementClass"));
        }
        JSONArray array = new JSONArray(jsonStr);
        for (int i = 0; i < array.length(); i++) {
            if (!JSONObject.NULL.equals(array.get(i))) {
                set.add(toObject(array.get(i).toString(), elementClass));
            }
        }
        return set;
    }
}
