/*
 * Drives MapImpl's map operations end to end through RestMapProvider against a StubServer that has
 * MapEndpoints installed, checking the values its Town map gives. One shared MapImpl is built in
 * start and disposed in stop. Tests that change a map's state, stop a server or need MapImpl's
 * tile stores build their own map, often over their own server; stopping that server then shows
 * whether a repeated answer came from a cache. For the whole run Tool's home points at the class
 * folder and is restored afterwards. Small helpers build settings, query sets, name lists and
 * region geometries.
 */
package com.torrerio.services.providers;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.torrerio.services.components.ComponentContext;
import com.torrerio.services.components.MapConfig;
import com.torrerio.services.components.MapContext;
import com.torrerio.services.components.commontypes.Feature;
import com.torrerio.services.components.commontypes.Geometry;
import com.torrerio.services.components.commontypes.GeometryType;
import com.torrerio.services.components.commontypes.HighlightTarget;
import com.torrerio.services.components.commontypes.ImageOutputOption;
import com.torrerio.services.components.commontypes.MapImage;
import com.torrerio.services.components.commontypes.MapParameter;
import com.torrerio.services.components.commontypes.MeasureParameter;
import com.torrerio.services.components.commontypes.OutputFormat;
import com.torrerio.services.components.commontypes.Overview;
import com.torrerio.services.components.commontypes.Point2D;
import com.torrerio.services.components.commontypes.PrjCoordSys;
import com.torrerio.services.components.commontypes.QueryParameter;
import com.torrerio.services.components.commontypes.QueryParameterSet;
import com.torrerio.services.components.commontypes.QueryResult;
import com.torrerio.services.components.commontypes.Rectangle;
import com.torrerio.services.components.commontypes.Rectangle2D;
import com.torrerio.services.components.commontypes.ResourceParameter;
import com.torrerio.services.components.commontypes.ResourceType;
import com.torrerio.services.components.commontypes.ReturnType;
import com.torrerio.services.components.commontypes.SpatialQueryMode;
import com.torrerio.services.components.commontypes.Style;
import com.torrerio.services.components.commontypes.TrackingLayer;
import com.torrerio.services.components.commontypes.UTFGridParameter;
import com.torrerio.services.components.commontypes.UTFGridResult;
import com.torrerio.services.components.commontypes.Unit;
import com.torrerio.services.components.commontypes.VectorTileData;
import com.torrerio.services.components.commontypes.VectorTileParameter;
import com.torrerio.services.components.impl.MapImpl;
import com.torrerio.services.components.spi.MapProvider;
import com.torrerio.services.components.spi.ServiceRuntimeException;
import com.torrerio.services.util.Tool;
import com.torrerio.services.util.VectorTileUtil;
import com.torrerio.stubserver.StubServer;
import com.torrerio.stubserver.map.MapEndpoints;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.net.URI;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.imageio.ImageIO;

import net.sf.ehcache.CacheManager;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Each Map job through MapImpl, with RestMapProvider behind it talking to the stand-in map server.
 */
public class RestMapProviderTest {
    /**
     * One folder serves the whole class, because the static map and the home setting live across
     * all tests.
     */
    @ClassRule
    public static TemporaryFolder folder = new TemporaryFolder();
    private static StubServer server;
    private static String root;
    private static MapImpl map;
    private static String home;

    @BeforeClass
    public static void start() throws IOException {
        // the provider cache's disk store lies below the home
        home = Tool.getIserverHome();
        Tool.setIserverHome(folder.getRoot().getPath());
        // Port 0 lets the server choose a free port; install returns the root URL that the
        // provider is pointed at.
        server = StubServer.start(0);
        root = MapEndpoints.install(server);
        map = newMap(root);
    }

    @AfterClass
    public static void stop() {
        // The map is disposed before its server stops, and the home is restored last.
        map.dispose();
        server.stop();
        Tool.setIserverHome(home);
    }

    /**
     * Files written by the provider go under output in the class folder, and their URLs start with
     * the output site, a prefix that the resource test strips off.
     */
    static RestMapProviderSetting setting(String url) {
        RestMapProviderSetting setting = new RestMapProviderSetting();
        setting.restServiceRootURL = url;
        setting.setOutputPath(new File(folder.getRoot(), "output").getPath());
        setting.setOutputSite("http://127.0.0.1/output/");
        return setting;
    }

