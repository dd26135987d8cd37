/*
 * Reports success, a message, and the geometry found by locating along a route.
 */
package com.torrerio.android.spatialAnalyst;

import com.torrerio.services.components.commontypes.Geometry;

import java.io.Serializable;

/**
 * 路由定位的结果：定位到的点或线。
 */
public class RouteLocatorResult implements Serializable {
    private static final long serialVersionUID = 1L;

    public boolean succeed;

    public String message;

    public Geometry resultGeometry;
}
