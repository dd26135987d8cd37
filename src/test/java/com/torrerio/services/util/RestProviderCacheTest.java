/*
 * Points the iserver home at a temporary folder and checks RestProviderCache: GET and POST
 * requests on the same URL get separate entries, an empty body reads back as null, and entries
 * beyond the memory limit produce a disk file under the output folder. A second provider with the
 * same encoded name updates the settings of the shared cache, and clearCache empties it. The
 * finally block destroys the caches and restores the previous home.
 */
package com.torrerio.services.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;

import net.sf.ehcache.CacheManager;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.restlet.Request;
import org.restlet.data.Method;

import com.torrerio.services.components.commontypes.RestProviderCacheConfig;

public class RestProviderCacheTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void responsesAreCachedPerRequestAndOverflowUnderTheOutputFolder() throws Exception {
        String previous = Tool.getIserverHome();
        // The disk file is checked under this folder, and the old home is restored in finally.
        Tool.setIserverHome(folder.getRoot().getPath());
        try {
            RestProviderCacheConfig config = new RestProviderCacheConfig();
            // At most one entry stays in memory, so the disk file asserted below must be created.
            config.maxElementsInMemory = 1;
            RestProviderCache cache = new RestProviderCache("maps%20cache", config);
            // The percent-encoded name is decoded, so "%20" becomes a space.
            assertEquals("maps cache", cache.getCacheName());
            Request getWorld = new Request(Method.GET, "http://127.0.0.1/maps/World.json");
            Request postWorld = new Request(Method.POST, "http://127.0.0.1/maps/World.json");
            // The POST carries a body; it and the GET of the same URL read back their own bytes.
            postWorld.setEntity("{\"scale\":1}", null);
            cache.cache(getWorld, new byte[] { 1 });
            cache.cache(postWorld, new byte[] { 2 });
            cache.cache(new Request(Method.GET, "http://127.0.0.1/empty"), new byte[0]);
            assertArrayEquals(new byte[] { 1 }, cache.getCache(new Request(Method.GET, "http://127.0.0.1/maps/World.json")));
            assertArrayEquals(new byte[] { 2 }, cache.getCache(postWorld));
            // A response with an empty body reads back as null.
            assertNull(cache.getCache(new Request(Method.GET, "http://127.0.0.1/empty")));
            assertTrue(new File(folder.getRoot(), "output/temp/restrequestcache/maps%0020cache.data").isFile());

            // A second provider naming the same (encoded) cache updates its settings.
            RestProviderCacheConfig longer = new RestProviderCacheConfig();
            longer.timeToLiveSeconds = 7200;
            new RestProviderCache("maps%20cache", longer);
            // The caches live in one CacheManager named "RestProviderCacheManager", where the
            // second provider's longer time to live lands on the same decoded cache name.
            assertEquals(7200, CacheManager.getCacheManager("RestProviderCacheManager").getCache("maps cache")
                    .getCacheConfiguration().getTimeToLiveSeconds());
            cache.clearCache();
            assertNull(cache.getCache(getWorld));
        } finally {
            // Destroying in finally keeps the shared cache manager from carrying over into other
            // tests.
            RestProviderCache.destroy();
            Tool.setIserverHome(previous);
        }
    }
}
