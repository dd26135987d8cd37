package com.networkbench.com.google.a;

import com.networkbench.com.google.protobuf.CodedInputStream;

/**
 * Stand-in for the shaded protobuf-lite runtime: obfuscated name of CodedInputStream; every input
 * stream the runtime makes is one.
 */
public final class h extends CodedInputStream {
    public h(com.google.protobuf.CodedInputStream in) {
        super(in);
    }
}
