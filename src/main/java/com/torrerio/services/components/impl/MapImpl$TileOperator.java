/*
 * Builds map images out of fixed-size tiles. takeImage rectifies the request against the map's
 * default parameter and derives map units per pixel. renderTiles works out which tile columns and
 * rows cover the view and gets each one through getTileImage, which uses the image tile cache or
 * renders a single tile through the provider and stores it. It then paints the tiles into one
 * mosaic and crops it to the viewer. The tile pixel size must be set before takeImage, as
 * MapImpl.createTileOperator does, and tile extents are measured from the top-left corner of the
 * map's full bounds.
 */
package com.torrerio.services.components.impl;

import com.torrerio.services.components.MapException;
import com.torrerio.services.components.commontypes.ImageOutputOption;
import com.torrerio.services.components.commontypes.MapImage;
import com.torrerio.services.components.commontypes.MapParameter;
import com.torrerio.services.components.commontypes.OutputFormat;
import com.torrerio.services.components.commontypes.Point2D;
import com.torrerio.services.components.commontypes.Rectangle;
import com.torrerio.services.components.commontypes.Rectangle2D;
import com.torrerio.services.components.commontypes.RectifyType;
import com.torrerio.services.components.commontypes.ReturnType;
import com.torrerio.services.tilesource.ImageTileInfo;
import com.torrerio.services.util.TileTool;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.image.BufferedImage;

import org.apache.commons.lang3.ArrayUtils;

class MapImpl$TileOperator {

    /**
     * Tile size in pixels, 256 by 256 unless the creator overrides it. It sets both the per-tile
     * viewer and each tile's map extent.
     */
    public int tilePixWidth;
    public int tilePixHeight;
    public int defaultDPI;
    private String outputPath;
    final MapImpl mapImpl;


    public MapImpl$TileOperator(MapImpl mapImpl) {
        this.mapImpl = mapImpl;
        tilePixWidth = 256;
        tilePixHeight = 256;
        defaultDPI = 96;
        outputPath = "./";
    }

    /**
     * Builds the request for one tile from a copy of the caller's parameter. It sets a tile-sized
     * viewer and view bounds equal to that tile's extent, measured from the top-left of the map's
     * full bounds. It also rectifies by view bounds, so the extent is kept, and asks for a binary
     * return.
     */
    private MapParameter createTileParameter(double scale, int leftTileIndex, int topTileIndex, MapParameter mapParameter) {
        MapParameter param = new MapParameter(mapParameter);
        param.viewer = new Rectangle(0, 0, this.tilePixWidth, this.tilePixHeight);
        Rectangle2D tileViewBounds = getTileViewBounds(
                new Point2D(mapParameter.bounds.getLeft(), mapParameter.bounds.getTop()), scale, leftTileIndex, topTileIndex);
        param.viewBounds = tileViewBounds;
        param.rectifyType = RectifyType.BYVIEWBOUNDS;
        param.returnType = ReturnType.BINARY;
        return param;
    }

    /**
     * scale is map units per pixel; columns step by tilePixWidth and rows by tilePixHeight. For
     * example, 256 px at scale 2.0 gives a step of 512. Column 3, row 1 from origin (0, 1000) then
     * gives left 1536, right 2048, top 488, bottom -24.
     */
    private Rectangle2D getTileViewBounds(Point2D origin, double scale, int colIndex, int rowIndex) {
        double step = this.tilePixWidth * scale;
        double rowStep = this.tilePixHeight * scale;
        Rectangle2D tileViewBounds = new Rectangle2D();
        tileViewBounds.setLeft(origin.x + (colIndex * step));
        tileViewBounds.setRight(tileViewBounds.getLeft() + step);
        tileViewBounds.setTop(origin.y - (rowIndex * rowStep));
        tileViewBounds.setBottom(tileViewBounds.getTop() - rowStep);
        return tileViewBounds;
    }

