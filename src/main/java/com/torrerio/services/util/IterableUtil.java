/*
 * Walks an Iterable or an array in order, handing each element to a Visitor and stopping at the
 * first visit that returns true.
 */
package com.torrerio.services.util;

/**
 * 遍历工具类：把集合或数组中的元素逐个交给访问者，访问者返回 true 时停止遍历.
 */
public final class IterableUtil {

    private IterableUtil() {
    }

    /**
     * 元素访问者.
     */
    public interface Visitor<T> {
        /**
         * @return true 停止遍历，false 继续
         */
        boolean visit(T element);
    }

    /**
     * 在匿名访问者中带出结果的容器.
     */
    public static class Container<T> {
        /**
         * Lets an anonymous Visitor, which can only capture effectively final locals, hand a value
         * back through a final Container.
         */
        private T value;

        public void set(T value) {
            this.value = value;
        }

        public T get() {
            return value;
        }
    }

    public static <T> void iterate(Iterable<T> iterable, Visitor<? super T> visitor) {
        for (T element : iterable) {
            if (visitor.visit(element)) {
                return;
            }
        }
    }

    public static <T> void iterate(T[] array, Visitor<? super T> visitor) {
        for (T element : array) {
            if (visitor.visit(element)) {
                return;
            }
        }
    }
}
