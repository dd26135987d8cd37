/*
 * Stand-in for the map server's query engine, part of the map endpoints beside this class. It is
 * not the real server: it filters the features of the small shipped data file (maps.json) by a
 * plain attribute filter (FIELD op value, joined by "and") and by planar geometry: intersection,
 * containment and distance between points, lines and polygons.
 */
package com.torrerio.stubserver.map;

import com.torrerio.services.components.commontypes.Feature;
import com.torrerio.services.components.commontypes.FieldType;
import com.torrerio.services.components.commontypes.Geometry;
import com.torrerio.services.components.commontypes.GeometryType;
import com.torrerio.services.components.commontypes.Point2D;
import com.torrerio.services.components.commontypes.QueryOption;
import com.torrerio.services.components.commontypes.QueryParameter;
import com.torrerio.services.components.commontypes.QueryParameterSet;
import com.torrerio.services.components.commontypes.QueryResult;
import com.torrerio.services.components.commontypes.Recordset;
import com.torrerio.services.components.commontypes.Rectangle2D;
import com.torrerio.services.rest.util.JsonConverter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

/**
 * Answers a feature query by reading the body's mode, its parameter set and a geometry, where
 * "bounds" replaces "geometry" when both are given. For each query parameter it looks up that
 * layer's recordset, keeps the features that pass matches, and then applies the mode: every match
 * for SqlQuery, relates for BoundsQuery and SpatialQuery, distance within the limit for
 * DistanceQuery, and the single closest match within the limit for FindNearest. select then pages
 * the result and trims it, so totalCount counts all matches while currentCount counts only the
 * paged features. Errors are raised as MapEndpoints.Failure: 404 for an unknown layer and 400 for
 * a bad filter, field or mode.
 */
final class FeatureQuery {
    private static final Pattern CONDITION = Pattern.compile("\\s*(\\w+)\\s*(<>|!=|>=|<=|=|>|<|(?i:like))\\s*(.+?)\\s*");
    private static final double EPSILON = 1e-9;

    private FeatureQuery() {
    }

    /** Answers a queryResults body: {"queryMode", "queryParameters", "geometry"|"bounds", "spatialQueryMode", "distance"}. */
    static QueryResult query(Map<String, Recordset> datasets, JSONObject body) {
        String mode = body.getString("queryMode");
        QueryParameterSet set = JsonConverter.parseJson(body.get("queryParameters").toString(), QueryParameterSet.class);
        Geometry geometry = body.has("geometry") ? JsonConverter.parseJson(body.get("geometry").toString(), Geometry.class) : null;
        if (body.has("bounds")) {
            geometry = Geometry.fromRect2D(JsonConverter.parseJson(body.get("bounds").toString(), Rectangle2D.class));
        }
        String spatialMode = body.optString("spatialQueryMode", "INTERSECT");
        double distance = body.optDouble("distance", 0);
        QueryResult result = new QueryResult();
        List<Recordset> recordsets = new ArrayList<>();
        for (QueryParameter param : set.queryParams) {
            Recordset all = datasets.get(param.name);
            if (all == null) {
                throw new MapEndpoints.Failure(404, "layer " + param.name + " does not exist");
            }
            List<Feature> found = new ArrayList<>();
            Feature nearest = null;
            double best = Double.MAX_VALUE;
            for (Feature feature : all.features) {
                if (!matches(all.fields, feature, param.attributeFilter)) {
                    continue;
                }
                switch (mode) {
                case "SqlQuery":
                    found.add(feature);
                    break;
                case "BoundsQuery":
                case "SpatialQuery":
                    if (relates(spatialMode, geometry, feature.geometry)) {
                        found.add(feature);
                    }
                    break;
                case "DistanceQuery":
                    if (distance(geometry, feature.geometry) <= distance) {
                        found.add(feature);
                    }
                    break;
                case "FindNearest":
                    double d = distance(geometry, feature.geometry);
                    if (d <= distance && d < best) {
                        best = d;
                        nearest = feature;
                    }
                    break;
                default:
                    throw new MapEndpoints.Failure(400, "unsupported query mode " + mode);
                }
            }
            if (nearest != null) {
                found.add(nearest);
            }
            result.totalCount += found.size();
            recordsets.add(select(all, param, found, set));
        }
        result.recordsets = recordsets.toArray(new Recordset[0]);
        for (Recordset recordset : result.recordsets) {
            result.currentCount += recordset.features.length;
        }
        return result;
    }

    /** The page startRecord/expectCount of the found features, with the asked fields and parts only. */
    private static Recordset select(Recordset all, QueryParameter param, List<Feature> found, QueryParameterSet set) {
        String[] fields = param.fields != null && param.fields.length > 0 ? param.fields : all.fields;
        int[] index = new int[fields.length];
        Recordset recordset = new Recordset();
        recordset.datasetName = param.name;
        recordset.fields = fields;
        recordset.fieldTypes = new FieldType[fields.length];
        for (int i = 0; i < fields.length; i++) {
            index[i] = fieldIndex(all.fields, fields[i]);
            recordset.fieldTypes[i] = all.fieldTypes[index[i]];
        }
        int from = Math.min(set.startRecord, found.size());
        int to = set.expectCount > 0 ? Math.min(found.size(), from + set.expectCount) : found.size();
        List<Feature> page = new ArrayList<>();
        for (Feature source : found.subList(from, to)) {
            Feature feature = new Feature();
            feature.ID = source.ID;
            if (set.queryOption != QueryOption.ATTRIBUTE) {
                feature.geometry = source.geometry;
            }
            if (set.queryOption != QueryOption.GEOMETRY) {
                feature.fieldNames = fields;
                feature.fieldValues = new String[fields.length];
                for (int i = 0; i < fields.length; i++) {
                    feature.fieldValues[i] = source.fieldValues[index[i]];
                }
            }
            page.add(feature);
        }
        recordset.features = page.toArray(new Feature[0]);
        return recordset;
    }

