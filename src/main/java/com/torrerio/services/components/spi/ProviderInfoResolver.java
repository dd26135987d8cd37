/*
 * Parses a UTF-8 text stream of key=value lines into a ProviderInfo, setting each key as a bean
 * property by name through BeanUtils. Blank lines and lines starting with '#' after trimming are
 * skipped. Malformed lines and property errors are logged and skipped rather than aborting the
 * parse. A read error makes the result null, as does a parsed object with neither type nor alias
 * set. The reader is closed in finally, so the caller's stream is closed as well.
 */
package com.torrerio.services.components.spi;

import ch.qos.cal10n.IMessageConveyor;
import ch.qos.cal10n.MessageConveyor;

import com.torrerio.services.util.ResourceManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.InvocationTargetException;
import java.util.Locale;

import org.apache.commons.beanutils.BeanUtils;
import org.slf4j.cal10n.LocLogger;
import org.slf4j.cal10n.LocLoggerFactory;

/**
 * ProviderInfo 解码器
 * 
 */
public class ProviderInfoResolver implements Resolver<ProviderInfo> {

	private static ResourceManager messages = new ResourceManager("resource/components_spi");
	private IMessageConveyor conveyor = new MessageConveyor(Locale.getDefault());
	private LocLoggerFactory loggerFactory = new LocLoggerFactory(conveyor);
	LocLogger logger = loggerFactory.getLocLogger(this.getClass());
	
    private void setProviderAttribute(ProviderInfo provider, String line) {
        if (line.indexOf('=') != -1) {
            // String.split drops trailing empty strings, so "name=" yields one part and "a=b=c"
            // yields three. Both fall through to the parse.empty warning.
            String[] parts = line.split("=");
            if (parts.length == 2) {
                try {
                    BeanUtils.setProperty(provider, parts[0], parts[1]);
                } catch (IllegalAccessException e) {
                    logger.warn(messages.getMessage("ProviderInfoResolver.setProviderAttribute.setInfo.error", parts[0], e.getMessage()), e.getCause());
                } catch (InvocationTargetException e) {
                    logger.warn(messages.getMessage("ProviderInfoResolver.setProviderAttribute.setInfo.error", parts[0], e.getMessage()), e.getCause());
                }
            } else {
            	logger.warn(messages.getMessage("ProviderInfoResolver.setProviderAttribute.parse.empty", parts[0]));
            }
        } else {
        	logger.warn(messages.getMessage("ProviderInfoResolver.setProviderAttribute.parse.error", line));
        }
    }

	/**
	 * 根据输入流转化为provider信息对象
	 * @param inputStream 读流对象
	 * @return provider，读取失败或缺少类型与别名时为 null
	 */
	@Override
	public ProviderInfo resolve(InputStream inputStream) {
		String charset = "utf-8";
		BufferedReader bufferedReader = null;
		try {
			// The reader decodes the stream as UTF-8 regardless of the platform default charset.
			bufferedReader = new BufferedReader(new InputStreamReader(inputStream, charset));
		} catch (UnsupportedEncodingException e) {
			logger.warn(messages.getMessage("encoding.utf-8.notSupported"));
			return null;
		}
		
        boolean failed = false;
        ProviderInfo provider = new ProviderInfo();
        try {
            while (true) {
                String line = bufferedReader.readLine();
                if (line == null) {
                    break;
                }
                // Trimming first lets an indented '#' still mark a comment line.
                line = line.trim();
                if (!line.startsWith("#") && !"".equals(line)) {
                    setProviderAttribute(provider, line.trim());
                }
            }
        } catch (IOException e) {
        	logger.warn(messages.getMessage("ProviderInfoResolver.resolve.parseObject.fromInputStream.error",e.getMessage()), e.getCause());
            failed = true;
        } finally {
            try {
                // Closing the reader also closes the wrapped input stream.
                bufferedReader.close();
            } catch (IOException e) {
            	logger.warn(messages.getMessage("openReadObject.fromInputStream.exc", e.getMessage()), e.getCause());
            }
        }
        // && binds tighter than ||, so the result is null when reading failed or when both type
        // and alias are null. Either one alone is enough to keep the object.
        if (failed || provider.getType() == null && provider.getAlias() == null) {
            return null;
        }
        return provider;
	}

}
