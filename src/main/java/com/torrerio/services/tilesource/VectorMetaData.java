/*
 * Builds the metadata of a vector tileset from a VectorTileParameter and makes a VectorTileset for
 * it.
 */
package com.torrerio.services.tilesource;

import com.torrerio.services.components.commontypes.CoordinateType;
import com.torrerio.services.components.commontypes.Point2D;
import com.torrerio.services.components.commontypes.VectorTileLayer;
import com.torrerio.services.components.commontypes.VectorTileParameter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 矢量切片集元数据：地图名、原点、切片像素大小、坐标类型、压缩容限、是否带属性与裁剪边以及所请求的图层
 */
public class VectorMetaData extends MapMetaData {

    private static final long serialVersionUID = 1L;
    public CoordinateType coordinateType;
    public int compressTolerance;
    public boolean returnAttributes;
    public boolean returnCutEdges;
    public List<String> layers;

    public static VectorMetaData from(VectorTileParameter parameter) {
        VectorMetaData metaData = new VectorMetaData();
        metaData.mapName = parameter.name;
        metaData.tileWidth = parameter.viewer.getWidth();
        metaData.tileHeight = parameter.viewer.getHeight();
        // A null origin stays null here, unlike UTFGridMetaData, which falls back to the top-left
        // corner of bounds.
        metaData.originalPoint = parameter.originPoint == null ? null : new Point2D(parameter.originPoint);
        metaData.coordinateType = parameter.coordinateType;
        metaData.compressTolerance = parameter.compressTolerance;
        metaData.returnAttributes = parameter.returnAttributes;
        metaData.returnCutEdges = parameter.returnCutEdges;
        // Each layer becomes one string of name, field list and expand pixels: layer "roads" with
        // fields {"name","kind"} and expandPixels 2 gives "roads[name, kind]2", and a null fields
        // array prints as null. Layers stay null when the parameter has none.
        if (parameter.layers != null) {
            metaData.layers = new ArrayList<String>();
            for (VectorTileLayer layer : parameter.layers) {
                metaData.layers.add(layer.name + Arrays.toString(layer.fields) + layer.expandPixels);
            }
        }
        return metaData;
    }

    @Override
    Tileset newTileset(TileSource<?> source, long id) {
        return new VectorTileset(source, id, this);
    }
}
