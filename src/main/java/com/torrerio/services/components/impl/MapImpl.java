/*
 * Map component that passes most operations to a MapProvider chosen by map name. Without a
 * component context, the provider is picked at random from the map context's providers serving
 * that name; with one, the context picks it through a name selector. On top of this it adds image,
 * vector and UTFGrid tile caches, which setComponentContext builds from config along with the
 * expiry and per-map cached-scale generators. getMapImage takes the tiled path only when caching
 * applies and the request matches the default map status. Bad arguments raise
 * IllegalArgumentException through checkParameter, and a map with no provider raises MapException.
 */
package com.torrerio.services.components.impl;

import com.torrerio.services.components.CacheConfig;
import com.torrerio.services.components.Component;
import com.torrerio.services.components.ComponentContext;
import com.torrerio.services.components.ComponentContextAware;
import com.torrerio.services.components.Map;
import com.torrerio.services.components.MapConfig;
import com.torrerio.services.components.MapContext;
import com.torrerio.services.components.MapException;
import com.torrerio.services.components.Tileable;
import com.torrerio.services.components.commontypes.ChartFeatureInfoSpec;
import com.torrerio.services.components.commontypes.ChartQueryParameterSet;
import com.torrerio.services.components.commontypes.Feature;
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
import com.torrerio.services.components.commontypes.QueryParameter;
import com.torrerio.services.components.commontypes.QueryParameterSet;
import com.torrerio.services.components.commontypes.QueryResult;
import com.torrerio.services.components.commontypes.Rectangle2D;
import com.torrerio.services.components.commontypes.RectifyType;
import com.torrerio.services.components.commontypes.ResourceParameter;
import com.torrerio.services.components.commontypes.SpatialQueryMode;
import com.torrerio.services.components.commontypes.UTFGridParameter;
import com.torrerio.services.components.commontypes.UTFGridResult;
import com.torrerio.services.components.commontypes.VectorTileData;
import com.torrerio.services.components.commontypes.VectorTileParameter;
import com.torrerio.services.components.spi.ChartMapProvider;
import com.torrerio.services.components.spi.Disposable;
import com.torrerio.services.components.spi.DynamicProjectionable;
import com.torrerio.services.components.spi.KeywordsQueryable;
import com.torrerio.services.components.spi.MapProvider;
import com.torrerio.services.components.spi.NotSupportedException;
import com.torrerio.services.components.tilecache.DefaultImageTileCacheFactory;
import com.torrerio.services.components.tilecache.DefaultUTFGridTileCacheFactory;
import com.torrerio.services.components.tilecache.DefaultVectorTileCacheFactory;
import com.torrerio.services.components.tilecache.ImageTileCache;
import com.torrerio.services.components.tilecache.ImageTileCacheFactory;
import com.torrerio.services.components.tilecache.UTFGridTileCache;
import com.torrerio.services.components.tilecache.UTFGridTileCacheFactory;
import com.torrerio.services.components.tilecache.VectorTileCache;
import com.torrerio.services.components.tilecache.VectorTileCacheFactory;
import com.torrerio.services.components.vectortile.VectorTileGenerator;
import com.torrerio.services.tilesource.SMTilesTileSourceInfo;
import com.torrerio.services.tilesource.SVTilesTileSourceInfo;
import com.torrerio.services.tilesource.TileSourceInfo;
import com.torrerio.services.tilesource.TilesetInfo;
import com.torrerio.services.tilesource.UTFGridTileInfo;
import com.torrerio.services.tilesource.UTFGridTileSourceInfo;
import com.torrerio.services.tilesource.VectorTileInfo;
import com.torrerio.services.util.GeometryClipper;
import com.torrerio.services.util.GridShop;
import com.torrerio.services.util.IterableUtil;
import com.torrerio.services.util.LogUtil;
import com.torrerio.services.util.ResourceManager;
import com.torrerio.services.util.TileTool;
import com.torrerio.services.util.Tool;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang3.ArrayUtils;
import org.apache.commons.lang3.Validate;
import org.slf4j.cal10n.LocLogger;

@Component(digestMapping = MapDigestMapping.class, nameMapping = MapNameMapping.class, optional = false, providerTypes = {MapProvider.class},
        type = "Map")
public class MapImpl implements ComponentContextAware, Map, Tileable, Disposable {
    protected static final String PROVIDER_FACTORY = "MapProviderFactory";

    // Static so the nested generator and tile operator classes can read localized messages and log
    // through it.
    static ResourceManager resourceManager = new ResourceManager("com.torrerio.services.components.components");

    static LocLogger logger = LogUtil.getLocLogger(MapImpl.class, resourceManager);

    private ComponentContext componentContext;
    private MapContext mapContext;
    // Package-visible because the tile operator reads and writes through it. It stays null unless
    // setComponentContext finds the image cache enabled or setImageTileCache is called.
    ImageTileCache<TileSourceInfo> imageTileCache;
    private VectorTileCache<TileSourceInfo> vectorTileCache;
    private UTFGridTileCache<TileSourceInfo> utfGridTileCache;
    // Providers used when no component context is set; filled from the map context unless
    // clustering is on.
    private List<MapProvider> providers = new ArrayList<>();
    // Read from the map context's "clustering" property; when true, the local provider list and
    // names stay empty.
    private boolean clustering = false;
    // Names of the served maps, set once from the map context or rebuilt under their own lock by
    // loadMapNames. clearCache walks this list.
    private List<String> mapNames = new ArrayList<>();
    // Parameter names and message keys passed to resourceManager when validation fails.
    private String queryParameterSetName = "queryParameterSet";
    private String queryParamsName = "queryParameterSet.queryParams";
    private String queryParamsNullKey = "MapImpl.parameter.queryParameters.queryParams.null";
    // Message key for an unknown map, also used by the default generator.
    String mapProviderNullKey = "MapImpl.getmapProvider.null";
    private String mapParameterName = "mapParameter";
    private String outputOptionName = "outputOption";

    // Default-parameter generators by map name. A map listed here takes its default parameter from
    // the generator instead of straight from the provider. The map is rebuilt on each
    // setComponentContext.
    ConcurrentHashMap<String, MapImpl$DefaultMapParameterGenerator> generators = new ConcurrentHashMap<>();

    //缓存有效期，单位是分钟
    private long expired = 0;

    // Memoized default parameters by map name, read and written only while useCachedDefaultParams
    // is true.
    private ConcurrentHashMap<String, MapParameter> defaultMapParameters = new ConcurrentHashMap<>();

    // Off by default; set through useCachedDefaultMapParams.
    private boolean useCachedDefaultParams;

    // With no context, getProvider searches an empty provider list and finds nothing until
    // setComponentContext is called.
    public MapImpl() {

    }


    /**
     * 使用地图上下文构造地图组件
     *
     * @param mapContext 地图信息
     */
    public MapImpl(MapContext mapContext) {
        if (mapContext == null) {
            throw new IllegalArgumentException(resourceManager.getMessage("MapImpl.create.argument.mapContext.null"));
        }

        this.mapContext = mapContext;
        // Caches, expiry and generators are not set up on this path; they come from
        // setComponentContext or the package setters.
        initProviders();
    }


