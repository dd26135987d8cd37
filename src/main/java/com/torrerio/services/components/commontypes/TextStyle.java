package com.torrerio.services.components.commontypes;

import java.io.Serializable;

/**
 * 文本风格。
 * <p>
 * Nothing in the program reads or sets a member of it, so it holds none; all instances are equal.
 */
public class TextStyle implements Serializable {

    private static final long serialVersionUID = 1L;

    public TextStyle() {
    }

    /**
     * 拷贝构造函数，source 可以为 null（文本对象的风格可以为空）。
     */
    public TextStyle(TextStyle source) {
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof TextStyle;
    }

    @Override
    public int hashCode() {
        return 31;
    }
}
