/*
 * Lists resource URLs under a path via Tool.listResource, opens each one in a privileged block,
 * and hands the stream to a Resolver, collecting non-null results in listing order. Each stream is
 * closed after resolution, even when resolution throws. An IOException from the listing or from
 * any single URL stops the scan. A warning is logged and the objects gathered so far are returned,
 * so the result is never null.
 */
package com.torrerio.services.components.spi;

import ch.qos.cal10n.IMessageConveyor;
import ch.qos.cal10n.MessageConveyor;

import com.torrerio.services.util.ResourceManager;
import com.torrerio.services.util.Tool;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.security.AccessController;
import java.security.PrivilegedActionException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Locale;

import org.apache.commons.io.IOUtils;
import org.slf4j.cal10n.LocLogger;
import org.slf4j.cal10n.LocLoggerFactory;

/**
 * 服务发现机制
 * 
 * 扫描资源路径下约定格式的文件，并用解码器将其解析为服务对象
 */
public final class ServiceDiscovery {
	private static ResourceManager messages = new ResourceManager("resource/components_spi");
    private IMessageConveyor conveyor = new MessageConveyor(Locale.getDefault());
    // SLF4J 日志接口
    private LocLoggerFactory loggerFactory = new LocLoggerFactory(conveyor);
    LocLogger logger = loggerFactory.getLocLogger(this.getClass());
	
    private <T> T resolveUrl(URL url,Resolver<T> resolver) throws IOException{
    	java.io.InputStream inputStream = null;
        try {
            try {
				inputStream = AccessController.doPrivileged(new ServiceDiscovery$DefaultPrivilegedExceptionAction(url));
			} catch (PrivilegedActionException e) {
				// run() declares only IOException, so the wrapped checked exception can only be an
				// IOException and the cast holds.
				throw (IOException) e.getException();
			}
            return resolver.resolve(inputStream);
        } finally {
            try {
                // If opening the stream failed, inputStream is still null at this point.
                IOUtils.closeQuietly(inputStream);
            } catch (NullPointerException e) {
                // 关闭流时的空指针异常被忽略
            }
        }
    }
    
    /**
	 * 根据资源目录路径发现并解码服务
	 * @param resolver 解码器
	 * @param resourcePath 资源目录路径
	 * @param <T> 解码返回的数据类型
	 * @return 解码实例对象数组
	 */
    public final <T> List<T> discover(Resolver<T> resolver,String resourcePath) {
        List<T> objects = new ArrayList<T>();
        Collection<URL> urlCollection = null;
        try {
			urlCollection = Tool.listResource(resourcePath);
			// One failing URL ends the loop, and the URLs after it are not read.
			for (URL url : urlCollection) {
	            T object = resolveUrl(url, resolver);
	            // Null is the resolver's failure result, so those entries are dropped.
	            if (object != null) {
	            	objects.add(object);
	            }
	        }
		} catch (IOException e) {
			logger.warn(messages.getMessage("ServiceDiscovery.discover.foundObject.exc", e.getMessage()), e.getCause());
		}
        return objects;
    }
    
}
