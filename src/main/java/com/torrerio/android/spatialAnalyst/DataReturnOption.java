package com.torrerio.android.spatialAnalyst;

import java.io.Serializable;

/**
 * 分析结果的存放设置。
 */
public class DataReturnOption implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * 结果数据集名称。
     */
    public String dataset;
}