    // Renders through the provider serving mapParameter.name. The tile operator calls it for each
    // uncached tile, and getMapImage for requests that are not tiled.
    MapImage getProviderMapImage(MapParameter mapParameter, ImageOutputOption outputOption) throws MapException {
        MapProvider provider = getProvider(mapParameter.name);
        if (provider == null) {
            String s = resourceManager.getMessage(mapProviderNullKey, mapParameter.name);
            throw new MapException(s);
        }

        return provider.getMapImage(mapParameter, outputOption);
    }

    // Builds a UTFGrid for the view. It queries features intersecting the view, or the clip region
    // cut to the view, and hands them to GridShop with a grid of cols by rows. Returns null when
    // the query itself returns null.
    private UTFGridResult queryUTFGrid(UTFGridParameter inputGridParam) {
        String mapName = inputGridParam.getMapName();
        int cols = inputGridParam.getWidth();
        int rows = inputGridParam.getHeight();
        Rectangle2D fullExtent = inputGridParam.getBounds();
        // Grid origin is the explicit origin if one is given, else the top-left corner of the full
        // bounds.
        Point2D origin = inputGridParam.getOrigin() != null ? inputGridParam.getOrigin()
                : new Point2D(fullExtent.getLeft(), fullExtent.getTop());
        Rectangle2D viewExtent = inputGridParam.getViewBounds();
        // Map units per grid cell across the width: a 256-unit view over 64 columns gives 4.
        double pixStep = viewExtent.width() / cols;

        // Tile position of the view relative to the origin, using the view's own width and height
        // as the tile size.
        int left = TileTool.getTileIndex(viewExtent.getLeft(), origin.x, viewExtent.width(), cols, false);
        int top = TileTool.getTileIndex(origin.y, viewExtent.getTop(), viewExtent.height(), rows, false);

        UTFGridResult result;
        Geometry queryGeom = inputGridParam.getClipRegion() != null ?
                GeometryClipper.clip(inputGridParam.getClipRegion(), viewExtent).geometry :
                Geometry.fromRect2D(viewExtent);

        // Fewer than three points cannot enclose an area, so no query runs and GridShop gets an
        // empty feature array.
        if (queryGeom.points.length < 3) {
            result = new GridShop(cols, rows, origin, inputGridParam.getPixCell()).getUTFGridResult(left, top, pixStep,
                    new Feature[] {});
        } else {
            QueryResult queryResult = queryByGeometry(mapName, queryGeom, SpatialQueryMode.INTERSECT,
                    inputGridParam.getQueryParameterSet());
            if (null != queryResult) {
                // Only the first recordset's features are used; null is passed when the total
                // count is zero.
                Feature[] fts = queryResult.totalCount > 0 ? queryResult.recordsets[0].features : null;
                result = new GridShop(cols, rows, origin, inputGridParam.getPixCell()).getUTFGridResult(left, top, pixStep, fts);
            } else {
                result = null;
            }
        }
        return result;
    }

    // Picks one provider at random among those listing mapName, so repeated calls may reach
    // different providers for the same map. Returns null when none match.
    private MapProvider selectProvider(List<MapProvider> providers, String mapName) {
        List<MapProvider> filteredProviders = filterProviders(providers, mapName);
        // Math.abs keeps the index non-negative: random -7 with 3 providers gives index 1.
        return (filteredProviders.size() > 0 ? filteredProviders.get((int) (Math.abs(Tool.getRandom()) % filteredProviders.size())) : null);
    }

    /**
     * 对传入方法的参数进行判断
     *
     * @param parameterValue 参数的值
     * @param parameterName  参数的名称
     */
    private void checkParameter(Object parameterValue, String parameterName) {
        // Null always fails. A Rectangle2D also fails when its corners coincide or its width or
        // height is not positive, for example width 0. Each failure is an IllegalArgumentException
        // naming parameterName.
        if (parameterValue == null) {
            String resource = resourceManager.getMessage("MapImpl.parameter.null", parameterName);
            throw new IllegalArgumentException(resource);
        } else if (parameterValue instanceof Rectangle2D) {
            Rectangle2D rectangle2D = (Rectangle2D) parameterValue;
            if (rectangle2D.leftBottom != null && rectangle2D.leftBottom.equals(rectangle2D.rightTop)) {
                throw new IllegalArgumentException(resourceManager.getMessage("MapImpl.parameter.bounds.unvalid", parameterName));
            }
            if (rectangle2D.width() <= 0 || rectangle2D.height() <= 0) {
                throw new IllegalArgumentException(resourceManager.getMessage("MapImpl.parameter.bounds.invalid", parameterName));
            }
        }
    }

    // Failures are logged and swallowed, so clearCache still goes on to clear the providers' own
    // caches.
    private void clearComponentCache(String mapName, Rectangle2D bounds) {
        try {
            if (imageTileCache != null) {
                imageTileCache.clear(mapName, bounds);
            }
        } catch (Exception ex) {
            logger.error(resourceManager.getMessage("MapImpl.clearComponentCache.clearMBTiles.failed") + ex.getMessage());
        }
    }

    /**
     * 实例释放<br>
     *
     * @param providers 被释放的实例
     */
    private void disposeProviders(List<MapProvider> providers) {
        // Each provider is disposed on its own; an exception from one is logged and the rest are
        // still disposed.
        for (MapProvider provider : providers) {
            if (provider instanceof Disposable) {
                try {
                    ((Disposable) provider).dispose();
                } catch (Exception e) {
                    logger.warn(e.getMessage(), e.getCause());
                }
            }
        }
    }

    // expiredTime is in minutes. With 30, entries older than 1,800,000 ms are expired, so one
    // created 31 minutes ago counts as expired. Zero disables expiry.
    boolean isCacheExpired(long createTime) {
        long expiredTime = getExpired();
        return (expiredTime != 0L) && (System.currentTimeMillis() - createTime >= 60L * 1000 * expiredTime);
    }

    private boolean shouldUseImageCache(MapParameter mapParameter) {
        MapConfig mapConfig = getMapConfig();
        // Tiled caching needs the config switch, a request that returns an image, and caching
        // enabled on that request.
        return mapConfig.isUseCache() && mapParameter.returnImage && mapParameter.cacheEnabled;
    }

    private boolean shouldUseVectorTileCache(VectorTileParameter vectorTileParam) {
        boolean shouldUse = false;
        MapConfig mapConfig = getMapConfig();
        // Vector tiles are cached only when the request uses the map's default projection and its
        // origin equals the top-left corner of the default bounds.
        if (vectorTileParam.cacheEnabled && mapConfig.isUseVectorTileCache()) {
            MapParameter defaultMapParam = getDefaultMapParameter(vectorTileParam.name);
            shouldUse = (defaultMapParam.prjCoordSys.equals(vectorTileParam.prjCoordSys))
                    && (new Point2D(defaultMapParam.bounds.getLeft(), defaultMapParam.bounds.getTop()).equals(vectorTileParam.originPoint));
        }
        return shouldUse;
    }

