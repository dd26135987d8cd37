/*
 * Throws when a condition is false, either as IllegalArgumentException or as a caller-chosen
 * RuntimeException subclass built reflectively through its public String constructor. When that
 * subclass cannot be built this way, an IllegalArgumentException carrying the same message is
 * thrown instead.
 */
package com.torrerio.services.util;

public class Preconditions {
	public static <T extends RuntimeException> void check(boolean b, Class<T> t, String message) {
		if (!b) {
			RuntimeException runtimeException = null;
			try {
				runtimeException = t.getConstructor(String.class).newInstance(message);
			} catch (Exception e1) {
				// t 可能没有可用的 String 参数构造方法
				throw new IllegalArgumentException(message);
			}
			throw runtimeException;
		}
	}

	public static void check(boolean b, String message) {
		if (!b) {
			throw new IllegalArgumentException(message);
		}
	}

	public static void ensureNotNull(Object o, Class<? extends RuntimeException> exception, String message) {
		check(o != null, exception, message);
	}

	public static void ensureNotNull(Object o, String message) {
		check(o != null, message);
	}
}
