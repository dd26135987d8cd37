/*
 * Describes how a geometry is drawn: marker size and line width in millimetres, and a fill colour.
 * The copy constructor gives the copy its own Color, so changing the copy's colour object leaves
 * the source's colour alone. Equality and hash cover all three members, with the colour compared
 * through its own equals.
 */
package com.torrerio.services.components.commontypes;

import com.torrerio.services.components.commontypes.util.ResourceManager;

import java.io.Serializable;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;

/**
 * 几何对象的显示风格：点符号、线宽与填充。
 */
public class Style implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Supplies the localized text for the null-argument exception and is loaded once with the
     * class.
     */
    private static final ResourceManager resource = ResourceManager.getCommontypesResource();

    /** 点符号的大小，单位为毫米 */
    public double markerSize;

    /** 线宽，单位为毫米 */
    public double lineWidth;

    /** 填充的前景色 */
    public Color fillForeColor;

    public Style() {
    }

    /**
     * 拷贝构造函数，颜色被复制为新对象。
     *
     * @param style 被拷贝的风格，为 null 时抛出 IllegalArgumentException。
     */
    public Style(Style style) {
        if (style == null) {
            // Fails at once on null, so the error names this class instead of appearing as a
            // NullPointerException on the first field read.
            throw new IllegalArgumentException(resource.getMessage("constructor.argument.null", Style.class.getName()));
        }
        this.markerSize = style.markerSize;
        this.lineWidth = style.lineWidth;
        this.fillForeColor = style.fillForeColor == null ? null : new Color(style.fillForeColor);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof Style)) {
            return false;
        }
        Style other = (Style) obj;
        // Sizes are compared by bit pattern through EqualsBuilder, so NaN equals NaN but 0.0 does
        // not equal -0.0.
        return new EqualsBuilder().append(markerSize, other.markerSize).append(lineWidth, other.lineWidth)
                .append(fillForeColor, other.fillForeColor).isEquals();
    }

    @Override
    public int hashCode() {
        // The seeds 27 and 29 must stay odd for HashCodeBuilder. The colour contributes its own
        // hashCode, and a null colour contributes zero at its step.
        return new HashCodeBuilder(27, 29).append(markerSize).append(lineWidth).append(fillForeColor).toHashCode();
    }
}