    /**
     * Each call makes a new provider and a MapImpl without a component context, so only the
     * provider's default settings apply, including the cache that disposeReleasesTheProvidersCache
     * finds.
     */
    static MapImpl newMap(String url) {
        List<MapProvider> providers = new ArrayList<MapProvider>();
        providers.add(new RestMapProvider(setting(url)));
        return new MapImpl(new MapContext(providers, null, null));
    }

    /**
     * Builds a one-layer query set; the filter may be null, as the spatial queries pass it.
     */
    static QueryParameterSet query(String layer, String filter) {
        QueryParameter param = new QueryParameter();
        param.name = layer;
        param.attributeFilter = filter;
        QueryParameterSet set = new QueryParameterSet();
        set.queryParams = new QueryParameter[] {param};
        return set;
    }

    /**
     * Reads the first field value of each feature in the first record set only, in the order
     * returned, so that results compare as name lists.
     */
    static List<String> names(QueryResult result) {
        List<String> names = new ArrayList<String>();
        for (Feature feature : result.recordsets[0].features) {
            names.add(feature.fieldValues[0]);
        }
        return names;
    }

    /**
     * The rectangle is given as left, bottom, right, top and turned into a region geometry.
     */
    static Geometry region(double left, double bottom, double right, double top) {
        return Geometry.fromRect2D(new Rectangle2D(left, bottom, right, top));
    }

    /**
     * Every test that uses it starts from the shared map's default parameter for Town.
     */
    static MapParameter param() {
        return map.getDefaultMapParameter("Town");
    }

    static ImageOutputOption png() {
        ImageOutputOption option = new ImageOutputOption();
        option.format = OutputFormat.PNG;
        return option;
    }

    @Test
    public void mapNames() {
        assertEquals(Collections.singletonList("Town"), map.getMapNames());
    }

    @Test
    public void defaultMapParameterComesFromTheMapResourceAndItsLayers() {
        // Town spans 0..10240 in EPSG 3857 with a 256 pixel wide viewer, and the second sublayer
        // of the first layer is Parks@Town.
        MapParameter param = param();
        assertEquals("Town", param.name);
        assertEquals(new Rectangle2D(0, 0, 10240, 10240), param.bounds);
        assertEquals(256, param.viewer.getWidth());
        assertEquals(3857, param.prjCoordSys.epsgCode);
        assertEquals("Parks@Town", param.layers.get(0).subLayers.get(1).name);
        assertTrue(param.scale > 0);
    }
    @Test
    public void setDefaultMapParameterRendersAndKeepsTheNewView() {
        // setDefaultMapParameter changes what the map keeps, so this test uses its own map and the
        // shared one keeps its full view.
        MapImpl own = newMap(root);
        MapParameter param = own.getDefaultMapParameter("Town");
        double scale = param.scale;
        // Halving the view side from 10240 to 5120 with the same viewer doubles the scale, and the
        // stored parameter shows both values.
        param.viewBounds = new Rectangle2D(0, 0, 5120, 5120);
        own.setDefaultMapParameter(param);
        MapParameter stored = own.getDefaultMapParameter("Town");
        assertEquals(new Rectangle2D(0, 0, 5120, 5120), stored.viewBounds);
        assertEquals(scale * 2, stored.scale, 1e-12);
        own.dispose();
    }

    @Test
    public void mapImageAsUrlBytesAndImage() throws IOException {
        MapParameter param = param();
        // With a 100 x 80 viewer, the default return type gives a URL on the server, BINARY gives
        // PNG bytes 80 high, and BUFFEREDIMAGE gives a decoded image 100 wide.
        param.viewer = new Rectangle(0, 0, 100, 80);
        MapImage url = map.getMapImage(param, png());
        assertTrue(url.imageUrl, url.imageUrl.startsWith(root + "/maps/Town/image.png?viewer="));
        param.returnType = ReturnType.BINARY;
        byte[] bytes = map.getMapImage(param, png()).imageData;
        assertEquals(80, ImageIO.read(new ByteArrayInputStream(bytes)).getHeight());
        param.returnType = ReturnType.BUFFEREDIMAGE;
        assertEquals(100, map.getMapImage(param, png()).image.getWidth());
    }

