/*
 * Calls the GIS services end to end against a local HTTP server that is started once for the
 * class. Each call passes a listener that completes a CompletableFuture with its (result, status)
 * pair. outcome waits for that pair and checks the status, and the test then checks that the
 * result is the very object the service reports from getLastResult. Robolectric runs the tests so
 * the Android-side classes load on a plain JVM. Expected measures and coordinates follow from the
 * route geometry built here.
 */
package com.torrerio.android;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.torrerio.android.commons.EventStatus;
import com.torrerio.android.data.GetFeaturesByBufferParameters;
import com.torrerio.android.data.GetFeaturesByBufferService;
import com.torrerio.android.data.GetFeaturesByGeometryService;
import com.torrerio.android.data.GetFeaturesResult;
import com.torrerio.android.maps.Point2D;
import com.torrerio.android.spatialAnalyst.DatasetSurfaceAnalystParameters;
import com.torrerio.android.spatialAnalyst.GeometrySurfaceAnalystParameters;
import com.torrerio.android.spatialAnalyst.RouteCalculateMeasureParameters;
import com.torrerio.android.spatialAnalyst.RouteCalculateMeasureResult;
import com.torrerio.android.spatialAnalyst.RouteCalculateMeasureService;
import com.torrerio.android.spatialAnalyst.RouteCalculateMeasureService$RouteCalculateMeasureEventListener;
import com.torrerio.android.spatialAnalyst.RouteLocatorParameters;
import com.torrerio.android.spatialAnalyst.RouteLocatorResult;
import com.torrerio.android.spatialAnalyst.RouteLocatorService;
import com.torrerio.android.spatialAnalyst.RouteLocatorService$RouteLocatorEventListener;
import com.torrerio.android.spatialAnalyst.SurfaceAnalystMethod;
import com.torrerio.android.spatialAnalyst.SurfaceAnalystParameters;
import com.torrerio.android.spatialAnalyst.SurfaceAnalystResult;
import com.torrerio.android.spatialAnalyst.SurfaceAnalystService;
import com.torrerio.android.spatialAnalyst.SurfaceAnalystService$SurfaceAnalystEventListener;
import com.torrerio.services.components.commontypes.Geometry;
import com.torrerio.services.components.commontypes.GeometryType;
import com.torrerio.services.components.commontypes.PointWithMeasure;
import com.torrerio.services.components.commontypes.Route;
import com.torrerio.stubserver.StubServer;
import com.torrerio.stubserver.gis.GisEndpoints;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The four services as an app calls them, against the stand-in GIS server on loopback. */
@RunWith(RobolectricTestRunner.class)
public class GisServicesTest {
    /**
     * Shared by every test and started once, since each test only sends requests to it.
     */
    private static StubServer server;
    private static String url;

