package com.torrerio.services.rest.util;

/**
 * 特定类型的 JSON 解码器，由 JsonConverter 按 canDecoder 选用。
 */
public interface JsonDecoderResolver {
    boolean canDecoder(Class clazz);

    Object toObject(String json, Class clazz);

    /**
     * setting.reference 不为空时解码到该已有对象的副本中。
     */
    Object toObject(String json, Class clazz, DecoderSetting setting);
}
