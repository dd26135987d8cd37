/*
 * Holds the result of a distance or area measurement as plain public fields, with the unit the
 * numbers are in; both numbers start at 0.
 */
package com.torrerio.services.components.commontypes;

import java.io.Serializable;

/**
 * 量算结果。
 */
public class MeasureResult implements Serializable {

    private static final long serialVersionUID = 1L;

    /** 距离量算的结果 */
    public double distance;

    /** 面积量算的结果 */
    public double area;

    /** 结果的单位 */
    public Unit unit;
}
