/*
 * Base class for tileset metadata that holds tile pixel size. equals and hashCode compare every
 * field by reflection, subclass fields included, which is how a TileSource finds the tileset for a
 * request. Each subclass supplies its own Tileset kind through newTileset.
 */
package com.torrerio.services.tilesource;

import java.io.Serializable;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;

/**
 * 切片集元数据。元数据相等（按全部字段）的请求共用一个切片集
 */
public abstract class MetaData implements Serializable {

    private static final long serialVersionUID = 1L;
    public int tileWidth;
    public int tileHeight;

    /**
     * 此类元数据的切片集
     */
    abstract Tileset newTileset(TileSource<?> source, long id);

    @Override
    public boolean equals(Object obj) {
        return EqualsBuilder.reflectionEquals(this, obj);
    }

    @Override
    public int hashCode() {
        return HashCodeBuilder.reflectionHashCode(this);
    }
}
