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

    /**
     * 结果的存放设置和等值线（面）的提取设置，原样以 JSON 发送（Bean 或 Map），
     * 例如 resultSetting 中的 "dataset" 为结果数据集名称。
     */
    public Object resultSetting;

    public Object extractParameter;

    public SurfaceAnalystMethod surfaceAnalystMethod = SurfaceAnalystMethod.ISOLINE;
}
