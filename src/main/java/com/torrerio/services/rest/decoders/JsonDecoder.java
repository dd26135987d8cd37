/*
 * JAX-RS provider and Decoder that reads JSON request bodies. readFrom collects the UTF-8 stream
 * into one string and hands it to a JsonConverter. A JSONException there becomes a 400
 * HttpException with a message from ResourceManager. The other public methods check their
 * arguments, raising localized IllegalArgumentExceptions, then delegate to the shared converter
 * field.
 */
package com.torrerio.services.rest.decoders;

import com.torrerio.services.rest.HttpException;
import com.torrerio.services.rest.util.JsonConverter;
import com.torrerio.services.rest.util.JsonDecoderResolver;
import com.torrerio.services.util.ResourceManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.ws.rs.Consumes;
import javax.ws.rs.core.MultivaluedMap;
import javax.ws.rs.ext.MessageBodyReader;
import javax.ws.rs.ext.Provider;

import org.json.JSONArray;
import org.json.JSONException;
import org.restlet.data.MediaType;
import org.restlet.data.Status;

@Consumes("application/json")
@Provider
public class JsonDecoder extends Decoder implements MessageBodyReader<Object> {
    /**
     * Supplies the localized texts for every argument and request error thrown by this class.
     */
    private ResourceManager resourceManager = new ResourceManager("resource/CommonsUtilsRest");
    private JsonConverter converter = new JsonConverter();
    
    /**
     * Resolvers are registered through a static call on JsonConverter, not on this decoder's
     * converter field. A null list is ignored.
     */
    public void addResolvers(List<JsonDecoderResolver> resolvers) {
        if (resolvers != null) {
            for (JsonDecoderResolver resolver : resolvers) {
                JsonConverter.addDecoderResolver(resolver);
            }
        }
    }
    
    /**
     * The restriction goes only to the converter field, which readFrom does not use because it
     * builds its own converter.
     */
    public void addTypeRestrict(Class typeClass, String fieldName, JsonConverter.FieldInfo fi) {
        converter.addTypeRestrict(typeClass, fieldName, fi);
    }
    
    /**
     * 记录受支持的数据交换格式类型组
     */
    @Override
    protected List<org.restlet.data.MediaType> createSupportedMediaTypes() {
        List<org.restlet.data.MediaType> supportedMediaTypes = new ArrayList<org.restlet.data.MediaType>();
        supportedMediaTypes.add(org.restlet.data.MediaType.APPLICATION_JSON);
        supportedMediaTypes.add(new org.restlet.data.MediaType("application/jsonp"));
        return supportedMediaTypes;
    }
    
    @Override
    public boolean isReadable(Class<?> type, Type genericType, Annotation[] annotations,
            javax.ws.rs.core.MediaType mediaType) {
        // Accepts every class and media type; what is actually consumed is limited by the Consumes
        // annotation and by converter success.
        return true;
    }
    
    @Override
    public Object readFrom(Class<Object> type, Type genericType, Annotation[] annotations,
            javax.ws.rs.core.MediaType mediaType, MultivaluedMap<String, String> httpHeaders, InputStream in)
            throws IOException {
        String str;
        
        // readLine drops line terminators, so a body of "{", "\"a\":1", "}" on three lines becomes
        // "{\"a\":1}". JSON needs no raw newlines outside strings.
        BufferedReader reader = new BufferedReader(new InputStreamReader(in, "utf-8"));
        StringBuilder strBld = new StringBuilder();
        while ((str = reader.readLine()) != null) {
            strBld.append(str);
        }
        JsonConverter converter = new JsonConverter();
        String jsonMapString = strBld.toString();
        try {
            // Only JSONException is mapped to a bad-request response. Other exceptions from the
            // converter pass through unchanged.
            return converter.to(jsonMapString, type);
        } catch (JSONException e) {
            throw new HttpException(Status.CLIENT_ERROR_BAD_REQUEST,
                    resourceManager.getMessage("requestEntity.notValid"), e);
        }
    }
    
    public Object toArray(String text, Class elementType) throws JSONException {
        // A null string yields null, while a null element type still throws in the overload below.
        if (text == null) {
            return null;
        }
        return toArray(new JSONArray(text), elementType);
    }
    
    public Object toArray(JSONArray jsonArray, Class elementType) throws JSONException {
        // The element type is checked before the array, so (null, null) throws rather than
        // returning null.
        if (elementType == null) {
            throw new IllegalArgumentException(
                    resourceManager.getMessage("JsonDecoder.argument.arrayElementType.null"));
        }
        return jsonArray == null ? null : converter.toArray(jsonArray, elementType);
    }
    
    @Override
    public <T> List<T> toList(final String text, final Class<T> elementClass) {
        // Unlike toObject and toMap, a null text here is an error, not a null result.
        if (text == null) {
            throw new IllegalArgumentException(resourceManager.getMessage("JsonDecoder.argument.text.null"));
        }
        if (elementClass == null) {
            throw new IllegalArgumentException(
                    resourceManager.getMessage("JsonDecoder.argument.elementClass.null"));
        }
        return converter.toList(text, elementClass);
    }
    
    @Override
    public Map<String, Object> toMap(String text, Map<String, Class> nameClassMapping) {
        Map<String, Object> map = null;
        // Text is checked first, so a null text with a null mapping returns null instead of
        // throwing.
        if (text == null) {
            // 参数就是这么定的，而不是由于这个原因而转入到异常处理分支的。
            map = null;
        } else if (nameClassMapping == null) {
            throw new IllegalArgumentException(
                    resourceManager.getMessage("JsonDecoder.argument.nameClassMapping.null"));
        } else {
            map = converter.toMap(text, nameClassMapping);
        }
        return map;
    }
    
    @Override
    public <T> T toObject(String text, Class<T> targetClass) {
        T t;
        // A null text yields null even when targetClass is null, because targetClass is only
        // checked in the branch after it.
        if (text == null) {
            t = null;
        } else if (targetClass == null) {
            throw new IllegalArgumentException(
                    resourceManager.getMessage("JsonDecoder.toObject.argument.targetClass.null"));
        } else {
            t = converter.toObject(text, targetClass);
        }
        return t;
    }
    
    @Override
    public Set toSet(String text, Class elementClass) {
        // Same argument rules as toList: both text and elementClass must be non-null.
        if (text == null) {
            throw new IllegalArgumentException(resourceManager.getMessage("JsonDecoder.argument.text.null"));
        }
        if (elementClass == null) {
            throw new IllegalArgumentException(
                    resourceManager.getMessage("JsonDecoder.argument.elementClass.null"));
        }
        return converter.toSet(text, elementClass);
    }
}
