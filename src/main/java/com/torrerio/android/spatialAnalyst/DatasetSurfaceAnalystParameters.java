/*
 * Surface analysis input read from a dataset's points, with a query parameter to filter them and
 * the field that holds each Z value.
 */
package com.torrerio.android.spatialAnalyst;

import com.torrerio.services.components.commontypes.QueryParameter;

/**
 * 对数据集中的点进行表面分析的参数。
 */
public class DatasetSurfaceAnalystParameters extends SurfaceAnalystParameters {
    private static final long serialVersionUID = 1L;

    /**
     * 数据集名称，形如 "Points@World"。
     */
    public String dataset;

    public QueryParameter filterQueryParameter;

    /**
     * 存放 Z 值的字段名。
     */
    public String zValueFieldName;
}
