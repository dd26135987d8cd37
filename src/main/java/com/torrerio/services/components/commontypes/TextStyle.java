package com.torrerio.services.components.commontypes;

import java.io.Serializable;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;

/**
 * 文本风格。
 */
public class TextStyle implements Serializable {

    private static final long serialVersionUID = 1L;

    /** 字体名称 */
    public String fontName;

    /** 字高，单位为毫米 */
    public double fontHeight;

    /** 文字颜色 */
    public Color foreColor;

    /** 是否粗体 */
    public boolean bold;

    public TextStyle() {
    }

    /**
     * 拷贝构造函数。文本对象的风格可以为空，因此 style 为 null 时得到默认风格。
     *
     * @param style 被拷贝的风格，可以为 null。
     */
    public TextStyle(TextStyle style) {
        if (style != null) {
            this.fontName = style.fontName;
            this.fontHeight = style.fontHeight;
            this.foreColor = style.foreColor == null ? null : new Color(style.foreColor);
            this.bold = style.bold;
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof TextStyle)) {
            return false;
        }
        TextStyle other = (TextStyle) obj;
        return new EqualsBuilder().append(fontName, other.fontName).append(fontHeight, other.fontHeight)
                .append(foreColor, other.foreColor).append(bold, other.bold).isEquals();
    }

    @Override
    public int hashCode() {
        return new HashCodeBuilder(31, 33).append(fontName).append(fontHeight).append(foreColor).append(bold).toHashCode();
    }
}
