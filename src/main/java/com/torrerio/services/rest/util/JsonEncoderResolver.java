package com.torrerio.services.rest.util;

/**
 * 特定类型的 JSON 编码器，由 JsonConverter 按 canEncoder 选用。
 */
public interface JsonEncoderResolver {
    boolean canEncoder(Class clazz);

    /**
     * @return JSONObject、JSONArray 或简单值；null 表示不处理
     */
    Object toFormatedObject(Object obj);
}
