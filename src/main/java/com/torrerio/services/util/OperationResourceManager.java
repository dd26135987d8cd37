package com.torrerio.services.util;

import ch.qos.cal10n.MessageParameterObj;

/**
 * Resource manager whose lookups by plain key or by object array prefix the message with
 * "OPERATION -". Enum keys route through the object array overload and are also prefixed. The
 * single string argument and MessageParameterObj lookups pass through unchanged.
 */
public class OperationResourceManager extends ResourceManager
{
	private static final String PREFIX="OPERATION -";

	public OperationResourceManager(String bundleName)
	{
		super(bundleName);
	}

	@Override 
	public String getMessage(MessageParameterObj obj)
	{
		return super.getMessage(obj);
	}
	
	
	@Override 
	public <E extends Enum<?>> String getMessage(E key, Object... args)
	{
		return getMessage(key.name(), args);
	}
	

	@Override 
	public String getMessage(String key)
	{
		return PREFIX+super.getMessage(key);
	}

	@Override 
	public String getMessage(String key, String arg0)
	{
		return super.getMessage(key, arg0);
	}

	@Override 
	public String getMessage(String key, Object[] objects)
	{
		return PREFIX+super.getMessage(key, objects);
	}

}
