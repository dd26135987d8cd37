/*
 * Converts between JSON text and Java objects on fastjson, with pluggable resolvers held in static
 * state that every instance shares. Decoder resolvers become deserializers inside a custom parser
 * configuration that fromJson(String, Class) uses. Encoder resolvers become value filters that
 * toJson attaches to each serializer it builds. Resolvers registered through the static add
 * methods or through the two-argument constructor affect all instances alike. The map and
 * TypeReference parsing methods call fastjson's JSON.parseObject directly and never consult the
 * registered decoders.
 */
package com.torrerio.services.rest.util;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.alibaba.fastjson.parser.DefaultJSONParser;
import com.alibaba.fastjson.parser.ParserConfig;
import com.alibaba.fastjson.parser.deserializer.ObjectDeserializer;
import com.alibaba.fastjson.serializer.JSONSerializer;
import com.alibaba.fastjson.serializer.PropertyFilter;
import com.alibaba.fastjson.serializer.SerializeWriter;
import com.alibaba.fastjson.serializer.ValueFilter;
import com.torrerio.services.util.LogUtil;
import com.torrerio.services.util.ResourceManager;

import java.awt.image.BufferedImage;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.slf4j.cal10n.LocLogger;

public class FastJsonUtils {

    /**
     * The static block registers the BufferedImage decoder here first, so it is matched ahead of
     * any resolver added later.
     */
    private static FastJSONParserConfig deserializerConfig = new FastJSONParserConfig();
    /**
     * Every toJson call copies the whole list into its serializer in registration order, so a
     * resolver registered twice runs twice.
     */
    private static List<JsonEncoderFilter> encoderFilters = new ArrayList<JsonEncoderFilter>();
    private static final String argNullMessageKey = "CommonUtil.checkArgument.null";
    private static ResourceManager resourceManager = new ResourceManager("com.torrerio.services.commons");
    static LocLogger logger = LogUtil.getLocLogger(FastJsonUtils.class, resourceManager);

    static {
        deserializerConfig.addIserverDeserializer(new BufferedImageDecorderResolver());
    }

    /**
     * Registered resolvers are asked in order, and the first whose canDecoder accepts the class
     * supplies the deserializer; fastjson's own bean deserializer is the fallback when none
     * accepts it.
     */
    private static class FastJSONParserConfig extends ParserConfig {
        private List<JsonDeserializer> deserializers = new ArrayList<JsonDeserializer>();

        public void addIserverDeserializer(JsonDecoderResolver resolver) {
            deserializers.add(new JsonDeserializer(resolver));
        }

        @Override
        public ObjectDeserializer createJavaBeanDeserializer(Class<?> clazz, Type type) {
            for (JsonDeserializer resolverDeserializer : deserializers) {
                try {
                    if (resolverDeserializer.canDecoder(clazz)) {
                        return resolverDeserializer;
                    }
                } catch (Error e) {
                    // An Error from a resolver's class check is logged at debug and the next
                    // resolver is tried, so one failing resolver does not abort the lookup.
                    logger.debug(resolverDeserializer.resolver.getClass() + " get an error when parse class :  " + clazz
                            + " ; error message is : " + e.getMessage(), e);
                }
            }
            return super.createJavaBeanDeserializer(clazz, type);
        }

        /**
         * Adapts a resolver that works on JSON text: the value the parser has already read is
         * turned back into a string before it is handed over.
         */
        private class JsonDeserializer implements ObjectDeserializer {
            JsonDecoderResolver resolver;

            public JsonDeserializer(JsonDecoderResolver resolver) {
                this.resolver = resolver;
            }

            @Override
            public int getFastMatchToken() {
                return 1;
            }

            public boolean canDecoder(Class<?> clazz) {
                return resolver.canDecoder(clazz);
            }

            @SuppressWarnings("unchecked")
            @Override
            public <T> T deserialze(DefaultJSONParser parser, Type type, Object fieldName) {
                Object resultObject = null;
                try {
                    String jsonObject = parser.parse().toString();
                    if (type instanceof Class) {
                        resultObject = resolver.toObject(jsonObject, (Class<?>) type);
                    } else if (type instanceof TypeVariable) {
                        // For a type variable such as T extends Number, the first declared bound
                        // is used as the target class.
                        if (((TypeVariable) type).getBounds().length > 0) {
                            resultObject = resolver.toObject(jsonObject, (Class<?>) ((TypeVariable) type).getBounds()[0]);
                        }
                    }
                } catch (JSONException e) {
                    // undecodable input yields null
                } catch (NullPointerException e) {
                    // undecodable input yields null
                }
                return (T) resultObject;
            }
        }
    }

    private static class JsonEncoderFilter implements ValueFilter {
        private JsonEncoderResolver resolver;

        public JsonEncoderFilter(JsonEncoderResolver resolver) {
            this.resolver = resolver;
        }

        @Override
        public Object process(Object object, String name, Object value) {
            if (value != null) {
                if (resolver != null && resolver.canEncoder(value.getClass())) {
                    Object objectValue = resolver.toFormatedObject(value);
                    if (objectValue != null) {
                        return objectValue;
                    }
                }
                if (JsonConverter.isCustomEnum(value)) {
                    value = value.toString();
                }
            }
            return value;
        }
    }

