/*
 * Loads a ResourceBundle by base name and returns its strings, optionally filled in through
 * MessageFormat, and implements cal10n's IMessageConveyor by turning an enum key into its name()
 * and using that as the bundle key. Lookups never throw for a missing key or bundle. They return a
 * text naming the key instead. If the bundle cannot be loaded, the constructor only prints to
 * stderr and leaves bundle null, so every later lookup gives the not-found text.
 */
package com.torrerio.services.components.commontypes.util;

import ch.qos.cal10n.BaseName;
import ch.qos.cal10n.IMessageConveyor;
import ch.qos.cal10n.MessageParameterObj;

import java.text.MessageFormat;
import java.util.ResourceBundle;

/**
 * 国际化消息处理类
 */
public class ResourceManager implements IMessageConveyor {

	/**
	 * Shared instance, built once at class load for a fixed base name.
	 */
	private static ResourceManager commontypesResource = new ResourceManager("com.torrerio.services.AllCommontypes");
	private ResourceBundle bundle = null;

	/**
	 * 构造函数
	 * @param descriptor 资源文件描述类,一般是指定枚举依据的资源文件,如@BaseName("properties/Message")
	 */
	public ResourceManager(Class<? extends Enum> descriptor) {
		// The descriptor enum must carry @BaseName, since getAnnotation returns null without it
		// and the call to value() then throws.
		this(descriptor.getAnnotation(BaseName.class).value());
	}
	
	/**
	 * 构造函数
	 * @param baseName 基础资源文件名，如 properties/Message
	 */
	public ResourceManager(String baseName) {
		try {
			bundle = ResourceBundle.getBundle(baseName);
		} catch (Exception e) {
			System.err.println("bundle:" + baseName + " is null");
		}
	}

	public static ResourceManager getCommontypesResource() {
		return commontypesResource;
	}
	
	@Override
	public String getMessage(MessageParameterObj key) {
		if(key == null){
			throw new IllegalArgumentException("MessageParameterObj argumument cannot be null");
		}else{
			// The enum constant's name is the bundle key, and its arguments fill the placeholders.
			return getMessage(key.getKey().name(), key.getArgs());
		}
	}
	
	@Override
	public <E extends Enum<?>> String getMessage(final E key, Object... args){
		return getMessage(key.name(), args); 
	}

	/**
	 * 返回指定key的消息
	 * @param key 消息key
	 * @return 指定消息
	 */
	public String getMessage(String key) {
		String result = null;
		try {
			result =  bundle.getString(key);
		} catch (Exception e) {
			result = "key(" + key + ") not found in resources.";
		}
		return result;
	}
	
	/**
	 * 返回指定key的消息，其中存在一个占位参数
	 * @param key 消息key
	 * @param arg 参数值
	 * @return 指定消息
	 */
	public String getMessage(String key, String arg) {
		if(arg != null){
			// The cast sends the call to the varargs overload with one argument, so {0} is filled.
			// A null arg returns the raw, unformatted message.
			return getMessage(key, (Object) arg);
		}else{
			return getMessage(key);
		}
	}
	
	/**
	 * 返回指定key的消息，其中存在占位参数可被填充
	 * @param key 消息key
	 * @param args 需要填充的参数值
	 * @return 指定消息
	 */
	public <T> String getMessage(String key, T... args) {
		String result = null;
		String message = null;
		try {
			message = bundle.getString(key);
			// For example, a message "key {0} of {1}" with args "a","b" becomes "key a of b".
			result = new MessageFormat(message).format(args);
		} catch (Exception e) {
			// A null message means getString failed, from a missing key or no bundle. Otherwise
			// the formatting failed, for example on a malformed pattern.
			if(message==null){
				result = "key(" + key + ") not found in resources.";
			}else{
				result = "fetch key(" + key + ") from resources failed:"+e.getMessage();
			}
		}
		return result;
	}
}
