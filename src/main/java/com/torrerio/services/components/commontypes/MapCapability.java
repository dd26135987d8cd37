/*
 * Features a map can be asked about, such as caching or vector tiles.
 */
package com.torrerio.services.components.commontypes;

/**
 * 地图功能，用于询问地图是否支持某项功能。
 */
public enum MapCapability {
    Cache, KeywordsQuery, SpatialQuery, UTFGrid, VectorTile;
}