    /**
     * 创建瓦片操作器<br>
     *
     * @param mapParameter 地图参数
     * @return 瓦片操作器
     */
    private MapImpl$TileOperator createTileOperator(MapParameter mapParameter) {
        // Chooses the tile size. The first tileset whose tile width and height equal the viewer's
        // wins; otherwise the first tileset's size is used. For example, a 512 by 512 viewer with
        // tilesets of 256 and 512 gets 512.
        MapImpl$TileOperator op = new MapImpl$TileOperator(this);
        TilesetInfo[] tilesetInfos = getTilesetInfos(mapParameter.name);
        if (!ArrayUtils.isEmpty(tilesetInfos)) {
            for (TilesetInfo tilesetInfo : tilesetInfos) {
                if (tilesetInfo.metaData != null && tilesetInfo.metaData.tileWidth == mapParameter.viewer.getWidth() && tilesetInfo.metaData.tileHeight == mapParameter.viewer.getHeight()) {
                    op.tilePixWidth = tilesetInfo.metaData.tileWidth;
                    op.tilePixHeight = tilesetInfo.metaData.tileHeight;
                    return op;
                }
            }
            // With no exact match, the first tileset decides; if it has no metadata, or there are
            // no tilesets, the operator keeps 256.
            TilesetInfo tilesetInfo = tilesetInfos[0];
            if (tilesetInfo.metaData != null) {
                op.tilePixWidth = tilesetInfo.metaData.tileWidth;
                op.tilePixHeight = tilesetInfo.metaData.tileHeight;
            }

        }
        return op;
    }

    /**
     * 筛选出包含指定地图的实例<br>
     *
     * @param providers 服务实例
     * @param mapName   地图名称
     * @return 满足用户输入参数的实例
     */
    private List<MapProvider> filterProviders(List<MapProvider> providers, String mapName) {
        // Keeps the providers whose getNames contains mapName, skipping null names and keeping the
        // providers' order.
        List<MapProvider> filteredProviders = new ArrayList<>();

        for (int i = 0; i < providers.size(); i++) {
            MapProvider provider = providers.get(i);
            for (String name : provider.getNames()) {
                if (name != null && name.equals(mapName)) {
                    filteredProviders.add(provider);
                }
            }
        }

        return filteredProviders;
    }

    /**
     * 初始化提供器
     */
    private void initProviders() {
        // Only "true", in any letter case, turns clustering on; then nothing is loaded here.
        clustering = "true".equalsIgnoreCase(mapContext.getProperty("clustering"));

        if (!clustering) {
            // The field now refers to the context's own list, and every provider's names are
            // appended to mapNames.
            providers = mapContext.getProviders();
            for (int i = 0; i < providers.size(); i++) {
                mapNames.addAll(providers.get(i).getNames());
            }
        }
    }

    /**
     * 获得缓存的过期时间
     *
     * @return 过期时间
     */
    private long getExpired() {
        return expired;
    }

    /**
     * 初始化影响瓦片缓存
     */
    private void initImageTileCache() {
        // Uses the configured tile source info, or a new SMTiles info when none is set. A blank
        // output path on SMTiles info is filled in place from getTileCacheOutputPath. The config
        // object must be a TileSourceInfo, or the cast below fails.
        MapConfig mapConfig = getMapConfig();
        ImageTileCacheFactory imageTileCacheFactory = new DefaultImageTileCacheFactory();

        Object configInfo = mapConfig.getTileCacheConfig();
        if (configInfo == null) {
            configInfo = new SMTilesTileSourceInfo();
        }

        if (configInfo instanceof SMTilesTileSourceInfo) {
            SMTilesTileSourceInfo smTilesInfo = (SMTilesTileSourceInfo) configInfo;
            if (StringUtils.isBlank(smTilesInfo.getOutputPath())) {
                smTilesInfo.setOutputPath(getTileCacheOutputPath());
            }
        }

        imageTileCache = imageTileCacheFactory.newInstance((TileSourceInfo) configInfo);
    }

    /**
     * 初始化矢量瓦片缓存
     */
    private void initVectorTileCache() {
        // Same steps as the image cache, with SVTiles info as the default source.
        MapConfig mapConfig = getMapConfig();

        VectorTileCacheFactory vectorTileCacheFactory = new DefaultVectorTileCacheFactory();

        Object configInfo = mapConfig.getVectorTileCacheConfig();
        if (configInfo == null) {
            configInfo = new SVTilesTileSourceInfo();
        }

        if (configInfo instanceof SVTilesTileSourceInfo) {
            SVTilesTileSourceInfo svTilesInfo = (SVTilesTileSourceInfo) configInfo;
            if (StringUtils.isBlank(svTilesInfo.getOutputPath())) {
                svTilesInfo.setOutputPath(getTileCacheOutputPath());
            }
        }

        vectorTileCache = vectorTileCacheFactory.newInstance((TileSourceInfo) configInfo);
    }

    /**
     * 初始化UTFGrid切片缓存
     */
    private void initUTFGridTileCache() {
        // Same steps again, with UTFGrid tile source info as the default source.
        MapConfig mapConfig = getMapConfig();
        UTFGridTileCacheFactory tileCacheFactory = new DefaultUTFGridTileCacheFactory();

        Object configInfo = mapConfig.getUtfGridCacheConfig();
        if (configInfo == null) {
            configInfo = new UTFGridTileSourceInfo();
        }

        if (configInfo instanceof UTFGridTileSourceInfo) {
            UTFGridTileSourceInfo utfGridTileSourceInfo = (UTFGridTileSourceInfo) configInfo;
            if (StringUtils.isBlank(utfGridTileSourceInfo.getOutputPath())) {
                utfGridTileSourceInfo.setOutputPath(getTileCacheOutputPath());
            }
        }

        utfGridTileCache = tileCacheFactory.newInstance((TileSourceInfo) configInfo);
    }

    /**
     * 通过地图配置对象获得等瓦片缓存路径
     * @return  瓦片缓存路径
     */
    private String getTileCacheOutputPath() {
        // Falls back to an "output" path from Tool when none is configured. "/data" gives "/data",
        // then the platform separator, then "sqlite/".
        MapConfig mapConfig = getMapConfig();
        String outputPath = mapConfig.getOutputPath();
        if (StringUtils.isEmpty(outputPath)) {
            outputPath = Tool.getOutputPath("output");
        }

        return outputPath + File.separator + "sqlite/";
    }

    /**
     * 获得指定的地图配置对象
     * @return  地图配置对象
     */
    final MapConfig getMapConfig() {
        // Order of lookup: component context, then map context, then a default. A null from either
        // context also gives the default. Each default is new, so changes to it are not kept
        // between calls.
        MapConfig mapConfig = null;
        if (componentContext != null) {
            mapConfig = componentContext.getConfig(MapConfig.class);
        } else if (mapContext != null) {
            mapConfig = mapContext.getConfig();
        } else {
            mapConfig = createDefaultConfig();
        }
        if (mapConfig == null) {
            mapConfig = createDefaultConfig();
        }
        return mapConfig;
    }

    /**
     * 创建默认配置
     * @return 默认配置
     */
    private MapConfig createDefaultConfig() {
        // The default turns every cache off and leaves the output path empty.
        MapConfig mapConfig = new MapConfig();
        mapConfig.setOutputPath("");
        mapConfig.setUseCache(false);
        mapConfig.setUseVectorTileCache(false);
        mapConfig.setUseUTFGridCache(false);
        return mapConfig;
    }

