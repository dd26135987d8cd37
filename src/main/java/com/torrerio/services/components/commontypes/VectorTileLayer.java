package com.torrerio.services.components.commontypes;

import java.io.Serializable;

/**
 * 矢量切片中的图层及其出图设置。
 */
public class VectorTileLayer implements Serializable {

    private static final long serialVersionUID = 1L;

    /** 图层名称 */
    public String name;

    /** 返回的字段，为 null 时返回全部字段 */
    public String[] fields;

    /** 查询时切片四周外扩的像素数，以免符号在切片边缘被截断 */
    public int expandPixels;

    /** 最小可见比例尺，0 表示不限 */
    public double minScale;

    /** 最大可见比例尺，0 表示不限 */
    public double maxScale;

    /** 可供搜索的字段 */
    public String[] searchFields;
}