    @Test
    public void viewEntireShowsTheWholeMap() {
        MapParameter param = param();
        // The 1024-unit view passed in is replaced by the full 10240 bounds.
        param.viewBounds = new Rectangle2D(0, 0, 1024, 1024);
        assertEquals(new Rectangle2D(0, 0, 10240, 10240), map.viewEntire(param, png()).mapParam.viewBounds);
    }

    @Test
    public void viewByBoundsZoomsToTheBounds() {
        MapParameter param = param();
        double scale = param.scale;
        // 2560 is a quarter of the default 10240 view side, so the scale grows fourfold.
        MapImage image = map.viewByBounds(new Rectangle2D(0, 0, 2560, 2560), param, png());
        assertEquals(new Rectangle2D(0, 0, 2560, 2560), image.mapParam.viewBounds);
        assertEquals(scale * 4, image.mapParam.scale, 1e-12);
    }

    @Test
    public void viewByScaleCentersTheView() {
        MapParameter param = param();
        // Twice the scale halves the side from 10240 to 5120 around (1000,1000): 1000 - 2560 =
        // -1560 and 1000 + 2560 = 3560, so the view may reach past the map bounds.
        MapImage image = map.viewByScale(new Point2D(1000, 1000), param.scale * 2, param, png());
        assertEquals(new Rectangle2D(-1560, -1560, 3560, 3560), image.mapParam.viewBounds);
    }

    @Test
    public void zoomMultipliesTheScale() {
        MapParameter param = param();
        // A factor of 4 makes the side 10240 / 4 = 2560, so 5120 ± 1280 gives 3840..6400.
        MapImage image = map.zoom(new Point2D(5120, 5120), 4, param, png());
        assertEquals(new Rectangle2D(3840, 3840, 6400, 6400), image.mapParam.viewBounds);
    }

    @Test
    public void panMovesTheCenter() {
        // Panning by (1000, -500) from the default centre (5120,5120) gives (6120, 4620) and
        // shifts the whole view by the same offset.
        MapImage image = map.pan(1000, -500, param(), png());
        assertEquals(new Point2D(6120, 4620), image.mapParam.center);
        assertEquals(new Rectangle2D(1000, -500, 11240, 9740), image.mapParam.viewBounds);
    }

    @Test
    public void overviewShowsTheWholeMap() {
        // The overview covers the full bounds, and its URL carries no query string, unlike the map
        // image URLs.
        Overview overview = map.getOverview(param(), png());
        assertEquals(new Rectangle2D(0, 0, 10240, 10240), overview.viewBounds);
        assertEquals(root + "/maps/Town/image.png", overview.imageUrl);
    }

    @Test
    public void queryBySQL() {
        // Three features of Sites@Town pass the filter, in the order Mill, School, Station, and
        // totalCount agrees.
        QueryResult result = map.queryBySQL("Town", query("Sites@Town", "POP > 100"));
        assertEquals(Arrays.asList("Mill", "School", "Station"), names(result));
        assertEquals(3, result.totalCount);
    }

    @Test
    public void queryByBounds() {
        // The bounds 0..3500 by 0..3000 hold Mill and Church, and no other site.
        QueryResult result = map.queryByBounds("Town", new Rectangle2D(0, 0, 3500, 3000), query("Sites@Town", null));
        assertEquals(Arrays.asList("Mill", "Church"), names(result));
    }

    @Test
    public void queryByGeometry() {
        // CONTAIN with the region 4000..9500 by 5000..9500 returns only Lake, and its geometry
        // comes back as a region.
        QueryResult result = map.queryByGeometry("Town", region(4000, 5000, 9500, 9500), SpatialQueryMode.CONTAIN,
                query("Parks@Town", null));
        assertEquals(Arrays.asList("Lake"), names(result));
        assertEquals(GeometryType.REGION, result.recordsets[0].features[0].geometry.type);
    }

    @Test
    public void queryByDistance() {
        // Within 200 units of (3100,2600) only Church is found.
        Geometry point = Geometry.fromPoint2D(new Point2D(3100, 2600));
        assertEquals(Arrays.asList("Church"), names(map.queryByDistance("Town", point, 200, query("Sites@Town", null))));
    }