    /**
     * 在组件中获得地图共享名称的集合
     *
     * @return 获得地图名称的集合
     */
    private List<String> loadMapNames() {
        // With a map context, returns a copy of the names gathered at construction. With a
        // component context, it rebuilds the shared list from the current providers, skipping null
        // providers, null lists, null names and duplicates, then returns a copy. With neither, the
        // list is empty.
        List<String> mapNamesList = new ArrayList<>();
        if (mapContext != null) {
            mapNamesList.addAll(mapNames);
        } else if (componentContext != null) {
            // Holding the list's lock stops concurrent calls from interleaving the clear and the
            // adds.
            synchronized (mapNames) {
                mapNames.clear();
                List<MapProvider> providerList = componentContext.getProviders(MapProvider.class);
                for (int i = 0; i < providerList.size(); i++) {
                    MapProvider provider = providerList.get(i);
                    if (provider == null) {
                        continue;
                    }
                    List<String> list = provider.getNames();
                    if (list == null) {
                        continue;
                    }
                    for (String name : list) {
                        if (!mapNames.contains(name) && name != null) {
                            mapNames.add(name);
                        }
                    }
                }
                mapNamesList.addAll(mapNames);
            }
        }
        return mapNamesList;
    }

    /**
     * 设置地图影响瓦片缓存,是ImageTileCacheFactory通过指定的配置创建的<br>
     *
     * @param imageTileCache 地图图瓦片缓存
     */
    void setImageTileCache(ImageTileCache<TileSourceInfo> imageTileCache) {
        // Replaces the image tile cache directly; getTilesetInfos and tiled rendering use
        // whichever instance is set.
        this.imageTileCache = imageTileCache;
    }

    /**
     * 设置地图UTFGrid切片缓存
     *
     * @param utfGridTileCache UTFGrid切片缓存
     */
    void setUTFGridTileCache(UTFGridTileCache<TileSourceInfo> utfGridTileCache) {
        this.utfGridTileCache = utfGridTileCache;
    }

    /**
     * 设置地图矢量瓦片缓存
     *
     * @param vectorTileCache 矢量瓦片缓存
     */
    void setVectorTileCache(VectorTileCache<TileSourceInfo> vectorTileCache) {
        this.vectorTileCache = vectorTileCache;
    }

    /**
     * @see Map#clearCache(Rectangle2D)
     */
    @Override
    public void clearCache(Rectangle2D bounds) {
        // Walks mapNames, which a component context fills only after getMapNames or getResource
        // has run. For each name it clears this component's image cache within bounds, then every
        // provider serving that name.
        if (mapNames.size() > 0) {
            String mapName = "";
            List<MapProvider> providers = componentContext != null ? componentContext.getProviders(MapProvider.class) : this.providers;
            for (String name : mapNames) {
                mapName = name;
                clearComponentCache(mapName, bounds);
                List<MapProvider> filteredProviders = filterProviders(providers, mapName);

                for (MapProvider filteredProvider : filteredProviders) {
                    filteredProvider.clearCache(mapName, bounds);
                }
            }
        }
    }

    /**
     * @see Map#clearCache(Rectangle2D, MapParameter, ImageOutputOption)
     */
    @Override
    public void clearCache(Rectangle2D bounds, MapParameter mapParameter, ImageOutputOption outputOption) {
        // Only mapParameter is checked. It and outputOption are otherwise unused, and every map is
        // cleared within bounds.
        checkParameter(mapParameter, mapParameterName);
        clearCache(bounds);
    }

    /**
     * 释放组件所持有的外部资源
     *
     */
    @Override
    public void dispose() {
        dispose(false);
    }

    // Disposes the three caches, then this instance's own providers. Providers from the component
    // context are disposed only when disposeAll is true, which dispose() never passes.
    public void dispose(boolean disposeAll) {
        //释放瓦片缓存
        if (imageTileCache != null) {
            imageTileCache.dispose();
        }
        if (vectorTileCache != null) {
            vectorTileCache.dispose();
        }
        if (utfGridTileCache != null) {
            utfGridTileCache.dispose();
        }
        //释放provider
        disposeProviders(providers);
        if (disposeAll && componentContext != null) {
            disposeProviders(componentContext.getProviders(MapProvider.class));
        }
    }

    /**
     * @see Map#findNearest(Geometry, double, QueryParameterSet, String)
     */
    @Override
    public QueryResult findNearest(Geometry geometry, double maxDistance, QueryParameterSet queryParameterSet, String mapName) throws MapException {
        // Checks run in this order: the set, its queryParams, the geometry and the map name for
        // null, then a positive distance and at least one query parameter.
        checkParameter(queryParameterSet, queryParameterSetName);
        checkParameter(queryParameterSet.queryParams, queryParamsName);
        checkParameter(geometry, "geometry");
        checkParameter(mapName, "mapName");
        if (maxDistance <= 0) {
            String resource = resourceManager.getMessage("MapImpl.parameter.maxDistance.incompetent");
            throw new IllegalArgumentException(resource);
        } else if (queryParameterSet.queryParams.length == 0) {
            String resource = resourceManager.getMessage(queryParamsNullKey);
            throw new IllegalArgumentException(resource);
        } else {
            MapProvider provider = getProvider(mapName);
            if (provider == null) {
                String resource = resourceManager.getMessage(mapProviderNullKey, mapName);
                throw new MapException(resource);
            }
            return provider.findNearest(mapName, geometry, maxDistance, queryParameterSet);
        }
    }

    /**
     * @see Map#getChartFeatureInfoSpecs(String)
     */
    @Override
    public List<ChartFeatureInfoSpec> getChartFeatureInfoSpecs(String mapName) throws MapException {
        MapProvider provider = getProvider(mapName);
        if (provider == null) {
            String resource = resourceManager.getMessage(mapProviderNullKey, mapName);
            throw new MapException(resource);
        }

        // A provider that does not implement ChartMapProvider gives null.
        return provider instanceof ChartMapProvider ? ((ChartMapProvider) provider).getChartFeatureInfoSpecs() : null;
    }

    /**
     * @see Map#getDefaultMapParameter(String)
     */
    @Override
    public MapParameter getDefaultMapParameter(String mapName) {
        // The provider lookup comes first, so an unknown map throws MapException even when a
        // memoized parameter exists. MapException is thrown here without a throws clause, so it is
        // unchecked.
        MapParameter parameter = null;
        MapProvider provider = getProvider(mapName);
        if (provider == null) {
            String resource = resourceManager.getMessage(mapProviderNullKey, mapName);
            throw new MapException(resource);
        }

        if (useCachedDefaultParams && defaultMapParameters.containsKey(mapName)) {
            parameter = defaultMapParameters.get(mapName);
        }
        if (parameter == null) {
            parameter = getDefaultMapParameterNoCache(provider, mapName);
        }
        // Callers always get a new MapParameter built from the stored one, never the memoized
        // instance itself.
        if (parameter != null) {
            if (useCachedDefaultParams) {
                defaultMapParameters.put(mapName, parameter);
            }
            //确保返回的是参数的副本
            parameter = new MapParameter(parameter);
        }
        return parameter;
    }

