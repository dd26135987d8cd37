package com.torrerio.services.components.commontypes;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;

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

    @Override
    public boolean equals(Object obj) {
        if (!super.equals(obj)) {
            return false;
        }
        PixelGeometryText other = (PixelGeometryText) obj;
        return new EqualsBuilder().append(texts, other.texts).append(rotations, other.rotations)
                .append(textStyle, other.textStyle).isEquals();
    }

    @Override
    public int hashCode() {
        return new HashCodeBuilder(201, 203).append(super.hashCode()).append(texts).append(rotations).append(textStyle)
                .toHashCode();
    }
}
