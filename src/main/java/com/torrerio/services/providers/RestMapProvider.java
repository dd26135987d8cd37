/*
 * Serves map images, overviews, symbol resources, measurements and feature queries by calling a
 * remote REST map service. Each public method builds a URL from serviceRootUrl plus
 * "/maps/<name>/...", sends a GET or POST through the base class's executeRequest helpers, and
 * decodes the JSON reply into the common types. Initialization must run first, either through the
 * setting constructor or setProviderContext, and most public methods throw IllegalStateException
 * until it has succeeded. Map names, per-map default parameters, dynamic projection lists and the
 * last parameter used per map are cached in instance fields that fill on first use. Image and
 * overview requests send only those map-parameter fields that differ from the map's defaults, plus
 * a layersID string when the layer list differs.
 */
package com.torrerio.services.providers;

import com.torrerio.services.components.commontypes.ChartFeatureInfoSpec;
import com.torrerio.services.components.commontypes.ChartQueryParameterSet;
import com.torrerio.services.components.commontypes.Color;
import com.torrerio.services.components.commontypes.Geometry;
import com.torrerio.services.components.commontypes.ImageOutputOption;
import com.torrerio.services.components.commontypes.Layer;
import com.torrerio.services.components.commontypes.LayerCollection;
import com.torrerio.services.components.commontypes.MapCapability;
import com.torrerio.services.components.commontypes.MapImage;
import com.torrerio.services.components.commontypes.MapParameter;
import com.torrerio.services.components.commontypes.MeasureParameter;
import com.torrerio.services.components.commontypes.MeasureResult;
import com.torrerio.services.components.commontypes.OutputFormat;
import com.torrerio.services.components.commontypes.Overview;
import com.torrerio.services.components.commontypes.Point2D;
import com.torrerio.services.components.commontypes.PrjCoordSys;
import com.torrerio.services.components.commontypes.QueryParameterSet;
import com.torrerio.services.components.commontypes.QueryResult;
import com.torrerio.services.components.commontypes.Rectangle;
import com.torrerio.services.components.commontypes.Rectangle2D;
import com.torrerio.services.components.commontypes.RectifyType;
import com.torrerio.services.components.commontypes.ResourceParameter;
import com.torrerio.services.components.commontypes.ResourceType;
import com.torrerio.services.components.commontypes.ReturnType;
import com.torrerio.services.components.commontypes.SpatialQueryMode;
import com.torrerio.services.components.commontypes.Style;
import com.torrerio.services.components.commontypes.UGCLayer;
import com.torrerio.services.components.spi.ChartMapProvider;
import com.torrerio.services.components.spi.DynamicProjectionable;
import com.torrerio.services.components.spi.MapProvider;
import com.torrerio.services.components.spi.ProviderContext;
import com.torrerio.services.components.spi.ProviderContextAware;
import com.torrerio.services.components.spi.RestProviderSetting;
import com.torrerio.services.components.spi.ServiceRuntimeException;
import com.torrerio.services.providers.resource.RMPResource;
import com.torrerio.services.rest.commontypes.ChildResourceInfo;
import com.torrerio.services.rest.commontypes.MapContent;
import com.torrerio.services.rest.commontypes.QueryMode;
import com.torrerio.services.rest.encoders.JsonEncoder;
import com.torrerio.services.rest.util.JsonConverter.FieldInfo;
import com.torrerio.services.rest.util.MapRestUtil;
import com.torrerio.services.util.CoordinateConversionTool;
import com.torrerio.services.util.LogUtil;
import com.torrerio.services.util.ResourceManager;
import com.torrerio.services.util.TileTool;
import com.torrerio.services.util.Tool;
import com.torrerio.services.util.cache.ImageCacheHelper;
import com.torrerio.services.util.cache.ImageCacheHelperImpl;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Field;
import java.net.URISyntaxException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.io.FileUtils;
import org.apache.commons.lang3.ArrayUtils;
import org.apache.commons.lang3.StringUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.restlet.Request;
import org.restlet.data.MediaType;
import org.restlet.data.Method;
import org.restlet.ext.json.JsonRepresentation;
import org.restlet.representation.Representation;
import org.restlet.representation.StringRepresentation;
import org.slf4j.cal10n.LocLogger;

/**
 * 地图服务Provider REST实现。
 * <p>
 * 使用本Provider需要提供相应的配置
 * </p>
 *
 * @see com.torrerio.services.components.spi.RestProviderSetting
 */
public class RestMapProvider extends RestProviderBase implements ChartMapProvider, DynamicProjectionable, MapProvider, ProviderContextAware {

    private static final String mapsPath = "/maps";
    private static final String layersPath = "/layers";
    private static final String querySeparator = "?";
    private static final String utf8Charset = "UTF-8";
    private static final String mapNameParam = "mapName";
    private static final String mapsPathPrefix = "/maps/";
    private static final String geometryParam = "geometry";
    private static final String queryModeParam = "queryMode";
    private static final String queryParameterSetParam = "queryParameterSet";
    private static final String queryResultsPath = "/queryResults";
    private static final String trueValueSuffix = "=true";
    private static final String queryParametersParam = "queryParameters";
    private static final String resourcesDir = "resources";
    /**
     * Shared encoder that measure and getSymbolImageUrl use to turn point arrays and styles into
     * JSON text.
     */
    private static final JsonEncoder jsonEncoder = new JsonEncoder();
    private static final Method getMethod = Method.GET;
    /**
     * Every error and log message below is looked up here by an RMPResource key, so message text
     * lives in that bundle and not in this class.
     */
    private static ResourceManager resourceManager = new ResourceManager("com.torrerio.services.providers.RMPResource");
    private static LocLogger logger = LogUtil.getLocLogger(RestMapProvider.class, resourceManager);

    /**
     * Null until initialize runs; its output path and output site locate the image cache files and
     * the written symbol resources.
     */
    private RestMapProviderSetting setting; //配置
    /**
     * Root URL, trimmed and stripped of trailing slashes, that starts every request URL; it stays
     * null when the configured URL is blank.
     */
    private String serviceRootUrl; //REST服务根地址
    /**
     * Set true only at the end of a successful initialize; checkInitialized reads it.
     */
    private boolean initialized = false;
    /**
     * getMapImage writes a copy here after each rendered image, and getMapParameter seeds it with
     * the default on first read and returns the stored object afterwards.
     */
    private Map<String, MapParameter> mapParameterCache = new HashMap<String, MapParameter>(); //用于存储最近一次出图所用的参数

    /**
     * Filled lazily by getDefaultMapParameter and overwritten by setDefaultMapParameter; both
     * writers synchronize on this map, while readers such as layersMatchDefault read it without
     * the lock.
     */
    private Map<String, MapParameter> defaultMapParameters = new HashMap<String, MapParameter>();
    /**
     * Loaded once by getNames; if the fetch comes back empty, the list stays empty and the next
     * getNames call fetches again.
     */
    private List<String> mapNames = new ArrayList<String>(); //缓存mapNames
    /**
     * Per-map list of projections the server offers for dynamic projection; getDefaultMapParameter
     * fills each entry once, the first time that map's default is built.
     */
    private Map<String, List<PrjCoordSys>> dynamicPrjCoordCache = new HashMap<String, List<PrjCoordSys>>();

    /**
     * 创建 RestMapProvider 类的新实例。
     */
    public RestMapProvider() {
    }

    /**
     * 以目标配置创建 RestMapProvider 类的新实例。
     * @param setting 相关配置。
     * @see com.torrerio.services.components.spi.RestProviderSetting
     */
    public RestMapProvider(RestMapProviderSetting setting) {
        // Applies the setting immediately; if the root URL is unusable the instance stays
        // uninitialized and later calls fail in checkInitialized.
        initialize(setting);
    }

