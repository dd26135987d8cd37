package com.networkbench.com.google.a;

import com.networkbench.com.google.protobuf.AbstractMessageLite;

/**
 * Stand-in for the shaded protobuf-lite runtime: obfuscated name of AbstractMessageLite, through
 * which the messages call its static a (addAll).
 */
public abstract class a extends AbstractMessageLite {
    private a() {
    }
}
