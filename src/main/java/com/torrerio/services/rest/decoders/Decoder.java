/*
 * Base class for decoders that turn text into objects, lists, sets or maps. Each subclass provides
 * its own list of media types, and isDecoderAllow checks a requested type against that list. The
 * supported list is built when the object is created and rebuilt lazily if it was null.
 */
package com.torrerio.services.rest.decoders;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.restlet.data.MediaType;

public abstract class Decoder {
    
    /**
     * Filled by the subclass hook while this base class is being constructed, so the override runs
     * before the subclass's own field initializers have run.
     */
    private List<MediaType> supportedMediaTypes = createSupportedMediaTypes();
    
    protected abstract List<MediaType> createSupportedMediaTypes();
    
    /**
     * 获取解码器支持的类型
     * 
     * @return
     */
    public List<MediaType> getSupportedMediaTypes() {
        // Hands out a fresh copy each time, so callers cannot change the stored list. It returns
        // null only when the hook also returned null.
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
    public boolean isDecoderAllow(MediaType mediaType) {
        boolean bCode = false;
        // A null type, or a null or empty supported list, gives false. Each call to
        // getSupportedMediaTypes builds a new copy, and the loop does not stop early, so the
        // result is true if any entry is equal.
        if (mediaType != null && getSupportedMediaTypes() != null && getSupportedMediaTypes().size() > 0) {
            for (int i = 0; i < getSupportedMediaTypes().size(); i++) {
                if (mediaType.equals(getSupportedMediaTypes().get(i))) {
                    bCode = true;
                }
            }
        }
        return bCode;
    }
    
    public abstract <T> T toObject(String element, Class<T> type);
    
    public abstract <T> List<T> toList(String text, Class<T> elementClass);
    
    public abstract Set toSet(String text, Class elementClass);
    
    /**
     * 通过映射关系创建一个map。 只处理text中名字在nameClassMapping中的属性，其余属性忽略。
     * 
     * @param text
     *            json串
     * @param nameClassMapping
     *            属性名称-类（在不存在多态时则为解析类型）映射关系
     * @return 属性名称-属性值映射关系
     */
    public abstract Map<String, Object> toMap(String text, Map<String, Class> nameClassMapping);
    
}
