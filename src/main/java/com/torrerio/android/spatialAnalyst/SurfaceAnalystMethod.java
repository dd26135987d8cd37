/*
 * Selects which kind of result a surface analysis produces.
 */
package com.torrerio.android.spatialAnalyst;

/**
 * 表面分析方法：提取等值线或等值面。
 */
public enum SurfaceAnalystMethod {
    ISOLINE, ISOREGION
}
