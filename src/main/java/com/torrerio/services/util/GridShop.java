/*
 * Rasterizes features into a UTFGrid for one view. getUTFGridResult paints each feature in its own
 * colour, one image pixel per grid cell, then reads the image back into rows of key characters.
 * The colour is the feature's array index plus one, so each cell reveals which feature painted it
 * last. paint projects geometry into cell units, attributes gathers field values for the data map,
 * and encode turns a key index into a grid character.
 */
package com.torrerio.services.util;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.geom.Path2D;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.torrerio.services.components.commontypes.Feature;
import com.torrerio.services.components.commontypes.Geometry;
import com.torrerio.services.components.commontypes.GeometryType;
import com.torrerio.services.components.commontypes.Point2D;
import com.torrerio.services.components.commontypes.UTFGridResult;

/**
 * 把要素栅格化为 UTFGrid：cols×rows 像素的视图按 pixCell×pixCell 像素一格划分，
 * 每格记录覆盖它的最后一个要素。
 */
public class GridShop {

    private final int cols;
    private final int rows;
    private final Point2D origin;
    private final int pixCell;

    /**
     * @param cols 视图宽（像素）
     * @param rows 视图高（像素）
     * @param origin 切片原点（左上角）
     * @param pixCell 每个网格单元的像素数
     */
    public GridShop(int cols, int rows, Point2D origin, int pixCell) {
        this.cols = cols;
        this.rows = rows;
        this.origin = origin;
        // A pixCell below 1 is treated as 1, which keeps the cell size positive and the division
        // below defined.
        this.pixCell = pixCell < 1 ? 1 : pixCell;
    }

    /**
     * @param leftIndex 视图相对原点的列号
     * @param topIndex 视图相对原点的行号
     * @param pixStep 每像素的地图单位
     * @param features 要栅格化的要素，可为 null
     */
    public UTFGridResult getUTFGridResult(int leftIndex, int topIndex, double pixStep, Feature[] features) {
        // The grid size rounds up so that a partial cell at the edge still gets a column or row:
        // cols 250 with pixCell 4 gives 63 columns.
        int width = (cols + pixCell - 1) / pixCell;
        int height = (rows + pixCell - 1) / pixCell;
        double cellSize = pixStep * pixCell;
        // This is the view's top-left map position: columns step right from the origin and rows
        // step down, so y decreases as topIndex grows.
        double left = origin.x + leftIndex * cols * pixStep;
        double top = origin.y - topIndex * rows * pixStep;

        // Each feature is painted with colour (index + 1); 0 stays "no feature".
        BufferedImage canvas = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = canvas.createGraphics();
        // Anti-aliasing is off so that each cell holds one exact feature colour, not a blend that
        // would decode to an unrelated index.
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_OFF);
        g.setRenderingHint(RenderingHints.KEY_STROKE_CONTROL, RenderingHints.VALUE_STROKE_PURE);
        int count = features == null ? 0 : features.length;
        for (int i = 0; i < count; i++) {
            Geometry geometry = features[i] == null ? null : features[i].geometry;
            if (geometry == null || geometry.points == null) {
                continue;
            }
            // Features are painted in array order, so a later feature overwrites the cells of
            // earlier ones.
            g.setColor(new Color(i + 1));
            paint(g, geometry, left, top, cellSize);
        }
        g.dispose();

        List<String> keys = new ArrayList<String>();
        // Key index 0 is the empty key, used for cells that no feature covers.
        keys.add("");
        Map<Integer, Integer> keyIndexes = new LinkedHashMap<Integer, Integer>();
        Map<String, Map<String, String>> data = new LinkedHashMap<String, Map<String, String>>();
        String[] grid = new String[height];
        for (int y = 0; y < height; y++) {
            StringBuilder line = new StringBuilder(width);
            for (int x = 0; x < width; x++) {
                // Unpainted cells are black (0) and give -1; a cell painted with colour 6 gives
                // feature index 5.
                int featureIndex = (canvas.getRGB(x, y) & 0xFFFFFF) - 1;
                int keyIndex = 0;
                if (featureIndex >= 0) {
                    Integer known = keyIndexes.get(featureIndex);
                    // A feature's key and attributes are added the first time one of its cells is
                    // met while scanning rows from the top, so keys follow that order.
                    if (known == null) {
                        Feature feature = features[featureIndex];
                        String key = String.valueOf(feature.getID());
                        known = keys.size();
                        keys.add(key);
                        keyIndexes.put(featureIndex, known);
                        data.put(key, attributes(feature));
                    }
                    keyIndex = known;
                }
                line.append(encode(keyIndex));
            }
            grid[y] = line.toString();
        }
        UTFGridResult result = new UTFGridResult();
        result.setGrid(grid);
        result.setKeys(keys.toArray(new String[keys.size()]));
        result.setData(data);
        return result;
    }

    private static void paint(Graphics2D g, Geometry geometry, double left, double top, double cellSize) {
        Point2D[] points = geometry.points;
        // Without parts, all points form one part; the j bound below stops a part that runs past
        // the end of points.
        int[] parts = geometry.parts == null || geometry.parts.length == 0 ? new int[] { points.length } : geometry.parts;
        GeometryType type = geometry.type;
        // Each point or text position fills the single cell it falls in, found as the floor of its
        // offset from the view's top-left divided by the cell size.
        if (type == GeometryType.POINT || type == GeometryType.TEXT) {
            for (Point2D p : points) {
                g.fill(new Rectangle2D.Double(Math.floor((p.x - left) / cellSize), Math.floor((top - p.y) / cellSize), 1, 1));
            }
            return;
        }
        boolean isRegion = type == GeometryType.REGION || type == GeometryType.RECTANGLE;
        // Even-odd winding leaves areas enclosed by an even number of rings unfilled, so inner
        // rings act as holes.
        Path2D.Double path = new Path2D.Double(Path2D.WIND_EVEN_ODD);
        int start = 0;
        for (int part : parts) {
            for (int j = start; j < start + part && j < points.length; j++) {
                double x = (points[j].x - left) / cellSize;
                double y = (top - points[j].y) / cellSize;
                if (j == start) {
                    path.moveTo(x, y);
                } else {
                    path.lineTo(x, y);
                }
            }
            if (isRegion) {
                path.closePath();
            }
            start += part;
        }
        if (isRegion) {
            g.fill(path);
        } else {
            g.draw(path);
        }
    }

    private static Map<String, String> attributes(Feature feature) {
        Map<String, String> attributes = new LinkedHashMap<String, String>();
        if (feature.fieldNames != null) {
            for (int i = 0; i < feature.fieldNames.length; i++) {
                // A missing or short value array yields null values, and no field names yields an
                // empty map.
                String value = feature.fieldValues != null && i < feature.fieldValues.length ? feature.fieldValues[i] : null;
                attributes.put(feature.fieldNames[i], value);
            }
        }
        return attributes;
    }

    /**
     * UTFGrid 字符编码：序号加 32，跳过双引号（34）和反斜杠（92）.
     */
    private static char encode(int index) {
        // Index 0 gives a space. Index 2 gives 34, bumped past the double quote to 35, '#'. Index
        // 59 gives 91, bumped to 92 and then past the backslash to 93.
        int code = index + 32;
        if (code >= 34) {
            code++;
        }
        if (code >= 92) {
            code++;
        }
        return (char) code;
    }
}
