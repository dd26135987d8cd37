/*
 * An arc geometry that adds no fields to Geometry.
 */
package com.torrerio.services.components.commontypes;

/**
 * 圆弧（Arc）
 */
public class GeoArc extends Geometry {
    private static final long serialVersionUID = 1L;
}
