/*
 * Stand-in for the GIS server's data and spatial-analysis REST endpoints that the
 * com.torrerio.android services call. It is not the real server: it answers on the loopback
 * StubServer from the small data file features.json beside this class (on the class path).
 * Buffer queries, route measures and route locations are computed; surface analysis gives a
 * plain answer naming its result dataset (no isoline engine is rebuilt).
 */
package com.torrerio.stubserver.gis;

import com.sun.net.httpserver.HttpExchange;
import com.torrerio.stubserver.StubServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;

public final class GisEndpoints {
    /** Path under which the endpoints answer. */
    public static final String ROOT = "/gis";

    private static final Pattern CONDITION = Pattern.compile("\\s*(\\w+)\\s*(<>|!=|>=|<=|=|>|<)\\s*(.+?)\\s*");

    private final JSONObject datasets;

    private GisEndpoints(JSONObject datasets) {
        this.datasets = datasets;
    }

    /** Installs the endpoints and returns the services' root URL, server.url() + ROOT. */
    public static String install(StubServer server) throws IOException {
        String data;
        try (InputStream in = GisEndpoints.class.getResourceAsStream("features.json")) {
            data = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        GisEndpoints endpoints = new GisEndpoints(new JSONObject(data));
        server.handle(ROOT + "/featureResults.json", exchange -> endpoints.answer(exchange));
        server.handle(ROOT + "/geometry/", exchange -> endpoints.answer(exchange));
        server.handle(ROOT + "/datasets/", exchange -> endpoints.answer(exchange));
        return server.url() + ROOT;
    }

    private static final class HttpError extends RuntimeException {
        final int status;

        HttpError(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    private void answer(HttpExchange exchange) throws IOException {
        int status = 200;
        String reply;
        try {
            String path = exchange.getRequestURI().getRawPath().substring(ROOT.length());
            Map<String, String> query = new HashMap<>();
            String rawQuery = exchange.getRequestURI().getRawQuery();
            for (String pair : rawQuery == null ? new String[0] : rawQuery.split("&")) {
                int eq = pair.indexOf('=');
                query.put(decode(eq < 0 ? pair : pair.substring(0, eq)), eq < 0 ? "" : decode(pair.substring(eq + 1)));
            }
            JSONObject body = new JSONObject(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            String[] segments = path.substring(1).split("/");
            if (path.equals("/featureResults.json")) {
                reply = featureResults(query, body).toString();
            } else if (path.equals("/geometry/calculatemeasure.json")) {
                reply = calculateMeasure(body).toString();
            } else if (path.equals("/geometry/routelocator.json")) {
                reply = locateRoute(body).toString();
            } else if (segments[0].equals("geometry") && segments.length == 2) {
                reply = surfaceAnalyst(null, segments[1], body).toString();
            } else if (segments[0].equals("datasets") && segments.length == 3) {
                reply = surfaceAnalyst(decode(segments[1]), segments[2], body).toString();
            } else {
                throw new HttpError(404, "no resource at " + path);
            }
        } catch (HttpError e) {
            status = e.status;
            reply = error(status, e.getMessage());
        } catch (Exception e) { // also Android's org.json JSONException, a checked exception
            status = 400;
            reply = error(status, String.valueOf(e.getMessage()));
        }
        byte[] bytes = reply.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static String error(int status, String message) {
        return new JSONObject().put("succeed", false)
                .put("error", new JSONObject().put("code", status).put("errorMsg", message)).toString();
    }

    private static String decode(String text) {
        return URLDecoder.decode(text, StandardCharsets.UTF_8);
    }

    private JSONObject dataset(String name) {
        JSONObject dataset = datasets.optJSONObject(name);
        if (dataset == null) {
            throw new HttpError(404, "dataset " + name + " does not exist");
        }
        return dataset;
    }

    private static int fieldIndex(JSONObject dataset, String field) {
        JSONArray fields = dataset.getJSONArray("fields");
        for (int i = 0; i < fields.length(); i++) {
            if (fields.getString(i).equalsIgnoreCase(field)) {
                return i;
            }
        }
        throw new HttpError(400, "no field " + field);
    }

    // ---- featureResults.json: features of the named datasets within bufferDistance of geometry

    private JSONObject featureResults(Map<String, String> query, JSONObject body) {
        String mode = body.optString("getFeatureMode");
        // Only the two buffer modes are answered in this stub; the server also serves other
        // getFeatureMode values, such as ID and SQL queries, which get a 400 here.
        if (!mode.equals("BUFFER") && !mode.equals("BUFFER_ATTRIBUTEFILTER")) {
            throw new HttpError(400, "unsupported getFeatureMode " + mode);
        }
        String filter = mode.equals("BUFFER_ATTRIBUTEFILTER") ? body.getString("attributeFilter") : null;
        List<double[][]> area = segments(chains(body.getJSONObject("geometry"), false));
        boolean region = "REGION".equals(body.getJSONObject("geometry").optString("type"));
        double distance = body.optDouble("bufferDistance", 0);
        JSONObject queryParameter = body.optJSONObject("queryParameter");
        JSONArray wanted = queryParameter == null ? null : queryParameter.optJSONArray("fields");
        JSONArray names = body.getJSONArray("datasetNames");
        JSONArray found = new JSONArray();
        for (int d = 0; d < names.length(); d++) {
            JSONObject dataset = dataset(names.getString(d));
            JSONArray fields = dataset.getJSONArray("fields");
            JSONArray rows = dataset.getJSONArray("rows");
            for (int r = 0; r < rows.length(); r++) {
                JSONArray row = rows.getJSONArray(r);
                double x = row.getDouble(0), y = row.getDouble(1);
                boolean near = region && inside(area, x, y) || nearest(area, x, y)[0] <= distance;
                if (!near || filter != null && !matches(dataset, row, filter)) {
                    continue;
                }
                JSONArray fieldNames = new JSONArray(), fieldValues = new JSONArray();
                for (int f = 0; f < fields.length(); f++) {
                    if (wanted == null || contains(wanted, fields.getString(f))) {
                        fieldNames.put(fields.getString(f));
                        fieldValues.put(row.getString(f + 2));
                    }
                }
                JSONObject point = new JSONObject().put("x", x).put("y", y);
                // Every hit comes back as a one-point POINT built from the row's first two
                // columns, with ID r + 1, while the server returns each feature's stored geometry
                // and ID.
                found.put(new JSONObject().put("ID", r + 1).put("fieldNames", fieldNames).put("fieldValues", fieldValues)
                        .put("geometry", new JSONObject().put("id", r + 1).put("type", "POINT")
                                .put("parts", new JSONArray().put(1)).put("points", new JSONArray().put(point))));
            }
        }
        int from = Math.max(0, Integer.parseInt(query.getOrDefault("fromIndex", "0")));
        int to = Math.min(found.length() - 1, Integer.parseInt(query.getOrDefault("toIndex", "19")));
        JSONArray page = new JSONArray();
        for (int i = from; i <= to; i++) {
            page.put(found.get(i));
        }
        JSONObject result = new JSONObject().put("totalCount", found.length()).put("featureCount", page.length());
        return "false".equals(query.get("returnContent")) ? result : result.put("features", page);
    }

    private static boolean contains(JSONArray array, String value) {
        for (int i = 0; i < array.length(); i++) {
            if (array.getString(i).equalsIgnoreCase(value)) {
                return true;
            }
        }
        return false;
    }

    /** Conditions "FIELD op value" joined by AND; a quoted value compares as text, else as number. */
    private static boolean matches(JSONObject dataset, JSONArray row, String filter) {
        // The server takes a SQL where-clause as attributeFilter, whereas this stub reads only
        // single comparisons joined by AND, so OR, LIKE or IN are not evaluated as SQL here.
        for (String condition : filter.split("(?i)\\s+and\\s+")) {
            Matcher m = CONDITION.matcher(condition);
            if (!m.matches()) {
                throw new HttpError(400, "cannot read attributeFilter " + filter);
            }
            String actual = row.getString(fieldIndex(dataset, m.group(1)) + 2), expected = m.group(3);
            int order;
            if (expected.length() > 1 && expected.startsWith("'") && expected.endsWith("'")) {
                order = actual.compareTo(expected.substring(1, expected.length() - 1));
            } else {
                order = Double.compare(Double.parseDouble(actual), Double.parseDouble(expected));
            }
            String op = m.group(2);
            boolean holds = op.equals("=") ? order == 0 : op.equals("<>") || op.equals("!=") ? order != 0
                    : op.equals(">") ? order > 0 : op.equals("<") ? order < 0 : op.equals(">=") ? order >= 0 : order <= 0;
            if (!holds) {
                return false;
            }
        }
        return true;
    }

    // ---- geometry helpers: points are {x, y[, measure]}, parts give the point count of each part

    /** The geometry's parts as chains of {x, y, m}; with joinParts all parts form one chain. */
    private static List<List<double[]>> chains(JSONObject geometry, boolean joinParts) {
        JSONArray points = geometry.getJSONArray("points");
        JSONArray parts = geometry.optJSONArray("parts");
        List<List<double[]>> chains = new ArrayList<>();
        int next = 0;
        for (int p = 0; next < points.length(); p++) {
            int count = parts == null || p >= parts.length() ? points.length() - next : parts.getInt(p);
            if (chains.isEmpty() || !joinParts) {
                chains.add(new ArrayList<>());
            }
            for (int i = next; i < next + count; i++) {
                JSONObject point = points.getJSONObject(i);
                chains.get(chains.size() - 1).add(new double[] {point.getDouble("x"), point.getDouble("y"), point.optDouble("measure", 0)});
            }
            next += count;
        }
        return chains;
    }

    /** Segments {start, end} of the chains; a one-point chain gives a zero-length segment. */
    private static List<double[][]> segments(List<List<double[]>> chains) {
        List<double[][]> segments = new ArrayList<>();
        for (List<double[]> chain : chains) {
            for (int i = chain.size() == 1 ? 0 : 1; i < chain.size(); i++) {
                segments.add(new double[][] {chain.get(Math.max(0, i - 1)), chain.get(i)});
            }
        }
        return segments;
    }

    /** {distance, index of the nearest segment, position t along it in 0..1}. */
    private static double[] nearest(List<double[][]> segments, double x, double y) {
        double[] best = {Double.POSITIVE_INFINITY, -1, 0};
        for (int i = 0; i < segments.size(); i++) {
            double[] a = segments.get(i)[0], b = segments.get(i)[1];
            double dx = b[0] - a[0], dy = b[1] - a[1], length2 = dx * dx + dy * dy;
            double t = length2 == 0 ? 0 : Math.max(0, Math.min(1, ((x - a[0]) * dx + (y - a[1]) * dy) / length2));
            double distance = Math.hypot(a[0] + t * dx - x, a[1] + t * dy - y);
            if (distance < best[0]) {
                best = new double[] {distance, i, t};
            }
        }
        return best;
    }

    /** Even-odd rule over the boundary segments. */
    private static boolean inside(List<double[][]> segments, double x, double y) {
        boolean in = false;
        for (double[][] s : segments) {
            if ((s[0][1] > y) != (s[1][1] > y) && x < s[0][0] + (y - s[0][1]) * (s[1][0] - s[0][0]) / (s[1][1] - s[0][1])) {
                in = !in;
            }
        }
        return in;
    }

    private static JSONObject point(double x, double y) {
        return new JSONObject().put("x", x).put("y", y);
    }

    // ---- geometry/calculatemeasure.json and geometry/routelocator.json

    private static JSONObject calculateMeasure(JSONObject body) {
        JSONObject point = body.getJSONObject("point");
        List<double[][]> route = segments(chains(body.getJSONObject("sourceRoute"), body.optBoolean("isIgnoreGap")));
        double[] near = nearest(route, point.getDouble("x"), point.getDouble("y"));
        if (near[1] < 0 || near[0] > body.optDouble("tolerance", 0)) {
            return new JSONObject().put("succeed", false).put("message", "the point is not on the route");
        }
        double[][] s = route.get((int) near[1]);
        return new JSONObject().put("succeed", true).put("measure", s[0][2] + near[2] * (s[1][2] - s[0][2]));
    }

    private static JSONObject locateRoute(JSONObject body) {
        List<List<double[]>> chains = chains(body.getJSONObject("sourceRoute"), body.optBoolean("isIgnoreGap"));
        JSONObject geometry = new JSONObject();
        JSONArray points = new JSONArray(), parts = new JSONArray();
        if ("LINE".equals(body.optString("type"))) {
            double low = Math.min(body.getDouble("startMeasure"), body.getDouble("endMeasure"));
            double high = Math.max(body.getDouble("startMeasure"), body.getDouble("endMeasure"));
            for (List<double[]> chain : chains) {
                int before = points.length();
                double[] last = null;
                for (double[][] s : segments(List.of(chain))) {
                    double m0 = s[0][2], m1 = s[1][2];
                    if (m0 == m1 || Math.max(m0, m1) < low || Math.min(m0, m1) > high) {
                        continue;
                    }
                    double from = (Math.max(low, Math.min(m0, m1)) - m0) / (m1 - m0), to = (Math.min(high, Math.max(m0, m1)) - m0) / (m1 - m0);
                    for (double t : from <= to ? new double[] {from, to} : new double[] {to, from}) {
                        double[] p = {s[0][0] + t * (s[1][0] - s[0][0]), s[0][1] + t * (s[1][1] - s[0][1])};
                        if (last == null || last[0] != p[0] || last[1] != p[1]) {
                            points.put(point(p[0], p[1]));
                            last = p;
                        }
                    }
                }
                if (points.length() > before) {
                    parts.put(points.length() - before);
                }
            }
            geometry.put("type", "LINE");
        } else {
            double measure = body.getDouble("measure"), offset = body.optDouble("offset", 0);
            for (double[][] s : segments(chains)) {
                double m0 = s[0][2], m1 = s[1][2];
                if (points.length() == 0 && m0 != m1 && Math.min(m0, m1) <= measure && measure <= Math.max(m0, m1)) {
                    double t = (measure - m0) / (m1 - m0), dx = s[1][0] - s[0][0], dy = s[1][1] - s[0][1];
                    double length = Math.hypot(dx, dy);
                    // A positive offset lies to the left of the route's direction.
                    points.put(point(s[0][0] + t * dx - offset * dy / length, s[0][1] + t * dy + offset * dx / length));
                    parts.put(1);
                }
            }
            geometry.put("type", "POINT");
        }
        if (points.length() == 0) {
            return new JSONObject().put("succeed", false).put("message", "the measure is not on the route");
        }
        return new JSONObject().put("succeed", true).put("resultGeometry", geometry.put("points", points).put("parts", parts));
    }

    // ---- datasets/{dataset}/{method}.json and geometry/{method}.json: a plain answer

    private JSONObject surfaceAnalyst(String datasetName, String file, JSONObject body) {
        String method = file.endsWith(".json") ? file.substring(0, file.length() - 5) : file;
        if (!method.equals("isoline") && !method.equals("isoregion")) {
            throw new HttpError(404, "no surface analysis method " + method);
        }
        String datasource = "";
        if (datasetName != null) {
            fieldIndex(dataset(datasetName), body.getString("zValueFieldName"));
            datasource = datasetName.substring(datasetName.indexOf('@') + 1);
        } else if (body.getJSONArray("points").length() != body.getJSONArray("zValues").length()) {
            throw new HttpError(400, "points and zValues differ in length");
        }
        JSONObject setting = body.optJSONObject("resultSetting");
        String result = setting != null && !setting.optString("dataset").isEmpty() ? setting.getString("dataset") : method + "Result";
        return new JSONObject().put("succeed", true).put("dataset", datasource.isEmpty() ? result : result + "@" + datasource);
    }
}
