/*
 * Checks that MapNameSelector accepts a MapProvider only when the provider's getNames list holds
 * the selector's name, and rejects an object that is not a provider.
 */
package com.torrerio.services.components.impl;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.torrerio.services.components.spi.MapProvider;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.Arrays;

import org.junit.Test;

public class MapNameSelectorTest {

    /** a MapProvider that only answers getNames */
    private static MapProvider serving(final String... names) {
        // Every method other than getNames returns null here, so a call to a method with a
        // primitive return type would throw NullPointerException.
        return (MapProvider) Proxy.newProxyInstance(MapProvider.class.getClassLoader(), new Class<?>[] { MapProvider.class },
                new InvocationHandler() {
                    public Object invoke(Object proxy, Method method, Object[] args) {
                        return "getNames".equals(method.getName()) ? Arrays.asList(names) : null;
                    }
                });
    }

    @Test
    public void selectsOnlyMapProvidersServingTheName() {
        MapNameSelector selector = new MapNameSelector("World");
        assertTrue(selector.select(serving("China", "World")));
        assertFalse(selector.select(serving("China")));
        // A plain String equal to the name is not a MapProvider, so select returns false.
        assertFalse(selector.select("World"));
    }
}
