/*
 * Stand-in for the remote REST map service that RestMapProvider talks to. It is not the real
 * server: it answers on the loopback StubServer from the small data file maps.json beside this
 * class (on the class path), written with the project's own beans and converters. It renders
 * nothing: every image is a blank placeholder of the asked size and format. Measures and queries
 * are computed; highlight target sets live in memory until deleted.
 */
package com.torrerio.stubserver.map;

import com.sun.net.httpserver.HttpExchange;
import com.torrerio.services.components.commontypes.ChartFeatureInfoSpec;
import com.torrerio.services.components.commontypes.Color;
import com.torrerio.services.components.commontypes.DatasetInfo;
import com.torrerio.services.components.commontypes.DatasetType;
import com.torrerio.services.components.commontypes.Feature;
import com.torrerio.services.components.commontypes.FieldType;
import com.torrerio.services.components.commontypes.Geometry;
import com.torrerio.services.components.commontypes.GeometryType;
import com.torrerio.services.components.commontypes.Layer;
import com.torrerio.services.components.commontypes.MapImage;
import com.torrerio.services.components.commontypes.MapParameter;
import com.torrerio.services.components.commontypes.MeasureResult;
import com.torrerio.services.components.commontypes.Overview;
import com.torrerio.services.components.commontypes.Point2D;
import com.torrerio.services.components.commontypes.PrjCoordSys;
import com.torrerio.services.components.commontypes.Recordset;
import com.torrerio.services.components.commontypes.Rectangle;
import com.torrerio.services.components.commontypes.Rectangle2D;
import com.torrerio.services.components.commontypes.ResourceType;
import com.torrerio.services.components.commontypes.Style;
import com.torrerio.services.components.commontypes.UGCMapLayer;
import com.torrerio.services.components.commontypes.UGCVectorLayer;
import com.torrerio.services.components.commontypes.Unit;
import com.torrerio.services.rest.HttpError;
import com.torrerio.services.rest.MethodResult;
import com.torrerio.services.rest.commontypes.ChildResourceInfo;
import com.torrerio.services.rest.commontypes.MapContent;
import com.torrerio.services.rest.util.JsonConverter;
import com.torrerio.stubserver.StubServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.io.Serializable;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Loads every map and its sublayer recordsets from maps.json once, in the constructor, and install
 * registers answer under ROOT + "/maps". answer strips ROOT, parses the query string and body, and
 * calls route, which dispatches on the part after "/maps/{name}". It then encodes the reply by
 * path: images through ImageIO in the extension's format, paths ending in ".java" as Java
 * serialization, and anything else as JSON, with MethodResult replies sent as 201. Any
 * RuntimeException becomes a MethodResult error carrying Failure's status, or 400 otherwise.
 * Highlight images need a target set that was first posted to trackingLayer and not yet deleted.
 */
public final class MapEndpoints {
    /** Path under which the service answers; RestMapProviderSetting.restServiceRootURL = server.url() + ROOT. */
    public static final String ROOT = "/maprest";

    private static final Pattern MAP_PATH = Pattern.compile("/maps/([^/]+?)(\\.json|/.+)");
    /** Screen resolution the scales are given for. */
    private static final double DPI = 96;
    private static final Map<Unit, Double> METERS = Map.of(Unit.METER, 1.0, Unit.KILOMETER, 1000.0,
            Unit.DECIMETER, 0.1, Unit.CENTIMETER, 0.01, Unit.MILLIMETER, 0.001, Unit.MILE, 1609.344,
            Unit.YARD, 0.9144, Unit.FOOT, 0.3048, Unit.INCH, 0.0254);

    private final Map<String, JSONObject> maps = new LinkedHashMap<>();
    private final Map<String, Map<String, Recordset>> datasets = new HashMap<>();
    private final Map<String, JSONArray> trackingSets = new ConcurrentHashMap<>();
    private final AtomicInteger nextTrackingSet = new AtomicInteger();
    private final String root;

    /** Failure answered with this HTTP status and message, in the form the path's extension asks. */
    static final class Failure extends RuntimeException {
        final int status;

