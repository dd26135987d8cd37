/*
 * Holds one vector-tile feature: its number, geometry, a field-to-value attribute map, and a
 * comma-separated string of searchable values.
 */
package com.torrerio.services.components.commontypes;

import java.io.Serializable;
import java.util.Map;

/**
 * 矢量切片中的要素。
 */
public class VectorFeature implements Serializable {

    private static final long serialVersionUID = 1L;

    /** 要素编号 */
    public int id;

    /** 几何对象 */
    public VectorGeometry geometry;

    /** 属性，字段名到值 */
    public Map<String, String> attributes;

    /** 可供搜索的值，以逗号分隔 */
    public String searchValues;
}
