package com.torrerio.android.spatialAnalyst;

/**
 * 路由定位的类型：按 M 值定位点，或按起止 M 值定位线段。
 */
public enum LocateType {
    POINT, LINE
}
