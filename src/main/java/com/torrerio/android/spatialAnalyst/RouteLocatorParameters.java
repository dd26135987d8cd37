package com.torrerio.android.spatialAnalyst;

import com.torrerio.services.components.commontypes.Route;

import java.io.Serializable;

/**
 * 路由定位的参数。type 为 POINT 时用 measure 和 offset，为 LINE 时用 startMeasure 和 endMeasure。
 */
public class RouteLocatorParameters implements Serializable {
    private static final long serialVersionUID = 1L;

    public Route sourceRoute;

    public String type = "POINT";

    public double measure;

    /**
     * 定位点向路由左侧（正值）或右侧（负值）的偏移距离。
     */
    public double offset;

    /**
     * 是否忽略子对象之间的距离：为 true 时相邻子对象首尾相连。
     */
    public boolean isIgnoreGap;

    public double startMeasure;

    public double endMeasure;
}