    // A registered generator wins, and the provider argument is then ignored even if null. Without
    // a generator, a null provider throws MapException.
    public MapParameter getDefaultMapParameterNoCache(MapProvider provider, String mapName) throws MapException {
        MapImpl$DefaultMapParameterGenerator defaultMapParameterGenerator = generators.get(mapName);
        if (defaultMapParameterGenerator != null) {
            //该地图配置了参数生成器时，由生成器产生默认参数
            return defaultMapParameterGenerator.generator();
        } else {
            if (provider == null) {
                String resource = resourceManager.getMessage(mapProviderNullKey, mapName);
                throw new MapException(resource);
            }

            MapParameter providerParam = provider.getDefaultMapParameter(mapName);
            return providerParam != null ? new MapParameter(providerParam) : providerParam;
        }
    }

    /**
     * @see Map#getDynamicPrjCoordsyses(String)
     */
    @Override
    public List<PrjCoordSys> getDynamicPrjCoordsyses(String mapName) throws MapException {
        MapProvider provider = getProvider(mapName);
        if (provider == null) {
            String resource = resourceManager.getMessage(mapProviderNullKey, mapName);
            throw new MapException(resource);
        }

        List<PrjCoordSys> prjCoordSysesList;
        if (provider instanceof DynamicProjectionable) {
            prjCoordSysesList = ((DynamicProjectionable) provider).getDynamicPrjCoordsyses(mapName);
        } else {
            prjCoordSysesList = new ArrayList<>();
            // A provider without dynamic projection support gives a one-entry list holding its
            // default projection.
            prjCoordSysesList.add(provider.getDefaultMapParameter(mapName).prjCoordSys);
        }

        return prjCoordSysesList;
    }

    /**
     * @see Map#getMapImage(MapParameter, ImageOutputOption)
     */
    @Override
    public MapImage getMapImage(MapParameter mapParameter, ImageOutputOption outputOption) throws MapException {
        // The tiled path is taken only when image caching applies and TileTool.isDefaultMapStatus
        // accepts the request against the default parameter. Otherwise the provider renders the
        // request directly. The default parameter is fetched either way, so an unknown map throws
        // before any rendering.
        checkParameter(mapParameter, mapParameterName);
        checkParameter(outputOption, outputOptionName);
        boolean useCache = shouldUseImageCache(mapParameter);
        MapParameter defaultMapParameter = getDefaultMapParameter(mapParameter.name);
        MapImage mapImage;
        if (useCache && TileTool.isDefaultMapStatus(mapParameter, defaultMapParameter)) {
            logger.debug("MapImpl: using Tile");
            MapImpl$TileOperator tileOp = createTileOperator(mapParameter);
            tileOp.setOutputPath(getMapConfig().getOutputPath());
            // Applied before takeImage, which then calls rectify on the same object with its
            // rectify type.
            TileTool.rectifyMapParameter(mapParameter, defaultMapParameter);
            mapImage = tileOp.takeImage(mapParameter, outputOption);
        } else {
            mapImage = getProviderMapImage(mapParameter, outputOption);
        }
        return mapImage;
    }

    /**
     * @see Map#getMapNames()
     */
    @Override
    public List<String> getMapNames() {
        return loadMapNames();
    }

    /**
     * @see Map#getMapParameter(String)
     */
    @Override
    public MapParameter getMapParameter(String mapName) throws MapException {
        MapProvider provider = getProvider(mapName);
        if (provider == null) {
            String resource = resourceManager.getMessage(mapProviderNullKey, mapName);
            throw new MapException(resource);
        }

        return provider.getMapParameter(mapName);
    }

    /**
     * @see Map#getOverview(MapParameter, ImageOutputOption)
     */
    @Override
    public Overview getOverview(MapParameter mapParameter, ImageOutputOption outputOption) throws MapException {
        checkParameter(mapParameter, mapParameterName);
        checkParameter(mapParameter, outputOptionName);
        MapProvider provider = getProvider(mapParameter.name);
        if (provider == null) {
            String resource = resourceManager.getMessage(mapProviderNullKey, mapParameter.name);
            throw new MapException(resource);
        }
        return provider.getOverview(mapParameter, outputOption);
    }

    // Without a component context, the provider is drawn from the local list. With one, the
    // context is given a single MapNameSelector for mapName.
    protected MapProvider getProvider(String mapName) {
        MapProvider mapProvider;
        if (componentContext == null) {
            mapProvider = selectProvider(providers, mapName);
        } else {
            MapNameSelector nameSelector = new MapNameSelector(mapName);
            List selectors = new ArrayList();
            selectors.add(nameSelector);
            mapProvider = componentContext.getProvider(MapProvider.class, selectors);
        }
        return mapProvider;
    }

    // Same lookup as getProvider; the query methods call this one, so overriding it changes only
    // how queries are routed.
    protected MapProvider getQueryProvider(String mapName) {
        MapProvider mapProvider;
        if (componentContext == null) {
            mapProvider = selectProvider(providers, mapName);
        } else {
            MapNameSelector nameSelector = new MapNameSelector(mapName);
            List selectors = new ArrayList();
            selectors.add(nameSelector);
            mapProvider = componentContext.getProvider(MapProvider.class, selectors);
        }
        return mapProvider;
    }

    /**
     * @see Map#getResource(ResourceParameter)
     */
    @Override
    public String getResource(ResourceParameter resourceParameter) throws MapException {
        checkParameter(resourceParameter, "resourceParameter");
        // getMapNames also refreshes the shared name list under a component context.
        if (getMapNames().isEmpty()) {
            throw new MapException(resourceManager.getMessage("MapImpl.getResource.noMap.contained"));
        }
        MapProvider provider = getProvider(resourceParameter.mapName);
        if (provider == null) {
            String resource = resourceManager.getMessage(mapProviderNullKey, resourceParameter.mapName);
            throw new MapException(resource);
        }
        return provider.getResource(resourceParameter.mapName, resourceParameter);
    }

    /**
     * @see Tileable#getTilesetInfos(String)
     */
    @Override
    public TilesetInfo[] getTilesetInfos(String mapName) {
        // With no image cache there are no tilesets, so createTileOperator keeps its defaults.
        if (imageTileCache == null) {
            return new TilesetInfo[0];
        }
        return imageTileCache.getTilesetInfos(mapName);
    }

    /**
     * @see Map#getTrackingLayerImage(MapParameter, ImageOutputOption)
     */
    @Override
    public MapImage getTrackingLayerImage(MapParameter mapParameter, ImageOutputOption outputOption) throws MapException {
        checkParameter(mapParameter, mapParameterName);
        checkParameter(outputOption, outputOptionName);
        MapProvider provider = getProvider(mapParameter.name);
        if (provider == null) {
            String resource = resourceManager.getMessage(mapProviderNullKey, mapParameter.name);
            throw new MapException(resource);
        }
        // Works on a copy whose layers are set to null. It requires a tracking layer with at least
        // one highlight target, and non-null view bounds.
        MapParameter tempMapParameter = new MapParameter(mapParameter);
        tempMapParameter.layers = null;
        checkParameter(tempMapParameter.trackingLayer, "tempMapParameter.trackingLayer");
        checkParameter(tempMapParameter.trackingLayer.highlightTargets, "tempMapParameter.trackingLayer.highlightTargets");
        checkParameter(tempMapParameter.viewBounds, "tempMapParameter.bounds ");
        if ((tempMapParameter.trackingLayer.highlightTargets.size()) == 0) {
            throw new IllegalArgumentException(resourceManager.getMessage("MapImpl.getTrackingLayerImage.trackingLayer.highlightTargets.null"));
        }
        return getMapImage(tempMapParameter, outputOption);
    }

