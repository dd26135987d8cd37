/*
 * Identifies an image tileset by map name, tile pixel size, origin, map bounds, image format and
 * transparency. MetaData equality compares every one of these fields, so requests that differ in
 * any of them get separate tilesets. from builds the metadata from a map request, and newTileset
 * creates the matching ImageTileset.
 */
package com.torrerio.services.tilesource;

import com.torrerio.services.components.commontypes.ImageOutputOption;
import com.torrerio.services.components.commontypes.MapParameter;
import com.torrerio.services.components.commontypes.OutputFormat;
import com.torrerio.services.components.commontypes.Point2D;
import com.torrerio.services.components.commontypes.Rectangle2D;

/**
 * 影像切片集元数据：地图名、地图范围（原点为其左上角）、切片像素大小、图片格式和透明
 */
public class ImageMetaData extends MapMetaData {

    private static final long serialVersionUID = 1L;
    public Rectangle2D bounds;
    public OutputFormat format;
    public boolean transparent;

    /**
     * Tile width and height come from the viewer, and the origin from the left and top of
     * mapParameter.bounds. mapParameter, its viewer and bounds, and imageOutputOption must all be
     * non-null, or a NullPointerException follows.
     */
    public static ImageMetaData from(MapParameter mapParameter, ImageOutputOption imageOutputOption) {
        ImageMetaData metaData = new ImageMetaData();
        metaData.mapName = mapParameter.name;
        metaData.tileWidth = mapParameter.viewer.getWidth();
        metaData.tileHeight = mapParameter.viewer.getHeight();
        metaData.bounds = new Rectangle2D(mapParameter.bounds);
        metaData.originalPoint = new Point2D(mapParameter.bounds.getLeft(), mapParameter.bounds.getTop());
        metaData.format = imageOutputOption.format;
        metaData.transparent = imageOutputOption.transparent;
        return metaData;
    }

    @Override
    Tileset newTileset(TileSource<?> source, long id) {
        return new ImageTileset(source, id, this);
    }
}
