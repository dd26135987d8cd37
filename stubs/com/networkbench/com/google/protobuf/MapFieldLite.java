package com.networkbench.com.google.protobuf;

import com.networkbench.com.google.a.aa;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for the shaded protobuf-lite runtime: the map of a map field. It can be frozen; a
 * frozen map throws on change, and the messages copy it first. Instances are the obfuscated twin
 * {@link aa}.
 */
public class MapFieldLite<K, V> extends LinkedHashMap<K, V> {
    private static final aa<?, ?> EMPTY = new aa<>();
    private boolean mutable = true;

    static {
        EMPTY.c();
    }

    protected MapFieldLite() {
    }

    /** The shared frozen empty map. */
    @SuppressWarnings("unchecked")
    public static <K, V> aa<K, V> a() {
        return (aa<K, V>) EMPTY;
    }

    /** A changeable copy. */
    public final aa<K, V> b() {
        aa<K, V> copy = new aa<>();
        copy.putAll(this);
        return copy;
    }

    /** Freezes the map. */
    public final void c() {
        mutable = false;
    }

    /** Whether the map can change. */
    public final boolean d() {
        return mutable;
    }

    private void ensureMutable() {
        if (!mutable) {
            throw new UnsupportedOperationException();
        }
    }

    @Override
    public V put(K key, V value) {
        ensureMutable();
        return super.put(key, value);
    }

    @Override
    public void putAll(Map<? extends K, ? extends V> map) {
        ensureMutable();
        super.putAll(map);
    }

    @Override
    public V remove(Object key) {
        ensureMutable();
        return super.remove(key);
    }

    @Override
    public void clear() {
        ensureMutable();
        super.clear();
    }
}
