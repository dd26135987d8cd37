package com.networkbench.com.google.a;

import com.networkbench.com.google.protobuf.MessageLiteOrBuilder;

/**
 * Stand-in for the shaded protobuf-lite runtime: obfuscated name of MessageLiteOrBuilder.
 */
public interface ac extends MessageLiteOrBuilder {
}
