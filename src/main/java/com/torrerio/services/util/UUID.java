package com.torrerio.services.util;

public final class UUID {
	/** A random unique id of 32 hex digits, safe in file names. */
	public static String uuid() {
		return java.util.UUID.randomUUID().toString().replace("-", "");
	}
}
