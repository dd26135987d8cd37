/*
 * Reports whether the measure calculation succeeded, a message, and the computed M value.
 */
package com.torrerio.android.spatialAnalyst;

import java.io.Serializable;

/**
 * 计算 M 值的结果。
 */
public class RouteCalculateMeasureResult implements Serializable {
    private static final long serialVersionUID = 1L;

    public boolean succeed;

    public String message;

    public double measure;
}
