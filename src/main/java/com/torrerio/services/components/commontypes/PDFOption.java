package com.torrerio.services.components.commontypes;

import java.io.Serializable;

/**
 * 输出 PDF 时的参数。
 * <p>
 * Nothing in the program reads or sets a member of it, so it holds none; all instances are equal.
 */
public class PDFOption implements Serializable {

    private static final long serialVersionUID = 1L;

    public PDFOption() {
    }

    /**
     * 拷贝构造函数。
     */
    public PDFOption(PDFOption source) {
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof PDFOption;
    }

    @Override
    public int hashCode() {
        return 23;
    }
}
