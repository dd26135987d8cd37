/*
 * Base class for encoders that turn objects into Restlet representations. Subclasses supply their
 * supported media types through a hook that is called while the object is being built, and lazily
 * again if that returned null. isEncodeAllow compares a requested type with each supported one,
 * allowing wildcards on the requested side, before toRepresentation is used.
 */
package com.torrerio.services.rest.encoders;

import java.util.ArrayList;
import java.util.List;

import org.restlet.data.MediaType;
import org.restlet.representation.Representation;

public abstract class Encoder {
    
    /**
     * Filled during base-class construction, before subclass field initializers run.
     */
    private List<MediaType> supportedMediaTypes = createSupportedMediaTypes();
    
    /**
     * 判断两个MediaType是否相同。
     * 
     * @param mediaType1
     * @param mediaType2
     * @return
     */
    private boolean isSameMediaType(MediaType mediaType1, MediaType mediaType2) {
        // Only the main and sub types are compared, so parameters such as charset do not matter.
        // Both arguments must be non-null.
        return mediaType1.getMainType().equals(mediaType2.getMainType())
                && mediaType1.getSubType().equals(mediaType2.getSubType());
    }
    
    /**
     * The first argument is the requested type and the second the supported one. Wildcards are
     * honoured only in the first.
     */
    private boolean isMediaTypeMatch(MediaType mediaType1, MediaType mediaType2) {
        boolean validated = false;
        // 如果是*/*,*/text,*/xml 等格式
        if (isSameMediaType(mediaType1, MediaType.ALL) || (mediaType2 == null)
                || isSameMediaType(mediaType1, mediaType2)) {
            validated = true;
        }
        if (!validated) {
            if (mediaType1.getMainType().equals(mediaType2.getMainType())) {
                if (mediaType1.getSubType().equals(mediaType2.getSubType())
                        || mediaType1.getSubType().equals("*")
                        || (mediaType1.getSubType().startsWith("*+") && mediaType2.getSubType().endsWith(
                                mediaType1.getSubType().substring(2)))) {
                    validated = true;
                }
            }
        }
        return validated;
    }
    
    protected abstract List<MediaType> createSupportedMediaTypes();
    
    /**
     * 抽象类支持的数据交换类型列表。
     * 
     * @return 数据交换类型列表。
     */
    public List<MediaType> getSupportedMediaTypes() {
        List<MediaType> resultTypes = null;
        if (this.supportedMediaTypes == null) {
            this.supportedMediaTypes = createSupportedMediaTypes();
        }
        if (this.supportedMediaTypes != null) {
            resultTypes = new ArrayList<MediaType>();
            for (int i = 0; i < this.supportedMediaTypes.size(); i++) {
                resultTypes.add(this.supportedMediaTypes.get(i));
            }
        }
        return resultTypes;
    }
    
    /**
     * 判断抽象类支持的类型中是否包含参数类型
     * 
     * @param mediaType
     * @return
     */
    public boolean isEncodeAllow(MediaType mediaType) {
        // One copy is taken up front and reused by the loop. A null media type gives false.
        List<MediaType> supportedMediaTypes = getSupportedMediaTypes();
        
        if (mediaType != null && supportedMediaTypes != null && supportedMediaTypes.size() > 0) {
            MediaType supportedMediaType;
            for (int i = 0; i < supportedMediaTypes.size(); i++) {
                supportedMediaType = supportedMediaTypes.get(i);
                if (isMediaTypeMatch(mediaType, supportedMediaType)
                        || isSameMediaType(supportedMediaType, mediaType)) {
                    return true;
                }
            }
        }
        return false;
    }
    
    /**
     * 转化为对象交换表达形式
     * 
     * @param mediaType
     *            对象交换类型
     * @param object
     *            待转化的对象。
     * @return 对象交换表达形式
     */
    public abstract Representation toRepresentation(MediaType mediaType, Object object);
    
}
