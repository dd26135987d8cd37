package com.networkbench.com.google.a;

import com.networkbench.com.google.protobuf.MapFieldLite;

/**
 * Stand-in for the shaded protobuf-lite runtime: obfuscated name of MapFieldLite; every map the
 * runtime makes is one.
 */
public final class aa<K, V> extends MapFieldLite<K, V> {
    public aa() {
    }
}
