package com.networkbench.com.google.a;

import com.networkbench.com.google.protobuf.Internal;

/**
 * Stand-in for the shaded protobuf-lite runtime: obfuscated name of Internal; j is its
 * ProtobufList, which every list the runtime makes is.
 */
public final class s extends Internal {
    private s() {
    }

    public interface j<E> extends Internal.ProtobufList<E> {
    }
}