    /**
     * @see Map#getUTFGrid(UTFGridParameter)
     */
    @Override
    public UTFGridResult getUTFGrid(UTFGridParameter inputGridParam) {
        // Returns a cached grid when one exists and has not expired. Otherwise it runs
        // queryUTFGrid. If the query gives null, it falls back to the cached grid, even an expired
        // one; a non-null result is stored unless the cache is read-only.
        checkParameter(inputGridParam, "UTFGridParameter");
        String mapName = inputGridParam.getMapName();
        checkParameter(mapName, "mapName");
        MapParameter mapParameter = getDefaultMapParameter(mapName);
        // Caching needs both the request flag and the UTFGrid switch in config.
        boolean useCache = inputGridParam.isCacheEnable() && getMapConfig().isUseUTFGridCache();
        boolean readOnly = getMapConfig().isCacheReadOnly();

        //缓存控制
        QueryParameterSet filterParam = inputGridParam.getQueryParameterSet();
        if (filterParam == null) {
            filterParam = new QueryParameterSet();
            // With no query set, the grid queries the first sublayer of the default parameter's
            // first layer, and the built set is stored back on inputGridParam before the cache
            // lookup.
            String layerName = mapParameter.layers.get(0).subLayers.get(0).name;
            QueryParameter queryParameter = new QueryParameter();
            queryParameter.name = layerName;
            filterParam.queryParams = new QueryParameter[] {queryParameter};
            inputGridParam.setQueryParameterSet(filterParam);
        } else {
            // An attribute filter on the first query parameter turns caching off for this request.
            if (StringUtils.isEmpty(filterParam.queryParams[0].attributeFilter)) {
                useCache = useCache;
            } else {
                useCache = false;
            }
        }

        //有无缓存
        UTFGridTileInfo utfGridTileInfo = null;
        if (useCache) {
            // With caching on but no UTFGrid cache, this throws IllegalStateException instead of
            // skipping the cache.
            if (utfGridTileCache == null) {
                IllegalStateException e = new IllegalStateException("UTFGrid tile cache is not initialized");
                logger.debug("MapImpl.initUTFGridTileCache: exception", e);
                throw e;
            }
            utfGridTileInfo = utfGridTileCache.getUTFGridCache(inputGridParam);
            // A hit counts only when data is present and unexpired; expired data stays in
            // utfGridTileInfo as a fallback.
            if (utfGridTileInfo != null && utfGridTileInfo.tileData != null && !isCacheExpired(utfGridTileInfo.createTime)) {
                return (UTFGridResult) utfGridTileInfo.tileData;
            }
        }

        UTFGridResult result = queryUTFGrid(inputGridParam);
        if (useCache) {
            if (result == null && utfGridTileInfo != null && utfGridTileInfo.tileData != null) {
                result = (UTFGridResult) utfGridTileInfo.tileData;
            } else if (result != null && !readOnly) {
                utfGridTileCache.cacheUTFGrid(inputGridParam, result);
            }
        }
        return result;
    }

    /**
     * @see Map#getVectorTile(VectorTileParameter)
     */
    @Override
    public VectorTileData getVectorTile(VectorTileParameter vectorTileParameter) {
        // Serves an unexpired cached tile directly. An expired cached tile is kept and returned if
        // generation yields null. Otherwise the generated tile is stored, unless the cache is
        // read-only, and returned.
        checkParameter(vectorTileParameter, "vectorTileParameter");
        VectorTileData tileData = null;
        MapProvider provider = getProvider(vectorTileParameter.name);
        if (provider == null) {
            String resource = resourceManager.getMessage(mapProviderNullKey, vectorTileParameter.name);
            throw new MapException(resource);
        }
        boolean useCache = shouldUseVectorTileCache(vectorTileParameter);
        boolean readOnly = getMapConfig().isCacheReadOnly();
        if (useCache) {
            if (vectorTileCache == null) {
                IllegalStateException e = new IllegalStateException("vector tile cache is not initialized");
                logger.debug("MapImpl.initVectorTileCache: exception", e);
                throw e;
            }
            VectorTileInfo vectorTileInfo = vectorTileCache.getVectorCache(vectorTileParameter);
            if (vectorTileInfo != null && vectorTileInfo.tileData != null) {
                tileData = (VectorTileData) vectorTileInfo.tileData;
                if (!isCacheExpired(vectorTileInfo.createTime)) {
                    return tileData;
                }
            }
        }

        VectorTileData newVTileData = new VectorTileGenerator(vectorTileParameter, provider).generate();
        if (newVTileData != null || tileData == null) {
            if (useCache && !readOnly) {
                vectorTileCache.cacheVector(vectorTileParameter, newVTileData);
            }
            tileData = newVTileData;
        }
        return tileData;
    }

    /**
     * @see Map#measureArea(String, Point2D[], MeasureParameter)
     */
    @Override
    public MeasureResult measureArea(String mapName, Point2D[] points, MeasureParameter measureParameter) throws MapException {
        // Only the points and the measure parameter are checked before the provider lookup.
        checkParameter(points, "points");
        checkParameter(measureParameter, "measureParameter");
        MapProvider provider = getProvider(mapName);
        if (provider == null) {
            String resource = resourceManager.getMessage(mapProviderNullKey, mapName);
            throw new MapException(resource);
        }
        return provider.measureArea(mapName, points, measureParameter);
    }

    /**
     * @see Map#measureDistance(String, Point2D[], MeasureParameter)
     */
    @Override
    public MeasureResult measureDistance(String mapName, Point2D[] points, MeasureParameter measureParameter) throws MapException {
        checkParameter(points, "points");
        checkParameter(measureParameter, "measureParameter");
        MapProvider provider = getProvider(mapName);
        if (provider == null) {
            String resource = resourceManager.getMessage(mapProviderNullKey, mapName);
            throw new MapException(resource);
        }
        return provider.measureDistance(mapName, points, measureParameter);
    }

    /**
     * @see Map#pan(double, double, MapParameter, ImageOutputOption)
     */
    @Override
    public MapImage pan(double deltaX, double deltaY, MapParameter mapParameter, ImageOutputOption outputOption) throws MapException {
        // Moves the centre of a copy by the deltas, so x 500 with deltaX 100 becomes 600. It then
        // rectifies by centre and scale before rendering.
        checkParameter(mapParameter, mapParameterName);
        checkParameter(outputOption, outputOptionName);
        MapParameter tempMapParameter = new MapParameter(mapParameter);
        tempMapParameter.center.x += deltaX;
        tempMapParameter.center.y += deltaY;
        tempMapParameter.rectifyType = RectifyType.BYCENTERANDMAPSCALE;
        MapProvider provider = getProvider(tempMapParameter.name);
        if (provider == null) {
            String resource = resourceManager.getMessage(mapProviderNullKey, mapParameter.name);
            throw new MapException(resource);
        }
        return getMapImage(tempMapParameter, outputOption);
    }

