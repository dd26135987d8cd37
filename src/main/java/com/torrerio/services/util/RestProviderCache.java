/*
 * Caches the byte results of Restlet requests in Ehcache caches that all share one process-wide
 * CacheManager, keyed by each request's URL, method and entity text. The constructor decodes the
 * name and lazily builds the shared manager under a lock, with a disk store under the output path.
 * If a cache of that name already exists, it applies the given config to it. Each cache, getCache,
 * clearCache and updateConfig call goes through obtainCache, which creates the named cache on
 * first use and, if Ehcache rejects that name, moves this instance to the default cache for good.
 * destroy shuts down the shared manager, so the next instance builds a fresh one.
 */
package com.torrerio.services.util;

import com.torrerio.services.components.commontypes.RestProviderCacheConfig;

import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.concurrent.locks.ReentrantLock;

import net.sf.ehcache.Cache;
import net.sf.ehcache.CacheException;
import net.sf.ehcache.CacheManager;
import net.sf.ehcache.Element;
import net.sf.ehcache.config.CacheConfiguration;
import net.sf.ehcache.config.Configuration;
import net.sf.ehcache.config.DiskStoreConfiguration;
import net.sf.ehcache.store.MemoryStoreEvictionPolicy;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.restlet.Request;
import org.slf4j.cal10n.LocLogger;

/**
 * RESTful 服务提供器缓存
 */
public class RestProviderCache {
	/**
	 * Relative location of the disk store, resolved by Tool.getOutputPath in getCachePath; the
	 * manager and every cache created here use the same resolved path.
	 */
	private final static String restRequestCachePath = "output/temp/restrequestcache";
	private final static String cacheManagerName = "RestProviderCacheManager";
	/**
	 * Fallback cache that obtainCache moves to when the requested name cannot be created.
	 */
	private final static String defaultCacheName = "RestProviderRequestCache";
	private final static String charsetName = "UTF8";
	// 所有实例共享的缓存管理器
	private static CacheManager cacheManager = null;
	private static final ReentrantLock lock = new ReentrantLock();// 添加排斥锁的目的在于单线程访问，达到缓存管理器的单列模式。
	private static ResourceManager resourceManager = new ResourceManager("com.torrerio.services.commons");
	private String cacheName;
	/**
	 * Settings used when this instance creates its cache; never null after construction, because a
	 * null argument is replaced by a default RestProviderCacheConfig.
	 */
	private RestProviderCacheConfig config = null;

	private LocLogger logger = LogUtil.getLocLogger(RestProviderCache.class, resourceManager);

	/**
	 * 记录一个全局的REST请求缓存
	 * @param cacheName 缓存名
	 */
	public RestProviderCache(String cacheName) {
		// A null config becomes a default RestProviderCacheConfig in the two-argument constructor.
		this(cacheName, null);
	}

	/**
	 * 启用一个指定名称和配置的REST请求缓存
	 * @param cacheName 缓存名
	 * @param config 缓存配置
	 */
	public RestProviderCache(String cacheName, RestProviderCacheConfig config) {
		// cacheName is still null here, so setCacheName does not call close; it only URL-decodes
		// and stores the name.
		this.setCacheName(cacheName);
		this.config = config;
		if (this.config == null) {
			this.config = new RestProviderCacheConfig();
		}
		// cacheName指定的Cache存在，则更新对应Cache的配置
		initCacheManager();
		if (cacheManager.getCache(this.cacheName) != null) {
			// Passes the caller's argument rather than this.config, so with a null argument an
			// existing cache keeps its current settings.
			updateConfig(config);
		}
	}

	/**
	 * URL-decodes the name as UTF-8, e.g. "my%20cache" becomes "my cache"; if the charset is not
	 * supported, the error is logged and the raw name is kept.
	 */
	private String decode(String cacheName) {
		try {
			return URLDecoder.decode(cacheName, charsetName);
		} catch (UnsupportedEncodingException e) {
			logger.info(e.getMessage());
			return cacheName;
		}
	}