        Failure(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    private MapEndpoints(JSONObject data, String root) {
        this.root = root;
        for (Object item : data.getJSONArray("maps")) {
            JSONObject map = (JSONObject) item;
            maps.put(map.getString("name"), map);
            Map<String, Recordset> sets = new HashMap<>();
            for (Object layer : map.getJSONArray("layers")) {
                for (Object sub : ((JSONObject) layer).getJSONArray("subLayers")) {
                    sets.put(((JSONObject) sub).getString("name"), recordset((JSONObject) sub));
                }
            }
            datasets.put(map.getString("name"), sets);
        }
    }

    /** Installs the endpoints and returns the service's root URL, server.url() + ROOT. */
    public static String install(StubServer server) throws IOException {
        String data;
        try (InputStream in = MapEndpoints.class.getResourceAsStream("maps.json")) {
            data = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        MapEndpoints endpoints = new MapEndpoints(new JSONObject(data), server.url() + ROOT);
        server.handle(ROOT + "/maps", endpoints::answer);
        return endpoints.root;
    }

    private void answer(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(ROOT.length());
        int status = 200;
        String type = "application/json;charset=UTF-8";
        byte[] body;
        try {
            Object reply = route(exchange.getRequestMethod(), path, query(exchange.getRequestURI().getRawQuery()),
                    new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            if (reply instanceof BufferedImage) {
                String format = path.substring(path.lastIndexOf('.') + 1);
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                ImageIO.write((BufferedImage) reply, format, out);
                type = "image/" + format;
                body = out.toByteArray();
            } else if (path.endsWith(".java")) {
                type = "application/x-java-serialized-object";
                body = serialize((Serializable) reply);
            } else {
                status = reply instanceof MethodResult ? 201 : 200;
                body = (reply instanceof JSONObject ? reply.toString() : JsonConverter.toJson(reply))
                        .getBytes(StandardCharsets.UTF_8);
            }
        } catch (RuntimeException e) {
            status = e instanceof Failure ? ((Failure) e).status : 400;
            MethodResult result = new MethodResult();
            result.error = new HttpError(status, e.getMessage());
            body = path.endsWith(".java") ? serialize(result) : JsonConverter.toJson(result).getBytes(StandardCharsets.UTF_8);
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private Object route(String method, String path, Map<String, String> query, String body) {
        if (path.equals("/maps.json")) {
            List<ChildResourceInfo> children = new ArrayList<>();
            for (String name : maps.keySet()) {
                ChildResourceInfo child = new ChildResourceInfo();
                child.name = name;
                children.add(child);
            }
            return children;
        }
        Matcher m = MAP_PATH.matcher(path);
        JSONObject map = m.matches() ? maps.get(m.group(1)) : null;
        if (map == null) {
            throw new Failure(404, "resource " + path + " does not exist");
        }
        String name = m.group(1);
        String sub = m.group(2);
        if (sub.equals(".json")) {
            JSONObject content = new JSONObject(JsonConverter.toJson(content(map)));
            List<PrjCoordSys> dynamic = new ArrayList<>();
            for (Object code : map.getJSONArray("dynamicEpsgCodes")) {
                dynamic.add(prjCoordSys((Integer) code));
            }
            return content.put("dynamicPrjCoordSyses", new JSONArray(JsonConverter.toJson(dynamic)));
        } else if (sub.equals("/layers.java")) {
            return layers(map);
        } else if (sub.startsWith("/image.") || sub.startsWith("/symbol/")) {
            Rectangle viewer = query.containsKey("viewer") ? JsonConverter.parseJson(query.get("viewer"), Rectangle.class)
                    : viewer(map);
            int width = query.containsKey("picWidth") ? Integer.parseInt(query.get("picWidth")) : viewer.getWidth();
            int height = query.containsKey("picHeight") ? Integer.parseInt(query.get("picHeight")) : viewer.getHeight();
            boolean alpha = Boolean.parseBoolean(query.get("transparent")) && sub.endsWith(".png");
            return new BufferedImage(width, height, alpha ? BufferedImage.TYPE_INT_ARGB : BufferedImage.TYPE_INT_RGB);
        } else if (sub.equals("/overview.json")) {
            Overview overview = new Overview();
            overview.viewBounds = bounds(map);
            overview.viewer = query.containsKey("viewer") ? JsonConverter.parseJson(query.get("viewer"), Rectangle.class)
                    : viewer(map);
            overview.imageUrl = root + "/maps/" + name + "/image.png";
            overview.lastModified = System.currentTimeMillis();
            return overview;
        } else if (sub.equals("/symbol.json")) {
            ResourceType resourceType = ResourceType.valueOf(query.get("resourceType"));
            JsonConverter.parseJson(query.get("style"), Style.class);
            if (Integer.parseInt(query.get("picWidth")) <= 0 || Integer.parseInt(query.get("picHeight")) <= 0) {
                throw new Failure(400, "picWidth and picHeight must be positive");
            }
            return new JSONObject().put("succeed", true).put("resourceImageUrl", root + "/maps/" + name + "/symbol/"
                    + resourceType + ".png?picWidth=" + query.get("picWidth") + "&picHeight=" + query.get("picHeight"));
        } else if (sub.equals("/distance.json") || sub.equals("/area.json")) {
            return measure(sub.startsWith("/area"), query);
        } else if (sub.equals("/queryResults.java") && method.equals("POST")) {
            return FeatureQuery.query(datasets.get(name), new JSONObject(body));
        } else if (sub.equals("/trackingLayer.json") && method.equals("POST")) {
            JSONArray targets = new JSONArray(body);
            if (targets.isEmpty()) {
                throw new Failure(400, "no highlight target");
            }
            MethodResult result = new MethodResult();
            result.succeed = true;
            result.newResourceID = String.valueOf(nextTrackingSet.incrementAndGet());
            trackingSets.put(result.newResourceID, targets);
            return result;
        } else if (sub.startsWith("/trackingLayer/") && method.equals("DELETE")) {
            if (trackingSets.remove(sub.substring("/trackingLayer/".length())) == null) {
                throw new Failure(404, "highlight target set " + sub + " does not exist");
            }
            return new JSONObject().put("succeed", true);
        } else if (sub.equals("/highlightImage.json")) {
            return highlightImage(map, name, query);
        } else if (sub.equals("/chartFeatureInfoSpecs.json")) {
            List<ChartFeatureInfoSpec> specs = new ArrayList<>();
            for (Object item : map.getJSONArray("chartFeatureInfoSpecs")) {
                specs.add(JsonConverter.parseJson(item.toString(), ChartFeatureInfoSpec.class));
            }
            return specs;
        }
        throw new Failure(404, "resource " + path + " does not exist");
    }

    /** The map's default state: whole bounds in the default viewer at DPI. */
    private MapContent content(JSONObject map) {
        MapContent content = new MapContent();
        content.name = map.getString("name");
        content.bounds = bounds(map);
        content.viewBounds = bounds(map);
        content.center = content.bounds.center();
        content.viewer = viewer(map);
        content.prjCoordSys = prjCoordSys(map.getInt("epsgCode"));
        content.coordUnit = content.prjCoordSys.coordUnit;
        content.scale = scale(content.bounds.width() / content.viewer.getWidth());
        content.backgroundStyle = new Style();
        content.backgroundStyle.fillForeColor = new Color(255, 255, 255);
        content.customParams = "";
        content.antialias = true;
        content.paintBackground = true;
        content.maxVisibleVertex = Integer.MAX_VALUE;
        return content;
    }

    private static double scale(double metersPerPixel) {
        return 0.0254 / DPI / metersPerPixel;
    }

    private static Rectangle2D bounds(JSONObject map) {
        JSONArray b = map.getJSONArray("bounds");
        return new Rectangle2D(b.getDouble(0), b.getDouble(1), b.getDouble(2), b.getDouble(3));
    }

    private static Rectangle viewer(JSONObject map) {
        JSONArray v = map.getJSONArray("viewer");
        return new Rectangle(0, 0, v.getInt(0), v.getInt(1));
    }

    private static PrjCoordSys prjCoordSys(int epsgCode) {
        PrjCoordSys prjCoordSys = new PrjCoordSys();
        prjCoordSys.epsgCode = epsgCode;
        prjCoordSys.name = "EPSG:" + epsgCode;
        prjCoordSys.coordUnit = epsgCode == 4326 ? Unit.DEGREE : Unit.METER;
        return prjCoordSys;
    }

    private ArrayList<Layer> layers(JSONObject map) {
        ArrayList<Layer> layers = new ArrayList<>();
        for (Object item : map.getJSONArray("layers")) {
            UGCMapLayer layer = new UGCMapLayer();
            layer.name = ((JSONObject) item).getString("name");
            layer.bounds = bounds(map);
            for (Object subItem : ((JSONObject) item).getJSONArray("subLayers")) {
                JSONObject sub = (JSONObject) subItem;
                Recordset data = datasets.get(map.getString("name")).get(sub.getString("name"));
                UGCVectorLayer subLayer = new UGCVectorLayer();
                subLayer.name = sub.getString("name");
                subLayer.caption = subLayer.name.substring(0, subLayer.name.indexOf('@'));
                subLayer.queryable = true;
                subLayer.style = new Style();
                subLayer.datasetInfo = new DatasetInfo();
                subLayer.datasetInfo.name = subLayer.caption;
                subLayer.datasetInfo.dataSourceName = layer.name;
                subLayer.datasetInfo.type = DatasetType.valueOf(sub.getString("type"));
                Rectangle2D[] extents = new Rectangle2D[data.features.length];
                for (int i = 0; i < extents.length; i++) {
                    extents[i] = data.features[i].geometry.getBounds();
                }
                subLayer.bounds = Rectangle2D.union(extents);
                layer.subLayers.add(subLayer);
            }
            layers.add(layer);
        }
        return layers;
    }

    private static Recordset recordset(JSONObject sub) {
        Recordset recordset = new Recordset();
        recordset.datasetName = sub.getString("name");
        recordset.fields = sub.getJSONArray("fields").toList().toArray(new String[0]);
        recordset.fieldTypes = new FieldType[recordset.fields.length];
        for (int i = 0; i < recordset.fields.length; i++) {
            recordset.fieldTypes[i] = FieldType.valueOf(sub.getJSONArray("fieldTypes").getString(i));
        }
        JSONArray items = sub.getJSONArray("features");
        recordset.features = new Feature[items.length()];
        for (int i = 0; i < items.length(); i++) {
            JSONObject item = items.getJSONObject(i);
            JSONArray coordinates = item.getJSONArray("points");
            Point2D[] points = new Point2D[coordinates.length()];
            for (int j = 0; j < points.length; j++) {
                points[j] = new Point2D(coordinates.getJSONArray(j).getDouble(0), coordinates.getJSONArray(j).getDouble(1));
            }
            Feature feature = new Feature();
            feature.ID = item.getInt("id");
            feature.fieldNames = recordset.fields;
            feature.fieldValues = item.getJSONArray("values").toList().toArray(new String[0]);
            feature.geometry = Geometry.fromPoint2Ds(points, GeometryType.valueOf(sub.getString("type")));
            recordset.features[i] = feature;
        }
        return recordset;
    }

    /** Length of the polyline, or area of the polygon, through point2Ds, in the asked unit. */
    private static MeasureResult measure(boolean area, Map<String, String> query) {
        Point2D[] points = query.get("point2Ds").isEmpty() ? new Point2D[0]
                : JsonConverter.parseJson(query.get("point2Ds"), Point2D[].class);
        MeasureResult result = new MeasureResult();
        result.unit = Unit.valueOf(query.get("unit"));
        Double meters = METERS.get(result.unit);
        if (meters == null || points.length < (area ? 3 : 2)) {
            throw new Failure(400, "cannot measure " + points.length + " points in " + result.unit);
        }
        double sum = 0;
        for (int i = 0; i < points.length; i++) {
            Point2D p = points[i];
            Point2D q = points[(i + 1) % points.length];
            if (area) {
                sum += p.x * q.y - q.x * p.y;
            } else if (i + 1 < points.length) {
                sum += Math.hypot(q.x - p.x, q.y - p.y);
            }
        }
        if (area) {
            result.area = Math.abs(sum) / 2 / meters / meters;
        } else {
            result.distance = sum / meters;
        }
        return result;
    }

    /** The view of a highlight target set: the given center and scale in a width x height viewer. */
    private MapImage highlightImage(JSONObject map, String name, Map<String, String> query) {
        if (!trackingSets.containsKey(query.get("highlightTargetSetID"))) {
            throw new Failure(404, "highlight target set " + query.get("highlightTargetSetID") + " does not exist");
        }
        MapParameter param = new MapParameter();
        param.name = name;
        param.center = JsonConverter.parseJson(query.get("center"), Point2D.class);
        param.scale = Double.parseDouble(query.get("scale"));
        param.viewer = new Rectangle(0, 0, Integer.parseInt(query.get("width")), Integer.parseInt(query.get("height")));
        param.prjCoordSys = prjCoordSys(query.containsKey("prjCoordSys")
                ? new JSONObject(query.get("prjCoordSys")).getInt("epsgCode") : map.getInt("epsgCode"));
        double halfWidth = 0.0254 / DPI / param.scale * param.viewer.getWidth() / 2;
        double halfHeight = 0.0254 / DPI / param.scale * param.viewer.getHeight() / 2;
        param.viewBounds = new Rectangle2D(param.center.x - halfWidth, param.center.y - halfHeight,
                param.center.x + halfWidth, param.center.y + halfHeight);
        MapImage image = new MapImage(param);
        image.imageUrl = root + "/maps/" + name + "/image.png?highlightTargetSetID=" + query.get("highlightTargetSetID");
        image.lastModified = System.currentTimeMillis();
        return image;
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> query = new HashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    query.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
                }
            }
        }
        return query;
    }

    private static byte[] serialize(Serializable object) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(object);
        }
        return bytes.toByteArray();
    }
}
