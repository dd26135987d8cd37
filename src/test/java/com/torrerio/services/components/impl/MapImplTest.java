/*
 * Exercises MapImpl in its two set-ups. Built from a MapContext with no providers, it answers name
 * and tileset lookups with empty results and fails provider-bound calls with fixed
 * MessageBundle-style texts. Wired through a ComponentContext whose MapConfig turns caching on, it
 * opens image, vector and UTFGrid stores on disk. The second test writes a tile through the image
 * cache, then puts an older copy of the same tile straight into the store to exercise the expiry
 * check. It ends with dispose. tileParameter is also the single-tile view that TileCachesTest
 * uses.
 */
package com.torrerio.services.components.impl;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.torrerio.services.components.CacheConfig;
import com.torrerio.services.components.ComponentContext;
import com.torrerio.services.components.MapConfig;
import com.torrerio.services.components.MapContext;
import com.torrerio.services.components.MapException;
import com.torrerio.services.components.commontypes.ImageOutputOption;
import com.torrerio.services.components.commontypes.MapParameter;
import com.torrerio.services.components.commontypes.OutputFormat;
import com.torrerio.services.components.commontypes.Rectangle;
import com.torrerio.services.components.commontypes.Rectangle2D;
import com.torrerio.services.components.commontypes.ResourceParameter;
import com.torrerio.services.components.spi.MapProvider;
import com.torrerio.services.components.tilecache.TileCacheBase;
import com.torrerio.services.tilesource.ImageMetaData;
import com.torrerio.services.tilesource.ImageTileInfo;
import com.torrerio.services.tilesource.SMTilesTileSourceInfo;
import com.torrerio.services.tilesource.TileSource;
import com.torrerio.services.tilesource.TileSourceContainer;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class MapImplTest {

    /**
     * Each test gets its own directory, removed afterwards, so the SQLite files from one test
     * never reach another.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * The view is 256 map units wide in 256 pixels, so one unit a pixel, and the 1024-unit bounds
     * form a 4 x 4 grid of tiles; each call builds a new MapParameter.
     */
    public static MapParameter tileParameter() {
        MapParameter parameter = new MapParameter();
        parameter.name = "World";
        parameter.bounds = new Rectangle2D(0, 0, 1024, 1024);
        parameter.viewer = new Rectangle(0, 0, 256, 256);
        // column 1, row 2 of the 256 x 256 grid from the top-left of the bounds
        parameter.viewBounds = new Rectangle2D(256, 256, 512, 512);
        return parameter;
    }

    @Test
    public void mapContextPathWithoutProviderFailsWithBundleMessages() {
        try {
            // A null context is rejected at construction, and the message text is checked word for
            // word.
            new MapImpl(null);
            fail();
        } catch (IllegalArgumentException e) {
            assertEquals("The map context must not be null.", e.getMessage());
        }
        // Both other context arguments are null and the provider list is empty, so nothing can
        // serve a map.
        MapImpl map = new MapImpl(new MapContext(new ArrayList<MapProvider>(), null, null));
        assertTrue(map.getMapNames().isEmpty());
        // An unserved map name still gives an empty array here rather than an exception.
        assertEquals(0, map.getTilesetInfos("World").length);
        try {
            // A default parameter needs a provider for the name, so this fails with a message that
            // names the map.
            map.getDefaultMapParameter("World");
            fail();
        } catch (MapException e) {
            assertEquals("No map provider serves the map World.", e.getMessage());
        }
        ResourceParameter resourceParameter = new ResourceParameter();
        resourceParameter.mapName = "World";
        try {
            // getResource fails with a different text, about the component holding no map at all.
            map.getResource(resourceParameter);
            fail();
        } catch (MapException e) {
            assertEquals("The map component holds no map.", e.getMessage());
        }
    }

    @Test
    public void componentContextPathOpensTheCachesAndExpiresOldTiles() throws Exception {
        // setExpired(1) sets the expiry that the second half of the test measures against; the
        // CacheConfig for World is what later puts World among the generators.
        final MapConfig config = new MapConfig().setUseCache(true).setOutputPath(folder.getRoot().getPath())
                .setCacheConfigs(new CacheConfig[] { new CacheConfig("World", 0.5) });
        config.setUseUTFGridCache(true);
        config.setUseVectorTileCache(true);
        config.setExpired(1);
        MapImpl map = new MapImpl();
        // The context hands the same MapConfig to every config request and offers no providers;
        // the store files are checked straight after it is set.
        map.setComponentContext(new ComponentContext() {
            public <T> T getConfig(Class<T> type) {
                // type.cast throws ClassCastException for any requested type that the MapConfig is
                // not an instance of.
                return type.cast(config);
            }

            public <T> List<T> getProviders(Class<T> type) {
                return new ArrayList<T>();
            }

            public <T> T getProvider(Class<T> type, List<?> selectors) {
                return null;
            }
        });
        // The three stores lie in a sqlite subfolder of the output path, one file each for image,
        // vector and UTFGrid tiles.
        String outputPath = folder.getRoot().getPath() + File.separator + "sqlite/";
        for (String file : new String[] { "tiles.smtiles", "tiles.svtiles", "tiles.utfgrid" }) {
            assertTrue(file, new File(outputPath, file).isFile());
        }
        assertTrue(map.generators.containsKey("World"));

        MapParameter parameter = tileParameter();
        ImageOutputOption option = new ImageOutputOption(OutputFormat.PNG);
        // The bytes written through the image cache come straight back, and their createTime is
        // still inside the expiry.
        map.imageTileCache.cacheImage(parameter, option, new byte[] { 1, 2, 3 });
        ImageTileInfo fresh = map.imageTileCache.getImageCache(parameter, option);
        assertArrayEquals(new byte[] { 1, 2, 3 }, (byte[]) fresh.tileData);
        assertFalse(map.isCacheExpired(fresh.createTime));

        // the same tile written two minutes ago is past the one-minute expiry
        SMTilesTileSourceInfo info = new SMTilesTileSourceInfo();
        info.setOutputPath(outputPath);
        // The same SMTiles store is opened through the shared container with this test object as
        // holder, and released below under the same holder.
        TileSource<SMTilesTileSourceInfo> source = TileSourceContainer.getInstance().get(info, this);
        ImageMetaData metaData = ImageMetaData.from(parameter, option);
        // The key is built from the same metadata, view bounds and viewer that the map uses, so
        // put replaces the tile written above, as the read of { 4 } shows.
        ImageTileInfo old = new ImageTileInfo(metaData.tile(parameter.viewBounds, parameter.viewer, null), new byte[] { 4 });
        // createTime is in milliseconds, so 2 * 60 * 1000 is 120000.
        old.createTime -= 2 * 60 * 1000;
        source.getTileset(metaData, false).put(old);
        TileSourceContainer.getInstance().remove(source, this);
        ImageTileInfo stale = map.imageTileCache.getImageCache(parameter, option);
        assertArrayEquals(new byte[] { 4 }, (byte[]) stale.tileData);
        assertTrue(map.isCacheExpired(stale.createTime));

        // The cast is needed because isAvailable is reached through TileCacheBase; after dispose
        // the store reports itself unavailable.
        map.dispose();
        assertFalse(((TileCacheBase<?>) map.imageTileCache).isAvailable());
    }
}
