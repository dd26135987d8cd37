/*
 * Simplifies a geometry's points part by part with a distance tolerance and returns them either in
 * map coordinates or as integer pixel offsets from a top-left origin. Each public convert call
 * builds a fresh InnerConverter. That converter reads the outer object's resolution, origin and
 * tolerance and runs compress() over the parts. It then remaps any cut-edge index pairs from
 * source point indexes to positions in the simplified output. Points that are cut-edge endpoints
 * are forced to survive simplification so those pairs can still be remapped, and parts left with
 * too few points for their type are dropped.
 */
package com.torrerio.services.components.vectortile;

import com.torrerio.services.components.commontypes.Geometry;
import com.torrerio.services.components.commontypes.GeometryText;
import com.torrerio.services.components.commontypes.GeometryType;
import com.torrerio.services.components.commontypes.MapGeometry;
import com.torrerio.services.components.commontypes.MapGeometryText;
import com.torrerio.services.components.commontypes.PixelGeometry;
import com.torrerio.services.components.commontypes.PixelGeometryText;
import com.torrerio.services.components.commontypes.Point2D;
import com.torrerio.services.components.commontypes.TextStyle;
import com.torrerio.services.components.commontypes.VectorGeometry;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.ArrayUtils;

/**
 * 矢量对象转换器
 * 
 */
public class VectorGeometryConverter {
    /**
     * Type groups that decide simplification and minimum part size; point and text parts skip
     * simplification and keep only their first point.
     */
    static final GeometryType[] POINT_TEXT_TYPES = { GeometryType.POINT, GeometryType.TEXT };
    static final GeometryType[] LINE_TYPES = { GeometryType.LINE, GeometryType.LINEM };
    static final GeometryType[] REGION_TYPES = { GeometryType.REGION, GeometryType.RECTANGLE };
    // 移动距离小于该容限的点数据被排除
    double tolerance = 0.5;
    // 地图分辨率
    double resolution;
    /**
     * Map coordinate of pixel (0,0): pixel x grows rightward from origin.x and pixel y grows
     * downward from origin.y.
     */
    Point2D origin;
    /**
     * Read only in the constructor to derive tolerance.
     */
    private int pixelTolerance;

    /**
     * Vector Geometry Converter
     * 
     * @param resolution
     *            图片分辨率
     * @param origin
     *            原点
     * @param compressTolerance
     *            点压缩容限，即移动距离小于该容限的点将被移除
     */
    public VectorGeometryConverter(double resolution, Point2D origin, int compressTolerance) {
        this.resolution = resolution;
        this.origin = new Point2D(origin);
        this.pixelTolerance = compressTolerance;
        // Converts the pixel tolerance to map units with half a pixel added, so even a tolerance
        // of 0 drops points within 0.5 pixel of the simplified line; e.g. compressTolerance 1 and
        // resolution 2 give tolerance 3.
        this.tolerance = (pixelTolerance + 0.5) * resolution;
    }

    /**
     * A new InnerConverter per call means nothing from one geometry's conversion carries over to
     * the next; cutEdges holds (begin, end) pairs of source point indexes.
     */
    public MapGeometry convertToMapGeometry(Geometry geo, int[] cutEdges) {
        InnerConverter converter = new InnerConverter(this, geo, cutEdges);
        return converter.convertToMapGeometry();
    }

    public PixelGeometry convertToPixelGeometry(Geometry geo, int[] cutEdges) {
        InnerConverter converter = new InnerConverter(this, geo, cutEdges);
        return converter.convertToPixelGeometry();
    }

    /**
     * Tells simplifyRange which part-relative indexes must be kept and used as split points.
     */
    interface PointFilter {
        boolean retain(int index);
    }

    /**
     * Output of compress(): flattened x,y doubles, per-part point counts, finalTotal points
     * written, and the map from source indexes of cut-edge points to their output position.
     */
    static class CompressResult {
        public double[] mapPoints;
        public Map<Integer, Integer> cutEdgesToResultPointsIndexMapping = new HashMap<Integer, Integer>();
        public int finalTotal = 0;
        public int[] parts;
        public List<Integer> mapPointsIndex;
    }

