/*
 * Surface analysis input given as points, each paired with the Z value at the same index.
 */
package com.torrerio.android.spatialAnalyst;

import com.torrerio.android.maps.Point2D;

/**
 * 对一组点进行表面分析的参数，zValues[i] 为 points[i] 的 Z 值。
 */
public class GeometrySurfaceAnalystParameters extends SurfaceAnalystParameters {
    private static final long serialVersionUID = 1L;

    public Point2D[] points;

    public double[] zValues;
}
