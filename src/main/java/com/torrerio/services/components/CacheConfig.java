/*
 * Pairs a map name with the scales at which that map is cached, and gives value equality over both
 * fields, comparing the scale arrays element by element.
 */
package com.torrerio.services.components;

import java.io.Serializable;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;

/**
 * 用于指定地图的缓存级别
 *
 */
public class CacheConfig implements Serializable {
    private static final long serialVersionUID = -613139864979356579L;
    /**
     * 地图名称
     */
    public String mapName;
    /**
     * 地图的缓存比例尺
     */
    public double[] scales;

    /**
     * 默认
     */
    public CacheConfig() {

    }

    /**
     * @param mapName
     *        地图名称
     * @param scales
     *        地图的缓存比例尺
     */
    public CacheConfig(String mapName, double... scales) {
        this.mapName = mapName;
        // Keeps the passed array itself, so later changes by the caller show through.
        this.scales = scales;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CacheConfig)) {
            return false;
        }

        CacheConfig that = (CacheConfig) o;
        return new EqualsBuilder()
                .append(mapName, that.mapName)
                .append(scales, that.scales)
                .isEquals();
    }

    @Override
    public int hashCode() {
        // HashCodeBuilder requires both seeds to be odd; hashing the same two fields that equals
        // compares keeps equal configs in the same hash bucket.
        return new HashCodeBuilder(1212161513, 1212161515)
                .append(mapName)
                .append(scales)
                .toHashCode();
    }
}
