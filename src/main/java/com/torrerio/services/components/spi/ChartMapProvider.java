/*
 * Implemented by map providers that answer nautical-chart queries on named layers of a map and
 * expose their chart feature info specs.
 */
package com.torrerio.services.components.spi;

import com.torrerio.services.components.commontypes.ChartFeatureInfoSpec;
import com.torrerio.services.components.commontypes.ChartQueryParameterSet;
import com.torrerio.services.components.commontypes.QueryResult;
import com.torrerio.services.components.commontypes.Rectangle2D;

import java.util.List;

/**
 * 支持海图查询的地图服务提供者
 */
public interface ChartMapProvider {

    List<ChartFeatureInfoSpec> getChartFeatureInfoSpecs();

    QueryResult queryChart(String mapName, String[] layerNames, ChartQueryParameterSet chartQueryParameterSet);

    /**
     * Same chart query as above, restricted to bounds.
     */
    QueryResult queryChart(String mapName, String[] layerNames, ChartQueryParameterSet chartQueryParameterSet, Rectangle2D bounds);
}
