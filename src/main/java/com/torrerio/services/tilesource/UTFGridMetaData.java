/*
 * Builds the metadata of a UTFGrid tileset from a UTFGridParameter and makes a UTFGridTileset for
 * it; fields inherited from MapMetaData carry the map name, tile size and origin.
 */
package com.torrerio.services.tilesource;

import com.torrerio.services.components.commontypes.Point2D;
import com.torrerio.services.components.commontypes.QueryParameter;
import com.torrerio.services.components.commontypes.QueryParameterSet;
import com.torrerio.services.components.commontypes.Rectangle2D;
import com.torrerio.services.components.commontypes.UTFGridParameter;

/**
 * UTFGrid 切片集元数据：地图名、地图范围、原点（未指定时为地图范围左上角）、格网行列数、像元大小和所查询的图层
 */
public class UTFGridMetaData extends MapMetaData {

    private static final long serialVersionUID = 1L;
    public Rectangle2D bounds;
    public int pixCell;
    public String[] layers;

    public static UTFGridMetaData from(UTFGridParameter parameter) {
        UTFGridMetaData metaData = new UTFGridMetaData();
        Rectangle2D bounds = parameter.getBounds();
        metaData.mapName = parameter.getMapName();
        metaData.tileWidth = parameter.getWidth();
        metaData.tileHeight = parameter.getHeight();
        // A new Rectangle2D is built from the parameter's bounds; null bounds stay null.
        metaData.bounds = bounds == null ? null : new Rectangle2D(bounds);
        // Without an explicit origin, the top-left corner of bounds is used: bounds with left -180
        // and top 90 give origin (-180, 90).
        metaData.originalPoint = parameter.getOrigin() != null ? new Point2D(parameter.getOrigin())
                : new Point2D(bounds.getLeft(), bounds.getTop());
        metaData.pixCell = parameter.getPixCell();
        QueryParameterSet queryParameterSet = parameter.getQueryParameterSet();
        // Layers stay null when there is no query set; otherwise there is one name per query
        // parameter, with null kept at the same position for a null entry.
        if (queryParameterSet != null && queryParameterSet.queryParams != null) {
            metaData.layers = new String[queryParameterSet.queryParams.length];
            for (int i = 0; i < metaData.layers.length; i++) {
                QueryParameter queryParameter = queryParameterSet.queryParams[i];
                metaData.layers[i] = queryParameter == null ? null : queryParameter.name;
            }
        }
        return metaData;
    }

    @Override
    Tileset newTileset(TileSource<?> source, long id) {
        return new UTFGridTileset(source, id, this);
    }
}