    @Test
    public void findNearest() {
        Geometry point = Geometry.fromPoint2D(new Point2D(5000, 5000));
        // findNearest takes the map name last, unlike the other queries; from (5000,5000) with a
        // 5000-unit limit it returns School alone.
        assertEquals(Arrays.asList("School"), names(map.findNearest(point, 5000, query("Sites@Town", null), "Town")));
    }

    @Test
    public void measureDistance() {
        MeasureParameter param = new MeasureParameter();
        param.unit = Unit.KILOMETER;
        // The polyline runs 5000 units from the origin to (3000,4000) and then 1000 more to
        // (3000,5000), 6000 map units that the assertion reads as 6 kilometres.
        Point2D[] points = {new Point2D(0, 0), new Point2D(3000, 4000), new Point2D(3000, 5000)};
        assertEquals(6, map.measureDistance("Town", points, param).distance, 1e-9);
    }

    @Test
    public void resourceIsFetchedAndWrittenBelowTheOutputPath() throws IOException {
        ResourceParameter param = new ResourceParameter();
        param.mapName = "Town";
        param.type = ResourceType.SYMBOLMARKER;
        param.style = new Style();
        param.width = 16;
        param.height = 12;
        param.outputOption = png();
        // The returned URL is the output site plus a relative path starting
        // resources/Town/SYMBOLMARKER/_, and that path under output in the class folder holds a
        // PNG of the requested 12 pixel height.
        String url = map.getResource(param);
        String relative = url.substring("http://127.0.0.1/output/".length());
        assertTrue(url, relative.startsWith("resources/Town/SYMBOLMARKER/_"));
        assertEquals(12, ImageIO.read(new File(folder.getRoot(), "output/" + relative)).getHeight());
    }

    @Test
    public void highlightImageThroughTheTrackingLayer() {
        MapParameter param = param();
        HighlightTarget target = new HighlightTarget();
        target.geometries = new Geometry[] {Geometry.fromPoint2D(new Point2D(1000, 1000))};
        param.trackingLayer = new TrackingLayer();
        param.trackingLayer.highlightTargets = Collections.singletonList(target);
        // With highlight targets in the tracking layer, the image URL carries a
        // highlightTargetSetID, while the view stays the default one centred at (5120,5120).
        MapImage image = map.getTrackingLayerImage(param, png());
        assertTrue(image.imageUrl, image.imageUrl.startsWith(root + "/maps/Town/image.png?highlightTargetSetID="));
        assertEquals(new Point2D(5120, 5120), image.mapParam.center);
        assertEquals(new Rectangle2D(0, 0, 10240, 10240), image.mapParam.viewBounds);
    }

    @Test
    public void chartFeatureInfoSpecs() {
        // The first chart feature-info spec the server lists for Town is named BOYLAT.
        assertEquals("BOYLAT", map.getChartFeatureInfoSpecs("Town").get(0).name);
    }

    @Test
    public void dynamicPrjCoordSysesAreTheServersFromTheFirstCall() {
        // A fresh map makes this its first call, so the list is the server's answer, 3857 then
        // 4326.
        MapImpl own = newMap(root);
        List<Integer> codes = new ArrayList<Integer>();
        for (PrjCoordSys prjCoordSys : own.getDynamicPrjCoordsyses("Town")) {
            codes.add(prjCoordSys.epsgCode);
        }
        assertEquals(Arrays.asList(3857, 4326), codes);
        own.dispose();
    }

