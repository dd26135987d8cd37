/*
 * Identifies a layer's dataset by name, data source and type, with value equality over those three
 * fields and a copy constructor that rejects null.
 */
package com.torrerio.services.components.commontypes;

import com.torrerio.services.components.commontypes.util.ResourceManager;

import java.io.Serializable;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;

/**
 * 图层所对应的数据集的信息。
 */
public class DatasetInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    private static final ResourceManager resource = ResourceManager.getCommontypesResource();

    /** 数据集名称 */
    public String name;

    /** 数据源名称 */
    public String dataSourceName;

    /** 数据集类型 */
    public DatasetType type;

    public DatasetInfo() {
    }

    /**
     * 拷贝构造函数。
     *
     * @param info 被拷贝的对象，为 null 时抛出 IllegalArgumentException。
     */
    public DatasetInfo(DatasetInfo info) {
        if (info == null) {
            // The error text comes from the commontypes resources, keyed constructor.argument.null
            // and filled with this class name.
            throw new IllegalArgumentException(resource.getMessage("constructor.argument.null", DatasetInfo.class.getName()));
        }
        this.name = info.name;
        this.dataSourceName = info.dataSourceName;
        // All three fields are immutable strings or an enum, so the copy shares nothing mutable
        // with the original.
        this.type = info.type;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof DatasetInfo)) {
            return false;
        }
        DatasetInfo other = (DatasetInfo) obj;
        return new EqualsBuilder().append(name, other.name).append(dataSourceName, other.dataSourceName)
                .append(type, other.type).isEquals();
    }

    @Override
    public int hashCode() {
        // The type is hashed by its name through String.valueOf, giving "null" for a missing type;
        // unlike an enum's identity hash, this value is the same across runs.
        return new HashCodeBuilder(71, 73).append(name).append(dataSourceName).append(String.valueOf(type)).toHashCode();
    }
}
