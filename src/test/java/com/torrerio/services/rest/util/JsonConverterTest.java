/*
 * Round-trips beans through JsonConverter's reflection and fastjson paths and checks the resolvers
 * that pick a concrete type from the JSON shape for results holding either ids or objects, for
 * MTSP paths, for vector geometries and for log levels. It also checks JavaStreamConverter's Java
 * serialization round trip, including a doubly wrapped byte array and its failure cases, and that
 * XmlConverter writes repeated objects as full copies where XStream alone writes references. Each
 * test builds its own converters and data.
 */
package com.torrerio.services.rest.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.torrerio.services.components.commontypes.Feature;
import com.torrerio.services.components.commontypes.GeoRelationResult;
import com.torrerio.services.components.commontypes.MTSPPath;
import com.torrerio.services.components.commontypes.MapGeometry;
import com.torrerio.services.components.commontypes.PixelGeometryText;
import com.torrerio.services.components.commontypes.Point2D;
import com.torrerio.services.components.commontypes.Rectangle2D;
import com.torrerio.services.components.commontypes.Unit;
import com.torrerio.services.components.commontypes.VectorGeometry;
import com.torrerio.services.util.log.Level;

import com.thoughtworks.xstream.XStream;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import org.json.JSONObject;
import org.junit.Test;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class JsonConverterTest {

    /**
     * Bean covering every value kind the converter must map: a list, a sorted set, a map, a
     * primitive array, an enum, an enum array and a nested Point2D.
     */
    public static class Trip {
        public String name;
        public List<Integer> stops;
        public Set<String> tags;
        public Map<String, Double> fares;
        public double[] legs;
        public Unit unit;
        public Unit[] units;
        public Point2D start;
    }

    /**
     * The stops 3, 1, 2 are unsorted, so a decoder that reordered the list would fail assertTrip.
     */
    static Trip trip() {
        Trip trip = new Trip();
        trip.name = "loop";
        trip.stops = Arrays.asList(3, 1, 2);
        trip.tags = new TreeSet<String>(Arrays.asList("night", "bus"));
        trip.fares = new HashMap<String, Double>();
        trip.fares.put("adult", 2.5);
        trip.legs = new double[] {1.5, 0.25};
        trip.unit = Unit.KILOMETER;
        trip.units = new Unit[] {Unit.METER, Unit.MILE};
        trip.start = new Point2D(1, 2);
        return trip;
    }

    /**
     * Set equality ignores order and set type, so tags pass whatever Set the decoder builds; the
     * fare and legs are compared with tolerance 0.
     */
    static void assertTrip(Trip trip) {
        assertEquals("loop", trip.name);
        assertEquals(Arrays.asList(3, 1, 2), trip.stops);
        assertEquals(new TreeSet<String>(Arrays.asList("bus", "night")), trip.tags);
        assertEquals(2.5, trip.fares.get("adult"), 0);
        assertArrayEquals(new double[] {1.5, 0.25}, trip.legs, 0);
        assertEquals(Unit.KILOMETER, trip.unit);
        assertArrayEquals(new Unit[] {Unit.METER, Unit.MILE}, trip.units);
        assertEquals(new Point2D(1, 2), trip.start);
    }

    @Test
    public void beanToJsonAndBackWithCollectionsArraysAndEnums() {
        String json = JsonConverter.toJson(trip());
        JSONObject object = new JSONObject(json);
        // Enums are written by name, and the map becomes a JSON object keyed by its keys.
        assertEquals("KILOMETER", object.get("unit"));
        assertEquals(2.5, object.getJSONObject("fares").getDouble("adult"), 0);
        // the reflection path (a decoder setting, or a type restriction as RestMapProvider registers)
        assertTrip((Trip) new JsonConverter().toObject(json, Trip.class, new DecoderSetting()));
        // the fastjson path
        assertTrip(JsonConverter.parseJson(json, Trip.class));
        // Parsing a list keeps a null element in its place.
        assertEquals(Arrays.asList(new Point2D(1, 2), null), JsonConverter.parseJsonToList("[{\"x\":1,\"y\":2},null]", Point2D.class));
        // toSet drops both the null and the repeated 2, leaving {1, 2}.
        assertEquals(new TreeSet<Integer>(Arrays.asList(1, 2)), new JsonConverter().toSet("[2,null,1,2]", Integer.class));
    }

    @Test
    public void geoRelationResultResolverReadsIdsOrFeatures() {
        // The same GeoRelationResult type is read from plain ids or from Feature objects; numbers
        // come back as Integer, and objects with an ID come back as Feature.
        GeoRelationResult<?> ids = JsonConverter.parseJson("{\"count\":2,\"source\":7,\"result\":[3,4]}", GeoRelationResult.class);
        assertEquals(7, ids.source);
        assertArrayEquals(new Object[] {3, 4}, ids.result);
        GeoRelationResult<?> features = JsonConverter.parseJson(
                "{\"count\":1,\"source\":{\"ID\":5},\"result\":[{\"ID\":6}]}", GeoRelationResult.class);
        assertEquals(5, ((Feature) features.source).ID);
        assertEquals(6, ((Feature) features.result[0]).ID);
    }

    @Test
    public void mtspPathResolverReadsIdsOrPoints() {
        // Here center and nodesVisited are objects with x and y, so they come back as Point2D; in
        // the second document they are numbers and come back as Integer.
        MTSPPath<?> path = JsonConverter.parseJson("{\"center\":{\"x\":1,\"y\":2},\"nodesVisited\":[{\"x\":3,\"y\":4}]}", MTSPPath.class);
        assertEquals(new Point2D(1, 2), path.center);
        assertArrayEquals(new Object[] {new Point2D(3, 4)}, path.nodesVisited);
        path = JsonConverter.parseJson("{\"center\":9,\"nodesVisited\":[1,2]}", MTSPPath.class);
        assertEquals(9, path.center);
        assertArrayEquals(new Object[] {1, 2}, path.nodesVisited);
    }

    @Test
    public void vectorTileResolverPicksTheGeometryClass() {
        // coordinateType "Map" selects MapGeometry, while a document with texts and textStyle and
        // no coordinateType selects PixelGeometryText.
        VectorGeometry map = JsonConverter.parseJson("{\"coordinateType\":\"Map\",\"points\":[1.5,2.5]}", VectorGeometry.class);
        assertArrayEquals(new double[] {1.5, 2.5}, ((MapGeometry) map).points, 0);
        VectorGeometry text = JsonConverter.parseJson("{\"points\":[1,2],\"texts\":[\"a\"],\"textStyle\":{}}", VectorGeometry.class);
        assertArrayEquals(new String[] {"a"}, ((PixelGeometryText) text).texts);
    }

    @Test
    public void logLevelResolverWritesNameAndPriority() {
        // A Level is written as its name and its numeric priority.
        JSONObject level = new JSONObject(JsonConverter.toJson(new Level("WARN", 30000)));
        assertEquals("WARN", level.getString("name"));
        assertEquals(30000, level.getInt("priority"));
    }

    @Test
    public void javaStreamConverterRoundTrips() throws Exception {
        JavaStreamConverter converter = new JavaStreamConverter();
        Point2D point = new Point2D(1, 2);
        // toStream yields a stream of the serialized object, which toObject turns back into an
        // equal point.
        assertEquals(point, converter.toObject(converter.toStream(point), Point2D.class));
        // a serialized byte[] is unwrapped once more
        byte[] wrapped = converter.toStream(point).readAllBytes();
        assertEquals(point, converter.toObject(converter.toStream(wrapped), Point2D.class));
        try {
            // A plain Object is not Serializable, so toStream must refuse it with
            // IllegalArgumentException.
            converter.toStream(new Object());
            fail();
        } catch (IllegalArgumentException expected) {
        }
        // Bytes that are not a Java serialization stream give null rather than an exception.
        assertNull(converter.toObject(new byte[] {1, 2, 3}, Point2D.class));
    }

    @Test
    public void xmlConverterReplacesReferencesByCopies() {
        Point2D shared = new Point2D(1, 2);
        List<Point2D> points = new ArrayList<Point2D>(Arrays.asList(shared, shared));
        XStream xstream = new XStream();
        xstream.alias("point", Point2D.class);
        // Plain XStream writes the second occurrence of the shared point as a reference attribute,
        // so the converted document below shows the copy step at work.
        assertTrue(xstream.toXML(points).contains("reference="));
        Document document = new XmlConverter(xstream).toFormatedObject(points);
        NodeList nodes = document.getElementsByTagName("point");
        assertEquals(2, nodes.getLength());
        Element copy = (Element) nodes.item(1);
        // getAttribute returns an empty string when the attribute is absent, so the second point
        // is a full element carrying its own y value.
        assertEquals("", copy.getAttribute("reference"));
        assertEquals("2.0", copy.getElementsByTagName("y").item(0).getTextContent());

        Rectangle2D rectangle = new Rectangle2D();
        rectangle.leftBottom = shared;
        rectangle.rightTop = shared;
        // With a default XStream the field names become element names; the shared point appears
        // once as leftBottom, and rightTop is a full copy with its own x.
        Element corners = new XmlConverter(new XStream()).toFormatedObject(rectangle).getDocumentElement();
        assertEquals(1, corners.getElementsByTagName("leftBottom").getLength());
        assertEquals("1.0", ((Element) corners.getElementsByTagName("rightTop").item(0)).getElementsByTagName("x").item(0).getTextContent());
    }
}
