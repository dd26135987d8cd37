/*
 * Chooses how map parameters are corrected: by the view bounds, or by the center point and map
 * scale.
 */
package com.torrerio.services.components.commontypes;

/**
 * 地图参数的校正方式：按视图范围校正，或按中心点和比例尺校正。
 */
public enum RectifyType {
    BYVIEWBOUNDS, BYCENTERANDMAPSCALE;
}
