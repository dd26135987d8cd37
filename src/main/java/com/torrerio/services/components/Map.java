package com.torrerio.services.components;

import com.torrerio.services.components.commontypes.ChartFeatureInfoSpec;
import com.torrerio.services.components.commontypes.ChartQueryParameterSet;
import com.torrerio.services.components.commontypes.Geometry;
import com.torrerio.services.components.commontypes.ImageOutputOption;
import com.torrerio.services.components.commontypes.KeywordsQueryParameterSet;
import com.torrerio.services.components.commontypes.MapCapability;
import com.torrerio.services.components.commontypes.MapImage;
import com.torrerio.services.components.commontypes.MapParameter;
import com.torrerio.services.components.commontypes.MeasureParameter;
import com.torrerio.services.components.commontypes.MeasureResult;
import com.torrerio.services.components.commontypes.Overview;
import com.torrerio.services.components.commontypes.Point2D;
import com.torrerio.services.components.commontypes.PrjCoordSys;
import com.torrerio.services.components.commontypes.QueryParameterSet;
import com.torrerio.services.components.commontypes.QueryResult;
import com.torrerio.services.components.commontypes.Rectangle2D;
import com.torrerio.services.components.commontypes.ResourceParameter;
import com.torrerio.services.components.commontypes.SpatialQueryMode;
import com.torrerio.services.components.commontypes.UTFGridParameter;
import com.torrerio.services.components.commontypes.UTFGridResult;
import com.torrerio.services.components.commontypes.VectorTileData;
import com.torrerio.services.components.commontypes.VectorTileParameter;

import java.util.List;

/**
 * Map接口
 *
 */
public interface Map {

    /**
     * 获取地图名称列表
     *
     * @return List, 返回地图名称列表
     */
    public List<String> getMapNames();

    /**
     * 设置地图视图参数
     *
     * @param mapParameter
     * @return MapParameter
     * @throws MapException
     */
    public MapParameter setDefaultMapParameter(MapParameter mapParameter) throws MapException;

    /**
     * 获取地图参数
     *
     * @param name
     * @return MapParameter
     * @throws MapException
     */
    public MapParameter getMapParameter(String name) throws MapException;

    /**
     * 获取默认参数
     *
     * @return MapParameter 返回默认的MapParameter
     */
    public MapParameter getDefaultMapParameter(String mapName);

    /**
     * 查看全图
     *
     * @param mapParameter
     * @param imageOutputOption
     * @return MapImage
     * @throws MapException
     */
    public MapImage viewEntire(MapParameter mapParameter,
            ImageOutputOption imageOutputOption)
                    throws MapException;

    /**
     * 查看全图
     *
     * @param name
     * @param mapParameter
     * @param imageOutputOption
     * @return MapImage
     * @throws MapException
     */
    public MapImage viewEntire(String name, MapParameter mapParameter,
            ImageOutputOption imageOutputOption)
                    throws MapException;

    /**
     * 缩放
     *
     * @param center
     * @param scale
     * @param mapParameter
     * @param imageOutputOption
     * @return MapImage
     * @throws MapException
     */
    public MapImage zoom(Point2D center, double scale,
            MapParameter mapParameter, ImageOutputOption imageOutputOption)
                    throws MapException;

    /**
     * 漫游
     *
     * @param deltaX
     * @param deltaY
     * @param mapParameter
     * @param imageOutputOption
     * @return MapImage
     * @throws MapException
     */
    public MapImage pan(double deltaX, double deltaY,
            MapParameter mapParameter, ImageOutputOption imageOutputOption)
                    throws MapException;

    /**
     * 视图至指定范围
     *
     * @param bounds
     * @param mapParameter
     * @param imageOutputOption
     * @return MapImage
     * @throws MapException
     */
    public MapImage viewByBounds(Rectangle2D bounds,
            MapParameter mapParameter, ImageOutputOption imageOutputOption)
                    throws MapException;

    /**
     * 设定中心与比例尺
     *
     * @param center
     * @param scale
     * @param mapParameter
     * @param imageOutputOption
     * @return MapImage
     * @throws MapException
     */
    public MapImage viewByScale(Point2D center, double scale,
            MapParameter mapParameter, ImageOutputOption imageOutputOption)
                    throws MapException;

    /**
     * 获得地图影像
     *
     * @param mapParameter
     * @param imageOutputOption
     * @return MapImage
     * @throws MapException
     */
    public MapImage getMapImage(MapParameter mapParameter,
            ImageOutputOption imageOutputOption)
                    throws MapException;

    /**
     * 获取鹰眼图数据
     *
     * @param mapParameter
     * @param imageOutputOption
     * @return Overview
     * @throws MapException
     */
    public Overview getOverview(MapParameter mapParameter,
            ImageOutputOption imageOutputOption)
                    throws MapException;

