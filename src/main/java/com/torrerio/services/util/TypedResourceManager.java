/*
 * Wraps ResourceManager so that message lookups accept only constants of the enum type given to
 * the constructor.
 */
package com.torrerio.services.util;

public class TypedResourceManager<T extends Enum<?>> extends ResourceManager {
	public TypedResourceManager(Class<T> enumType) {
		super(enumType);
	}

	public String message(T key) {
		return super.getMessage(key);
	}

	public String message(T key, Object... formatArguments) {
		return super.getMessage(key, formatArguments);
	}
}
