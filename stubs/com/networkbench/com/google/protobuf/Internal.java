package com.networkbench.com.google.protobuf;

import java.util.List;

/**
 * Stand-in for the shaded protobuf-lite runtime: the list type of repeated fields.
 */
public class Internal {
    protected Internal() {
    }

    /** A list that can be frozen; a frozen list throws on change. */
    public interface ProtobufList<E> extends List<E> {
        boolean isModifiable();

        void makeImmutable();

        /** isModifiable */
        default boolean a() {
            return isModifiable();
        }

        /** makeImmutable */
        default void b() {
            makeImmutable();
        }
    }
}
