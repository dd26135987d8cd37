/*
 * Checks that MapDigestMapping derives a map's digest from the map's default parameter. Equal
 * parameters give equal digests and a changed scale gives a different one. An object that is not a
 * Map, or a map that cannot supply a default, gives null.
 */
package com.torrerio.services.components.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.torrerio.services.components.Map;
import com.torrerio.services.components.MapContext;
import com.torrerio.services.components.commontypes.MapParameter;
import com.torrerio.services.components.spi.MapProvider;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;

import org.junit.Test;

public class MapDigestMappingTest {

    /** a Map that only answers getDefaultMapParameter */
    private static Map mapWithDefault(final MapParameter defaultParameter) {
        // A dynamic proxy implements only the Map interface. Every call except
        // getDefaultMapParameter returns null, so any digest can only come from that one call.
        return (Map) Proxy.newProxyInstance(Map.class.getClassLoader(), new Class<?>[] { Map.class }, new InvocationHandler() {
            public Object invoke(Object proxy, Method method, Object[] args) {
                return "getDefaultMapParameter".equals(method.getName()) ? defaultParameter : null;
            }
        });
    }

    private static MapParameter parameter(double scale) {
        // Starts from the tile parameter built by MapImplTest and changes only the scale.
        MapParameter parameter = MapImplTest.tileParameter();
        parameter.scale = scale;
        return parameter;
    }

    @Test
    public void digestFollowsTheDefaultMapParameter() {
        MapDigestMapping mapping = new MapDigestMapping();
        String digest = mapping.getDigest(mapWithDefault(parameter(0.5)), "World");
        assertNotNull(digest);
        // A second map built from an equal but distinct parameter object gives the same digest, so
        // the digest follows the parameter's content, not its identity.
        assertEquals(digest, mapping.getDigest(mapWithDefault(parameter(0.5)), "World"));
        assertNotEquals(digest, mapping.getDigest(mapWithDefault(parameter(0.25)), "World"));
        // no Map, or a map that cannot give the default parameter, has no digest
        assertNull(mapping.getDigest("World", "World"));
        // This MapImpl is built from an empty provider list and null context arguments.
        assertNull(mapping.getDigest(new MapImpl(new MapContext(new ArrayList<MapProvider>(), null, null)), "World"));
    }
}
