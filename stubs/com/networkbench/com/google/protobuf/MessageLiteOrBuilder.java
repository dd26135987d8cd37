package com.networkbench.com.google.protobuf;

/**
 * Stand-in for the shaded protobuf-lite runtime: marker for messages and their builders. Every
 * message is one (through AbstractMessageLite), so writeMessage and computeMessageSize take it.
 */
public interface MessageLiteOrBuilder {
}
