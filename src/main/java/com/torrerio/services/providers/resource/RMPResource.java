/*
 * Each constant is a key under which the REST map provider looks up a localized error or status
 * message.
 */
package com.torrerio.services.providers.resource;

/**
 * RestMapProvider 的消息键，文本在资源包 com.torrerio.services.providers.resource.RMPResource 中。
 */
public enum RMPResource {
    NULL_MAPPARAMETER, PARAM_NULL, ENCODE_EXCEPTION, DECODE_RESULT_EXCEPTION, NOT_INITED, INVALID_SERVICE_URL,
    MAP_NAME_NOT_EXIST, LAYERSNULL, MAP_NOTEXIST, INVALID_CONFIG_TYPE
}
