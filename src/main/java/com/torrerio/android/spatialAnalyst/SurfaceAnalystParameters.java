package com.torrerio.android.spatialAnalyst;

import java.io.Serializable;

/**
 * 表面分析参数的基类。
 */
public class SurfaceAnalystParameters implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * 中间结果栅格的分辨率。
     */
    public double resolution;

    public DataReturnOption resultSetting;

    public SurfaceAnalystParametersSetting extractParameter;

    public SurfaceAnalystMethod surfaceAnalystMethod = SurfaceAnalystMethod.ISOLINE;
}
