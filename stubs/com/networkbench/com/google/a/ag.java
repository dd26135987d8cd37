package com.networkbench.com.google.a;

import com.networkbench.com.google.protobuf.Parser;

/**
 * Stand-in for the shaded protobuf-lite runtime: obfuscated name of Parser. Every parser the
 * runtime hands out is one.
 */
public interface ag<T> extends Parser<T> {
}
