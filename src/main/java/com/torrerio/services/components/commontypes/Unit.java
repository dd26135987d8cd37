/*
 * Lists the length units and the single angle unit used for coordinates and measurements.
 */
package com.torrerio.services.components.commontypes;

/**
 * 长度与角度单位。
 */
public enum Unit {
    METER, KILOMETER, DECIMETER, CENTIMETER, MILLIMETER, MILE, YARD, FOOT, INCH, DEGREE;
}
