/*
 * Holds the size and expiry limits for caching REST responses. When nothing else is set, the
 * defaults are 1000 entries in memory, a 3600-second time to live, at most 1800 seconds idle, and
 * 100 MB on disk. Two configs are equal only when all four limits match.
 */
package com.torrerio.services.components.commontypes;

import java.io.Serializable;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;

/**
 * REST 请求缓存的配置。
 */
public class RestProviderCacheConfig implements Serializable {

    private static final long serialVersionUID = 1L;

    /** 内存中缓存的最大条数 */
    public int maxElementsInMemory = 1000;

    /** 缓存条目的存活时间，单位为秒 */
    public long timeToLiveSeconds = 3600;

    /** 缓存条目的最长空闲时间，单位为秒 */
    public long timeToIdleSeconds = 1800;

    /** 硬盘缓存的最大大小，单位为 MB */
    public int maxSizeOnDisk = 100;

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof RestProviderCacheConfig)) {
            return false;
        }
        RestProviderCacheConfig other = (RestProviderCacheConfig) obj;
        // Compares all four numbers. A new field must be added both here and in hashCode, or equal
        // configs could hash differently.
        return new EqualsBuilder().append(maxElementsInMemory, other.maxElementsInMemory)
                .append(timeToLiveSeconds, other.timeToLiveSeconds).append(timeToIdleSeconds, other.timeToIdleSeconds)
                .append(maxSizeOnDisk, other.maxSizeOnDisk).isEquals();
    }

    @Override
    public int hashCode() {
        // The seeds 91 and 93 must stay odd for HashCodeBuilder.
        return new HashCodeBuilder(91, 93).append(maxElementsInMemory).append(timeToLiveSeconds).append(timeToIdleSeconds)
                .append(maxSizeOnDisk).toHashCode();
    }
}
