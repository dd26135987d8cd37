package com.torrerio.services.components;

/**
 * 根据组件对象和请求参数计算摘要，用于判断组件状态是否变化
 */
public interface DigestMapping {

    /**
     * @param services  组件对象
     * @param parameter 请求参数，如地图名
     * @return 摘要，无法计算时为 null
     */
    String getDigest(Object services, String parameter);
}
