/*
 * Supplies a map's default MapParameter on demand; MapImpl keeps one per map name.
 */
package com.torrerio.services.components.impl;

import com.torrerio.services.components.MapException;
import com.torrerio.services.components.commontypes.MapParameter;

interface MapImpl$DefaultMapParameterGenerator {

    public MapParameter generator() throws MapException;
}
