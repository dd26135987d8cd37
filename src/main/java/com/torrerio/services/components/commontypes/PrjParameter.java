package com.torrerio.services.components.commontypes;

import java.io.Serializable;

/**
 * 投影参数。
 * <p>
 * Nothing in the program reads or sets a member of it, so it holds none; all instances are equal.
 */
public class PrjParameter implements Serializable {

    private static final long serialVersionUID = 1L;

    public PrjParameter() {
    }

    /**
     * 拷贝构造函数。
     */
    public PrjParameter(PrjParameter source) {
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof PrjParameter;
    }

    @Override
    public int hashCode() {
        return 63;
    }
}
