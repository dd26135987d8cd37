package com.networkbench.com.google.a;

import com.networkbench.com.google.protobuf.MapEntryLite;
import com.networkbench.com.google.protobuf.WireFormat;

/**
 * Stand-in for the shaded protobuf-lite runtime: obfuscated name of MapEntryLite; every map entry
 * the runtime makes is one.
 */
public final class z<K, V> extends MapEntryLite<K, V> {
    public z(WireFormat.FieldType keyType, K defaultKey, WireFormat.FieldType valueType, V defaultValue) {
        super(keyType, defaultKey, valueType, defaultValue);
    }
}
