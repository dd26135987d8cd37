/*
 * Selects how a geometry's coordinates are to be interpreted.
 */
package com.torrerio.services.components.commontypes;

/**
 * 矢量几何对象的坐标类型：地图坐标或像素坐标。
 */
public enum CoordinateType {
    Map, Pixel;
}