    /**
     * Finds a layer's position, first by exact name and, for two UGCLayer objects, by content with
     * the name ignored. Null arguments or no match give -1.
     */
    private int indexOfLayerInCollection(Layer layer, LayerCollection layers) {
        if (layer == null || layers == null) {
            return -1;
        }
        for (int i = 0; i < layers.size(); i++) {
            if (layers.get(i).name.equals(layer.name)) {
                return i;
            } else {
                if (layer instanceof UGCLayer && layers.get(i) instanceof UGCLayer) {
                    // The comparison runs on a copy that takes the sought layer's name, so the
                    // collection entry itself is never renamed and equals can ignore the name
                    // difference.
                    UGCLayer comLayer = new UGCLayer((UGCLayer) layers.get(i));
                    comLayer.name = layer.name;
                    if (comLayer.equals(layer)) {
                        // On a content match the caller's layer takes the collection entry's name,
                        // so later name lookups on that object succeed directly.
                        layer.name = layers.get(i).name;
                        return i;
                    }
                }
            }
        }
        return -1;
    }

    /**
     * Name-only lookup used for top-level layers; it returns the first index whose name equals the
     * layer's, or -1.
     */
    private int indexOfLayerInList(Layer layer, List<Layer> layers) {
        if (layer == null || layers == null) {
            return -1;
        }
        for (int i = 0; i < layers.size(); i++) {
            if (layers.get(i).name.equals(layer.name)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Returns a copy, so the caller's option is never changed, with defaults filled in: a white
     * background, and PNG when the format is missing or DEFAULT. A null option is rejected with
     * the NULL_MAPPARAMETER message.
     */
    private ImageOutputOption normalizeImageOption(ImageOutputOption option) {
        if (option == null) {
            throw new IllegalArgumentException(resourceManager.getMessage(RMPResource.NULL_MAPPARAMETER.toString()));
        }
        option = new ImageOutputOption(option);

        if (option.backColor == null) {
            option.backColor = new Color(255, 255, 255);
        }
        if (option.format == null || OutputFormat.DEFAULT.equals(option.format)) {
            option.format = OutputFormat.PNG;
        }
        return option;
    }

    /**
     * Renders highlighted targets in three requests: it posts the targets to the map's
     * trackingLayer to create a temporary target set, asks highlightImage for a picture that
     * refers to that set's ID, then deletes the set again.
     */
    private MapImage getHighlightMapImage(MapParameter mapParam) {
        // Aligns the parameter with the map's default before its viewBounds, scale and viewer size
        // are read for the URL below.
        mapParam.rectify(getDefaultMapParameter(mapParam.name), mapParam.rectifyType);
        StringBuilder highlightImageUrlBuilder = buildMapUrl(mapParam.name, "highlightImage").append(".json");
        StringBuilder trackingUrlBuilder = buildMapUrl(mapParam.name, "trackingLayer").append(".json");
        String highlightTargetsJson = encodeToJson(mapParam.trackingLayer.highlightTargets);
        String resultString = null;
        // The POST body is the JSON of highlightTargets only; the server answers with the ID of
        // the target set it created.
        Request request = new Request(Method.POST, trackingUrlBuilder.toString(), new StringRepresentation(highlightTargetsJson));
        try {
            resultString = executeRequestForText(request);
        } catch (RestRequestException ex) {
            handleExeption(ex);
        } finally {
            request.release();
        }
        String newTargetSetID;
        try {
            JSONObject resultJSON = new JSONObject(resultString);
            // The reply must carry "succeed"; when it is false the server's errorMsg becomes an
            // IllegalArgumentException, and malformed JSON is rethrown the same way.
            boolean success = resultJSON.getBoolean("succeed");
            if (!success) {
                JSONObject errorJSON = (JSONObject) resultJSON.get("error");
                String errorMsg = errorJSON.getString("errorMsg");
                throw new IllegalArgumentException(errorMsg);
            }
            newTargetSetID = resultJSON.getString("newResourceID");
        } catch (JSONException ex) {
            throw new IllegalArgumentException(ex.getMessage(), ex);
        }
        highlightImageUrlBuilder.append("?");
        highlightImageUrlBuilder.append("&highlightTargetSetID=").append(newTargetSetID);
        // Center values are written with %f, so a center of (10.5, 20) becomes {"x":10.500000
        // ,"y":20.000000}.
        highlightImageUrlBuilder.append("&center=").append(String.format("{\"x\":%f ,\"y\":%f}", mapParam.viewBounds.center().x, mapParam.viewBounds.center().y));
        highlightImageUrlBuilder.append("&scale=").append(mapParam.scale);
        highlightImageUrlBuilder.append("&width=").append(mapParam.viewer.getWidth());
        highlightImageUrlBuilder.append("&height=").append(mapParam.viewer.getHeight());
        // The projection is sent only when it has a positive EPSG code; otherwise the server uses
        // the map's own projection.
        if (mapParam.prjCoordSys.epsgCode > 0) {
            highlightImageUrlBuilder.append("&prjCoordSys=").append(String.format("{\"epsgCode\":%d}", mapParam.prjCoordSys.epsgCode));
        }
        MapImage mapImage = fetchMapImage(highlightImageUrlBuilder.toString(), mapParam);

        // 删除所建的高亮目标集
        Request deleteRequest = new Request(Method.DELETE, buildMapUrl(mapParam.name, "trackingLayer").append(String.format("/%s", newTargetSetID)).append("?_method=DELETE").toString());
        // A failed delete is only logged, so the image fetched above is still returned.
        try {
            executeRequestForText(deleteRequest);
        } catch (RestRequestException ex) {
            logger.error(ex.getMessage());
        } finally {
            deleteRequest.release();
        }
        return mapImage;
    }

    /**
     * Decodes the reply as a MapImage. If decoding yields null, it builds a MapImage that holds
     * just the request URL and the parameter. A request failure is logged and gives null.
     */
    private MapImage fetchMapImage(String url, MapParameter mapParameter) {
        Request request = new Request(getMethod, url);
        MapImage mapImage = null;
        try {
            mapImage = executeRequest(request, MapImage.class, true);
            if (mapImage != null) {
                return mapImage;
            }
            mapImage = new MapImage();
            mapImage.imageUrl = url;
            mapImage.mapParam = mapParameter;
        } catch (RestRequestException ex) {
            logger.error(ex.getMessage());
        } finally {
            request.release();
        }
        return mapImage;
    }

    /**
     * Shared by measureArea and measureDistance, which pass "area" or "distance" as the resource
     * name. The result is decoded as MeasureResult.
     */
    private MeasureResult measure(String mapName, Point2D[] points, MeasureParameter param, String method) {
        String pointsStr = "";
        checkParameterNull(mapName, "mapName");
        if (param == null) {
            throw new IllegalArgumentException(resourceManager.getMessage(RMPResource.PARAM_NULL, "measureParam"));
        }

        // A null or empty point array leaves point2Ds empty in the URL; otherwise the points go
        // out as JSON text.
        if (points != null && points.length > 0) {
            Representation representation = jsonEncoder.toRepresentation(MediaType.APPLICATION_JSON, points);
            try {
                pointsStr = encodeToJson(representation.getText());
            } catch (IOException e) {
                logger.error(e.getMessage());
            }
        }
        // For map World, method "area" and one point the URL reads
        // root/maps/World/area.json?point2Ds=<json>&unit=<unit>.
        String reqUrl = serviceRootUrl + mapsPathPrefix + mapName + "/" + method + ".json" + querySeparator + "point2Ds=" + pointsStr + "&unit=" + param.unit;
        Request request = new Request(Method.GET, reqUrl);
        try {
            return executeRequest(request, MeasureResult.class);
        } catch (RestRequestException ex) {
            handleExeption(ex);
        } finally {
            request.release();
        }
        // Reached only when handleExeption returns instead of throwing.
        return null;
    }

    /**
     * Common body of queryByGeometry and queryByDistance. A non-null spatialQueryMode selects
     * SpatialQuery and ignores distance; a null mode selects DistanceQuery and sends distance
     * instead.
     */
    private QueryResult querySpatial(String mapName, Geometry geometry, SpatialQueryMode spatialQueryMode, double distance, QueryParameterSet queryParameterSet) {
        String requestUrl;
        QueryResult queryResult;
        checkParameterNull(mapName, mapNameParam);
        checkParameterNull(geometry, geometryParam);
        checkParameterNull(queryParameterSet, queryParameterSetParam);
        // Every query method posts to the same queryResults resource with returnContent=true, and
        // the JSON body's queryMode tells the server which kind of query it is.
        requestUrl = serviceRootUrl + mapsPathPrefix + mapName + queryResultsPath + ".java" + querySeparator + "returnContent" + trueValueSuffix;
        Request request = new Request(Method.POST, requestUrl);
        JSONObject jsonObj = new JSONObject();
        try {
            if (spatialQueryMode != null) {
                jsonObj.put("spatialQueryMode", spatialQueryMode);
                jsonObj.put(queryModeParam, QueryMode.SpatialQuery);
            } else {
                jsonObj.put("distance", distance);
                jsonObj.put(queryModeParam, QueryMode.DistanceQuery);
            }
            jsonObj.put(queryParametersParam, jsonConverter.toFormatedObject(queryParameterSet));
            jsonObj.put(geometryParam, jsonConverter.toFormatedObject(geometry));
        } catch (JSONException exception) {
            // If the body cannot be built, the query returns null without sending anything.
            logger.error(exception.getMessage());
            return null;
        }

        request.setEntity(new JsonRepresentation(jsonObj));
        try {
            queryResult = executeRequest(request, QueryResult.class);
        } catch (RestRequestException ex) {
            // Error code 1001 is only logged, while other codes go to handleExeption; either way
            // the method then returns null.
            if (ex.code == 1001) {
                logger.error(ex.getMessage());
            } else {
                handleExeption(ex);
            }
            return null;
        } finally {
            request.release();
        }
        return queryResult;
    }

    /**
     * Downloads image bytes and decodes them with TileTool; on a failed request the decoder
     * receives an empty array.
     */
    private BufferedImage fetchImage(String paramURLStr) {
        byte[] imageBytes = fetchImageBytes(paramURLStr);
        return TileTool.getBufferedImageFromBytes(imageBytes);
    }

    /**
     * For map World with PNG output this yields root/maps/World/image.png?..., the format name
     * lowercased as the extension and the query string holding only the non-default parameters.
     */
    private String buildImageUrl(MapParameter param, ImageOutputOption option) {
        String urlBase = buildImageUrlBase(param.name).toString();
        String queryParamString = createMapParamKVPPart(param, option.format, option.transparent);
        return urlBase + "." + option.format.toString().toLowerCase() + queryParamString;
    }

    /**
     * Turns a value into JSON text for query parameters. Null gives null. Both rectangle types are
     * written by hand as their two corner objects. A blank result is turned into null so that
     * callers can skip the parameter, and any failure becomes a ServiceRuntimeException naming the
     * value.
     */
    private String encodeToJson(Object obj) {
        String jsonString = null;
        if (obj == null) {
            return jsonString;
        }
        try {
            Object jsonObj = null;
            if (obj instanceof Rectangle2D) {
                Rectangle2D bounds = (Rectangle2D) obj;
                JSONObject jsonObjBounds = new JSONObject();

                JSONObject leftBottomJsonObj = (JSONObject) jsonConverter.toFormatedObject(bounds.leftBottom);
                JSONObject rightTopJsonObj = (JSONObject) jsonConverter.toFormatedObject(bounds.rightTop);

                jsonObjBounds.put("leftBottom", leftBottomJsonObj);
                jsonObjBounds.put("rightTop", rightTopJsonObj);
                jsonObj = jsonObjBounds;
            } else if (obj instanceof Rectangle) {
                Rectangle bounds = (Rectangle) obj;
                JSONObject jsonObjBounds = new JSONObject();

                JSONObject leftTopJsonObj = (JSONObject) jsonConverter.toFormatedObject(bounds.leftTop);
                JSONObject rightBottomJsonObj = (JSONObject) jsonConverter.toFormatedObject(bounds.rightBottom);

                jsonObjBounds.put("leftTop", leftTopJsonObj);
                jsonObjBounds.put("rightBottom", rightBottomJsonObj);
                jsonObj = jsonObjBounds;
            } else {
                jsonObj = jsonConverter.toFormatedObject(obj);
            }
            jsonString = jsonObj.toString();
            if (jsonString == null || jsonString.trim().length() == 0) {
                jsonString = null;
            }
        } catch (Exception ex) {
            throw new ServiceRuntimeException(resourceManager.getMessage(RMPResource.ENCODE_EXCEPTION.toString(), obj.toString()), ex);
        }
        return jsonString;
    }

    /**
     * Builds the relative path resources/<map>/<TYPE>/_<hash>.<format> for a symbol image. The map
     * name in the parameter wins over the method's argument when it is not blank.
     */
    private String buildResourceFilePath(String mapName, ResourceParameter parameter) {
        Style style = parameter.style;
        int picWidth = parameter.width;
        int picHeight = parameter.height;
        ResourceType type = parameter.type;
        String outputFormat = parameter.outputOption.format.name();
        StringBuilder relativeFilePathBuilder = new StringBuilder();

        relativeFilePathBuilder.append(resourcesDir).append(File.separator);
        if (StringUtils.isNotBlank(parameter.mapName)) {
            relativeFilePathBuilder.append(parameter.mapName);
        } else {
            relativeFilePathBuilder.append(mapName);
        }
        relativeFilePathBuilder.append(File.separator).append(type.name()).append(File.separator);
        // The name is the int sum of the hash of ",<width>,<height>" (",32,32" for a 32 by 32
        // picture) and the style's hash; the sum can wrap or go negative, for example "_-1234".
        // Equal size and style always give the same file, so getResource overwrites it.
        String fileName = ("" + "," + Integer.toString(picWidth) + "," + Integer.toString(picHeight)).hashCode() + style.hashCode() + "";
        fileName = "_" + fileName;

        return relativeFilePathBuilder.append(fileName).append(".").append(outputFormat.toLowerCase()).toString();

    }

    /**
     * URL-encodes the map name, so "My Map" becomes "My+Map", then appends the suffix unchanged
     * under root/maps/.
     */
    private StringBuilder buildMapUrl(String mapName, String suffix) {
        try {
            mapName = URLEncoder.encode(mapName, "utf-8");
        } catch (UnsupportedEncodingException e) {
            logger.warn("encoding utf-8 is not supported");
        }
        return new StringBuilder(serviceRootUrl).append(mapsPathPrefix).append(mapName).append('/').append(suffix);
    }

    /**
     * Appends key=value with both parts URL-encoded in UTF-8. An empty builder gets '?', a builder
     * already ending in '?' gets nothing, and any other builder gets '&', so "?" then scale=0.5
     * then transparent=true gives "?scale=0.5&transparent=true".
     */
    private StringBuilder appendQueryParam(StringBuilder urlBuilder, String key, String value) {
        if (urlBuilder.length() == 0) {
            urlBuilder.append('?');
        } else if (urlBuilder.charAt(urlBuilder.length() - 1) != '?') {
            urlBuilder.append('&');
        }
        try {
            key = URLEncoder.encode(key, utf8Charset);
            urlBuilder.append(key);
        } catch (UnsupportedEncodingException e) {
            urlBuilder.append(key);
        }
        urlBuilder.append('=');

        try {
            value = URLEncoder.encode(value, utf8Charset);
            urlBuilder.append(value);
        } catch (UnsupportedEncodingException e) {
            urlBuilder.append(value);
        }
        return urlBuilder;
    }

    /**
     * Sends the given map request again and reads its dynamicPrjCoordSyses array, decoding each
     * element on its own as a PrjCoordSys. A missing key gives an empty list, and malformed JSON
     * becomes a ServiceRuntimeException that names the request URL.
     */
    private List<PrjCoordSys> fetchDynamicPrjCoordSyses(Request request) {
        List<PrjCoordSys> dynamicPrjCoordsyses = new ArrayList<PrjCoordSys>();

        try {
            // WHENDISCONNECTED is the same cache mode that the map-content, layer and name
            // requests use.
            String resultString = executeRequestForText(request, CacheModel.WHENDISCONNECTED);
            JSONObject resultJSON = new JSONObject(resultString);
            if (!resultJSON.has("dynamicPrjCoordSyses")) {
                return dynamicPrjCoordsyses;
            }

            Object array = resultJSON.get("dynamicPrjCoordSyses");
            String arrayString = array.toString();
            JSONArray jArray = new JSONArray(arrayString);
            for (int i = 0; i < jArray.length(); i++) {
                String item = jArray.get(i).toString();
                dynamicPrjCoordsyses.add(jsonDecoder.toObject(item, PrjCoordSys.class));
            }
        } catch (JSONException ex) {
            throw new ServiceRuntimeException(resourceManager.getMessage(RMPResource.DECODE_RESULT_EXCEPTION.toString(), request.getResourceRef().toString()), ex);
        } catch (RestRequestException ex) {
            handleExeption(ex);
        }
        return dynamicPrjCoordsyses;
    }

    /**
     * Guard at the top of the public entry points that need serviceRootUrl and the decoder setup.
     */
    private void checkInitialized() {
        if (!initialized) {
            throw new IllegalStateException(resourceManager.getMessage(RMPResource.NOT_INITED.toString()));
        }
    }

    /**
     * The base init and setting are applied before the URL check, so a bad URL still leaves the
     * setting stored while initialized stays false. Trailing slashes are stripped, so "rest//"
     * becomes "rest". A URL that is empty, or that holds nothing but slashes, is only logged.
     */
    private void initialize(RestMapProviderSetting mapsetting) {
        // The setting and the base init come first so that getRestProviderSetting returns this
        // setting even when the URL check below fails.
        this.setting = mapsetting;
        super.init(setting);
        String restServiceRootUrl = mapsetting.restServiceRootURL;
        if (StringUtils.isEmpty(restServiceRootUrl)) {
            logger.error(resourceManager.getMessage(RMPResource.INVALID_SERVICE_URL.toString(), mapsetting.restServiceRootURL));
            return;
        }
        restServiceRootUrl = restServiceRootUrl.trim();
        while (restServiceRootUrl.endsWith("/")) {
            restServiceRootUrl = restServiceRootUrl.substring(0, restServiceRootUrl.length() - 1);
        }
        if (restServiceRootUrl.length() == 0) {
            logger.error(resourceManager.getMessage(RMPResource.INVALID_SERVICE_URL.toString(), mapsetting.restServiceRootURL));
            return ;
        } else {
            this.serviceRootUrl = restServiceRootUrl;
        }
        // Tells the JSON decoder that MapParameter.layers holds Layer elements; decoding a
        // MapParameter needs this because a List field carries no element type at runtime.
        FieldInfo type = new FieldInfo();
        type.type = List.class;
        type.elementTypes = new Class[]{Layer.class};
        this.jsonDecoder.addTypeRestrict(MapParameter.class, "layers", type);
        initialized = true;
    }

    /**
     * Writes the query string of an image or overview request. Whitelisted public MapParameter
     * fields are read by reflection and sent only when they differ from the map's default,
     * followed by projection, location, layersID, format, noLayers and transparent.
     */
    private void appendMapParams(StringBuilder urlBuilder, MapParameter mapParam, OutputFormat format, boolean transparent) {
        Field[] fields = MapParameter.class.getFields();
        String[] fieldNameArray = new String[]{
            "viewer", "customParams", "rectifyType", "clipRegion", "customEntireBounds",
            "colorMode", "cacheEnabled", "clipRegionEnabled", "customEntireBoundsEnabled", "angle",
            "antialias", "markerAngleFixed", "dynamicProjection", "maxVisibleTextSize", "maxVisibleVertex",
            "minVisibleTextSize", "overlapDisplayed", "paintBackground", "textAngleFixed",
            "textOrientationFixed", "prjCoordSys"
        };
        MapParameter defaultParam = getDefaultMapParameter(mapParam.name);
        List<String> fieldNameList = Arrays.asList(fieldNameArray);
        for (Field field : fields) {
            String key = field.getName();
            if (!fieldNameList.contains(key)) {
                continue;
            }

            String value = null;
            Class fieldCls = field.getType();
            try {
                Object obj = field.get(mapParam);
                Object defaultObj = field.get(defaultParam);
                // Values equal to the default are skipped; this keeps URLs short and lets the
                // server fill those fields from its own defaults.
                if (obj != null && obj.equals(defaultObj)) {
                    continue;
                }
                // Primitive fields arrive boxed from field.get, so an angle of 30 is sent as
                // "30.0"; object fields go through encodeToJson and are dropped when that yields
                // null.
                if (fieldCls.isPrimitive()) {
                    value = obj.toString();
                } else {
                    value = encodeToJson(obj);
                    if (value == null) {
                        continue;
                    }
                }
            } catch (IllegalArgumentException ex) {
                continue;
            } catch (IllegalAccessException ex) {
                continue;
            }
            appendQueryParam(urlBuilder, key, value);
        }

        String mapname = mapParam.name;
        if (defaultParam == null) {
            throw new ServiceRuntimeException(resourceManager.getMessage(RMPResource.MAP_NAME_NOT_EXIST.toString(), mapname));
        }

        // backgroundStyle is sent only when it is set and differs from the default's style.
        if (mapParam.backgroundStyle != null && !defaultParam.backgroundStyle.equals(mapParam.backgroundStyle)) {
            String backgroundStyleString = encodeToJson(mapParam.backgroundStyle);
            appendQueryParam(urlBuilder, "backgroundStyle", backgroundStyleString);
        }

        // The projection is sent regardless of whether it matches the default.
        String temp = encodeToJson(mapParam.prjCoordSys);
        appendQueryParam(urlBuilder, "prjCoordSys", temp);
        // Which location parameters are sent depends on rectifyType: BYVIEWBOUNDS sends
        // viewBounds, BYCENTERANDMAPSCALE sends center and scale, and any other type sends
        // neither.
        if (RectifyType.BYVIEWBOUNDS.equals(mapParam.rectifyType)) {
            temp = encodeToJson(mapParam.viewBounds);
            appendQueryParam(urlBuilder, "viewBounds", temp);
        } else if (RectifyType.BYCENTERANDMAPSCALE.equals(mapParam.rectifyType)) {
            temp = encodeToJson(mapParam.center);
            appendQueryParam(urlBuilder, "center", temp);
            String scaleStr = encodeToJson(mapParam.scale);
            appendQueryParam(urlBuilder, "scale", scaleStr);
        }

        // The layer selection is sent only when the layer list differs from the default, for
        // example layersID=[0:1,3].
        if (!layersMatchDefault((ArrayList<Layer>) mapParam.layers, mapParam.name)) {
            temp = buildLayersIdParam(mapParam);
            appendQueryParam(urlBuilder, "layersID", temp);
        }

        // BINARY, DEFAULT and a null format send no imageFormat, and the server's own choice
        // applies.
        if (format != null && !format.equals(OutputFormat.BINARY) && !format.equals(OutputFormat.DEFAULT)) {
            String imageFormatStr = format.name();
            appendQueryParam(urlBuilder, "imageFormat", imageFormatStr);
        }

        // noLayers and transparent are always appended, so every image URL carries at least these
        // two parameters.
        appendQueryParam(urlBuilder, "noLayers", "true");
        String transparentStr = String.valueOf(transparent);
        appendQueryParam(urlBuilder, "transparent", transparentStr);

    }

    /**
     * True only when both lists have the same size and each position holds equal layers or two
     * nulls. Order matters, so a reordered list counts as different. Null layers, or a map with no
     * default, raise ServiceRuntimeException.
     */
    private boolean layersMatchDefault(List<Layer> layers, String mapName) {
        boolean result = false;
        List<Layer> defaultLayers = null;
        MapParameter defaultParam;
        if (layers == null) {
            throw new ServiceRuntimeException(resourceManager.getMessage(RMPResource.LAYERSNULL.toString()));
        }

        // Reads the cache first and calls getDefaultMapParameter only on a miss, which may fetch
        // the map from the server.
        defaultParam = defaultMapParameters.get(mapName);
        if (defaultParam == null) {
            defaultParam = getDefaultMapParameter(mapName);
            if (defaultParam == null) {
                throw new ServiceRuntimeException(resourceManager.getMessage(RMPResource.MAP_NOTEXIST.toString(), mapName));
            }
        }
        defaultLayers = defaultParam.layers;
        if (defaultLayers.size() == layers.size()) {
            for (int i = 0; i < defaultLayers.size(); i++) {
                Layer defaultLayer = defaultLayers.get(i);
                Layer layer = layers.get(i);
                if (defaultLayer == null && layer == null) {
                    continue;
                } else if (defaultLayer == null || layer == null || !defaultLayer.equals(layer)) {
                    return result;
                }
            }
            result = true;
        }
        return result;
    }

    /**
     * Looks up the cache file that ImageCacheHelperImpl derives from the parameter and the option.
     * A missing file gives null. An existing file gives a MapImage whose URL or bytes depend on
     * returnType, which defaults to URL.
     */
    private MapImage getCachedMapImage(MapParameter mapParam, ImageOutputOption outputOption) {
        MapImage mapImage = null;
        ImageCacheHelper imageCacheHelper = new ImageCacheHelperImpl(setting.getOutputPath(), setting.getOutputSite());
        String result = imageCacheHelper.getImageFileName(mapParam, outputOption);
        File resultFile = new File(result);
        if (resultFile.exists()) {
            mapImage = new MapImage();
            mapImage.mapParam = mapParam;
            ReturnType returnType = ReturnType.URL;
            if (mapParam.returnType != null) {
                returnType = mapParam.returnType;
            }
            if (ReturnType.URL.equals(returnType)) {
                mapImage.imageUrl = imageCacheHelper.pathToUrl(resultFile.getPath());
            }
            // For return types other than URL and BINARY the MapImage carries neither a URL nor
            // data, and a failed file read is logged with imageData left null.
            if (ReturnType.BINARY.equals(returnType)) {
                try {
                    mapImage.imageData = FileUtils.readFileToByteArray(resultFile);
                } catch (IOException ex) {
                    logger.error(ex.getMessage());
                }
            }
        }
        return mapImage;
    }

    // 生成形如 "[图层序号:子图层序号,...]" 的 layersID 参数
    private String buildLayersIdParam(MapParameter mapParam) {
        // Only layers found by name in the default list are written, in the order of
        // mapParam.layers. Under each one only visible sublayers found in the default's sublayers
        // appear, so default layers 0 and 2, with visible sublayers 1 and 3 of layer 0, give
        // "[0:1,3,2:]". Null layers give "" without brackets.
        StringBuilder layerIDSB;
        if (mapParam.layers == null) {
            return "";
        }
        MapParameter defaultMapParameter = getDefaultMapParameter(mapParam.name);
        layerIDSB = new StringBuilder();
        for (Layer notDefaultLayer : mapParam.layers) {
            int index = indexOfLayerInList(notDefaultLayer, defaultMapParameter.layers);
            if (index < 0) {
                continue;
            }

            if (layerIDSB.length() != 0) {
                layerIDSB.append(",");
            }
            layerIDSB.append(index).append(":");

            if (notDefaultLayer.subLayers != null) {
                StringBuilder subLayerIDSB = new StringBuilder();
                for (int j = 0; j < notDefaultLayer.subLayers.size(); j++) {
                    if (!notDefaultLayer.subLayers.get(j).visible) {
                        continue;
                    }

                    // indexOfLayerInCollection may rename this sublayer to the default's name when
                    // it matches by content.
                    int subIndex = indexOfLayerInCollection(notDefaultLayer.subLayers.get(j), defaultMapParameter.layers.get(index).subLayers);
                    if (subIndex < 0) {
                        continue;
                    }

                    if (subLayerIDSB.length() != 0) {
                        subLayerIDSB.append(",");
                    }
                    subLayerIDSB.append(subIndex);
                }
                layerIDSB.append(subLayerIDSB.toString());
            }
        }
        return "[" + layerIDSB.toString() + "]";
    }

    /**
     * Asks the map's symbol resource to render a style as an image and returns the
     * resourceImageUrl from the reply. A reply with succeed false, or malformed JSON, becomes an
     * IllegalArgumentException.
     */
    private String getSymbolImageUrl(String mapName, ResourceParameter resourceParam) {
        StringBuilder builder = new StringBuilder();
        builder.append(serviceRootUrl);
        builder.append(mapsPathPrefix);
        builder.append(mapName);
        builder.append("/symbol.json?");
        String resourceType = resourceParam.type.toString();
        builder.append("resourceType=").append(urlEncode(resourceType));

        String styleJsonText = null;
        Representation representation = jsonEncoder.toRepresentation(MediaType.APPLICATION_JSON, resourceParam.style);
        // If the style cannot be serialized, only a warning is logged and the request goes out
        // without a style parameter.
        try {
            styleJsonText = representation.getText();
            builder.append("&style=").append(urlEncode(styleJsonText));
        } catch (IOException ex) {
            logger.warn(resourceManager.getMessage("RestMapProvider.IOException"), ex);
        }
        builder.append("&picWidth=").append(resourceParam.width);
        builder.append("&&picHeight=").append(resourceParam.height);
        builder.append("&transparent=").append(resourceParam.outputOption.transparent);
        Request request = new Request(getMethod, builder.toString());
        try {
            String result = executeRequestForText(request);
            JSONObject jsonObject = new JSONObject(result);
            if (jsonObject.has("succeed") && !jsonObject.getBoolean("succeed")) {
                JSONObject errorJSON = (JSONObject) jsonObject.get("error");
                String errorMsg = errorJSON.getString("errorMsg");
                throw new IllegalArgumentException(errorMsg);
            }
            return jsonObject.getString("resourceImageUrl");
        } catch (RestRequestException ex) {
            handleExeption(ex);
        } catch (JSONException ex) {
            throw new IllegalArgumentException(ex.getMessage(), ex);
        } finally {
            request.release();
        }
        return null;
    }

    /**
     * Lists the child resources of /maps.json and keeps their names in reply order. A failed
     * request is logged and gives an empty list, and so does an IllegalArgumentException caused by
     * URISyntaxException, such as a malformed root URL. Any other IllegalArgumentException is
     * rethrown.
     */
    private List<String> fetchMapNames() {
        List<String> nameList = new ArrayList<String>();
        StringBuilder builder = new StringBuilder(serviceRootUrl).append(mapsPath).append(".json");
        Request request = new Request(getMethod, builder.toString());
        try {
            List<ChildResourceInfo> childInfos = executeRequestForList(request, ChildResourceInfo.class, CacheModel.WHENDISCONNECTED);
            if (childInfos == null) {
                return nameList;
            }
            for (ChildResourceInfo item : childInfos) {
                nameList.add(item.name);
            }

        } catch (RestRequestException ex) {
            logger.error(ex.getMessage());
        } catch (IllegalArgumentException ex) {
            if (ex.getCause() instanceof URISyntaxException) {
                return nameList;
            } else {
                throw ex;
            }
        } finally {
            request.release();
        }
        return nameList;
    }

    /**
     * A failed request is logged and gives a zero-length array, not null, so callers always get
     * bytes to write or decode.
     */
    private byte[] fetchImageBytes(String url) {
        byte[] imageBytes = null;
        Request request = null;
        try {
            request = new Request(Method.GET, url);
            imageBytes = executeRequestForByteArray(request, true);
        } catch (RestRequestException ex) {
            logger.error(ex.getMessage());
            imageBytes = new byte[0];
        } finally {
            if (request != null) {
                request.release();
            }
        }
        return imageBytes;
    }

    /**
     * Checks that the map exists and that the viewer is present and valid; both checks fail with
     * the MAP_NAME_NOT_EXIST message. Missing layers are filled from the server on the argument
     * itself, and a copy is returned.
     */
    private MapParameter prepareMapParameter(MapParameter mapParam) {
        if (mapParam == null) {
            throw new IllegalArgumentException(resourceManager.getMessage(RMPResource.NULL_MAPPARAMETER.toString()));
        }
        List<String> names = getNames();
        if (!names.contains(mapParam.name)) {
            throw new IllegalArgumentException(resourceManager.getMessage(RMPResource.MAP_NAME_NOT_EXIST.toString(), mapParam.name));
        }

        if (mapParam.viewer == null || !mapParam.viewer.isValid()) {
            throw new IllegalArgumentException(resourceManager.getMessage(RMPResource.MAP_NAME_NOT_EXIST.toString(), mapParam.name));
        }
        if (mapParam.layers == null) {
            mapParam.layers = getLayers(mapParam.name);
        }
        return new MapParameter(mapParam);
    }

    private StringBuilder buildImageUrlBase(String mapName) {
        return buildMapUrl(mapName, "image");
    }

    /**
     * Static, so it only raises IllegalArgumentException with the PARAM_NULL message and the given
     * parameter name.
     */
    protected static void checkParameterNull(Object param, String paramName) {
        if (param == null) {
            throw new IllegalArgumentException(resourceManager.getMessage(RMPResource.PARAM_NULL.toString(), paramName));
        }
    }

    /**
     * A failed request is logged and gives null.
     */
    private Overview fetchOverview(String url) {
        Request request = new Request(getMethod, url);
        Overview o = null;
        try {
            o = executeRequest(request, Overview.class, true);
        } catch (RestRequestException ex) {
            logger.error(ex.getMessage());
        } finally {
            request.release();
        }
        return o;
    }

    /**
     * Builds root/maps/<name>/overview with the map name appended as is, unlike buildMapUrl, which
     * URL-encodes it.
     */
    private StringBuilder buildOverviewUrl(String mapName) {
        return new StringBuilder(serviceRootUrl).append(mapsPathPrefix).append(mapName).append('/').append("overview");
    }

    /**
     * Turns a relative file path into its public URL: backslashes become '/', the path is encoded
     * by Tool.encodeURLWithUTF8, and the output site gets a trailing '/' if it has none.
     */
    private String getOutputUrl(String filePath) {
        String outPutSite = setting.getOutputSite();
        if (!outPutSite.endsWith("/")) {
            outPutSite = outPutSite + "/";
        }
        String outputPath = filePath.replaceAll("\\\\", "/");
        outputPath = Tool.encodeURLWithUTF8(outputPath);
        return outPutSite + outputPath;
    }

    /**
     * Compares canonical paths, so ".." steps and links are resolved before the check. The added
     * separator keeps a sibling such as "resources2" from matching "resources". An I/O failure is
     * logged and gives false.
     */
    private boolean isInsideDirectory(File baseDir, File file) {
        try {
            String basePath = baseDir.getCanonicalPath();
            String filePath = file.getCanonicalPath();
            String prefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
            return filePath.startsWith(prefix);
        } catch (IOException e) {
            logger.warn(e.getMessage());
            return false;
        }
    }

    /**
     * If UTF-8 is reported as unsupported, only a warning is logged and the raw string is
     * returned.
     */
    private String urlEncode(String strVal) {
        String result = strVal;
        try {
            result = URLEncoder.encode(strVal, "utf-8");
        } catch (UnsupportedEncodingException e) {
            logger.warn("encoding utf-8 is not supported");
        }
        return result;
    }

    /**
     * Both arguments are ignored; the whole base-class cache is cleared.
     */
    @Override
    public void clearCache(String mapName, Rectangle2D bounds) {
        super.clearCache();
    }

    /**
     * The builder starts with "?", so appendQueryParam adds no leading '&' to the first parameter.
     */
    protected String createMapParamKVPPart(MapParameter mapParam, OutputFormat format, boolean transparent) {
        StringBuilder builder = new StringBuilder("?");
        appendMapParams(builder, mapParam, format, transparent);
        return builder.toString();
    }

    /**
     * Posts a FindNearest query, with the tolerance sent as the distance. A failure to build the
     * body gives null.
     */
    @Override
    public QueryResult findNearest(String mapName, Geometry geometry, double tolerance, QueryParameterSet queryParamSet) {
        checkParameterNull(mapName, mapNameParam);
        checkParameterNull(geometry, geometryParam);
        checkParameterNull(queryParamSet, queryParameterSetParam);
        String requestUrl = serviceRootUrl + mapsPathPrefix + mapName + queryResultsPath + ".java" + querySeparator + "returnContent" + trueValueSuffix;
        Request request = new Request(Method.POST, requestUrl);
        JSONObject jsonObj = new JSONObject();
        try {
            jsonObj.put("distance", tolerance);
            jsonObj.put(queryModeParam, QueryMode.FindNearest);
            jsonObj.put(geometryParam, jsonConverter.toFormatedObject(geometry));
            jsonObj.put(queryParametersParam, jsonConverter.toFormatedObject(queryParamSet));
        } catch (JSONException exception) {
            logger.warn(exception.getMessage());
            return null;
        }
        request.setEntity(new JsonRepresentation(jsonObj));
        try {
            return executeRequest(request, QueryResult.class);
        } catch (RestRequestException ex) {
            handleExeption(ex);
        } finally {
            request.release();
        }
        return null;
    }

    /**
     * Uses the first of the map names, loaded by getNames.
     */
    @Override
    public List<ChartFeatureInfoSpec> getChartFeatureInfoSpecs() {
        String serviceNamesURL = this.serviceRootUrl;
        List<String> names = getNames();
        // The specs are read from the first map, which assumes getNames returns at least one name.
        String mapName = names.get(0);
        String url = serviceNamesURL + mapsPathPrefix + mapName + "/chartFeatureInfoSpecs.json" + querySeparator;
        Request request = new Request(getMethod, url);
        List<ChartFeatureInfoSpec> chartFeatureInfoSpecs = null;
        try {
            // A null array gives an empty list; a request failure leaves the result null if
            // handleExeption returns.
            ChartFeatureInfoSpec[] chartFeatureSpecsArray = executeRequest(request, ChartFeatureInfoSpec[].class, true);
            chartFeatureInfoSpecs = new ArrayList<ChartFeatureInfoSpec>();
            if (chartFeatureSpecsArray == null) {
                return chartFeatureInfoSpecs;
            }
            for (ChartFeatureInfoSpec chartFeatureInfoSpec : chartFeatureSpecsArray) {
                chartFeatureInfoSpecs.add(chartFeatureInfoSpec);
            }
        } catch (RestRequestException e) {
            handleExeption(e);
        } finally {
            request.release();
        }
        return chartFeatureInfoSpecs;
    }

    @Override
    public MapParameter getDefaultMapParameter(String mapName) {
        MapParameter defaultMapParameter = null;
        MapParameter cachedDefaultParam = null;
        checkInitialized();
        List<String> mapNames = getNames();
        if (!mapNames.contains(mapName)) {
            return defaultMapParameter;
        }
        cachedDefaultParam = defaultMapParameters.get(mapName);
        // On a cache miss it fetches the map's JSON, records its dynamic projections once, fetches
        // the layers, and lets MapRestUtil combine content and layers into the default parameter.
        if (cachedDefaultParam == null) {
            synchronized (defaultMapParameters) {
                StringBuilder builder = new StringBuilder(serviceRootUrl).append(mapsPath).append("/").append(mapName).append(".json");
                Request request = new Request(getMethod, builder.toString());
                try {
                    MapContent mapContent = executeRequest(request, MapContent.class, CacheModel.WHENDISCONNECTED);
                    if (!dynamicPrjCoordCache.containsKey(mapName)) {
                        List<PrjCoordSys> dynamicPrjCoordsyses = fetchDynamicPrjCoordSyses(request);
                        dynamicPrjCoordCache.put(mapName, dynamicPrjCoordsyses);
                    }

                    List<Layer> layers = getLayers(mapName);
                    // If either the content or the layers are missing, nothing is cached and the
                    // next call tries again.
                    if (mapContent != null && layers != null) {
                        List<Layer> layerList = new ArrayList<Layer>();
                        layerList.addAll(layers);
                        cachedDefaultParam = MapRestUtil.getMapParameter(mapContent, layerList);
                    }
                    if (cachedDefaultParam != null) {
                        defaultMapParameters.put(cachedDefaultParam.name, cachedDefaultParam);
                    }
                } catch (RestRequestException ex) {
                    handleExeption(ex);
                } finally {
                    request.release();
                }
            }
        }
        // The copy keeps callers from changing the cached default, which appendMapParams and
        // layersMatchDefault compare against.
        defaultMapParameter = new MapParameter(cachedDefaultParam);
        return defaultMapParameter;
    }

    @Override
    public List<PrjCoordSys> getDynamicPrjCoordsyses(String mapName) {
        List<PrjCoordSys> prjCoordsyses;
        MapParameter mapParam = getDefaultMapParameter(mapName);
        if (dynamicPrjCoordCache.containsKey(mapName)) {
            prjCoordsyses = dynamicPrjCoordCache.get(mapName);
        } else {
            prjCoordsyses = new ArrayList<PrjCoordSys>();
            prjCoordsyses.add(mapParam.prjCoordSys);
        }
        return prjCoordsyses;
    }

    /**
     * Fetches the map's layer list from the layers resource; a failed request is logged and gives
     * null.
     */
    protected List<Layer> getLayers(String mapName) {
        List<Layer> layers = null;
        StringBuilder builder = new StringBuilder(serviceRootUrl).append(mapsPath).append("/").append(mapName).append(layersPath).append(".java");
        Request request = new Request(getMethod, builder.toString());
        try {
            layers = executeRequestForList(request, Layer.class, CacheModel.WHENDISCONNECTED);

        } catch (RestRequestException e) {
            logger.error(e.getMessage());
        } finally {
            request.release();
        }
        return layers;
    }

    @Override
    public MapImage getMapImage(MapParameter mapParam, ImageOutputOption outputOption) {
        checkInitialized();
        String imageUrl;
        MapImage mapImage;
        // The extra copy keeps prepareMapParameter from filling layers into the caller's object.
        MapParameter preparedParam = prepareMapParameter(new MapParameter(mapParam));
        outputOption = normalizeImageOption(outputOption);
        MapParameter defaultMapParameter = getDefaultMapParameter(preparedParam.name);
        TileTool.rectifyMapParameter(preparedParam, defaultMapParameter);
        // With returnImage false no request is sent and mapParameterCache is left unchanged.
        if (!mapParam.returnImage) {
            mapImage = new MapImage(preparedParam);
        } else {
            // The highlight path works on the caller's original parameter, which
            // getHighlightMapImage rectifies in place.
            if (mapParam.trackingLayer != null && mapParam.trackingLayer.highlightTargets.size() > 0) {
                mapImage = getHighlightMapImage(mapParam);
            } else {
                imageUrl = buildImageUrl(preparedParam, outputOption);
                mapImage = new MapImage();
                mapImage.mapParam = preparedParam;
                // BINARY and BUFFEREDIMAGE download the image now and clear imageUrl; any other
                // returnType, null included, only returns the URL for the client to fetch.
                if (mapParam.returnType != null && mapParam.returnType.equals(ReturnType.BINARY)) {
                    if (mapImage.imageData == null) {
                        mapImage.imageData = fetchImageBytes(imageUrl);
                    }
                    mapImage.lastModified = System.currentTimeMillis();
                    mapImage.imageUrl = null;
                } else if (mapParam.returnType != null && mapParam.returnType.equals(ReturnType.BUFFEREDIMAGE)) {
                    if (mapImage.image == null) {
                        mapImage.image = fetchImage(imageUrl);
                    }
                    mapImage.lastModified = System.currentTimeMillis();
                    mapImage.imageUrl = null;
                } else {
                    mapImage.imageUrl = imageUrl;
                }
            }
            // Keyed by the name in the MapImage's parameter; the stored copy is what
            // getMapParameter returns later.
            mapParameterCache.put(mapImage.mapParam.name, new MapParameter(mapImage.mapParam));
        }
        return mapImage;
    }

    @Override
    public MapParameter getMapParameter(String mapName) {
        MapParameter mapParam;
        checkInitialized();
        List<String> mapNames = getNames();

        if (!mapNames.contains(mapName)) {
            return null;
        }
        mapParam = mapParameterCache.get(mapName);
        if (mapParam == null) {
            mapParam = getDefaultMapParameter(mapName);
            // The cache holds a separate copy, so changes made by this first caller do not reach
            // the cache.
            mapParameterCache.put(mapName, new MapParameter(mapParam));
        }
        return mapParam;
    }

    @Override
    public List<String> getNames() {
        checkInitialized();
        if (mapNames.size() == 0) {
            mapNames = fetchMapNames();
        }
        return mapNames;
    }

    @Override
    public Overview getOverview(MapParameter mapParam, ImageOutputOption outputOption) {
        mapParam = prepareMapParameter(mapParam);
        outputOption = normalizeImageOption(outputOption);
        String urlBase = buildOverviewUrl(mapParam.name).toString();
        String queryParamString = createMapParamKVPPart(mapParam, outputOption.format, outputOption.transparent);
        String path = urlBase + ".json" + queryParamString;
        return fetchOverview(path);
    }

    @Override
    public String getResource(String mapName, ResourceParameter resourceParam) {
        String symbolImageUrl = getSymbolImageUrl(mapName, resourceParam);
        byte[] imageBytes = fetchImageBytes(symbolImageUrl);
        String relativeFilePath = buildResourceFilePath(mapName, resourceParam);
        String currentFilePath = setting.getOutputPath() + "/" + relativeFilePath;
        File resultFile = new File(currentFilePath);
        File resourcesBaseDir = new File(setting.getOutputPath() + "/" + resourcesDir);
        // The target must resolve inside outputPath/resources; a map name that leads elsewhere is
        // rejected with an IllegalArgumentException.
        if (!isInsideDirectory(resourcesBaseDir, resultFile)) {
            throw new IllegalArgumentException(String.format("invalid map name(%s)", StringUtils.isNotBlank(resourceParam.mapName) ? resourceParam.mapName : mapName));
        }
        File resultDir = new File(resultFile.getParent());
        // An older file of the same name is deleted first, and failures to delete it or to create
        // the directory are only logged.
        if (resultFile.exists()) {
            if (!resultFile.delete()) {
                logger.warn(String.format("delete file(%s) failed", resultFile.getAbsolutePath()));
            }
        }
        if (!resultDir.exists()) {
            if (!resultDir.mkdirs()) {
                logger.error(String.format("Create dir(%s) failed", resultDir.getAbsolutePath()));
            }
        }
        // A write failure is logged and the URL is still returned; if the download failed, a
        // zero-length file is written.
        try {
            FileUtils.writeByteArrayToFile(resultFile, imageBytes);
        } catch (IOException ex) {
            logger.error(ex.getMessage());
        }
        return getOutputUrl(relativeFilePath);
    }

    @Override
    protected RestProviderSetting getRestProviderSetting() {
        return setting;
    }

    @Override
    public MeasureResult measureArea(String name, Point2D[] point2Ds, MeasureParameter param) {
        return measure(name, point2Ds, param, "area");
    }

    @Override
    public MeasureResult measureDistance(String name, Point2D[] point2Ds, MeasureParameter param) {
        return measure(name, point2Ds, param, "distance");
    }

    @Override
    public QueryResult queryByBounds(String mapName, Rectangle2D bounds, QueryParameterSet queryParamSet) {
        QueryResult queryResult;
        checkParameterNull(mapName, mapNameParam);
        checkParameterNull(bounds, "bounds");
        checkParameterNull(queryParamSet, queryParameterSetParam);
        String requestUrl = serviceRootUrl + mapsPathPrefix + mapName + queryResultsPath + ".java" + querySeparator + "returnContent" + trueValueSuffix;
        Request request = new Request(Method.POST, requestUrl);
        JSONObject jsonObj = new JSONObject();
        try {
            jsonObj.put(queryModeParam, QueryMode.BoundsQuery);
            jsonObj.put("bounds", jsonConverter.toFormatedObject(bounds));
            jsonObj.put(queryParametersParam, jsonConverter.toFormatedObject(queryParamSet));
        } catch (JSONException exception) {
            logger.error(exception.getMessage());
            return null;
        }

        request.setEntity(new JsonRepresentation(jsonObj));
        try {
            queryResult = executeRequest(request, QueryResult.class);
        } catch (RestRequestException ex) {
            if (ex.code == 1001) {
                logger.error(ex.getMessage());
            } else {
                handleExeption(ex);
            }
            return null;
        } finally {
            request.release();
        }
        return queryResult;
    }

    @Override
    public QueryResult queryByDistance(String mapName, Geometry geometry, double tolerance, QueryParameterSet queryParamSet) {
        return querySpatial(mapName, geometry, null, tolerance, queryParamSet);
    }

    @Override
    public QueryResult queryByGeometry(String mapName, Geometry geometry, SpatialQueryMode spatialQueryMode, QueryParameterSet queryParamSet) {
        return querySpatial(mapName, geometry, spatialQueryMode, -1, queryParamSet);
    }

    @Override
    public QueryResult queryBySQL(String mapName, QueryParameterSet queryParamSet) {
        checkParameterNull(mapName, mapNameParam);
        checkParameterNull(queryParamSet, queryParameterSetParam);
        String requestUrl = serviceRootUrl + mapsPathPrefix + mapName + queryResultsPath + ".java" + querySeparator + "returnContent" + trueValueSuffix;
        Request request = new Request(Method.POST, requestUrl);
        JSONObject jsonObj = new JSONObject();
        try {
            jsonObj.put(queryModeParam, QueryMode.SqlQuery);
            jsonObj.put(queryParametersParam, jsonConverter.toFormatedObject(queryParamSet));
        } catch (JSONException e1) {
            logger.warn(e1.getMessage());
            return null;
        }

        request.setEntity(new JsonRepresentation(jsonObj));
        try {
            return executeRequest(request, QueryResult.class);
        } catch (RestRequestException ex) {
            handleExeption(ex);
        } finally {
            request.release();
        }
        return null;
    }

    @Override
    public QueryResult queryChart(String mapName, String[] layerNames, ChartQueryParameterSet queryParameterSet) {
        //todo 实现这个方法。
        return null;
    }

    @Override
    public QueryResult queryChart(String mapName, String[] layerNames, ChartQueryParameterSet queryParameterSet, Rectangle2D modelBounds) {
        //todo 实现这个方法。
        return null;
    }

    @Override
    public MapParameter setDefaultMapParameter(MapParameter mapParam) {
        checkInitialized();
        synchronized (defaultMapParameters) {
            MapParameter tempParameter = getMapImage(mapParam, new ImageOutputOption()).mapParam;
            defaultMapParameters.put(tempParameter.name, tempParameter);
            return new MapParameter(tempParameter);
        }
    }

    @Override
    public void setProviderContext(ProviderContext providerContext) {
        Object config = providerContext.getConfig(Object.class);
        if (config instanceof RestMapProviderSetting) {
            initialize((RestMapProviderSetting) config);
        } else {
            logger.error(resourceManager.getMessage(RMPResource.INVALID_CONFIG_TYPE.toString()));
        }
    }

    @Override
    public boolean support(String mapName, MapCapability mapCapability) {
        return true;
    }

    @Override
    public MapImage viewEntire(String layerName, MapParameter mapParam, ImageOutputOption option) {
        MapImage mapImage;
        checkInitialized();
        MapParameter defaultMapParameter = getDefaultMapParameter(mapParam.name);
        List<Layer> layers = defaultMapParameter.layers;
        // The start rectangle is inverted (min at MAX_VALUE, max at -MAX_VALUE), so the first
        // bounds seen replace each coordinate. Layers A (0,0)-(10,10) and B (5,-5)-(20,8) with no
        // name match grow it to (0,-5)-(20,10).
        Rectangle2D entireBounds = new Rectangle2D(Double.MAX_VALUE, Double.MAX_VALUE, -Double.MAX_VALUE, -Double.MAX_VALUE);
        for (Layer layer : layers) {
            // A matching layer's bounds replace whatever union was built from the layers before
            // it.
            if (layer.name.equals(layerName)) {
                entireBounds = new Rectangle2D(layer.bounds);
                break;
            } else {
                Rectangle2D bounds = layer.bounds;
                if (bounds == null) {
                    // A layer without bounds contributes the parameter's whole-map bounds instead.
                    bounds = mapParam.bounds;
                }
                if (entireBounds.leftBottom.x > bounds.leftBottom.x) {
                    entireBounds.leftBottom.x = bounds.leftBottom.x;
                }
                if (entireBounds.leftBottom.y > bounds.leftBottom.y) {
                    entireBounds.leftBottom.y = bounds.leftBottom.y;
                }
                if (entireBounds.rightTop.x < bounds.rightTop.x) {
                    entireBounds.rightTop.x = bounds.rightTop.x;
                }
                if (entireBounds.rightTop.y < bounds.rightTop.y) {
                    entireBounds.rightTop.y = bounds.rightTop.y;
                }
            }
        }

        MapParameter newParam = new MapParameter(mapParam);
        newParam.viewBounds = entireBounds;
        // With a null layer name, the computed union is replaced by the parameter's bounds.
        if (layerName == null) {
            newParam.viewBounds = new Rectangle2D(newParam.bounds);
        }
        if (mapParam.dynamicProjection) {
            // Bounds are in the map's default projection, so they are converted into the requested
            // one when dynamic projection is on.
            newParam.viewBounds = CoordinateConversionTool.convert(newParam.viewBounds, getDefaultMapParameter(mapParam.name).prjCoordSys, newParam.prjCoordSys);
        }
        newParam.rectifyType = RectifyType.BYVIEWBOUNDS;
        // The cache file is consulted only when both returnImage and cacheEnabled are set;
        // otherwise, or on a miss, the image is rendered.
        if (!newParam.returnImage || !newParam.cacheEnabled || (mapImage = getCachedMapImage(newParam, option)) == null) {
            mapImage = getMapImage(newParam, option);
            // Only rendered images that carry bytes, which getMapImage produces for returnType
            // BINARY, are written to the cache file that getCachedMapImage reads later.
            if (mapParam.cacheEnabled && mapImage != null && ArrayUtils.isNotEmpty(mapImage.imageData)) {
                ImageCacheHelper imageCacheHelper = new ImageCacheHelperImpl(setting.getOutputPath(), setting.getOutputSite());
                String result = imageCacheHelper.getImageFileName(newParam, option);
                File destFile = new File(result);
                try {
                    FileUtils.writeByteArrayToFile(destFile, mapImage.imageData);
                } catch (IOException e) {
                    logger.error(e.getMessage());
                }
            }
        }
        return mapImage;
    }
}
