package com.networkbench.com.google.protobuf;

import com.networkbench.com.google.a.g;

/**
 * Stand-in for the shaded protobuf-lite runtime: immutable bytes, held by the real
 * com.google.protobuf.ByteString. Instances are the obfuscated twin {@link g}.
 */
public class ByteString {
    final com.google.protobuf.ByteString bytes;

    protected ByteString(com.google.protobuf.ByteString bytes) {
        this.bytes = bytes;
    }

    public static g copyFromUtf8(String text) {
        return new g(com.google.protobuf.ByteString.copyFromUtf8(text));
    }

    public static g a(String text) {
        return copyFromUtf8(text);
    }

    public final String toStringUtf8() {
        return bytes.toStringUtf8();
    }

    public final String g() {
        return toStringUtf8();
    }
}