    @Test
    public void serverErrorsReachTheCallerAsTheProviderMapsThem() {
        try {
            // A filter on a missing field surfaces as IllegalArgumentException with the server's
            // text unchanged, while the unknown layer below surfaces as ServiceRuntimeException
            // whose message ends with the server's text.
            map.queryBySQL("Town", query("Sites@Town", "HEIGHT > 1"));
            fail();
        } catch (IllegalArgumentException e) {
            assertEquals("field HEIGHT does not exist", e.getMessage());
        }
        try {
            map.queryBySQL("Town", query("Roads@Town", null));
            fail();
        } catch (ServiceRuntimeException e) {
            assertTrue(e.getMessage(), e.getMessage().endsWith("layer Roads@Town does not exist"));
        }
    }
    /** A MapImpl in a component context with every cache on, over its own provider without the provider cache. */
    static MapImpl cachedMap(String url) throws IOException {
        RestMapProviderSetting setting = setting(url);
        // The provider's own cache is off, so an answer repeated after the server stops can only
        // come from MapImpl's stores.
        setting.useCache = false;
        final MapProvider provider = new RestMapProvider(setting);
        // newFolder gives each cached map its own output folder, so stores from different tests do
        // not mix.
        final MapConfig config = new MapConfig().setUseCache(true).setOutputPath(folder.newFolder().getPath());
        config.setUseUTFGridCache(true);
        config.setUseVectorTileCache(true);
        MapImpl cached = new MapImpl();
        // The context returns the single provider for every provider request, with or without
        // selectors, and the same MapConfig for every config request.
        cached.setComponentContext(new ComponentContext() {
            public <T> T getConfig(Class<T> type) {
                return type.cast(config);
            }

            public <T> List<T> getProviders(Class<T> type) {
                return Collections.singletonList(type.cast(provider));
            }

            public <T> T getProvider(Class<T> type, List<?> selectors) {
                return type.cast(provider);
            }
        });
        return cached;
    }

    @Test
    public void mapImageTilesComeFromTheSqliteStoreOnceRendered() throws IOException {
        // Each cached test uses its own server, stopped after the first answer, so that the shared
        // server keeps running for the other tests.
        StubServer own = StubServer.start(0);
        MapImpl cached = cachedMap(MapEndpoints.install(own));
        MapParameter param = cached.getDefaultMapParameter("Town");
        byte[] rendered = cached.getMapImage(param, png()).imageData;
        own.stop();
        // After the stop, both the default parameter and the image still come back, and the image
        // bytes equal the first render.
        assertArrayEquals(rendered, cached.getMapImage(cached.getDefaultMapParameter("Town"), png()).imageData);
        cached.dispose();
    }

    @Test
    public void vectorTileIsGeneratedFromBoundsQueriesAndCached() throws IOException {
        StubServer own = StubServer.start(0);
        MapImpl cached = cachedMap(MapEndpoints.install(own));
        MapParameter param = cached.getDefaultMapParameter("Town");
        VectorTileParameter tile = new VectorTileParameter();
        tile.name = "Town";
        // The tile is the quarter 5120..10240 in both axes at 256 pixels, so its scale is twice
        // that of the full view; its layers come from the default parameter.
        tile.viewBounds = new Rectangle2D(5120, 5120, 10240, 10240);
        tile.viewer = new Rectangle(0, 0, 256, 256);
        tile.scale = param.scale * 2;
        tile.prjCoordSys = param.prjCoordSys;
        tile.originPoint = new Point2D(0, 10240);
        tile.cacheEnabled = true;
        tile.returnAttributes = true;
        tile.layers = VectorTileUtil.getVectorLayers(param, null, 0);
        VectorTileData data = cached.getVectorTile(tile);
        own.stop();
        // The generated tile and the one read after the stop both hold two record sets: the first
        // has Lake as its first feature, and Sites@Town has two features.
        for (VectorTileData each : new VectorTileData[] {data, cached.getVectorTile(tile)}) {
            assertEquals(2, each.recordsets.length);
            assertEquals("Lake", each.recordsets[0].features[0].attributes.get("NAME"));
            assertEquals("Sites@Town", each.recordsets[1].layerName);
            assertEquals(2, each.recordsets[1].features.length);
        }
        cached.dispose();
    }

    /** The whole of Town in 256 x 256 pixels, 64 pixels (2560 map units) a cell. */
    static UTFGridParameter townGrid() {
        UTFGridParameter grid = new UTFGridParameter();
        grid.setMapName("Town");
        grid.setWidth(256);
        grid.setHeight(256);
        // 256 pixels in 64-pixel cells is a 4 x 4 grid, which matches the four rows of four
        // characters checked later.
        grid.setPixCell(64);
        grid.setBounds(new Rectangle2D(0, 0, 10240, 10240));
        grid.setViewBounds(new Rectangle2D(0, 0, 10240, 10240));
        return grid;
    }

