/*
 * A serializable holder for one tileset version name, as read from the versions table.
 */
package com.torrerio.services.tilesource;

import java.io.Serializable;

/**
 * 切片版本
 */
public class TileVersion implements Serializable {

    private static final long serialVersionUID = 1L;
    public String name;

    public TileVersion(String name) {
        this.name = name;
    }
}