	private void initCacheManager() {
		try {
			lock.lock();
			// Re-checked under the lock, so only the first caller, or the first caller after
			// destroy, builds the manager; dynamic config lets updateConfig change caches that are
			// already live.
			if (cacheManager == null) {
				// Asks Ehcache to register a JVM shutdown hook, so the disk-backed caches are shut
				// down when the process exits.
				System.setProperty("net.sf.ehcache.enableShutdownHook", "true");
				DiskStoreConfiguration diskStoreConfiguration = new DiskStoreConfiguration();
				diskStoreConfiguration.setPath(getCachePath());
				Configuration managerConfiguration = new Configuration();
				managerConfiguration.updateCheck(false);
				managerConfiguration.monitoring(Configuration.Monitoring.AUTODETECT);
				managerConfiguration.dynamicConfig(true);
				managerConfiguration.name(cacheManagerName);
				managerConfiguration.diskStore(diskStoreConfiguration);
				cacheManager = CacheManager.newInstance(managerConfiguration);
			}
		} finally {
			lock.unlock();
		}
	}

	private String getCachePath() {
		return Tool.getOutputPath(restRequestCachePath);
	}

	private Cache getOrCreateCache(String name) {
		Cache cache = cacheManager.getCache(name);
		if (cache == null) {
			// Creation is synchronized on the manager and re-checked before addCache, so threads
			// racing on the same name add it only once; the getCache that follows returns
			// whichever instance the manager actually holds.
			synchronized (cacheManager) {
				// Uses LRU eviction in memory, with overflow to a persistent disk store at the
				// cache path and TTL/TTI taken from config. The disk limit below treats
				// maxSizeOnDisk as megabytes, e.g. 50 gives 50 * 1024 * 1024 = 52,428,800 bytes;
				// the long literals keep the product from overflowing int.
				cache = new Cache(name, config.maxElementsInMemory, MemoryStoreEvictionPolicy.LRU, true,
						getCachePath(), false, config.timeToLiveSeconds, config.timeToIdleSeconds, true, 120, null,
						null, 0, 100, true);
				// cache 本地硬盘最大的Cache大小
				cache.getCacheConfiguration().setMaxBytesLocalDisk(config.maxSizeOnDisk * 1024L * 1024L);
				if (cacheManager.getCache(name) == null) {
					cacheManager.addCache(cache);
				}
			}
			cache = cacheManager.getCache(name);
		}
		return cache;
	}

	/**
	 * Returns the cache for this.cacheName, or the default cache when creation throws
	 * CacheException. The fallback also renames this instance, so later calls and close act on the
	 * default cache. Returns null only if both attempts fail, and every caller then does nothing.
	 */
	private Cache obtainCache() {
		Cache cache;
		try {
			cache = getOrCreateCache(this.cacheName);
		} catch (CacheException e) {
			logger.warn(resourceManager.getMessage("RestProviderCache.useDefaultCache", new String[] { this.cacheName,
					defaultCacheName }));
			try {
				cache = getOrCreateCache(defaultCacheName);
				this.cacheName = defaultCacheName;
			} catch (CacheException e2) {
				cache = null;
				logger.warn(e2.getMessage());
			}
		}
		return cache;
	}

	/**
	 * 释放缓存，一般在容器停止后调用
	 */
	public static void destroy() {
		// Static: shuts down the manager shared by all instances and clears the field, so the next
		// constructor call builds a new manager.
		if (cacheManager != null) {
			cacheManager.shutdown();
		}
		cacheManager = null;
	}

	/**
	 * 缓存REST请求的处理结果
	 * @param request 请求
	 * @param bytes 请求结果
	 */
	public void cache(Request request, byte[] bytes) {
		// Null or empty results are not stored, so a later getCache for the same request returns
		// null.
		if (bytes == null || bytes.length == 0) {
			return;
		}
		CacheKey restProviderCacheKey = new CacheKey(request);
		Cache cache = obtainCache();
		if (cache != null) {
			// Uses a CacheKey as the key, so a request with the same URL, method and entity text
			// replaces the earlier entry.
			cache.put(new Element(restProviderCacheKey, bytes));
		}
	}

	/**
	 * 清空REST请求缓存
	 */
	public void clearCache() {
		Cache cache = obtainCache();
		if (cache != null) {
			cache.removeAll();
		}
	}

