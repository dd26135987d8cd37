package com.networkbench.com.google.a;

import com.networkbench.com.google.protobuf.ByteString;

/**
 * Stand-in for the shaded protobuf-lite runtime: obfuscated name of ByteString; every ByteString
 * the runtime makes is one.
 */
public final class g extends ByteString {
    public g(com.google.protobuf.ByteString bytes) {
        super(bytes);
    }
}
