/*
 * Looks up localized messages in a ResourceBundle and formats them with MessageFormat, acting as a
 * cal10n IMessageConveyor by resolving an enum key through its name. A shared instance for the
 * commontypes bundle is built during class loading. The String lookups return text instead of
 * throwing. A missing key yields "key(...) not found in resources.", and a failed format yields a
 * failure text that carries the exception's message.
 */
package com.torrerio.services.util;

import ch.qos.cal10n.BaseName;
import ch.qos.cal10n.IMessageConveyor;
import ch.qos.cal10n.MessageParameterObj;

import java.text.MessageFormat;
import java.util.ResourceBundle;

/**
 * 核心组件国家化资源管理类.
 * 
 * 临时类，串起国家化框架和现有资源管理框架
 *
 */
public class ResourceManager implements IMessageConveyor {

    private static ResourceManager commontypesResource;
    
    //commontypes资源bundle名
    private static final String COMMONTYPE_BUNDLE = "com.torrerio.services.AllCommontypes";
    	
    static {
        commontypesResource = new ResourceManager(COMMONTYPE_BUNDLE);
    }

    // mybundle对象
    private ResourceBundle bundle = null ;
    
    /**
     * 根据标记为 @BaseName 的Enum获取资源对象(通过读取标记的配置获取)
     * @param itemEnum
     */
    public ResourceManager(Class<? extends Enum<?>> itemEnum ){
    	// A missing @BaseName annotation leaves this null, so value() throws NullPointerException.
    	BaseName baseNameAnnotation = (BaseName) itemEnum.getAnnotation(BaseName.class);
    	String baseName = baseNameAnnotation.value();
    	this.loadBundle(baseName);
    }

    /**
     * 构造函数
     * 
     * @param baseName 读取的资源文件名,只需写baseName,不用写locale等信息.
     * @deprecated 推荐使用 {@link ResourceManager#ResourceManager(Class)}
     */
    @Deprecated
    public ResourceManager(String baseName){
    	this.loadBundle(baseName);
    }
    
    private void loadBundle(String baseName){
    	// If the bundle cannot be loaded, the error is printed and bundle stays null; every later
    	// lookup then fails inside its try and returns the not-found text.
    	try {
    		this.bundle = ResourceBundle.getBundle(baseName);
    	} catch (Exception e) {
    		System.err.println("bundle:" + baseName + " is null");
    	}
    }

    /**
     * 获得公共资源对象
     * @return
     */
    public static ResourceManager getCommontypesResource() {
		return commontypesResource;
	}

	/**
     * get message
     * 
     * @param parameter 
     * @return
     */
    @Override
    public String getMessage(MessageParameterObj parameter) {
        if (parameter == null) {
            throw new IllegalArgumentException("MessageParameterObj argumument cannot be null");
        }
        return this.getMessage(parameter.getKey().name(), parameter.getArgs());
    }
    
	@Override
	public <E extends Enum<?>> String getMessage(E key, Object... args) {
		return getMessage(key.name(), args);
	}

	/**
	 * 获得单个消息内容
	 * 
	 * @param key
	 *            消息的key值
	 * @return
	 */
	public String getMessage(String key) {
		String value = "";
		try {
			value = bundle.getString(key);
		} catch (Exception e) {
			value = "key("+key+") not found in resources.";
		}
		return value;
	}
	
	/**
	 * 获得格式化的消息，使用一个字符串作为参数
	 * 
	 * @param key
	 *            消息key
	 * @param arg
	 *            参数值
	 * @return
	 */
	public String getMessage(String key, String arg) {
		// A null argument skips MessageFormat, so the text comes back raw, with placeholders and
		// quotes untouched.
		if(arg == null){
			return getMessage(key);
		}
		return getMessage(key, new Object[] {arg});
	}
	
	/**
	 * 使用message format获得格式化消息数据
	 * 
	 * @param key
	 *            消息的key值
	 * @param arguments
	 *            多个参数
	 * @return
	 */
	public <T> String getMessage(String key, T... arguments) {
		
		// value stays null only when the key lookup fails, which tells the two error texts apart.
		// Example: the text "Size {0}" with 5 gives "Size 5"; a single quote in the text must be
		// doubled to print.
		String value = null;
		try {
			value = bundle.getString(key);
			return MessageFormat.format(value, arguments);
		} catch (Exception e) {
			if(value == null){
				value = "key("+key+") not found in resources.";
			}else{
				value = "fetch key("+key+") from resources failed:"+ e.getMessage();
			}
		}
		
		return value;
	}
    
}
