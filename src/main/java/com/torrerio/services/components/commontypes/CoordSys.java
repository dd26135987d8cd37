package com.torrerio.services.components.commontypes;

import java.io.Serializable;

/**
 * 地理坐标系。
 * <p>
 * Nothing in the program reads or sets a member of it, so it holds none; all instances are equal.
 */
public class CoordSys implements Serializable {

    private static final long serialVersionUID = 1L;

    public CoordSys() {
    }

    /**
     * 拷贝构造函数。
     */
    public CoordSys(CoordSys source) {
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof CoordSys;
    }

    @Override
    public int hashCode() {
        return 59;
    }
}
