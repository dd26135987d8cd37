/*
 * A serializable summary of a tileset: its name, its metadata and its versions list, held in
 * public fields as passed to the constructor.
 */
package com.torrerio.services.tilesource;

import java.io.Serializable;
import java.util.List;

/**
 * 切片集信息：名称、元数据和版本
 */
public class TilesetInfo implements Serializable {

    private static final long serialVersionUID = 1L;
    public String name;
    public MetaData metaData;
    public List<TileVersion> versions;

    public TilesetInfo(String name, MetaData metaData, List<TileVersion> versions) {
        this.name = name;
        this.metaData = metaData;
        this.versions = versions;
    }
}