    @Test
    public void utfGridIsGeneratedFromAGeometryQueryAndCached() throws IOException {
        StubServer own = StubServer.start(0);
        MapImpl cached = cachedMap(MapEndpoints.install(own));
        UTFGridParameter grid = townGrid();
        grid.setCacheEnable(true);
        // Both the server-built grid and the one read back after the stop have 5 keys and 4 rows.
        UTFGridResult result = cached.getUTFGrid(grid);
        own.stop();
        for (UTFGridResult each : new UTFGridResult[] {result, cached.getUTFGrid(grid)}) {
            assertEquals(5, each.getKeys().length);
            assertEquals(4, each.getGrid().length);
        }
        cached.dispose();
    }

    /** The parks and the street cover the cells worked out from their coordinates. */
    @Test
    public void utfGridCellsGetTheFeaturesThatCoverThem() {
        UTFGridParameter grid = townGrid();
        grid.setQueryParameterSet(query("Parks@Town", null));
        UTFGridResult parks = map.getUTFGrid(grid);
        // In UTFGrid encoding a cell holds character 32 plus its key index, skipping the double
        // quote: a space is key 0 (empty, no feature), '!' is key 1 ("2") and '#' is key 2 ("1").
        assertArrayEquals(new String[] {"    ", "  ! ", "    ", "#   "}, parks.getGrid());
        assertArrayEquals(new String[] {"", "2", "1"}, parks.getKeys());
        grid.setQueryParameterSet(query("Streets@Town", null));
        // The street covers the second column of the first two rows, and no other cell.
        assertArrayEquals(new String[] {" !  ", " !  ", "    ", "    "}, map.getUTFGrid(grid).getGrid());
    }

    @Test
    public void clearCacheDropsTheImagesTheProviderKept() throws IOException {
        StubServer own = StubServer.start(0);
        // newMap leaves the provider cache on, so the same bytes return after the server stops;
        // clearCache(null) empties it, and the next request yields zero bytes instead of an
        // exception.
        MapImpl cleared = newMap(MapEndpoints.install(own));
        MapParameter param = cleared.getDefaultMapParameter("Town");
        param.returnType = ReturnType.BINARY;
        byte[] bytes = cleared.getMapImage(param, png()).imageData;
        own.stop();
        assertArrayEquals(bytes, cleared.getMapImage(param, png()).imageData);
        cleared.clearCache(null);
        assertEquals(0, cleared.getMapImage(param, png()).imageData.length);
        cleared.dispose();
    }

    @Test
    public void disposeReleasesTheProvidersCache() throws IOException {
        StubServer own = StubServer.start(0);
        String url = MapEndpoints.install(own);
        MapImpl disposed = newMap(url);
        disposed.getDefaultMapParameter("Town");
        // Ehcache keeps the provider's caches in the manager named RestProviderCacheManager, one
        // per service URL; the first call fills it and dispose removes it.
        CacheManager manager = CacheManager.getCacheManager("RestProviderCacheManager");
        assertNotNull(manager.getCache(url));
        disposed.dispose();
        assertNull(manager.getCache(url));
        own.stop();
    }

    @Test
    public void layersFallBackToTheCacheWhileTheServerTimesOut() throws IOException {
        StubServer own = StubServer.start(0);
        String url = MapEndpoints.install(own);
        MapImpl fallback = newMap(url);
        MapParameter param = fallback.getDefaultMapParameter("Town");
        own.stop();
        // A second server on the same port answers every path with 504, and a length of -1 sends
        // no response body.
        StubServer gateway = StubServer.start(URI.create(url).getPort());
        gateway.handle("/", exchange -> {
            exchange.sendResponseHeaders(504, -1);
            exchange.close();
        });
        try {
            // With layers cleared, the image request needs the layer list, which can only come
            // from the provider's cache while the server answers 504.
            param.layers = null;
            assertEquals("Town", fallback.getMapImage(param, png()).mapParam.layers.get(0).name);
        } finally {
            // The gateway is stopped and the map disposed even when the assertion fails, so the
            // port and the cache are released.
            gateway.stop();
            fallback.dispose();
        }
    }
}
