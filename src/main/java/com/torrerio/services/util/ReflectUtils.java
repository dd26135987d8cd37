/*
 * Collects the declared fields or methods of a class and all its superclasses that satisfy a Guava
 * Predicate. Each collector follows getSuperclass until null and takes members of every access
 * level; interfaces are not visited. Results go into a HashSet, so their order is unspecified.
 */
package com.torrerio.services.util;

import com.google.common.base.Predicate;
import com.google.common.collect.Sets;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Collection;
import java.util.Set;

public final class ReflectUtils {
	private ReflectUtils() {
	}

	private static void collectMethods(Class<?> clazz, Set<Method> methods,
			Predicate<Method> condition) {
		Class<?> currentClazz = clazz;
		while (currentClazz != null) {
			// An overriding method and the method it overrides both appear, because Method
			// equality includes the declaring class.
			for (Method method : currentClazz.getDeclaredMethods()) {
				if (condition.apply(method)) {
					methods.add(method);
				}
			}
			currentClazz = currentClazz.getSuperclass();
		}
	}

	private static final Predicate<Field> acceptAll = new ReflectUtils$1();

	private static void collectFields(Set<Field> fields, Class<?> clazz,
			Predicate<Field> condition) {
		Class<?> currentClazz = clazz;
		while (currentClazz != null) {
			for (Field field : currentClazz.getDeclaredFields()) {
				if (condition.apply(field)) {
					fields.add(field);
				}
			}
			currentClazz = currentClazz.getSuperclass();
		}
	}

	public static Collection<Field> getAllFields(Class<?> clazz) {
		Set<Field> result = Sets.newHashSet();
		collectFields(result, clazz, acceptAll);
		return result;
	}

	public static Collection<Field> getFileds(Class<?> clazz,
			Predicate<Field> condition) {
		Set<Field> result = Sets.newHashSet();
		collectFields(result, clazz, condition);
		return result;
	}

	public static Collection<Method> getMethods(Class<?> clazz,
			Predicate<Method> condition) {
		Set<Method> result = Sets.newHashSet();
		collectMethods(clazz, result, condition);
		return result;
	}
}