    private static int fieldIndex(String[] fields, String name) {
        for (int i = 0; i < fields.length; i++) {
            if (fields[i].equalsIgnoreCase(name)) {
                return i;
            }
        }
        throw new MapEndpoints.Failure(400, "field " + name + " does not exist");
    }

    private static boolean matches(String[] fields, Feature feature, String filter) {
        if (filter == null || filter.trim().isEmpty()) {
            return true;
        }
        for (String condition : filter.split("(?i)\\s+and\\s+")) {
            Matcher m = CONDITION.matcher(condition);
            if (!m.matches()) {
                throw new MapEndpoints.Failure(400, "invalid attributeFilter: " + filter);
            }
            String value = m.group(1).equalsIgnoreCase("SmID") ? String.valueOf(feature.ID)
                    : feature.fieldValues[fieldIndex(fields, m.group(1))];
            String literal = m.group(3).replaceAll("^'(.*)'$", "$1");
            String op = m.group(2).toLowerCase();
            if (op.equals("like")) {
                if (!value.matches(literal.replace("%", ".*").replace("_", "."))) {
                    return false;
                }
                continue;
            }
            int c;
            try {
                c = Double.compare(Double.parseDouble(value), Double.parseDouble(literal));
            } catch (NumberFormatException e) {
                c = value.compareTo(literal);
            }
            boolean holds = op.equals("=") ? c == 0 : op.equals(">") ? c > 0 : op.equals("<") ? c < 0
                    : op.equals(">=") ? c >= 0 : op.equals("<=") ? c <= 0 : c != 0;
            if (!holds) {
                return false;
            }
        }
        return true;
    }

    private static boolean relates(String mode, Geometry query, Geometry feature) {
        switch (mode) {
        case "INTERSECT":
            return distance(query, feature) < EPSILON;
        case "DISJOINT":
            return distance(query, feature) >= EPSILON;
        case "CONTAIN":
            return inside(feature, query);
        case "WITHIN":
            return inside(query, feature);
        default:
            throw new MapEndpoints.Failure(400, "unsupported spatial query mode " + mode);
        }
    }

    /** Every vertex of inner lies in the polygon outer. */
    private static boolean inside(Geometry inner, Geometry outer) {
        for (Point2D p : inner.points) {
            if (!Geometry.isPointInPolygon(p, outer)) {
                return false;
            }
        }
        return true;
    }

    /** Planar distance between two geometries; 0 when they touch, cross or one holds the other. */
    static double distance(Geometry a, Geometry b) {
        if (a.type == GeometryType.REGION && Geometry.isPointInPolygon(b.points[0], a)
                || b.type == GeometryType.REGION && Geometry.isPointInPolygon(a.points[0], b)) {
            return 0;
        }
        double d = Double.MAX_VALUE;
        for (Point2D[] s : segments(a)) {
            for (Point2D[] t : segments(b)) {
                d = Math.min(d, segmentDistance(s[0], s[1], t[0], t[1]));
            }
        }
        return d;
    }

    /** The edges of each part; a point is an edge of length 0, a region's ring is closed. */
    private static List<Point2D[]> segments(Geometry g) {
        List<Point2D[]> segments = new ArrayList<>();
        int[] parts = g.parts != null ? g.parts : new int[] {g.points.length};
        int start = 0;
        for (int count : parts) {
            Point2D[] part = Arrays.copyOfRange(g.points, start, start + count);
            start += count;
            if (g.type == GeometryType.POINT || part.length == 1) {
                for (Point2D p : part) {
                    segments.add(new Point2D[] {p, p});
                }
                continue;
            }
            for (int i = 1; i < part.length; i++) {
                segments.add(new Point2D[] {part[i - 1], part[i]});
            }
            if (g.type == GeometryType.REGION) {
                segments.add(new Point2D[] {part[part.length - 1], part[0]});
            }
        }
        return segments;
    }

    private static double segmentDistance(Point2D a, Point2D b, Point2D c, Point2D d) {
        if (cross(a, b, c) * cross(a, b, d) < 0 && cross(c, d, a) * cross(c, d, b) < 0) {
            return 0;
        }
        return Math.min(Math.min(pointDistance(a, c, d), pointDistance(b, c, d)),
                Math.min(pointDistance(c, a, b), pointDistance(d, a, b)));
    }

    private static double cross(Point2D o, Point2D a, Point2D b) {
        return (a.x - o.x) * (b.y - o.y) - (a.y - o.y) * (b.x - o.x);
    }

    private static double pointDistance(Point2D p, Point2D a, Point2D b) {
        double dx = b.x - a.x;
        double dy = b.y - a.y;
        double len = dx * dx + dy * dy;
        double t = len == 0 ? 0 : Math.max(0, Math.min(1, ((p.x - a.x) * dx + (p.y - a.y) * dy) / len));
        return Math.hypot(p.x - a.x - t * dx, p.y - a.y - t * dy);
    }
}
