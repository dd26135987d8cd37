/*
 * Text geometry in which each point carries a string and a rotation, with one shared text style;
 * equality builds on the base geometry's check.
 */
package com.torrerio.services.components.commontypes;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;

/**
 * 文本几何对象：每个点带一段文字及其旋转角度。
 */
public class GeometryText extends Geometry {
    private static final long serialVersionUID = 1L;

    /** 各点的文字 */
    public String[] texts;

    /** 各点文字的旋转角度，单位为度 */
    public double[] rotations;

    /** 文本风格 */
    public TextStyle textStyle;

    public GeometryText() {
        super();
        // The type is set to TEXT on construction, so callers do not need to set it.
        this.type = GeometryType.TEXT;
    }

    @Override
    public int hashCode() {
        // super.hashCode is folded in because equals also defers to the base class, which keeps
        // the two consistent.
        return new HashCodeBuilder(3212123, 3212125).append(super.hashCode()).append(texts).append(rotations)
                .append(textStyle).toHashCode();
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // The base check runs first; the instanceof test then ensures the cast below cannot fail.
        if (!super.equals(obj) || !(obj instanceof GeometryText)) {
            return false;
        }
        GeometryText compare = (GeometryText) obj;
        return new EqualsBuilder().append(texts, compare.texts).append(rotations, compare.rotations)
                .append(textStyle, compare.textStyle).isEquals();
    }
}
