package com.torrerio.services.util;

import org.slf4j.cal10n.LocLogger;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class LogExceptionMethodInvokingHelper<T>
{
	private Class<T> type;
	T target;
	LocLogger logger;

	public LogExceptionMethodInvokingHelper(Class<T> type, T target, LocLogger logger)
	{
		this.type = type;
		this.target = target;
		this.logger = logger;
	}

	/**
	 * Returns a proxy of type that forwards every call to target. Any failure, including an
	 * exception thrown by target itself, is logged as a warning with message, and the call returns
	 * null, or the default value for a primitive return type.
	 */
	public T warn(final String message)
	{
		return MethodInvokingHelper.proxy(type, new InvocationHandler()
		{
			@Override
			public Object invoke(Object proxy, Method method, Object[] args)
			{
				try
				{
					return method.invoke(target, args);
				} catch (IllegalArgumentException e)
				{
					logger.warn(message, e);
				} catch (IllegalAccessException e)
				{
					logger.warn(message, e);
				} catch (InvocationTargetException e)
				{
					logger.warn(message, e);
				}
				return MethodInvokingHelper.defaultValue(method.getReturnType());
			}
		});
	}
}
