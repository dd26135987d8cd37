/*
 * A vector feature made of its ID, geometry and parallel arrays of field names and values; all
 * four take part in equals and hashCode.
 */
package com.torrerio.services.components.commontypes;

import java.io.Serializable;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;

/**
 * 矢量要素：几何对象及其属性。
 */
public class Feature implements Serializable {

    private static final long serialVersionUID = 1L;

    /** 要素的编号，与服务端 JSON 的键同名 */
    public int ID;

    /** 几何对象 */
    public Geometry geometry;

    /** 属性字段名 */
    public String[] fieldNames;

    /** 属性值，与 fieldNames 一一对应 */
    public String[] fieldValues;

    public int getID() {
        return ID;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof Feature)) {
            return false;
        }
        Feature other = (Feature) obj;
        // EqualsBuilder compares arrays element by element, so two features with equal contents in
        // separate arrays are equal; geometry uses its own equals.
        return new EqualsBuilder().append(ID, other.ID).append(geometry, other.geometry)
                .append(fieldNames, other.fieldNames).append(fieldValues, other.fieldValues).isEquals();
    }

    @Override
    public int hashCode() {
        // Arrays contribute their elements here as well, which keeps the hash consistent with
        // equals.
        return new HashCodeBuilder(51, 53).append(ID).append(geometry).append(fieldNames).append(fieldValues).toHashCode();
    }
}