    /**
     * One part's points copied to a flat x,y array; partStartIndex is the part's first index in
     * the geometry's point array and turns part-relative indexes back into source indexes.
     */
    static class CaculatePartPointsResult {
        public int pointsCount;
        public List<Integer> mapPointIndexes;
        public double[] mapPoints;
        public int partStartIndex = 0;
    }

    static class InnerConverter {
        final VectorGeometryConverter converter;
        int[] cutEdges;
        private Geometry geometry;

        public InnerConverter(VectorGeometryConverter converter, Geometry geo, int[] cutEdges) {
            this.converter = converter;
            this.cutEdges = cutEdges == null ? null : cutEdges.clone();
            this.geometry = geo;
        }

        private double distance(double x1, double y1, double x2, double y2) {
            return Math.sqrt(Math.pow(x1 - x2, 2) + Math.pow(y1 - y2, 2));
        }

        /**
         * Perpendicular distance from the point to the line through the two end points by Heron's
         * formula, twice the triangle area over the base d1; sides 3, 4, 5 with base 5 give s=6,
         * area 6, distance 12/5=2.4. When the end points coincide the plain distance to them is
         * returned, avoiding a division by zero.
         */
        private double pointLineDistance(double pointX, double pointY, double lineX1, double lineY1, double lineX2,
                double lineY2) {
            double distance = distance(pointX, pointY, lineX2, lineY2);
            if (lineX1 != lineX2 || lineY1 != lineY2) {
                double d1 = distance(lineX1, lineY1, lineX2, lineY2);
                double d2 = distance(pointX, pointY, lineX1, lineY1);
                double s = (d1 + distance + d2) / 2;
                distance = Math.sqrt(s * (s - d1) * (s - distance) * (s - d2)) * 2 / d1;
            }
            return distance;
        }

        /**
         * Maps a source index to its output position, first via mapPointsIndex, then via the
         * cut-edge mapping filled by appendSimplifiedPoints; -1 means the point was dropped.
         */
        private int indexInResult(int index, CompressResult result) {
            int idx = result.mapPointsIndex.indexOf(index);
            if (idx < 0 && result.cutEdgesToResultPointsIndexMapping.containsKey(index)) {
                idx = result.cutEdgesToResultPointsIndexMapping.get(index);
            }
            return idx;
        }

        /**
         * Copies partPointCount points from offset into [x0,y0,x1,y1,...]; absolute indexes are
         * recorded only when cut edges are given.
         */
        private CaculatePartPointsResult extractPartPoints(Point2D[] points, int partPointCount, int offset,
                int[] cutEdges) {
            int mapPointStartIndex = 0;
            double[] mapPoints = new double[partPointCount * 2];
            CaculatePartPointsResult tmpResult = new CaculatePartPointsResult();
            tmpResult.mapPointIndexes = new ArrayList<Integer>(partPointCount);
            Point2D mapPoint;
            for (int pointIndex = 0; pointIndex < partPointCount; pointIndex++) {
                int realIndex = offset + pointIndex;
                mapPoint = points[offset + pointIndex];
                mapPoints[mapPointStartIndex++] = mapPoint.x;
                mapPoints[mapPointStartIndex++] = mapPoint.y;
                if (ArrayUtils.isNotEmpty(cutEdges)) {
                    tmpResult.mapPointIndexes.add(realIndex);
                }

            }
            tmpResult.pointsCount = partPointCount;
            tmpResult.mapPoints = mapPoints;
            tmpResult.partStartIndex = offset;
            return tmpResult;
        }

