package com.networkbench.com.google.a;

import com.networkbench.com.google.protobuf.CodedOutputStream;

/**
 * Stand-in for the shaded protobuf-lite runtime: obfuscated name of CodedOutputStream; every
 * output stream the runtime makes is one.
 */
public final class i extends CodedOutputStream {
    public i(com.google.protobuf.CodedOutputStream out) {
        super(out);
    }
}
