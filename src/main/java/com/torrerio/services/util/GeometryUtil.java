/*
 * Static helpers for geometries: the Euclidean distance between two points, thinning of points
 * within each part, and a structural check that the part lengths add up to the points array and
 * that region rings are closed.
 */
package com.torrerio.services.util;

import com.torrerio.services.components.commontypes.Geometry;
import com.torrerio.services.components.commontypes.GeometryType;
import com.torrerio.services.components.commontypes.Point2D;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.ArrayUtils;

/**
 * 几何体工具类
 */
public final class GeometryUtil {
    public static double distance(Point2D leftPoint, Point2D rightPoint) {
        return Math.sqrt(Math.pow(leftPoint.x - rightPoint.x, 2) + Math.pow(leftPoint.y - rightPoint.y, 2));
    }

    /**
     * Returns a copy in which each part keeps its first point and then every point at least the
     * tolerance away from the last point kept. Region parts are closed again if needed, and the
     * part lengths are recounted. Example with tolerance 1: (0,0), (0.5,0), (2,0) becomes (0,0),
     * (2,0).
     */
    public static Geometry simpleCompress(Geometry geometry, double singlePartCompressTolerance) {
        Geometry result = new Geometry(geometry);
        List<Integer> partList = new ArrayList<Integer>();
        List<Point2D> compressedPoints = new ArrayList<Point2D>(geometry.points.length);
        int start = 0;
        for (int partPointCount : geometry.parts) {
            int realPointCount = 0;
            for (int ptIndex = 0; ptIndex < partPointCount; ptIndex++) {
                Point2D point = geometry.points[start + ptIndex];
                if (ptIndex == 0) {
                    compressedPoints.add(new Point2D(point));
                    realPointCount++;
                } else {
                    // The distance is measured from the last point kept, not the last original
                    // point, so small steps add up until they reach the tolerance.
                    Point2D lastpoint = compressedPoints.get(compressedPoints.size() - 1);
                    double distance = distance(lastpoint, point);
                    if (distance < singlePartCompressTolerance) {
                        continue;
                    }
                    compressedPoints.add(new Point2D(point));
                    realPointCount++;
                }
            }
            //把环闭合
            if (GeometryType.REGION.equals(geometry.type)
                    && !compressedPoints.get(compressedPoints.size() - 1).equals(geometry.points[start])) {
                compressedPoints.add(new Point2D(geometry.points[start]));
                realPointCount++;
            }
            partList.add(realPointCount);
            start += partPointCount;
        }

        result.parts = ArrayUtils.toPrimitive(partList.toArray(new Integer[partList.size()]));
        result.points = compressedPoints.toArray(new Point2D[compressedPoints.size()]);

        return result;
    }

    public static Geometry[] simpleCompress(Geometry[] geometries, double singlePartCompressTolerance) {
        Geometry[] results = new Geometry[geometries.length];
        for (int i = 0; i < geometries.length; i++) {
            results[i] = simpleCompress(geometries[i], singlePartCompressTolerance);
        }
        return results;
    }

    /**
     * Returns false when there are no parts, when a part runs past the end of the points array, or
     * when a region part has fewer than 4 points or is not closed. The part lengths must also add
     * up to exactly the number of points.
     */
    public static boolean valid(Geometry geometry) {
        if (ArrayUtils.isEmpty(geometry.parts)) {
            return false;
        }
        int partStartIndex = 0, partEndIndex = 0;
        //验证每一个部分的环有效性。
        for (int partLen : geometry.parts) {
            partEndIndex = partStartIndex + partLen - 1;
            if (partEndIndex >= geometry.points.length) {
                return false;
            }

            if (GeometryType.REGION.equals(geometry.type) && partLen < 4) {
                return false;
            }

            if (GeometryType.REGION.equals(geometry.type)) {
                if (!geometry.points[partStartIndex].equals(geometry.points[partEndIndex])) {
                    return false;
                }
            }

            partStartIndex += partLen;
        }
        return partStartIndex == geometry.points.length;
    }

    /**
     * An empty array passes.
     */
    public static boolean valid(Geometry[] geometries) {
        for (Geometry geometry : geometries) {
            if (!valid(geometry)) {
                return false;
            }
        }
        return true;
    }
}
