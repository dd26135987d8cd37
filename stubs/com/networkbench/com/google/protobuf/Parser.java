package com.networkbench.com.google.protobuf;

/**
 * Stand-in for the shaded protobuf-lite runtime: reads one message of type T from a stream.
 */
public interface Parser<T> {
    T parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException;
}
