package com.torrerio.services.util;

/**
 * 图层扩边信息
 */
class LayerExpand {
    /**
     * 当前扩边信息所处的配置层次，0 表示图层组，1 表示子图层。
     */
    public int depth;

    /**
     * 扩边的大小。单位：像素
     */
    public int expandPixel = -1;

    /**
     * 扩边表达式
     */
    public String expression;
}
