/*
 * Holds the connection, authentication, caching and referer settings for a REST-backed map
 * provider as public fields. It exposes them through the RestProviderSetting getters, and equals
 * and hashCode treat two settings as equal when all seven of these fields match.
 */
package com.torrerio.services.providers;

import com.torrerio.services.components.commontypes.RestProviderCacheConfig;
import com.torrerio.services.components.spi.MapProviderSetting;
import com.torrerio.services.components.spi.RestProviderSetting;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;

/**
 * Rest服务数据提供者设置
 */
public class RestMapProviderSetting extends MapProviderSetting implements RestProviderSetting {
    private static final long serialVersionUID = 1L;
    public  String              restServiceRootURL;
    public  String              userName;
    public  String              password;
    public  String              token;
    /**
     * Caching is on by default, so RestProviderBase.init builds a cache for this setting unless
     * the field is set to false.
     */
    public  boolean             useCache      = true;
    /**
     * Returned by getCacheConfig and passed, together with the root URL, to the RestProviderCache
     * constructor when caching is on.
     */
    public  RestProviderCacheConfig restProviderCacheConfig;
    public  String              httpReferer;

    /*
     * (non-Javadoc)
     * 
     * @see java.lang.Object#equals(java.lang.Object )
     */
    @Override
    public boolean equals(Object obj) {
        if (null == obj) {
            return false;
        }
        if (obj == this) {
            return true;
        }
        // Only the seven fields declared here are compared. Any field added to this class must be
        // added both here and in hashCode, or equal objects could produce different hash codes.
        if ( obj instanceof RestMapProviderSetting ) {
            RestMapProviderSetting rhs = (RestMapProviderSetting) obj;
            return new EqualsBuilder().append( this.restServiceRootURL, rhs.restServiceRootURL )
                    .append(this.userName, rhs.userName)
                    .append(this.password, rhs.password)
                    .append(this.token, rhs.token)
                    .append(this.useCache, rhs.useCache)
                    .append(this.restProviderCacheConfig, rhs.restProviderCacheConfig)
                    .append(this.httpReferer, rhs.httpReferer)
                    .isEquals();
        } else {
            return false;
        }
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.torrerio.services.components.spi.RestProviderSetting#getCacheConfig
     * ()
     */
    @Override
    public RestProviderCacheConfig getCacheConfig() {
        return this.restProviderCacheConfig;
    }

    /* (non-Javadoc)
     * @see com.torrerio.services.components.spi.RestProviderSetting#getHTTPReferer()
     */
    @Override
    public String getHTTPReferer() {
        return this.httpReferer;
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.torrerio.services.components.spi.RestProviderSetting#getRestServiceRootURL
     * ()
     */
    @Override
    public String getRestServiceRootURL() {
        return this.restServiceRootURL;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.torrerio.services.components.spi.RestProviderSetting#getToken()
     */
    @Override
    public String getToken() {
        return this.token;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.torrerio.services.components.spi.RestProviderSetting#getUseCache
     * ()
     */
    @Override
    public boolean getUseCache() {
        return this.useCache;
    }

    /*
     * (non-Javadoc)
     * 
     * @see java.lang.Object#hashCode()
     */
    @Override
    public int hashCode() {
        // HashCodeBuilder requires an odd initial value and an odd multiplier, and both of these
        // are odd. The append order differs from equals (password before userName). That is
        // harmless because equal objects still append identical values in the same order.
        return new HashCodeBuilder( 1395, 1397 ).append(this.restServiceRootURL).append(this.password)
                .append(this.userName).append(this.token).append(this.useCache).append(this.restProviderCacheConfig)
                .append(this.httpReferer).toHashCode();
    }

}
