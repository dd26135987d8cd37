/*
 * Names one layer to query, with an optional SQL filter and an optional field list. The copy
 * constructor duplicates the field array, so the copy can be edited apart from its source.
 * Equality and hash both use the name, the filter and the field array, compared entry by entry.
 */
package com.torrerio.services.components.commontypes;

import com.torrerio.services.components.commontypes.util.ResourceManager;

import java.io.Serializable;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;

/**
 * 对一个图层的查询参数。
 */
public class QueryParameter implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Supplies the localized text for the null-argument exception; being static final, it is
     * loaded once when the class initializes.
     */
    private static final ResourceManager resource = ResourceManager.getCommontypesResource();

    /** 被查询的图层名称 */
    public String name;

    /** 属性过滤条件（SQL 的 WHERE 子句） */
    public String attributeFilter;

    /** 返回的字段，为 null 时返回全部字段 */
    public String[] fields;

    public QueryParameter() {
    }

    /**
     * 拷贝构造函数。
     *
     * @param param 被拷贝的参数，为 null 时抛出 IllegalArgumentException。
     */
    public QueryParameter(QueryParameter param) {
        if (param == null) {
            throw new IllegalArgumentException(resource.getMessage("constructor.argument.null", QueryParameter.class.getName()));
        }
        this.name = param.name;
        this.attributeFilter = param.attributeFilter;
        // Cloning the array means replacing an entry in one parameter's fields leaves the other's
        // unchanged; the strings themselves are shared.
        this.fields = param.fields == null ? null : param.fields.clone();
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof QueryParameter)) {
            return false;
        }
        QueryParameter other = (QueryParameter) obj;
        // EqualsBuilder compares the fields arrays entry by entry, so two separate arrays {"NAME",
        // "ID"} are equal, while null and an empty array are not.
        return new EqualsBuilder().append(name, other.name).append(attributeFilter, other.attributeFilter)
                .append(fields, other.fields).isEquals();
    }

    @Override
    public int hashCode() {
        // The seeds 47 and 49 must stay odd for HashCodeBuilder. The array is hashed entry by
        // entry, which matches how equals compares it.
        return new HashCodeBuilder(47, 49).append(name).append(attributeFilter).append(fields).toHashCode();
    }
}
