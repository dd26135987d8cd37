package com.torrerio.android.spatialAnalyst;

import java.io.Serializable;

/**
 * 等值线（面）的提取设置：以 datumValue 为基准，每隔 interval 提取一条。
 */
public class SurfaceAnalystParametersSetting implements Serializable {
    private static final long serialVersionUID = 1L;

    public double datumValue;

    public double interval;
}