	/**
	 * 关闭REST请求缓存
	 */
	public void close() {
		if (cacheManager != null) {
			// Removes the whole named cache from the shared manager, including entries that other
			// instances with the same name have put there.
			cacheManager.removeCache(this.getCacheName());
		}
	}

	/**
	 * 获取REST请求的结果缓存
	 * @param request 请求
	 * @return 缓存的请求结果，不存在时返回null
	 */
	public byte[] getCache(Request request) {
		CacheKey restProviderCacheKey = new CacheKey(request);
		byte[] result = null;
		Cache cache = obtainCache();

		if (cache == null) {
			return result;
		}

		// The lookup relies on CacheKey.equals and hashCode, so two requests with the same URL and
		// method but different body text do not share an entry.
		Element element = cache.get(restProviderCacheKey);
		if (element == null) {
			// 元素不存在，直接返回null
			return result;
		}
		Object value = element.getObjectValue();
		// A value that is not a byte array is returned as null.
		if (value instanceof byte[]) {
			result = (byte[]) value;
		}
		return result;
	}

	public String getCacheName() {
		return cacheName;
	}

	/**
	 * @param cacheName
	 *            the cacheName to set
	 */
	public void setCacheName(String cacheName) {
		// Changing to a different name first removes the old cache through close; passing the same
		// name keeps it.
		if (this.cacheName != null && !this.cacheName.equals(cacheName)) {
			this.close();
		}
		this.cacheName = decode(cacheName);
	}
    
    
    /**
     * Applies new limits to the live cache returned by obtainCache, creating it if absent. A null
     * config or an unavailable cache leaves everything unchanged. this.config is not replaced, so
     * a cache created later from this instance still uses the constructor's settings.
     */
    public void updateConfig(RestProviderCacheConfig config){
        if (config == null){
            return;
        }
        Cache cache = obtainCache();
        if (cache == null){
            return;
        }
        CacheConfiguration configuration = cache.getCacheConfiguration();
        configuration.setMaxEntriesLocalHeap(config.maxElementsInMemory);
        configuration.setTimeToLiveSeconds(config.timeToLiveSeconds);
        // cache 本地硬盘最大的Cache大小
        configuration.setMaxBytesLocalDisk(config.maxSizeOnDisk * 1024L * 1024L);
        // Cache中对象的空闲时间，对象在此时间内没有访问时会被移除
        configuration.setTimeToIdleSeconds(config.timeToIdleSeconds);
    }

	/**
	 * 全局缓存REST的Key
	 */
	static class CacheKey implements Serializable {
		/**
		 * Keys may be written to the disk store, which requires Serializable keys.
		 */
		private static final long serialVersionUID = 1L;
		public String url;
		public String method;
		public String entity;

		/**
		 * Builds the key from the full resource reference, the method name and, only when an
		 * entity is present, its text; entity stays null for bodiless requests.
		 */
		public CacheKey(Request req) {
			url = req.getResourceRef().toString();
			method = req.getMethod().toString();
			if (req.getEntity() != null) {
				entity = req.getEntityAsText();
			}
		}

		@Override
		public boolean equals(Object obj) {
			if (obj == null) {
				return false;
			} else if (obj == this) {
				return true;
			} else if (obj instanceof CacheKey) {
				// Compares url, entity and method with null-aware equality, so two bodiless keys
				// with the same URL and method are equal.
				EqualsBuilder equalsBuilder = new EqualsBuilder();
				CacheKey restProviderCacheKey = (CacheKey) obj;
				equalsBuilder.append(this.url, restProviderCacheKey.url).append(this.entity, restProviderCacheKey.entity)
						.append(this.method, restProviderCacheKey.method);

				return equalsBuilder.isEquals();
			} else {
				return false;
			}
		}

		@Override
		public int hashCode() {
			// Hashes the same three fields as equals, so equal keys produce equal hashes;
			// HashCodeBuilder requires both seed numbers to be odd.
			HashCodeBuilder hashCodeBuilder = new HashCodeBuilder(21207, 21209);
			hashCodeBuilder.append(this.url);
			hashCodeBuilder.append(this.entity);
			hashCodeBuilder.append(this.method);
			return hashCodeBuilder.toHashCode();
		}
	}
}
