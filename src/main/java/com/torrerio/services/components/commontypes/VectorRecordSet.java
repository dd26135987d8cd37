/*
 * Groups the features of one vector-tile layer with the layer's field names and field types, which
 * correspond by array index.
 */
package com.torrerio.services.components.commontypes;

import java.io.Serializable;

/**
 * 矢量切片中一个图层的要素集合。
 */
public class VectorRecordSet implements Serializable {

    private static final long serialVersionUID = 1L;

    /** 图层名称 */
    public String layerName;

    /** 字段名 */
    public String[] fields;

    /** 字段类型，与 fields 一一对应 */
    public FieldType[] fieldTypes;

    /** 要素 */
    public VectorFeature[] features;
}
