/*
 * The shape kinds a geometry's type can take, from points to 3D regions.
 */
package com.torrerio.services.components.commontypes;

/**
 * 几何对象类型。
 */
public enum GeometryType {
    POINT, LINE, LINEM, REGION, TEXT, RECTANGLE, ROUNDRECTANGLE, CIRCLE, ELLIPSE, PIE, CHORD,
    ELLIPTICARC, CURVE, CARDINAL, BSPLINE, REGION3D;
}
