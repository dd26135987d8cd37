package com.torrerio.services.util;

import com.google.common.base.Predicate;
import com.google.common.collect.Sets;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.util.Collection;
import java.util.Set;

/**
 * Java class or object tool methods.
 */
public final class ClassUtils {

    private static void collectInterfaces(Set<Class<?>> result, Class<?> forType, Predicate<Class<?>> predicate) {
        while (forType != null) {
            Class<?>[] interfaces = forType.getInterfaces();
            for (Class<?> each : interfaces) {
                if (!result.contains(each) && predicate.apply(each)) {
                    result.add(each);

                }
            }
            forType = forType.getSuperclass();
        }
    }

    /**
     * The context loader.
     *
     * @return the current context loader.
     */
    public static ClassLoader contextLoader() {
        return Thread.currentThread().getContextClassLoader();
    }
    
    /**
     * Finds Class by name.
     *
     * @param className the class name to find.
     * @return the implied class or null if not found.
     */
    public static Class<?> forName(String className) {
    	 Class<?> result = null;
        try {
            result = Class.forName(className);
        } catch (ClassNotFoundException e) {
        }
        return result;
    }
    /**
     * Resolves implemented interfaces for the type.
     *
     * @param forType the class with interfaces.
     * @param predicate the result constraint.
     * @return list of interfaces.
     */
    public static Class<?>[] getInterfaces(Class<?> forType, Predicate<Class<?>> predicate) {
        Set<Class<?>> result = Sets.newHashSet();
        collectInterfaces(result, forType, predicate);
        return result.toArray(new Class<?>[result.size()]);
    }
    /**
     * Creates and returns a new proxy instance that delegates to the specified handler.
     *
     * @param forType the interface to delegate.
     * @param handler the destination to delegate.
     * @return the delegate instance.
     */
    @SuppressWarnings("unchecked")
    public static <T> T proxy(Class<T> forType, InvocationHandler handler) {
        ClassLoader classLoader = forType.getClassLoader();
        Object result = Proxy.newProxyInstance(classLoader, new Class<?>[] { forType }, handler);
        return transform(result);
    }

    /**
     * This method exists to silence unchecked cast warnings for a type cast we'd rather slide quietly as if it were the
     * norm.
     *
     * @param delegate The object reference to transform
     * @return The transformed object reference
     */
    @SuppressWarnings("unchecked")
    public static <T> T transform(Object delegate) {
        return (T)delegate;
    }

    /**
     * A short-circuit transform() that doesn't require a specific type, but accepts an extra parameter providing the
     * desired type.
     *
     * @param delegate The object reference to transform
     * @param resultType The desired type; it is not checked
     * @return The transformed object reference with type T
     */
    public static <T> T transform(Object delegate, Class<T> resultType) {
        return transform(delegate);
    }

    /**
     * Convenience method to produce a properly-cast collection of the correct type
     *
     * @param delegate the object reference to transform
     * @param resultType the desired element type; it is not checked
     * @return the transformed collection
     */
    @SuppressWarnings("unchecked")
    public static <T> Collection<T> transformToCollection(Object delegate, Class<T> resultType) {
        return (Collection<T>)transform(delegate);
    }

    public static <T> T tryCast(Object cast, Class<T> destinationType) {
        T result = null;

        try {
            result = destinationType.cast(cast);
        } catch (ClassCastException e) {
            // ignore -- nothing to do
        }

        return result;
    }

}
