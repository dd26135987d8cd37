/*
 * Input for finding the M value of a point on a route: the point, the route, a distance tolerance
 * and how gaps are handled.
 */
package com.torrerio.android.spatialAnalyst;

import com.torrerio.android.maps.Point2D;
import com.torrerio.services.components.commontypes.Route;

import java.io.Serializable;

/**
 * 计算路由上某点 M 值的参数。
 */
public class RouteCalculateMeasureParameters implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * 要计算 M 值的点。
     */
    public Point2D point;

    /**
     * 是否忽略子对象之间的距离：为 true 时相邻子对象首尾相连。
     */
    public boolean isIgnoreGap;

    /**
     * The route whose measures are used.
     */
    public Route sourceRoute;

    /**
     * 点到路由的最大距离。
     */
    public double tolerance;
}
