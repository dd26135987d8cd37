/*
 * Holds the outcome of a query: the recordsets, the total count, the count returned and a custom
 * response string. The no-arg constructor starts with an empty array. The copy constructor copies
 * all four fields but shares the array. equals and hashCode cover all four fields.
 */
package com.torrerio.services.components.commontypes;

import com.torrerio.services.components.commontypes.util.ResourceManager;

import java.io.Serializable;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;

/**
 * 地图服务查询结果定义
 * <p>
 * 描述对数据源执行 query 操作后的简单结果信息。包括查询结果的总数和当前返回的结果数。
 */
public class QueryResult implements Serializable {
    /**
     * 该类的版本号
     */
    private static final long serialVersionUID = 9144341765992006935L;

    private static final ResourceManager resource = ResourceManager.getCommontypesResource();

    /**
     * 查询的结果集合，默认为一个空的数组,即 new Recordset[0]，注意 recordsets 的长度有可能为 0。
     */
    public Recordset[] recordsets;

    /**
     * 查询结果的总数。
     */
    public int totalCount;

    /**
     * 当前返回的查询结果数
     */
    public int currentCount;

    /**
     * 查询结果集合的定制化返回结果，基于不同的查询类型，会获取不同的查询结果信息。
     */
    public String customResponse;

    /**
     * 构造函数
     */
    public QueryResult() {
        // Starting with a zero-length array instead of null lets callers iterate over recordsets
        // without a null check.
        this.recordsets = new Recordset[0];
    }

    /**
     * 构造函数
     */
    public QueryResult(QueryResult queryResult) {
        // A null source throws IllegalArgumentException with the shared constructor.argument.null
        // message.
        if (queryResult == null) {
            throw new IllegalArgumentException(resource.getMessage("constructor.argument.null",
                    QueryResult.class.getName()));
        }
        this.totalCount = queryResult.totalCount;
        this.customResponse = queryResult.customResponse;
        this.currentCount = queryResult.currentCount;
        // The array itself is shared, not rebuilt. Replacing an element through one object shows
        // up in the other.
        this.recordsets = queryResult.recordsets;
    }

    /**
     * 判断两个QueryResult是否相等
     */
    @Override
    public boolean equals(Object object) {
        boolean result = false;
        if (object != null) {
            if (object == this) {
                result = true;
            } else if (object instanceof QueryResult) {
                QueryResult param = (QueryResult) object;
                EqualsBuilder builder = new EqualsBuilder();
                // The recordsets arrays are compared element by element, not by identity. The copy
                // constructor's shared array therefore compares equal, and so do separate arrays
                // with equal contents.
                builder.append(this.totalCount, param.totalCount).append(
                        this.recordsets, param.recordsets).append(this.customResponse,
                        param.customResponse).append(this.currentCount,
                        param.currentCount);
                result = builder.isEquals();

            }
        }
        return result;
    }

    /**
     * 生成新的hashcode
     */
    @Override
    public int hashCode() {
        // The seeds 91 and 93 are odd, as HashCodeBuilder requires. The array is hashed element by
        // element, matching how equals compares it.
        return new HashCodeBuilder(91, 93).append(this.totalCount).append(this.recordsets)
                .append(this.customResponse).append(this.currentCount).toHashCode();
    }
}
