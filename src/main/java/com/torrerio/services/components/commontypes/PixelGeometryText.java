/*
 * Adds labels to a pixel geometry: a text and a rotation entry for each point, plus one text style
 * shared by all the labels.
 */
package com.torrerio.services.components.commontypes;

/**
 * 带文字的像素几何对象。
 */
public class PixelGeometryText extends PixelGeometry {

    private static final long serialVersionUID = 1L;

    /** 各点的文字 */
    public String[] texts;

    /** 各点文字的旋转角度，单位为度 */
    public double[] rotations;

    /** 文本风格 */
    public TextStyle textStyle;
}
