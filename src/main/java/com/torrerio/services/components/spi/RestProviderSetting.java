/*
 * Configuration a REST map provider reads: the service root URL, token, HTTP referer, whether to
 * use a cache, and the cache settings.
 */
package com.torrerio.services.components.spi;

import com.torrerio.services.components.commontypes.RestProviderCacheConfig;

/**
 * REST 服务提供者的配置
 */
public interface RestProviderSetting {

    RestProviderCacheConfig getCacheConfig();

    String getHTTPReferer();

    String getRestServiceRootURL();

    String getToken();

    boolean getUseCache();
}