    /**
     * A cached tile is usable only when it exists, holds non-empty bytes and has not expired. With
     * an expiry of zero minutes, nothing expires.
     */
    private boolean isCachedTileValid(ImageTileInfo cachedTile) {
        if (cachedTile == null) {
            return false;
        } else if (ArrayUtils.isEmpty((byte[]) cachedTile.tileData)) {
            return false;
        } else if (mapImpl.isCacheExpired(cachedTile.createTime)) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Returns encoded image bytes for the view in vMapParam at vScale map units per pixel,
     * stitched from tiles. An empty tile range gives an empty array.
     */
    private byte[] renderTiles(MapParameter vMapParam, double vScale, ImageOutputOption vImageOutputOption) {
        BufferedImage resultImage = null;
        // Formats other than PNG and GIF are rendered opaque. This writes into the caller's option
        // object, so the change is still there after the call returns.
        if (vImageOutputOption.format != OutputFormat.PNG
                && vImageOutputOption.format != OutputFormat.GIF) {
            vImageOutputOption.transparent = false;
        }
        String mapName = vMapParam.name;
        int width = vMapParam.viewer.getWidth();
        int height = vMapParam.viewer.getHeight();

        // Holds the map's full bounds, whose top-left corner is the tile grid origin; the
        // requested view is vMapParam.viewBounds.
        Rectangle2D viewBounds = vMapParam.bounds;
        Point2D origin = new Point2D(viewBounds.getLeft(), viewBounds.getTop());
        // A view lying wholly outside the full bounds gets a blank image of the viewer's size, and
        // no tile is fetched.
        if (vMapParam.viewBounds.getRight() < viewBounds.getLeft() ||
                vMapParam.viewBounds.getLeft() > viewBounds.getRight() ||
                vMapParam.viewBounds.getTop() < viewBounds.getBottom() ||
                vMapParam.viewBounds.getBottom() > viewBounds.getTop()) {
            resultImage = TileTool.getBlankImage(width, height, vImageOutputOption.transparent);
        } else {
            // Map extent of one tile: 256 px at 2.0 units per pixel spans 512 units.
            double mapTilePixWidth = vScale * this.tilePixWidth;
            double mapTilePixHeight = vScale * this.tilePixHeight;
            // Tile range covering the view. The loops below treat right and bottom as exclusive,
            // so left 3 and right 5 fetch columns 3 and 4.
            int leftTileIndex = TileTool.getLeft(vMapParam.viewBounds.getLeft(), origin.x, vScale, this.tilePixWidth);
            int rightTileIndex = TileTool.getRight(vMapParam.viewBounds.getRight(), origin.x, vScale, this.tilePixWidth);
            int topTileIndex = TileTool.getTop(origin.y, vMapParam.viewBounds.getTop(), vScale, this.tilePixHeight);
            int bottomTileIndex = TileTool.getBottom(origin.y, vMapParam.viewBounds.getBottom(), vScale, this.tilePixHeight);

            // Tile range of the full map bounds. Tiles of the view that fall outside it are drawn
            // blank instead of being fetched.
            int boundsLeftTileIndex = TileTool.getTileIndex(viewBounds.getLeft(), origin.x, mapTilePixWidth, this.tilePixWidth,
                    false);
            int boundsRightTileIndex = TileTool.getTileIndex(viewBounds.getRight(), origin.x, mapTilePixWidth, this.tilePixWidth,
                    false);
            int boundsTopTileIndex = TileTool.getTileIndex(origin.y, viewBounds.getTop(), mapTilePixHeight, this.tilePixHeight,
                    false);
            int boundsBottomTileIndex = TileTool.getTileIndex(origin.y, viewBounds.getBottom(), mapTilePixHeight,
                    this.tilePixHeight,
                    false);

            // A zero or negative range in either direction, such as left 3 and right 3, gives
            // empty bytes instead of an image.
            if ((rightTileIndex - leftTileIndex) * (bottomTileIndex - topTileIndex) <= 0) {
                return new byte[0];
            }
            // When exactly one tile is needed and the viewer is that tile's size, the tile's bytes
            // are returned unchanged, with no decoding, mosaic or crop.
            if (((rightTileIndex - leftTileIndex) == 1) && ((bottomTileIndex - topTileIndex) == 1) &&
                    vMapParam.viewer.equals(new Rectangle(0, 0, this.tilePixWidth, this.tilePixHeight))) {
                return getTileImage(mapName, leftTileIndex, topTileIndex, vScale, vMapParam, vImageOutputOption);
            }

            // The mosaic is whole tiles: 2 by 3 tiles of 256 give 512 by 768 pixels. Transparent
            // output keeps an ARGB canvas clear; otherwise an RGB canvas is filled white.
            if (vImageOutputOption.transparent) {
                resultImage = new BufferedImage((rightTileIndex - leftTileIndex) * this.tilePixWidth,
                        (bottomTileIndex - topTileIndex) * this.tilePixHeight,
                        BufferedImage.TYPE_INT_ARGB);
            } else {
                resultImage = new BufferedImage((rightTileIndex - leftTileIndex) * this.tilePixWidth,
                        (bottomTileIndex - topTileIndex) * this.tilePixHeight,
                        BufferedImage.TYPE_INT_RGB);
                Graphics graphics = resultImage.createGraphics();
                graphics.setColor(Color.WHITE);
                graphics.fillRect(0, 0, (rightTileIndex - leftTileIndex) * this.tilePixWidth,
                        (bottomTileIndex - topTileIndex) * this.tilePixHeight);
            }

            // Mosaic offsets start at zero for leftTileIndex and topTileIndex, so with left 3,
            // column 5 is drawn at x 512.
            int mappingCol = 0;
            BufferedImage tileImage;
            for (int col = leftTileIndex; col < rightTileIndex; col++) {
                int mappingRow = 0;
                for (int row = topTileIndex; row < bottomTileIndex; row++) {
                    if (col <= boundsRightTileIndex && col >= boundsLeftTileIndex && row >= boundsTopTileIndex &&
                            row <= boundsBottomTileIndex) {
                        tileImage = TileTool.getBufferedImageFromBytes(getTileImage(mapName, col, row, vScale, vMapParam,
                                vImageOutputOption));
                        // A null decode result is replaced by a blank tile, so every mosaic cell
                        // is painted.
                        if (tileImage == null) {
                            tileImage = TileTool.getBlankImage(this.tilePixWidth, this.tilePixHeight,
                                    vImageOutputOption.transparent);
                        }
                    } else {
                        tileImage = TileTool.getBlankImage(this.tilePixWidth, this.tilePixHeight, vImageOutputOption.transparent);
                    }
                    resultImage.getGraphics().drawImage(tileImage, this.tilePixWidth * mappingCol, this.tilePixHeight * mappingRow,
                            this.tilePixWidth, this.tilePixHeight, null);
                    mappingRow++;
                }
                mappingCol++;
            }
            // Passes the mosaic, viewer size, scale, origin and tile size to TileTool.spiltImage;
            // its result replaces the mosaic before encoding.
            resultImage = TileTool.spiltImage(vMapParam, vScale, width, height, resultImage, true,
                    vImageOutputOption.transparent, origin, this.tilePixWidth,
                    this.tilePixHeight);
        }
        return TileTool.getBytesFromBufferedImage(resultImage, vImageOutputOption.format.toString());
    }


    /**
     * Returns one tile's bytes. A valid cache entry is served directly; otherwise the tile is
     * rendered through the provider and stored unless the cache is read-only. An image tile cache
     * is required, or IllegalStateException is thrown.
     */
    private byte[] getTileImageFromCache(MapParameter vTmpMapParam, ImageOutputOption vImageOutputOption) {
        byte[] cacheData;
        byte[] image;
        MapImpl.logger.debug("MapImpl.TileOp: enter getTileImageFromCache");
        if (mapImpl.imageTileCache == null) {
            IllegalStateException e = new IllegalStateException("tile cache is not initialized");
            MapImpl.logger.debug("MapImpl.TileOp: exception", e);
            throw e;
        }
        ImageTileInfo tileInfo = mapImpl.imageTileCache.getImageCache(vTmpMapParam, vImageOutputOption);
        if (isCachedTileValid(tileInfo)) {
            MapImpl.logger.debug(
                    "bounds:" + vTmpMapParam.bounds + ",viewBounds:" + vTmpMapParam.viewBounds + ",used the cache of component.");
            cacheData = (byte[]) tileInfo.tileData;
        } else {
            MapImpl.logger.debug(
                    "bounds:" + vTmpMapParam.bounds + ",viewBounds:" + vTmpMapParam.viewBounds + ",not used cache of component.");
            MapImage tmpMapImage = getMapImageOrNull(vTmpMapParam, vImageOutputOption);
            if (tmpMapImage != null) {
                image = tmpMapImage.imageData;
                if (ArrayUtils.isNotEmpty(image)) {

                    // A provider image marked "blankImage" in customParams is returned without
                    // being cached, and the marker is cleared on that image's parameter.
                    if (tmpMapImage.mapParam.customParams.equals("blankImage")) {
                        tmpMapImage.mapParam.customParams = "";
                        return image;
                    }

                    if (!mapImpl.getMapConfig().isCacheReadOnly()) {
                        mapImpl.imageTileCache.cacheImage(vTmpMapParam, vImageOutputOption, image);
                    }
                    return image;
                }
            }
            // Rendering gave nothing, so the cached entry's bytes are used even if expired, or
            // empty bytes when there is no cached entry.
            cacheData = tileInfo == null ? new byte[0] : (byte[]) tileInfo.tileData;
        }
        return cacheData;
    }


    /**
     * Gets the bytes of the tile at column leftTileIndex and row topTileIndex. An empty map name,
     * or a failed default-parameter lookup (which is logged), gives empty bytes.
     */
    private byte[] getTileImage(String mapName, int leftTileIndex, int topTileIndex, double scale, MapParameter vMapParam,
                                ImageOutputOption vImageOutputOption) {
        MapParameter mapParam = null;
        byte[] data = new byte[0];
        try {
            if (mapName.isEmpty()) {
                return data;
            }
            // The result is only checked for null; the tile request itself is built from
            // vMapParam.
            mapParam = mapImpl.getDefaultMapParameter(mapName);
        } catch (MapException e) {
            MapImpl.logger.error(e.getMessage(), e);
        }
        if (mapParam != null) {
            MapParameter newMapParam = createTileParameter(scale, leftTileIndex, topTileIndex, vMapParam);
            data = getTileImageFromCache(newMapParam, vImageOutputOption);
            if (data != null) {
                // Copies the tile's version back into the caller's parameter, so after a
                // multi-tile render it holds the version of the last tile fetched.
                vMapParam.tileversion = newMapParam.tileversion;
            }
        }
        return data;
    }

    /**
     * MapException is logged as a warning and turned into null, so getTileImageFromCache falls
     * back to whatever cached bytes exist.
     */
    private MapImage getMapImageOrNull(MapParameter vMapParam, ImageOutputOption vImageOutputOption) {
        MapImage image = null;
        try {
            image = mapImpl.getProviderMapImage(vMapParam, vImageOutputOption);
        } catch (MapException ex) {
            MapImpl.logger.warn(ex.getMessage(), ex.getCause());
        }
        return image;
    }

    /**
     * 获得地图切片的存放路径
     *
     * @return 以"/"结尾的存放路径
     */
    public String getOutputPath() {
        // The slash is added to the stored field itself, so later calls return the same string;
        // "tiles" becomes "tiles/". Null and empty paths come back unchanged.
        if (outputPath != null) {
            if (outputPath.length() > 0 && !outputPath.endsWith("/")) {
                outputPath += "/";
            }
        }
        return outputPath;
    }

    /**
     * 指定切片的存放路径，如果不指定，则默认为当前目录.
     * @param outputPath 输出路径
     */
    public void setOutputPath(String outputPath) {
        this.outputPath = outputPath;
    }

    /**
     * Rectifies vTmpMapParam in place against the map's default parameter, which is null if its
     * lookup fails. It then returns a MapImage whose parameter is a copy taken after
     * rectification. Image bytes are rendered only when returnImage is set.
     */
    public MapImage takeImage(MapParameter vTmpMapParam, ImageOutputOption vImageOutputOption) {
        MapImpl.logger.debug("MapImpl.TileOp: enter takeImage");
        MapImage retImage = new MapImage();
        String mapName = vTmpMapParam.name;
        MapParameter defaultMapParameter;
        try {
            defaultMapParameter = mapImpl.getDefaultMapParameter(mapName);
        } catch (MapException e) {
            MapImpl.logger.warn(e.getMessage(), e.getCause());
            defaultMapParameter = null;
        }
        //校正参数
        vTmpMapParam.rectify(defaultMapParameter, vTmpMapParam.rectifyType);

        retImage.mapParam = new MapParameter(vTmpMapParam);
        if (vTmpMapParam.returnImage) {


            retImage.mapParam.returnType = ReturnType.BINARY;
            // Map units per pixel from the rectified view: 1024 units across a 512-pixel viewer
            // give 2.0.
            double s = vTmpMapParam.viewBounds.width() / vTmpMapParam.viewer.getWidth();
            retImage.imageData = renderTiles(vTmpMapParam, s, vImageOutputOption);
            retImage.lastModified = System.currentTimeMillis();
            retImage.imageUrl = null;
        }
        return retImage;
    }


}
