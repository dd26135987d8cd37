package com.networkbench.com.google.a;

import com.networkbench.com.google.protobuf.InvalidProtocolBufferException;

/**
 * Stand-in for the shaded protobuf-lite runtime: obfuscated name of InvalidProtocolBufferException;
 * the runtime throws only this subtype, so both spellings catch it.
 */
public final class t extends InvalidProtocolBufferException {
    public t(String description) {
        super(description);
    }
}