        /**
         * Walks the parts in order with index as the current part's source offset, simplifies each
         * part and appends its kept points; finalMapPoints is sized for every source point because
         * no part keeps more than it has, and is trimmed to finalTotal at the end.
         */
        private CompressResult compress() {
            int[] parts = geometry.parts;
            if (parts == null) {// 处理单 part 数据
                // Only the first point is then read, even if points holds more.
                parts = new int[] { 1 }; // 1 在这里表示 part 中点的数量，而不是 part 数
            }

            List<Integer> finalParts = new ArrayList<Integer>();
            double[] finalMapPoints = new double[geometry.points.length * 2];
            List<Integer> cutEdgesToResultPointsIndex = null;
            if (ArrayUtils.isNotEmpty(cutEdges)) {
                cutEdgesToResultPointsIndex = new ArrayList<Integer>();
            }

            int index = 0;
            CompressResult finalResult = new CompressResult();

            for (int i = 0; i < parts.length; i++) {
                final int curPartTotal = parts[i];
                final CaculatePartPointsResult tmpResult = extractPartPoints(geometry.points, curPartTotal, index,
                        cutEdges);
                // 简化得到的结果
                final List<Integer> reservedPoints = new ArrayList<Integer>();

                if (ArrayUtils.contains(POINT_TEXT_TYPES, geometry.type)) {
                    // 点或文本直接保留
                    reservedPoints.add(0);
                } else {
                    // Simplifies the whole part from its first to its last point; the filter
                    // forces any point whose source index appears in cutEdges to be kept.
                    simplifyRange(tmpResult.mapPoints, 0, tmpResult.pointsCount - 1, reservedPoints,
                            new PointFilter() {

                                @Override
                                public boolean retain(int index) {
                                    if (ArrayUtils.isEmpty(cutEdges)) {
                                        return false;
                                    }
                                    int realIndex = tmpResult.partStartIndex + index;
                                    return ArrayUtils.contains(cutEdges, realIndex);
                                }
                            });
                }
                if (isValidPartSize(reservedPoints.size(), geometry.type)) {
                    appendSimplifiedPoints(finalResult, reservedPoints, tmpResult, finalParts, finalMapPoints);
                }
                // The offset advances even for a rejected part, so the next part starts at the
                // right source point.
                index += curPartTotal;
            }
            finalResult.parts = toIntArray(finalParts);
            double[] realFinalMapPoints = new double[finalResult.finalTotal * 2];
            System.arraycopy(finalMapPoints, 0, realFinalMapPoints, 0, finalResult.finalTotal * 2);
            finalResult.mapPoints = realFinalMapPoints;
            if (ArrayUtils.isNotEmpty(cutEdges)) {
                finalResult.mapPointsIndex = cutEdgesToResultPointsIndex;
            }
            return finalResult;
        }

        /**
         * 将简化得到的点添加到结果对象
         */

        private void appendSimplifiedPoints(CompressResult finalResult, final List<Integer> reservedPoints,
                final CaculatePartPointsResult part, List<Integer> finalParts, double[] finalMapPoints) {
            // 保留点的数量作为一个 part 的点数
            finalParts.add(reservedPoints.size());
            // 按点的顺序添加保留点
            Collections.sort(reservedPoints);
            // Sorting matters because simplifyRange adds indexes in recursion order (range ends
            // first, then split points), not in point order.
            for (int tmpIndex : reservedPoints) {
                finalMapPoints[finalResult.finalTotal * 2] = part.mapPoints[tmpIndex * 2];
                finalMapPoints[finalResult.finalTotal * 2 + 1] = part.mapPoints[tmpIndex * 2 + 1];

                if (ArrayUtils.isNotEmpty(cutEdges)) {// 要处理 cutEdges
                    int realIndex = tmpIndex + part.partStartIndex;

                    // 如果当前点是 cutEdge 中的点，则将其在最终点中的索引记录备用
                    int cutEdgeIndex = ArrayUtils.indexOf(cutEdges, realIndex);
                    if (cutEdgeIndex >= 0) {
                        // E.g. a cut-edge point at source index 12 written when finalTotal is 4
                        // maps 12 to 4.
                        finalResult.cutEdgesToResultPointsIndexMapping.put(cutEdges[cutEdgeIndex],
                                finalResult.finalTotal);
                    }
                }
                finalResult.finalTotal++;
            }
        }

        /**
         * Reads cutEdges as (begin, end) pairs, so its length is expected to be even. A pair is
         * dropped when either end was simplified away or both ends map to the same output point.
         * The remaining pairs are chained by mergeCutEdgePairs, and geo.cutEdges is set only if at
         * least one pair survived.
         */
        private void convertCutEdges(CompressResult finalResult, int[] cutEdges, VectorGeometry geo) {

            if (ArrayUtils.isEmpty(cutEdges)) {
                return;
            }
            List<Integer> cutEdgesIndex = new ArrayList<Integer>(cutEdges.length);
            for (int i = 0; i < cutEdges.length; i += 2) {
                int begin = cutEdges[i];
                int beginIndex = indexInResult(begin, finalResult);
                int end = cutEdges[i + 1];
                int endIndex = indexInResult(end, finalResult);
                if (beginIndex < 0 || endIndex < 0 || beginIndex == endIndex) {
                    continue;
                }
                cutEdgesIndex.add(beginIndex);
                cutEdgesIndex.add(endIndex);
            }

            List<Integer> finalCutEdges = mergeCutEdgePairs(cutEdgesIndex);
            if (cutEdgesIndex.size() > 0) {
                geo.cutEdges = ArrayUtils.toPrimitive(finalCutEdges.toArray(new Integer[finalCutEdges.size()]));
            }
        }

