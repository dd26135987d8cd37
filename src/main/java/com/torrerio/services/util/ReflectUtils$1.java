/*
 * Field predicate that accepts every field it is given.
 */
package com.torrerio.services.util;

import com.google.common.base.Predicate;

import java.lang.reflect.Field;

final class ReflectUtils$1 implements Predicate<Field> {
	@Override
	public final boolean apply(Field input) {
		return true;
	}
}
