package com.networkbench.com.google.protobuf;

import java.io.IOException;

/**
 * Stand-in for the shaded protobuf-lite runtime: thrown when bytes cannot be parsed. The runtime
 * throws its obfuscated twin {@link com.networkbench.com.google.a.t}, which both spellings catch.
 */
public class InvalidProtocolBufferException extends IOException {
    private MessageLiteOrBuilder unfinishedMessage;

    public InvalidProtocolBufferException(String description) {
        super(description);
    }

    /** Keeps the message parsed so far. */
    public InvalidProtocolBufferException setUnfinishedMessage(MessageLiteOrBuilder unfinishedMessage) {
        this.unfinishedMessage = unfinishedMessage;
        return this;
    }

    public InvalidProtocolBufferException a(MessageLiteOrBuilder unfinishedMessage) {
        return setUnfinishedMessage(unfinishedMessage);
    }

    /** The obfuscated twin of e carrying its text and unfinished message. */
    static com.networkbench.com.google.a.t of(Exception e) {
        if (e instanceof com.networkbench.com.google.a.t) {
            return (com.networkbench.com.google.a.t) e;
        }
        com.networkbench.com.google.a.t result = new com.networkbench.com.google.a.t(e.getMessage());
        if (e instanceof InvalidProtocolBufferException) {
            result.setUnfinishedMessage(((InvalidProtocolBufferException) e).unfinishedMessage);
        }
        return result;
    }
}