        /**
         * 简化 [start,end] 之间的点，保留的点索引写入 reservedIndexes，
         * forceRetain 判定为保留的点作为分割点
         */
        private void simplifyRange(final double[] points, final int start, final int end, List<Integer> reservedIndexes,
                PointFilter forceRetain) {

            // Works like Douglas-Peucker: the ends of [realStart, realEnd] are kept and the
            // interior point farthest from the chord is found. The left half is handled by
            // recursion and the right half by the next loop pass. With tolerance 3, points (0,0),
            // (1,0.2), (2,0) give a middle distance of 0.2, so only indexes 0 and 2 are kept.
            int realEnd = end;
            int realStart = start;
            while ((realEnd - realStart) > 0) {
                if (!reservedIndexes.contains(realStart)) {
                    reservedIndexes.add(realStart);
                }
                // The contains checks keep each index once, since a split point ends one range and
                // starts the next.
                if (!reservedIndexes.contains(realEnd)) {
                    reservedIndexes.add(realEnd);
                }

                // [realStart, realEnd] 的分隔点
                int pointIndex = -1;
                // Starting at the smallest positive double means that a range with no interior
                // point, or with all interior points on the chord, ends at the tolerance check
                // below whenever tolerance is positive.
                double splitDistance = Double.MIN_VALUE;

                // 获取 实际点 points 中 realStart 与 realEnd 的坐标
                double realStartX = points[realStart * 2];
                double realStartY = points[realStart * 2 + 1];
                double realEndX = points[realEnd * 2];
                double realEndY = points[realEnd * 2 + 1];

                // 获取 实际点 points 中 realStart -- realEnd 的 最长距离及其索引 pointIndex
                for (int i = realStart + 1; i < realEnd; i++) {
                    double distance = pointLineDistance(points[i * 2], points[i * 2 + 1], realStartX, realStartY,
                            realEndX, realEndY);
                    // 如果该范围内含有关键点，循环提前结束，该关键点作为分割点
                    if (forceRetain != null && forceRetain.retain(i)) {
                        pointIndex = i;
                        // MAX_VALUE keeps the forced point from being discarded by the tolerance
                        // check, even when it lies on the chord.
                        splitDistance = Double.MAX_VALUE;
                        break;
                    } else {
                        if (distance > splitDistance) {
                            splitDistance = distance;
                            pointIndex = i;
                        }
                    }
                }
                // Every interior point lies within tolerance of the chord, so none of them is
                // kept.
                if (splitDistance < this.converter.tolerance) {// 两个点之间的点可以舍弃
                    return;
                }
                simplifyRange(points, realStart, pointIndex, reservedIndexes, forceRetain); // 递归开始处理左边的数据
                // Moves on to the right half; the split point was already kept as realEnd of the
                // recursive call.
                realStart = pointIndex;
            }
        }

        /**
         * 每个 part 最小点数（或边数）判断
         * <li>点类型 Part 均为 ValidPart</li>
         * <li>线类型 Part 点数不小于 2 is ValidPart</li>
         * <li>面类型 Part 点数不小于 3 is ValidPart</li>
         */
        private boolean isValidPartSize(int count, GeometryType type) {
            // TEXT and any type outside the line and region groups also always pass.
            boolean isValid = true;
            if (type.equals(GeometryType.POINT)) {
                if (count == 1) {
                    isValid = true;
                }
            } else if (ArrayUtils.contains(LINE_TYPES, type)) {
                if (count < 2) {
                    isValid = false;
                }
            } else if (ArrayUtils.contains(REGION_TYPES, type)) {
                if (count < 3) {
                    isValid = false;
                }
            }
            return isValid;
        }

