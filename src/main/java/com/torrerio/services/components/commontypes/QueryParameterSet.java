/*
 * Carries the settings of one map query: a QueryParameter array plus paging, a result coordinate
 * system, a geometry option, a network geometry type, custom parameters and a total-count flag.
 * Both non-copy constructors set the same defaults: LINE, -1 and ATTRIBUTEANDGEOMETRY. The copy
 * constructor rebuilds each QueryParameter but shares prjCoordSys. standardize() clamps the paging
 * fields in place. equals and hashCode cover every field.
 */
package com.torrerio.services.components.commontypes;

import com.torrerio.services.components.commontypes.util.ResourceManager;

import java.io.Serializable;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;

/**
 * 地图查询参数集合实体。
 * <p>
 * 包括多个 QueryParameter 和地图返回的查询结果信息。
 *
 */
public class QueryParameterSet implements Serializable {

    private static final long serialVersionUID = 1L;

    private static final ResourceManager resource = ResourceManager.getCommontypesResource();
    /**
     * 设置属性值查询时得到的结果对象的返回属性数据，此时查询结果中的几何对象为 null；
     * 设置空间查询时，该属性表示被查询图层中的几何对象是所有被查询的还是被查的几何对象。
     */
    public QueryOption queryOption;
    /**
     * 图层名称等信息
     */
    public QueryParameter[] queryParams;
    /**
     * 自定义参数
     */
    public String customParams;
    /**
     * 查询结果的坐标系
     */
    public PrjCoordSys prjCoordSys;
    /**
     * 查询要返回的最大记录数，默认取值为-1，表示服务器端数据源返回的结果集中所有记录。
     */
    public int expectCount;
    /**
     * 查询的起始记录，默认值为 0。
     */
    public int startRecord;
    /**
     * 期望返回的对象个数的预测值，例如，算法结果的最大值。
     */
    public int resampleExpectCount = -1;
    /**
     * 网络分析结果数据集几何对象类型
     */
    public GeometryType networkType;
    /**
     * 表示在地图查询时是否忽略记录总数，默认为 false。对于某些数据源而言，获取总记录数需要遍历所有
     * 的记录，这种遍历比查询记录要耗费更多的资源。当用户只需要获得地图查询结果的记录而不需要获得记录的总数时，
     * 可以使用忽略记录总数功能。
     */
    public boolean ignoreTotalCount;

    /**
     * 构造函数
     */
    public QueryParameterSet() {
        //默认值
        this.networkType = GeometryType.LINE;
        // Per the field documentation, -1 means return all records. standardize() later turns it
        // into 0.
        this.expectCount = -1;
        this.queryOption = QueryOption.ATTRIBUTEANDGEOMETRY;
    }

    /**
     * 构造函数
     *
     * @param queryParam
     */
    public QueryParameterSet(QueryParameter queryParam) {
        //默认值
        this.networkType = GeometryType.LINE;
        this.expectCount = -1;
        this.queryOption = QueryOption.ATTRIBUTEANDGEOMETRY;
        // The argument is wrapped in a one-element array. A null argument therefore gives an array
        // holding one null, not a null array.
        this.queryParams = new QueryParameter[]{queryParam};
    }

    /**
     * 克隆一个新的QueryParameterSet对象。
     *
     * @param param 要复制的 QueryParameterSet 对象。
     */
    public QueryParameterSet(QueryParameterSet param) {
        // A null source throws IllegalArgumentException with the shared constructor.argument.null
        // message.
        if (param == null) {
            throw new IllegalArgumentException(resource.getMessage("constructor.argument.null",
                    QueryParameterSet.class.getName()));
        }
        // The array is rebuilt with the same length, and each non-null element gets a new
        // QueryParameter. Null slots stay null, and a null array stays null.
        if (param.queryParams != null) {
            this.queryParams = new QueryParameter[param.queryParams.length];
            for (int i = 0; i < param.queryParams.length; i++) {
                if (param.queryParams[i] != null) {
                    this.queryParams[i] = new QueryParameter(param.queryParams[i]);
                }
            }
        }

        // This constructor sets no defaults, so a null enum in the source leaves the copy's field
        // null as well.
        if (param.networkType != null) {
            this.networkType = param.networkType;
        }

        if (param.queryOption != null) {
            this.queryOption = param.queryOption;
        }

        this.customParams = param.customParams;
        this.startRecord = param.startRecord;
        this.expectCount = param.expectCount;
        this.resampleExpectCount = param.resampleExpectCount;
        this.ignoreTotalCount = param.ignoreTotalCount;
        // prjCoordSys is not copied. Both objects refer to the same instance, so changing its
        // fields through one is visible through the other.
        this.prjCoordSys = param.prjCoordSys;
    }

    /**
     * 判断两个QueryParameterSet是否相等
     */
    @Override
    public boolean equals(Object object) {
        boolean result = false;
        if (object != null) {
            if (object == this) {
                result = true;
            } else if (object instanceof QueryParameterSet) {
                QueryParameterSet param = (QueryParameterSet) object;
                EqualsBuilder builder = new EqualsBuilder();
                // EqualsBuilder compares arrays element by element. Two sets holding distinct
                // arrays of equal QueryParameter objects are therefore equal.
                builder.append(this.queryParams, param.queryParams).append(
                        this.startRecord, param.startRecord).append(this.expectCount, param.expectCount).append(
                        this.networkType, param.networkType)
                        .append(this.customParams, param.customParams).append(
                                this.queryOption, param.queryOption)
                        .append(this.resampleExpectCount, param.resampleExpectCount)
                        .append(this.ignoreTotalCount, param.ignoreTotalCount)
                        .append(this.prjCoordSys, param.prjCoordSys);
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
        // The seeds 87 and 89 are odd, as HashCodeBuilder requires. The array is hashed element by
        // element to match equals, and the enums are hashed by name() for a value stable across
        // JVM runs.
        HashCodeBuilder builder = new HashCodeBuilder(87, 89).append(
                this.queryParams).append(this.startRecord).append(
                this.expectCount).append(this.customParams)
                .append(this.resampleExpectCount).append(this.ignoreTotalCount)
                .append(this.prjCoordSys);
        // A null enum is skipped instead of appended. Equal objects share the same nulls, so the
        // hash stays consistent with equals.
        if (this.networkType != null) {
            builder.append(this.networkType.name());
        }

        if (this.queryOption != null) {
            builder.append(this.queryOption.name());
        }

        return builder.toHashCode();
    }

    /**
     * 进行参数规范化处理
     */
    public void standardize() {
        // Negative start positions are clamped, so -5 becomes 0 while 3 stays 3.
        if (this.startRecord <= 0) {
            this.startRecord = 0;
        }
        // Any count of zero or below becomes 0. The default -1 becomes 0 after this call.
        // resampleExpectCount is left untouched.
        if (this.expectCount <= 0) {
            this.expectCount = 0;
        }
    }
}