    /**
     * @see Map#queryByBounds(String, Rectangle2D, QueryParameterSet)
     */
    @Override
    public QueryResult queryByBounds(String mapName, Rectangle2D bounds, QueryParameterSet queryParameterSet) throws MapException {

        // Routed through getQueryProvider, like the other query methods.
        checkParameter(queryParameterSet, queryParameterSetName);
        checkParameter(queryParameterSet.queryParams, queryParamsName);
        checkParameter(bounds, "bounds");
        if (bounds.height() <= 0 || (bounds.width() <= 0)) {
            throw new IllegalArgumentException(resourceManager.getMessage("MapImpl.parameter.bounds.invalid"));
        } else if (queryParameterSet.queryParams.length == 0) {
            String resource = resourceManager.getMessage(queryParamsNullKey);
            throw new IllegalArgumentException(resource);
        } else {
            MapProvider provider = getQueryProvider(mapName);
            if (provider == null) {
                String resource = resourceManager.getMessage(mapProviderNullKey, mapName);
                throw new MapException(resource);
            }
            return provider.queryByBounds(mapName, bounds, queryParameterSet);
        }
    }

    /**
     * @see Map#queryByDistance(String, Geometry, double, QueryParameterSet)
     */
    @Override
    public QueryResult queryByDistance(String mapName, Geometry geometry, double distance, QueryParameterSet queryParameterSet) throws MapException {
        checkParameter(queryParameterSet, queryParameterSetName);
        checkParameter(queryParameterSet.queryParams, queryParamsName);
        checkParameter(geometry, "geometry");
        if (distance <= 0) {
            String resource = resourceManager.getMessage("MapImpl.parameter.maxDistance.incompetent");
            throw new IllegalArgumentException(resource);
        } else if (queryParameterSet.queryParams.length == 0) {
            String resource = resourceManager.getMessage(queryParamsNullKey);
            throw new IllegalArgumentException(resource);
        } else {
            MapProvider provider = getQueryProvider(mapName);
            if (provider == null) {
                String resource = resourceManager.getMessage(mapProviderNullKey, mapName);
                throw new MapException(resource);
            }
            return provider.queryByDistance(mapName, geometry, distance, queryParameterSet);
        }
    }

    /**
     * @see Map#queryByGeometry(String, Geometry, SpatialQueryMode, QueryParameterSet)
     */
    @Override
    public QueryResult queryByGeometry(String queryMapName, Geometry queryGeometry, SpatialQueryMode spatialQueryMode, QueryParameterSet queryParameterSet) {
        // Also used by queryUTFGrid. An empty queryParams array fails here with MapException, not
        // IllegalArgumentException.
        checkParameter(queryParameterSet, queryParameterSetName);
        checkParameter(queryParameterSet.queryParams, queryParamsName);
        checkParameter(queryGeometry, "geometry");
        checkParameter(spatialQueryMode, "spatialQueryMode");
        if (queryParameterSet.queryParams.length == 0) {
            String resource = resourceManager.getMessage(queryParamsNullKey);
            throw new MapException(resource);
        } else {
            MapProvider provider = getQueryProvider(queryMapName);
            if (provider == null) {
                String resource = resourceManager.getMessage(mapProviderNullKey, queryMapName);
                throw new MapException(resource);
            }
            return provider.queryByGeometry(queryMapName, queryGeometry, spatialQueryMode, queryParameterSet);
        }
    }

    /**
     * @see Map#queryByKeywords(String, KeywordsQueryParameterSet)
     */
    @Override
    public QueryResult queryByKeywords(String mapName, KeywordsQueryParameterSet params) throws MapException {
        MapProvider provider = getProvider(mapName);
        if (provider == null) {
            String resource = resourceManager.getMessage(mapProviderNullKey, mapName);
            throw new MapException(resource);
        }

        // A provider without KeywordsQueryable throws NotSupportedException.
        if (provider instanceof KeywordsQueryable) {
            return ((KeywordsQueryable) provider).queryByKeywords(mapName, params);
        }
        throw new NotSupportedException();
    }

    /**
     * @see Map#queryBySQL(String, QueryParameterSet)
     */
    @Override
    public QueryResult queryBySQL(String mapName, QueryParameterSet queryParameterSet) throws MapException {
        checkParameter(queryParameterSet, queryParameterSetName);
        checkParameter(queryParameterSet.queryParams, queryParamsName);
        if (queryParameterSet.queryParams.length == 0) {
            String resource = resourceManager.getMessage(queryParamsNullKey);
            throw new IllegalArgumentException(resource);
        } else {
            MapProvider provider = getQueryProvider(mapName);
            if (provider == null) {
                String resource = resourceManager.getMessage(mapProviderNullKey, mapName);
                throw new MapException(resource);
            }
            return provider.queryBySQL(mapName, queryParameterSet);
        }
    }

    /**
     * @see Map#queryChart(String, String[], ChartQueryParameterSet)
     */
    @Override
    public QueryResult queryChart(String mapName, String[] names, ChartQueryParameterSet chartQueryParameterSet) throws MapException {
        MapProvider provider = getProvider(mapName);
        if (provider == null) {
            String resource = resourceManager.getMessage(mapProviderNullKey, mapName);
            throw new MapException(resource);
        }

        return provider instanceof ChartMapProvider ? ((ChartMapProvider) provider).queryChart(mapName, names, chartQueryParameterSet) : null;
    }

    /**
     * @see Map#queryChart(String, String[], ChartQueryParameterSet, Rectangle2D)
     */
    @Override
    public QueryResult queryChart(String mapName, String[] names, ChartQueryParameterSet chartQueryParameterSet, Rectangle2D bounds) throws MapException {
        MapProvider provider = getProvider(mapName);
        if (provider == null) {
            String resource = resourceManager.getMessage(mapProviderNullKey, mapName);
            throw new MapException(resource);
        }

        return provider instanceof ChartMapProvider ? ((ChartMapProvider) provider).queryChart(mapName, names, chartQueryParameterSet, bounds) : null;
    }

    /**
     * @see ComponentContextAware#setComponentContext(ComponentContext)
     */
    @Override
    public void setComponentContext(ComponentContext componentContext) {
        // The context is stored first because getMapConfig reads from it. Then the expiry is read
        // and each enabled cache is built. Generators are rebuilt only when an image cache exists,
        // one CachedGenerator per cache config; a later config for the same map replaces an
        // earlier one.
        Validate.notNull(componentContext);
        this.componentContext = componentContext;
        final MapConfig mapConfig = getMapConfig();

        //缓存有效期
        expired = mapConfig.getExpired();
        //初始化瓦片缓存
        if (mapConfig.isUseCache()) {
            initImageTileCache();
        }
        if (mapConfig.isUseUTFGridCache()) {
            initUTFGridTileCache();
        }
        if (mapConfig.isUseVectorTileCache()) {
            initVectorTileCache();
        }

        //创建地图参数生成器
        generators.clear();
        CacheConfig[] cacheConfigs = mapConfig.getCacheConfigs();
        if (cacheConfigs != null && imageTileCache != null) {
            IterableUtil.iterate(cacheConfigs, new IterableUtil.Visitor<CacheConfig>() {
                @Override
                public boolean visit(CacheConfig cacheConfig) {
                    MapImpl$CachedGenerator generator = new MapImpl$CachedGenerator(MapImpl.this, cacheConfig.mapName, cacheConfig.scales);
                    generators.put(cacheConfig.mapName, generator);
                    return false;
                }
            });
        }
    }