    /**
     * 量算距离
     *
     * @param mapName
     * @param points
     * @param measureParameter
     * @return MeasureResult
     * @throws MapException
     */
    public MeasureResult measureDistance(String mapName, Point2D[] points,
            MeasureParameter measureParameter)
                    throws MapException;

    /**
     * 面积测量
     *
     * @param mapName
     * @param points
     * @param measureParameter
     * @return MeasureResult
     * @throws MapException
     */
    public MeasureResult measureArea(String mapName, Point2D[] points,
            MeasureParameter measureParameter)
                    throws MapException;

    /**
     * 根据SQL语句查询
     *
     * @param name
     * @param queryParameterSet
     * @return QueryResult
     * @throws MapException
     */
    public QueryResult queryBySQL(String name,
            QueryParameterSet queryParameterSet) throws MapException;

    /**
     * 根据矩形区域查询
     *
     * @param name
     * @param bounds
     * @param queryParameterSet
     * @return QueryResult
     * @throws MapException
     */
    public QueryResult queryByBounds(String name, Rectangle2D bounds,
            QueryParameterSet queryParameterSet) throws MapException;

    /**
     * 根据缓冲区进行查询
     *
     * @param name
     * @param geometry
     * @param distance
     * @param queryParameterSet
     * @return QueryResult
     * @throws MapException
     */
    public QueryResult queryByDistance(String name, Geometry geometry,
            double distance, QueryParameterSet queryParameterSet)
                    throws MapException;

    /**
     * 查询距离参考几何对象最近的对象
     *
     * @param geometry
     * @param searchRadius
     * @param queryParameterSet
     * @param mapName
     * @return QueryResult
     * @throws MapException
     */
    public QueryResult findNearest(Geometry geometry, double searchRadius,
            QueryParameterSet queryParameterSet, String mapName)
                    throws MapException;

    /**
     * 根据几何目标进行查询
     *
     * @param mapName
     * @param geometry
     * @param spatialQueryMode
     * @param queryParameterSet
     * @return QueryResult
     */
    public QueryResult queryByGeometry(String mapName, Geometry geometry,
            SpatialQueryMode spatialQueryMode,
            QueryParameterSet queryParameterSet);

    /**
     * 获取跟踪图层影像
     *
     * @param mapParameter
     * @param imageOutputOption
     * @return MapImage
     * @throws MapException
     */
    public MapImage getTrackingLayerImage(MapParameter mapParameter,
            ImageOutputOption imageOutputOption) throws MapException;

    /**
     * 清除指定范围的缓存
     *
     * @param bounds
     */
    public void clearCache(Rectangle2D bounds);

    /**
     * @param bounds
     * @param parameter
     * @param outputOption
     */
    public void clearCache(Rectangle2D bounds, MapParameter parameter,
            ImageOutputOption outputOption);

    /**
     * 获取地图支持的动态投影坐标系
     *
     * @param mapName
     *        地图名称
     * @return List
     * @throws MapException
     */
    public List<PrjCoordSys> getDynamicPrjCoordsyses(String mapName)
            throws MapException;

    /**
     * 根据关键字查询
     *
     * @param mapName
     * @param keywordsQueryParameterSet
     * @return
     * @throws MapException
     */
    public QueryResult queryByKeywords(String mapName,
            KeywordsQueryParameterSet keywordsQueryParameterSet)
                    throws MapException;

    /**
     * Chart query over the given layers of the named map.
     */
    public QueryResult queryChart(String mapName, String[] layerNames,
            ChartQueryParameterSet queryParameterSet) throws MapException;

    /**
     * Same as the three-argument queryChart, with goalFeatureBounds as an added argument.
     */
    public QueryResult queryChart(String mapName, String[] layerNames,
            ChartQueryParameterSet queryParameterSet,
            Rectangle2D goalFeatureBounds)
                    throws MapException;

    /**
     * 获取专题图的属性列表
     *
     * @param mapName
     * @return List
     * @throws MapException
     */
    public List<ChartFeatureInfoSpec> getChartFeatureInfoSpecs(String mapName)
            throws MapException;

    /**
     * 矢量瓦片查询
     *
     * @param vtParam
     * @return VectorTileData
     */
    public VectorTileData getVectorTile(VectorTileParameter vtParam);

    /**
     * 获取UTFGrid
     *
     * @param utfGridParam
     * @return UTFGridResult
     */
    public UTFGridResult getUTFGrid(UTFGridParameter utfGridParam);

    /**
     * 获取服务端资源(如颜色主题、符号库等信息)
     *
     * @param resourceParam
     * @return
     * @throws MapException
     */
    public String getResource(ResourceParameter resourceParam)
            throws MapException;

    /**
     * Tells whether the named map offers the given capability.
     */
    public boolean support(String mapName, MapCapability capability);

}
