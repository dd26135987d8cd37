/*
 * Per-field decoding setting that says whether a collection field keeps its existing elements.
 */
package com.torrerio.services.rest.util;

/**
 * 集合字段的解码设置。
 */
public class CollectionFieldDecoderSetting {
    public String fieldName;
    public boolean elementRemain;
}
