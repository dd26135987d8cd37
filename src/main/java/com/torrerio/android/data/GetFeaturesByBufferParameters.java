package com.torrerio.android.data;

import com.torrerio.services.components.commontypes.Geometry;

import java.io.Serializable;

/**
 * 缓冲区查询的参数：查询 datasetNames 中与 geometry 的距离不超过 bufferDistance 的要素，
 * attributeFilter 非空时还须满足该属性过滤条件。
 */
public class GetFeaturesByBufferParameters implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * 数据集名称，形如 "Points@World"。
     */
    public String[] datasetNames;

    /**
     * 返回的字段，为 null 时返回全部字段。
     */
    public String[] fields;

    public double bufferDistance;

    public Geometry geometry;

    public String attributeFilter;

    /**
     * 为 true 时直接返回要素，否则只返回计数。
     */
    public boolean returnContent = true;

    /**
     * 返回结果的起止序号（含两端），默认返回前 20 个要素。
     */
    public int fromIndex = 0;

    public int toIndex = 19;
}
