package com.torrerio.services.components.commontypes;

import java.io.Serializable;

/**
 * 旅行商分析得到的一条路径。
 * <p>
 * Nothing in the program reads or sets a member of it, so it holds none; all instances are equal.
 */
public class TSPPath implements Serializable {

    private static final long serialVersionUID = 1L;

    public TSPPath() {
    }

    /**
     * 拷贝构造函数。
     */
    public TSPPath(TSPPath source) {
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof TSPPath;
    }

    @Override
    public int hashCode() {
        return 67;
    }
}
