/*
 * Reprojects a rectangle between two EPSG-coded coordinate systems with proj4j. convert samples
 * points along all four edges, transforms each one and returns the rectangle that encloses the
 * results. crs turns an EPSG code into a proj4j system by name.
 */
package com.torrerio.services.util;

import org.locationtech.proj4j.CRSFactory;
import org.locationtech.proj4j.CoordinateReferenceSystem;
import org.locationtech.proj4j.CoordinateTransform;
import org.locationtech.proj4j.CoordinateTransformFactory;
import org.locationtech.proj4j.ProjCoordinate;

import com.torrerio.services.components.commontypes.PrjCoordSys;
import com.torrerio.services.components.commontypes.Rectangle2D;

/**
 * 坐标转换工具：按 EPSG 编码在两个投影坐标系之间转换范围（由 proj4j 完成投影计算）.
 */
public final class CoordinateConversionTool {

    /**
     * 每条边上取样的段数：投影后的直边可能弯曲，取样点的外包矩形作为结果.
     */
    private static final int EDGE_SAMPLES = 16;

    private static final CRSFactory CRS_FACTORY = new CRSFactory();
    private static final CoordinateTransformFactory TRANSFORM_FACTORY = new CoordinateTransformFactory();

    private CoordinateConversionTool() {
    }

    /**
     * 把 from 坐标系下的范围转换到 to 坐标系下。范围为空时返回 null；坐标系相同或未给出 EPSG 编码时返回原范围的副本.
     */
    public static Rectangle2D convert(Rectangle2D bounds, PrjCoordSys from, PrjCoordSys to) {
        if (bounds == null) {
            return null;
        }
        // A missing system, a code of zero or less, or equal codes means no transform is built,
        // and the input is returned as a new Rectangle2D.
        if (from == null || to == null || from.epsgCode <= 0 || to.epsgCode <= 0 || from.epsgCode == to.epsgCode) {
            return new Rectangle2D(bounds);
        }
        CoordinateTransform transform = TRANSFORM_FACTORY.createTransform(crs(from.epsgCode), crs(to.epsgCode));
        // The extremes start at the infinities so that the first transformed sample sets all four.
        double left = Double.POSITIVE_INFINITY, bottom = Double.POSITIVE_INFINITY;
        double right = Double.NEGATIVE_INFINITY, top = Double.NEGATIVE_INFINITY;
        // One target coordinate is reused for every sample, because only its x and y are read
        // right after each transform.
        ProjCoordinate target = new ProjCoordinate();
        for (int i = 0; i <= EDGE_SAMPLES; i++) {
            // i runs from 0 to EDGE_SAMPLES inclusive, which gives 17 evenly spaced positions per
            // edge, both corners included; for left 0 and width 160, fx is 0, 10, ..., 160. Each
            // step transforms four points, one on each edge, so 68 in all.
            double fx = bounds.getLeft() + bounds.width() * i / EDGE_SAMPLES;
            double fy = bounds.getBottom() + bounds.height() * i / EDGE_SAMPLES;
            double[][] samples = { { fx, bounds.getBottom() }, { fx, bounds.getTop() },
                    { bounds.getLeft(), fy }, { bounds.getRight(), fy } };
            for (double[] sample : samples) {
                transform.transform(new ProjCoordinate(sample[0], sample[1]), target);
                left = Math.min(left, target.x);
                right = Math.max(right, target.x);
                bottom = Math.min(bottom, target.y);
                top = Math.max(top, target.y);
            }
        }
        return new Rectangle2D(left, bottom, right, top);
    }

    private static CoordinateReferenceSystem crs(int epsgCode) {
        return CRS_FACTORY.createFromName("EPSG:" + epsgCode);
    }
}
