/*
 * Defines the work a map provider does for the maps it serves: rendering map images and overviews,
 * reading and replacing map parameters, bounds, distance, geometry, nearest and SQL queries, area
 * and distance measurement, resource output and cache clearing. Most calls name their map by
 * mapName. Image calls instead take a MapParameter together with an ImageOutputOption. getNames
 * lists the maps a provider serves, and support lets callers ask whether a named map offers a
 * capability before calling into it.
 */
package com.torrerio.services.components.spi;

import com.torrerio.services.components.commontypes.Geometry;
import com.torrerio.services.components.commontypes.ImageOutputOption;
import com.torrerio.services.components.commontypes.MapCapability;
import com.torrerio.services.components.commontypes.MapImage;
import com.torrerio.services.components.commontypes.MapParameter;
import com.torrerio.services.components.commontypes.MeasureParameter;
import com.torrerio.services.components.commontypes.MeasureResult;
import com.torrerio.services.components.commontypes.Overview;
import com.torrerio.services.components.commontypes.Point2D;
import com.torrerio.services.components.commontypes.QueryParameterSet;
import com.torrerio.services.components.commontypes.QueryResult;
import com.torrerio.services.components.commontypes.Rectangle2D;
import com.torrerio.services.components.commontypes.ResourceParameter;
import com.torrerio.services.components.commontypes.SpatialQueryMode;

import java.util.List;

/**
 * 地图服务提供者，地图组件把请求交给服务该地图的提供者
 */
public interface MapProvider {

    /**
     * 清除指定地图在指定范围内的缓存
     */
    void clearCache(String mapName, Rectangle2D bounds);

    /**
     * Finds the features nearest to geometry, looking no farther than maxDistance and filtering
     * with queryParameterSet.
     */
    QueryResult findNearest(String mapName, Geometry geometry, double maxDistance, QueryParameterSet queryParameterSet);

    MapParameter getDefaultMapParameter(String mapName);

    /**
     * Renders the map described by mapParameter in the format and options of outputOption.
     */
    MapImage getMapImage(MapParameter mapParameter, ImageOutputOption outputOption);

    MapParameter getMapParameter(String mapName);

    /**
     * 提供者所服务的地图名称
     */
    List<String> getNames();

    Overview getOverview(MapParameter mapParameter, ImageOutputOption outputOption);

    /**
     * 输出资源（如符号图片），返回其地址
     */
    String getResource(String mapName, ResourceParameter resourceParameter);

    MeasureResult measureArea(String mapName, Point2D[] points, MeasureParameter measureParameter);

    MeasureResult measureDistance(String mapName, Point2D[] points, MeasureParameter measureParameter);

    /**
     * Queries features inside bounds, filtered by queryParameterSet.
     */
    QueryResult queryByBounds(String mapName, Rectangle2D bounds, QueryParameterSet queryParameterSet);

    /**
     * Queries features lying within distance of geometry.
     */
    QueryResult queryByDistance(String mapName, Geometry geometry, double distance, QueryParameterSet queryParameterSet);

    /**
     * Queries features whose spatial relation to geometry matches spatialQueryMode.
     */
    QueryResult queryByGeometry(String mapName, Geometry geometry, SpatialQueryMode spatialQueryMode, QueryParameterSet queryParameterSet);

    /**
     * Runs the attribute (SQL) filter in queryParameterSet alone, with no spatial condition
     * argument.
     */
    QueryResult queryBySQL(String mapName, QueryParameterSet queryParameterSet);

    MapParameter setDefaultMapParameter(MapParameter mapParameter);

    /**
     * Reports whether this provider offers capability for the named map.
     */
    boolean support(String mapName, MapCapability capability);

    /**
     * 全幅显示，mapName 为图层名时显示该图层的范围
     */
    MapImage viewEntire(String mapName, MapParameter mapParameter, ImageOutputOption outputOption);
}
