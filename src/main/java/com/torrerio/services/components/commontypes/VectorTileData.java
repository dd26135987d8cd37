/*
 * Holds a vector tile's content as one record set per layer.
 */
package com.torrerio.services.components.commontypes;

import java.io.Serializable;

/**
 * 矢量切片的内容：各图层的要素集合。
 */
public class VectorTileData implements Serializable {

    private static final long serialVersionUID = 1L;

    public VectorRecordSet[] recordsets;
}