        private int[] toIntArray(List<Integer> integerList) {
            int[] intArray = new int[integerList.size()];
            for (int i = 0; i < integerList.size(); i++) {
                intArray[i] = integerList.get(i);
            }
            return intArray;
        }

        /**
         * Text geometries keep their texts and style, plus rotations when present; the caller
         * fills in points, parts and type.
         */
        private MapGeometry createMapGeometry() {
            if (geometry instanceof GeometryText) {
                GeometryText geo = (GeometryText) geometry;
                MapGeometryText text = new MapGeometryText();
                text.texts = ArrayUtils.clone(geo.texts);
                text.textStyle = new TextStyle(geo.textStyle);
                if (ArrayUtils.isNotEmpty(geo.rotations)) {
                    text.rotations = geo.rotations.clone();
                }
                return text;
            } else {
                return new MapGeometry();
            }
        }

        /**
         * Joins runs of pairs in which each pair begins at the previous pair's end into one pair
         * from the first begin to the last end; [0,3, 3,5, 7,9] becomes [0,5, 7,9]. The inner loop
         * moves i so the outer loop resumes after the last joined pair.
         */
        private List<Integer> mergeCutEdgePairs(List<Integer> cutEdgesIndex) {
            List<Integer> finalCutEdges = new ArrayList<Integer>(cutEdgesIndex.size());
            for (int i = 0; i < cutEdgesIndex.size(); i += 2) {
                finalCutEdges.add(cutEdgesIndex.get(i));

                int nextEdgeStartIndex = cutEdgesIndex.get(i + 1);
                for (int j = i + 2; j < cutEdgesIndex.size(); j += 2) {
                    if (cutEdgesIndex.get(j) != nextEdgeStartIndex) {
                        i = j - 2;
                        break;
                    }
                    nextEdgeStartIndex = cutEdgesIndex.get(j + 1);
                    i = j;
                }
                finalCutEdges.add(nextEdgeStartIndex);
            }
            return finalCutEdges;
        }

        /**
         * Unlike createMapGeometry, texts are copied only when non-empty and are otherwise left as
         * created.
         */
        private PixelGeometry createPixelGeometry() {
            if (geometry instanceof GeometryText) {
                GeometryText geo = (GeometryText) geometry;
                PixelGeometryText text = new PixelGeometryText();
                if (ArrayUtils.isNotEmpty(geo.texts)) {
                    text.texts = geo.texts.clone();
                }
                if (ArrayUtils.isNotEmpty(geo.rotations)) {
                    text.rotations = geo.rotations.clone();
                }
                text.textStyle = new TextStyle(geo.textStyle);
                return text;
            } else {
                return new PixelGeometry();
            }
        }

        /**
         * Points stay in map units; cut edges are remapped last because they need the
         * source-to-output mapping built by compress().
         */
        public MapGeometry convertToMapGeometry() {
            CompressResult finalResult = compress();
            MapGeometry geo = createMapGeometry();
            geo.points = finalResult.mapPoints;
            geo.parts = finalResult.parts;
            geo.type = geometry.type;

            convertCutEdges(finalResult, cutEdges, geo);
            return geo;
        }

        public PixelGeometry convertToPixelGeometry() {
            CompressResult finalResult = compress();
            PixelGeometry geo = createPixelGeometry();
            int[] pixelPoints = new int[finalResult.finalTotal * 2];

            // Pixel x counts rightward from origin.x and pixel y counts downward from origin.y,
            // both rounded; origin (100,200), resolution 0.5 and map point (101,199) give pixel
            // (2,2).
            for (int i = 0; i < finalResult.finalTotal; i++) {
                pixelPoints[i * 2] = (int) Math
                        .round((finalResult.mapPoints[i * 2] - converter.origin.x) / converter.resolution);
                pixelPoints[i * 2 + 1] = (int) Math
                        .round((converter.origin.y - finalResult.mapPoints[i * 2 + 1]) / converter.resolution);
            }

            geo.points = pixelPoints;
            geo.parts = finalResult.parts;
            geo.type = geometry.type;
            convertCutEdges(finalResult, cutEdges, geo);
            return geo;
        }
    }
}
