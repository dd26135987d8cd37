package com.torrerio.services.rest.util;

import java.util.List;
import java.util.Map;

/**
 * JSON 解码设置。
 */
public class DecoderSetting {
    /** 解码到此已有对象（的副本）中 */
    public Object reference;
    /** 解码到已有对象时是否保留集合中原有的元素 */
    public boolean elementRemain;
    /** 每个类型各集合字段的解码设置 */
    public Map<Class, List<CollectionFieldDecoderSetting>> fieldSettingMap;
}
