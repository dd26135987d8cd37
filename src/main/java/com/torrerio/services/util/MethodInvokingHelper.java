/*
 * Builds java.lang.reflect.Proxy instances of an interface whose handler swallows exceptions, fans
 * calls out to several targets, or returns a fixed or default result. defaultValue supplies the
 * zero value for primitive return types and null otherwise, including void. Every factory goes
 * through proxy, which rejects non-interface classes with IllegalArgumentException.
 */
package com.torrerio.services.util;

import static com.google.common.base.Preconditions.checkArgument;

import com.google.common.collect.Maps;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.Map;

public final class MethodInvokingHelper
{
	@SuppressWarnings("rawtypes")
	private static Map<Class, Object> defaultValues = Maps.newHashMap();
	static
	{
		defaultValues.put(byte.class, (byte) 0);
		defaultValues.put(boolean.class, Boolean.FALSE);
		defaultValues.put(int.class, 0);
		defaultValues.put(long.class, 0l);
		defaultValues.put(short.class, (short) 0);
		defaultValues.put(char.class, (char) 0);
		defaultValues.put(double.class, (double) 0);
		defaultValues.put(float.class, (float) 0);
	}

	private MethodInvokingHelper()
	{
	}

	static Object defaultValue(@SuppressWarnings("rawtypes") Class clazz)
	{
		// void.class is primitive but not in the map, so void methods get null.
		return clazz.isPrimitive()&&defaultValues.containsKey(clazz) ? defaultValues.get(clazz) : null;
	}

	/**
	 * 将给定实例包装为另一接口。
	 * 
	 * 目标实例的实现类的方法被调用时对抛出的异常进行捕获，返回默认值（对于基本类型取默认基本值，
	 * 对于对象类型返回 null），达到让调用方忽略异常的目的。
	 * 
	 * @param object
	 *            目标实例。
	 * @param clazz
	 *            要包装的接口。
	 * @return object 的包装。
	 */
	public static <T> T ignoreException(final T object, Class<T> clazz)
	{
		// A failure in the target reaches the handler wrapped in InvocationTargetException and is
		// caught like any other exception.
		return proxy(clazz, new IgnoreExceptionHandler(object));
	}

	public static <T> T multiInvoke(final Iterable<T> iterable, Class<T> clazz)
	{
		return proxy(clazz, new InvocationHandler() {
			@Override
			public final Object invoke(Object proxy, Method method, Object[] args) throws IllegalAccessException,
					InvocationTargetException {
				// Targets are called in iteration order; an exception from one stops the rest and
				// reaches the caller. Results are discarded.
				for (T t : iterable) {
					method.invoke(t, args);
				}
				return defaultValue(method.getReturnType());
			}
		});
	}

	public static <T> T multiInvoke(T[] targets, Class<T> clazz)
	{
		return multiInvoke(Arrays.asList(targets), clazz);
	}

	public static <T> T nullObject(Class<T> clazz)
	{
		return proxy(clazz, DoNothingHandler.INSTANCE);
	}

	public static <T> T nullObject(Class<T> clazz, Object result)
	{
		// The same result is returned for every method, including toString, equals and hashCode. A
		// value that does not fit the return type makes the call fail.
		return proxy(clazz, new FixResultHandler(result));
	}

	public static <T> T proxy(Class<T> clazz, InvocationHandler invocationHandler)
	{
		checkArgument(clazz.isInterface());
		return ClassUtils.transform(Proxy.newProxyInstance(clazz.getClassLoader(), new Class<?>[] { clazz },invocationHandler));
	}

	static class FixResultHandler implements InvocationHandler
	{
		private Object result;

		FixResultHandler(Object result)
		{
			this.result = result;
		}

		@Override
		public Object invoke(Object proxy, Method method, Object[] args)
		{
			return result;
		}
	}

	static class DoNothingHandler implements InvocationHandler
	{

		static DoNothingHandler INSTANCE = new DoNothingHandler();

		private DoNothingHandler()
		{
		}

		@Override
		public Object invoke(Object proxy, Method method, Object[] args)
		{
			return defaultValue(method.getReturnType());
		}

	}

	static class IgnoreExceptionHandler implements InvocationHandler
	{

		private Object target;

		IgnoreExceptionHandler(Object object)
		{
			this.target = object;
		}

		@Override
		public Object invoke(Object proxy, Method method, Object[] args)
		{
			Object result;
			try
			{
				result = method.invoke(target, args);
			} catch (Exception e)
			{
				result = defaultValue(method.getReturnType());
			}
			return result;
		}
	}
}
