/*
 * Reports whether surface analysis succeeded, with a message and the result dataset name.
 */
package com.torrerio.android.spatialAnalyst;

import java.io.Serializable;

/**
 * 表面分析的结果。
 */
public class SurfaceAnalystResult implements Serializable {
    private static final long serialVersionUID = 1L;

    public boolean succeed;

    public String message;

    /**
     * 结果数据集名称。
     */
    public String dataset;
}