    /**
     * @see Map#setDefaultMapParameter(MapParameter)
     */
    @Override
    public MapParameter setDefaultMapParameter(MapParameter defaultMapParameter) throws MapException {
        checkParameter(defaultMapParameter, mapParameterName);
        MapProvider provider = getProvider(defaultMapParameter.name);
        if (provider == null) {
            String resource = resourceManager.getMessage(mapProviderNullKey, defaultMapParameter.name);
            throw new MapException(resource);
        }
        return provider.setDefaultMapParameter(defaultMapParameter);
    }

    /**
     * @see Map#support(String, MapCapability)
     */
    @Override
    public boolean support(String mapName, MapCapability capability) {
        // VectorTile is supported with spatial query or native support, and UTFGrid needs spatial
        // query. Cache is on when caching is configured or the provider supports it. KeywordsQuery
        // also needs the KeywordsQueryable interface. Other capabilities go straight to the
        // provider.
        boolean supported = false;
        MapProvider provider = getProvider(mapName);

        if (MapCapability.VectorTile.equals(capability)) {
            if (provider.support(mapName, MapCapability.SpatialQuery) || provider.support(mapName, capability)) {
                supported = true;
            }
        } else if (MapCapability.UTFGrid.equals(capability)) {
            supported = provider.support(mapName, MapCapability.SpatialQuery);
        } else if (MapCapability.Cache.equals(capability)) {
            if (getMapConfig().isUseCache() || provider.support(mapName, capability))
                supported = true;
        } else if (MapCapability.KeywordsQuery.equals(capability)) {
            supported = provider instanceof KeywordsQueryable && provider.support(mapName, capability);
        } else {
            //其他能力
            supported = provider.support(mapName, capability);
        }

        return supported;
    }

    /**
     * 指定是否缓存各地图的默认地图参数
     */
    public void useCachedDefaultMapParams(boolean useCachedParams) {
        // Turning memoization off does not clear stored entries; they are ignored, and used again
        // if it is turned back on.
        this.useCachedDefaultParams = useCachedParams;
    }

    /**
     * @see Map#viewByBounds(Rectangle2D, MapParameter, ImageOutputOption)
     */
    @Override
    public MapImage viewByBounds(Rectangle2D bounds, MapParameter mapParameter, ImageOutputOption outputOption) throws MapException {
        // Writes the bounds and the rectification type into the caller's mapParameter, then
        // renders through getMapImage.
        logger.debug("enter MapImpl.viewByBounds");
        checkParameter(bounds, "bounds");
        checkParameter(mapParameter, mapParameterName);
        checkParameter(outputOption, outputOptionName);

        MapProvider provider = getProvider(mapParameter.name);
        if (provider == null) {
            String resource = resourceManager.getMessage(mapProviderNullKey, mapParameter.name);
            throw new MapException(resource);
        } else {
            mapParameter.viewBounds = bounds;
            mapParameter.rectifyType = RectifyType.BYVIEWBOUNDS;
            return getMapImage(mapParameter, outputOption);
        }

    }

    /**
     * @see Map#viewByScale(Point2D, double, MapParameter, ImageOutputOption)
     */
    @Override
    public MapImage viewByScale(Point2D center, double scale, MapParameter mapParameter, ImageOutputOption outputOption) throws MapException {
        // Scale must be positive. Scale, centre and rectification type are written into the
        // caller's parameter.
        checkParameter(center, "center");
        checkParameter(mapParameter, mapParameterName);
        checkParameter(outputOption, outputOptionName);
        if (scale <= 0) {
            String resource = resourceManager.getMessage("MapImpl.parameter.scale.null");
            throw new IllegalArgumentException(resource);
        } else {
            MapProvider provider = getProvider(mapParameter.name);
            if (provider == null) {
                String resource = resourceManager.getMessage(mapProviderNullKey, mapParameter.name);
                throw new MapException(resource);
            } else {
                mapParameter.scale = scale;
                mapParameter.center = center;
                mapParameter.rectifyType = RectifyType.BYCENTERANDMAPSCALE;
                return getMapImage(mapParameter, outputOption);
            }
        }
    }

    /**
     * @see Map#viewEntire(MapParameter, ImageOutputOption)
     */
    @Override
    public MapImage viewEntire(MapParameter mapParameter, ImageOutputOption outputOption) throws MapException {
        // Passes a null map name to the provider's viewEntire.
        checkParameter(mapParameter, mapParameterName);
        checkParameter(outputOption, outputOptionName);
        MapProvider provider = getProvider(mapParameter.name);
        if (provider == null) {
            String resource = resourceManager.getMessage(mapProviderNullKey, mapParameter.name);
            throw new MapException(resource);
        }
        return provider.viewEntire(null, mapParameter, outputOption);
    }

    /**
     * @see Map#viewEntire(String, MapParameter, ImageOutputOption)
     */
    @Override
    public MapImage viewEntire(String mapName, MapParameter mapParameter, ImageOutputOption outputOption) throws MapException {
        // The provider is chosen by mapParameter.name; mapName is only passed on to it.
        checkParameter(mapParameter, mapParameterName);
        checkParameter(outputOption, outputOptionName);
        MapProvider provider = getProvider(mapParameter.name);
        if (provider == null) {
            String resource = resourceManager.getMessage(mapProviderNullKey, mapParameter.name);
            throw new MapException(resource);
        }
        return provider.viewEntire(mapName, mapParameter, outputOption);
    }

    /**
     * @see Map#zoom(Point2D, double, MapParameter, ImageOutputOption)
     */
    @Override
    public MapImage zoom(Point2D center, double ratio, MapParameter mapParameter, ImageOutputOption outputOption) throws MapException {
        // Multiplies the caller's scale in place, so 0.001 with ratio 2 gives 0.002, and sets the
        // centre before rendering.
        checkParameter(center, "center");
        checkParameter(mapParameter, mapParameterName);
        checkParameter(outputOption, outputOptionName);
        if (ratio == 0) {
            String resource = resourceManager.getMessage("MapImpl.parameter.ratio.incompetent");
            throw new IllegalArgumentException(resource);
        } else {
            mapParameter.center = center;
            mapParameter.scale *= ratio;
            mapParameter.rectifyType = RectifyType.BYCENTERANDMAPSCALE;
            MapProvider provider = getProvider(mapParameter.name);
            if (provider == null) {
                String resource = resourceManager.getMessage(mapProviderNullKey, mapParameter.name);
                throw new MapException(resource);
            }
            return getMapImage(mapParameter, outputOption);
        }
    }
}