    /**
     * Lets BufferedImage and its subclasses be decoded by JavaBeanJsonUtils instead of fastjson's
     * bean deserializer; the decoder setting is ignored.
     */
    private static class BufferedImageDecorderResolver implements JsonDecoderResolver {
        @Override
        public boolean canDecoder(Class clazz) {
            return BufferedImage.class.isAssignableFrom(clazz);
        }

        @Override
        public Object toObject(String json, Class clazz) {
            return JavaBeanJsonUtils.parseJson(json, clazz);
        }

        @Override
        public Object toObject(String json, Class clazz, DecoderSetting decoderSetting) {
            return toObject(json, clazz);
        }
    }

    public FastJsonUtils() {
    }

    /**
     * Appends to the static lists, so these resolvers stay active for every instance and are added
     * again on each construction with the same collections; a null collection throws
     * NullPointerException from the loop.
     */
    public FastJsonUtils(Collection<JsonEncoderResolver> jsonEncoderResolvers,
            Collection<JsonDecoderResolver> jsonDecoderResolvers) {
        addEncoderResolvers(jsonEncoderResolvers);
        addDecoderResolvers(jsonDecoderResolvers);
    }

    private void addEncoderResolvers(Collection<JsonEncoderResolver> collection) {
        for (JsonEncoderResolver jsonEncoderResolver : collection) {
            encoderFilters.add(new JsonEncoderFilter(jsonEncoderResolver));
        }
    }

    /**
     * Null is rejected with a localized IllegalArgumentException; a new decoder is tried after all
     * earlier ones.
     */
    public static void addDecoderResolver(JsonDecoderResolver resolver) {
        if (resolver == null) {
            throw new IllegalArgumentException(ResourceManager.getCommontypesResource().getMessage(argNullMessageKey,
                    "resolver"));
        }
        deserializerConfig.addIserverDeserializer(resolver);
    }

    public static void addEncoderResolver(JsonEncoderResolver resolver) {
        if (resolver == null) {
            throw new IllegalArgumentException(ResourceManager.getCommontypesResource().getMessage(argNullMessageKey,
                    "resolver"));
        }
        encoderFilters.add(new JsonEncoderFilter(resolver));
    }

    private void addDecoderResolvers(Collection<JsonDecoderResolver> collection) {
        for (JsonDecoderResolver jsonDecoderResolver : collection) {
            deserializerConfig.addIserverDeserializer(jsonDecoderResolver);
        }
    }

    /**
     * Parses with the resolver-aware configuration and fastjson's default features; fastjson's
     * JSONException is rethrown as org.json's, carrying only the message.
     */
    public <T> T fromJson(String jsonString, Class<T> clazz) throws JSONException {
        try {
            DefaultJSONParser parser = new DefaultJSONParser(jsonString, deserializerConfig, JSON.DEFAULT_PARSER_FEATURE);

            try {
                return parser.parseObject(clazz);
            } finally {
                try {
                    // A close failure is only logged, so it cannot replace the parsed result or an
                    // exception already in flight.
                    parser.close();
                } catch (RuntimeException e) {
                    logger.debug(e.getMessage(), e);
                }
            }

        } catch (com.alibaba.fastjson.JSONException exception) {
            throw new JSONException(exception.getMessage());
        }
    }

    /**
     * Calls JSON.parseObject directly, so registered decoder resolvers are not used here and
     * fastjson exceptions are not translated.
     */
    public <T, V> Map<T, V> fromJson(String jsonString, Class<T> keyClazz, Class<V> valueClazz) {
        return JSON.<Map<T, V>>parseObject(jsonString, new TypeReference<Map<T, V>>(keyClazz, valueClazz) {
        });
    }

    public <T> T parseJsonToGenericsObject(String jsonString, TypeReference<T> type) {
        return JSON.<T>parseObject(jsonString, type);
    }

    /**
     * Each call builds a fresh writer and serializer with the shared encoder filters as value
     * filters, then a built-in property filter, then the caller's property filters.
     */
    public String toJson(Object javaBean, PropertyFilter... propertyFilters) {
        SerializeWriter out = new SerializeWriter();
        JSONSerializer serializer = new JSONSerializer(out);
        serializer.getValueFilters().addAll(encoderFilters);
        serializer.getPropertyFilters().add(new PropertyFilter() {
            @Override
            public boolean apply(Object object, String propertyName, Object value) {
                // Returning false omits the property, so bounds is left out for objects whose
                // canonical class name matches, and all other properties are kept; caller filters
                // added after this one cannot bring it back.
                if (object.getClass().getCanonicalName().equals("com.torrerio.services.components.commontypes.Geometry")) {
                    if (propertyName.equals("bounds")) {
                        return false;
                    }
                }
                return true;
            }
        });
        for (PropertyFilter propertyFilter : propertyFilters) {
            serializer.getPropertyFilters().add(propertyFilter);
        }
        serializer.write(javaBean);
        return out.toString();
    }

}
