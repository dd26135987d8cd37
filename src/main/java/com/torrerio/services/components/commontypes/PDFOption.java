package com.torrerio.services.components.commontypes;

import com.torrerio.services.components.commontypes.util.ResourceManager;

import java.io.Serializable;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;

/**
 * 输出 PDF 时的参数。
 */
public class PDFOption implements Serializable {

    private static final long serialVersionUID = 1L;

    private static final ResourceManager resource = ResourceManager.getCommontypesResource();

    /**
     * 是否以矢量形式输出几何对象，为 false 时输出为图片。
     */
    public boolean vectorized = true;

    /**
     * 是否嵌入字体。
     */
    public boolean embedFont;

    public PDFOption() {
    }

    /**
     * 拷贝构造函数。
     *
     * @param option 被拷贝的对象，为 null 时抛出 IllegalArgumentException。
     */
    public PDFOption(PDFOption option) {
        if (option == null) {
            throw new IllegalArgumentException(resource.getMessage("constructor.argument.null", PDFOption.class.getName()));
        }
        this.vectorized = option.vectorized;
        this.embedFont = option.embedFont;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof PDFOption)) {
            return false;
        }
        PDFOption other = (PDFOption) obj;
        return new EqualsBuilder().append(vectorized, other.vectorized).append(embedFont, other.embedFont).isEquals();
    }

    @Override
    public int hashCode() {
        return new HashCodeBuilder(23, 25).append(vectorized).append(embedFont).toHashCode();
    }
}
