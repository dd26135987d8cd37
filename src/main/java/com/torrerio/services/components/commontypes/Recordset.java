/*
 * Holds the query result for one dataset: field names and their types in parallel arrays, plus the
 * features found. Equality compares all four members, with arrays compared element by element. The
 * hash covers the same members but folds in each field type through its string form.
 */
package com.torrerio.services.components.commontypes;

import java.io.Serializable;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;

/**
 * 一个图层（数据集）的查询结果记录集。
 */
public class Recordset implements Serializable {

    private static final long serialVersionUID = 1L;

    /** 数据集名称 */
    public String datasetName;

    /** 字段名 */
    public String[] fields;

    /** 字段类型，与 fields 一一对应 */
    public FieldType[] fieldTypes;

    /** 要素 */
    public Feature[] features;

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof Recordset)) {
            return false;
        }
        Recordset other = (Recordset) obj;
        // Each array is compared element by element, with each type's or feature's own equals.
        return new EqualsBuilder().append(datasetName, other.datasetName).append(fields, other.fields)
                .append(fieldTypes, other.fieldTypes).append(features, other.features).isEquals();
    }

    @Override
    public int hashCode() {
        // The seeds 55 and 57 must both be odd for HashCodeBuilder.
        HashCodeBuilder builder = new HashCodeBuilder(55, 57).append(datasetName).append(fields).append(features);
        if (fieldTypes != null) {
            for (FieldType type : fieldTypes) {
                // Each type enters the hash as its text, and a null entry as the string "null". A
                // null fieldTypes array adds nothing, so it hashes the same as an empty one.
                builder.append(String.valueOf(type));
            }
        }
        return builder.toHashCode();
    }
}