    @BeforeClass
    public static void startServer() throws Exception {
        // Port 0 asks the socket layer for any free port, so the server does not depend on a fixed
        // one being available.
        server = StubServer.start(0);
        // Each service is built from this base address with a trailing slash appended.
        url = GisEndpoints.install(server) + "/";
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** The listener's (result, status), waited for at most 10 s. */
    private static Object[] outcome(CompletableFuture<Object[]> done, EventStatus expected) throws Exception {
        // A timed get turns a listener that never fires into a TimeoutException instead of a hung
        // test. Index 1 of the pair holds the status.
        Object[] outcome = done.get(10, TimeUnit.SECONDS);
        assertEquals(expected, outcome[1]);
        return outcome;
    }

    /**
     * Runs one buffer query and returns its result after checking that the listener got the same
     * object the service keeps as its last result.
     */
    private static GetFeaturesResult features(GetFeaturesByBufferService service, GetFeaturesByBufferParameters parameters,
            EventStatus expected) throws Exception {
        CompletableFuture<Object[]> done = new CompletableFuture<>();
        // The listener only completes the future, and the waiting test thread reads the pair
        // through it.
        service.process(parameters, new GetFeaturesByGeometryService.GetFeaturesEventListener() {
            public void onGetFeaturesStatusChanged(Object result, EventStatus status) {
                done.complete(new Object[] {result, status});
            }
        });
        GetFeaturesResult result = (GetFeaturesResult) outcome(done, expected)[0];
        assertSame(service.getLastResult(), result);
        return result;
    }

    /**
     * A buffer query around a horizontal line from (0,2) to (6,2), widened by 1.5 units. parts {2}
     * says the line's single part uses both points.
     */
    private static GetFeaturesByBufferParameters buffer(String dataset, String attributeFilter) {
        GetFeaturesByBufferParameters parameters = new GetFeaturesByBufferParameters();
        parameters.datasetNames = new String[] {dataset};
        parameters.geometry = new Geometry();
        parameters.geometry.type = GeometryType.LINE;
        parameters.geometry.points = new com.torrerio.services.components.commontypes.Point2D[] {
            new com.torrerio.services.components.commontypes.Point2D(0, 2), new com.torrerio.services.components.commontypes.Point2D(6, 2)};
        parameters.geometry.parts = new int[] {2};
        parameters.bufferDistance = 1.5;
        parameters.attributeFilter = attributeFilter;
        return parameters;
    }

    private static String[] names(GetFeaturesResult result) {
        String[] names = new String[result.features.length];
        for (int i = 0; i < names.length; i++) {
            // The second field value is read as the feature's name, in the order the server
            // returns the features.
            names[i] = result.features[i].fieldValues[1];
        }
        return names;
    }

    @Test
    public void featuresByBufferWithAndWithoutAttributeFilter() throws Exception {
        GetFeaturesByBufferService service = new GetFeaturesByBufferService(url);
        GetFeaturesResult all = features(service, buffer("Points@World", ""), EventStatus.PROCESS_COMPLETE);
        // An empty filter puts no restriction on attributes, so all three features in the buffer
        // come back. The school filter then narrows the same buffer to one.
        assertEquals(3, all.totalCount);
        assertArrayEquals(new String[] {"Tower", "North School", "Market"}, names(all));
        GetFeaturesResult schools = features(service, buffer("Points@World", "KIND = 'school'"), EventStatus.PROCESS_COMPLETE);
        assertArrayEquals(new String[] {"North School"}, names(schools));
    }

    @Test
    public void serverErrorEndsInProcessFailedWithThePreviousResult() throws Exception {
        GetFeaturesByBufferService service = new GetFeaturesByBufferService(url);
        GetFeaturesResult before = service.getLastResult();
        // A failed request leaves the service's last result unchanged, and the listener receives
        // that same object. Here it is whatever the fresh service held before the call.
        assertSame(before, features(service, buffer("Nowhere@World", null), EventStatus.PROCESS_FAILED));
    }

    /** Route (0,0) m0 - (10,0) m10 - (10,10) m20. */
    private static Route route() {
        Route route = new Route();
        // Each row is x, y, measure. The measures equal the distance along the path, so the route
        // is 20 units long across its two legs.
        double[][] xym = {{0, 0, 0}, {10, 0, 10}, {10, 10, 20}};
        route.points = new PointWithMeasure[xym.length];
        for (int i = 0; i < xym.length; i++) {
            PointWithMeasure point = new PointWithMeasure();
            point.x = xym[i][0];
            point.y = xym[i][1];
            point.measure = xym[i][2];
            route.points[i] = point;
        }
        // A single part covering all three points.
        route.parts = new int[] {xym.length};
        return route;
    }

    @Test
    public void routeCalculateMeasure() throws Exception {
        RouteCalculateMeasureService service = new RouteCalculateMeasureService(url);
        RouteCalculateMeasureParameters parameters = new RouteCalculateMeasureParameters();
        parameters.sourceRoute = route();
        // The point lies 0.2 to the right of the second leg at x = 10, inside the 0.5 tolerance.
        // Projected onto that leg at y = 5, it sits 5 past the m10 vertex, which gives the measure
        // 15.
        parameters.point = new Point2D(10.2, 5);
        parameters.tolerance = 0.5;
        CompletableFuture<Object[]> done = new CompletableFuture<>();
        service.process(parameters, new RouteCalculateMeasureService$RouteCalculateMeasureEventListener() {
            public void onRouteCalculateMeasureStatusChanged(Object result, EventStatus status) {
                done.complete(new Object[] {result, status});
            }
        });
        RouteCalculateMeasureResult result = (RouteCalculateMeasureResult) outcome(done, EventStatus.PROCESS_COMPLETE)[0];
        assertSame(service.getLastResult(), result);
        assertTrue(result.succeed);
        assertEquals(15, result.measure, 1e-9);
    }

    private static double[] locate(RouteLocatorService service, RouteLocatorParameters parameters) throws Exception {
        CompletableFuture<Object[]> done = new CompletableFuture<>();
        service.process(parameters, new RouteLocatorService$RouteLocatorEventListener() {
            public void onRouteLocatorStatusChanged(Object result, EventStatus status) {
                done.complete(new Object[] {result, status});
            }
        });
        RouteLocatorResult result = (RouteLocatorResult) outcome(done, EventStatus.PROCESS_COMPLETE)[0];
        assertSame(service.getLastResult(), result);
        assertTrue(result.succeed);
        // The points are flattened to x0, y0, x1, y1, … so that one tolerant assertArrayEquals can
        // check every coordinate.
        double[] xy = new double[result.resultGeometry.points.length * 2];
        for (int i = 0; i < xy.length; i += 2) {
            xy[i] = result.resultGeometry.points[i / 2].x;
            xy[i + 1] = result.resultGeometry.points[i / 2].y;
        }
        return xy;
    }

    @Test
    public void routeLocatorLocatesAPointAtAMeasure() throws Exception {
        RouteLocatorService service = new RouteLocatorService(url);
        RouteLocatorParameters point = new RouteLocatorParameters();
        point.sourceRoute = route();
        point.type = "POINT";
        // Measure 15 is (10,5) on the upward leg. An offset of 1 moves it to x = 9, the left side
        // of travel along that leg.
        point.measure = 15;
        point.offset = 1;
        assertArrayEquals(new double[] {9, 5}, locate(service, point), 1e-9);
    }

    /**
     * Each analysis gets a new service, so getLastResult reflects only this call.
     */
    private static SurfaceAnalystResult analyze(SurfaceAnalystParameters parameters) throws Exception {
        SurfaceAnalystService service = new SurfaceAnalystService(url);
        CompletableFuture<Object[]> done = new CompletableFuture<>();
        service.process(parameters, new SurfaceAnalystService$SurfaceAnalystEventListener() {
            public void onSurfaceAnalystStatusChanged(Object result, EventStatus status) {
                done.complete(new Object[] {result, status});
            }
        });
        SurfaceAnalystResult result = (SurfaceAnalystResult) outcome(done, EventStatus.PROCESS_COMPLETE)[0];
        assertSame(service.getLastResult(), result);
        assertTrue(result.succeed);
        return result;
    }

    @Test
    public void surfaceAnalysisFromDataset() throws Exception {
        DatasetSurfaceAnalystParameters parameters = new DatasetSurfaceAnalystParameters();
        parameters.dataset = "Points@World";
        parameters.zValueFieldName = "HEIGHT";
        // resultSetting names the output dataset, and the result reports it qualified with the
        // source's datasource part, @World.
        parameters.resultSetting = Collections.singletonMap("dataset", "HeightLines");
        assertEquals("HeightLines@World", analyze(parameters).dataset);
    }

    @Test
    public void surfaceAnalysisFromGeometry() throws Exception {
        GeometrySurfaceAnalystParameters parameters = new GeometrySurfaceAnalystParameters();
        parameters.surfaceAnalystMethod = SurfaceAnalystMethod.ISOREGION;
        parameters.points = new Point2D[] {new Point2D(0, 0), new Point2D(5, 0), new Point2D(0, 5)};
        parameters.zValues = new double[] {1, 2, 3};
        assertEquals("isoregionResult", analyze(parameters).dataset);
    }

    /** An analysis whose body cannot be written fails before its request and still reports PROCESS_FAILED. */
    @Test
    public void surfaceAnalysisThatCannotBeEncodedReportsFailure() throws Exception {
        DatasetSurfaceAnalystParameters parameters = new DatasetSurfaceAnalystParameters();
        parameters.dataset = "Points@World";
        parameters.resolution = Double.NaN;
        CompletableFuture<Object[]> done = new CompletableFuture<>();
        SurfaceAnalystService$SurfaceAnalystEventListener listener = new SurfaceAnalystService$SurfaceAnalystEventListener() {
            public void onSurfaceAnalystStatusChanged(Object result, EventStatus status) {
                done.complete(new Object[] {result, status});
            }
        };
        new SurfaceAnalystService(url).process(parameters, listener);
        // waitUntilProcessed blocks until the service has reported, so getNow can read the pair
        // without a timed wait. Its default of two nulls would fail the status check if nothing
        // had arrived.
        listener.waitUntilProcessed();
        assertEquals(EventStatus.PROCESS_FAILED, done.getNow(new Object[2])[1]);
    }

    /** Dataset and geometry analyses running at once on one service each go to their own URL. */
    @Test
    public void concurrentSurfaceAnalysesKeepTheirOwnUrl() throws Exception {
        // One service instance carries all 40 calls. Alternating dataset and geometry parameters
        // checks that each request chooses its own endpoint rather than reusing the one set by
        // whichever call ran last.
        SurfaceAnalystService service = new SurfaceAnalystService(url);
        List<CompletableFuture<Object[]>> dones = new ArrayList<>();
        for (int i = 0; i < 40; i++) {
            DatasetSurfaceAnalystParameters dataset = new DatasetSurfaceAnalystParameters();
            dataset.dataset = "Points@World";
            dataset.zValueFieldName = "HEIGHT";
            GeometrySurfaceAnalystParameters geometry = new GeometrySurfaceAnalystParameters();
            geometry.points = new Point2D[] {new Point2D(0, 0)};
            geometry.zValues = new double[] {1};
            CompletableFuture<Object[]> done = new CompletableFuture<>();
            dones.add(done);
            // Even i sends the dataset analysis and odd i the geometry one, so requests of both
            // kinds are in flight together.
            service.process(i % 2 == 0 ? dataset : geometry, new SurfaceAnalystService$SurfaceAnalystEventListener() {
                public void onSurfaceAnalystStatusChanged(Object result, EventStatus status) {
                    done.complete(new Object[] {result, status});
                }
            });
        }
        // The futures are waited on only after every request has been sent, so the calls overlap,
        // and each must end in PROCESS_COMPLETE.
        for (CompletableFuture<Object[]> done : dones) {
            outcome(done, EventStatus.PROCESS_COMPLETE);
        }
    }
}
