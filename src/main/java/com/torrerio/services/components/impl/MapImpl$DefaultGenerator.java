/*
 * Finds the provider for the map and returns a new parameter built from its default, or null when
 * the provider has none. An unknown map name raises MapException with a localized message.
 */
package com.torrerio.services.components.impl;

import com.torrerio.services.components.MapException;
import com.torrerio.services.components.commontypes.MapParameter;
import com.torrerio.services.components.spi.MapProvider;

class MapImpl$DefaultGenerator implements MapImpl$DefaultMapParameterGenerator {

    private String mapName;
    final MapImpl mapImpl;


    public MapImpl$DefaultGenerator(MapImpl mapImpl, String mapName) {
        this.mapImpl = mapImpl;
        this.mapName = mapName;
    }

    @Override
    public MapParameter generator() throws MapException {
        MapProvider provider = mapImpl.getProvider(mapName);
        if (provider == null) {
            String resource = MapImpl.resourceManager.getMessage(mapImpl.mapProviderNullKey, mapName);
            throw new MapException(resource);
        }

        MapParameter providerParam = provider.getDefaultMapParameter(mapName);
        // A new MapParameter is built from the provider's result instead of returning that
        // instance.
        return providerParam != null ? new MapParameter(providerParam) : providerParam;
    }
}
