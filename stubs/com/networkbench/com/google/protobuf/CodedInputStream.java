package com.networkbench.com.google.protobuf;

import com.networkbench.com.google.a.h;

import java.io.IOException;

/**
 * Stand-in for the shaded protobuf-lite runtime: reads the wire format. Varints, strings, tags,
 * limits and skipping are done by the real com.google.protobuf.CodedInputStream it holds; its
 * errors are IOExceptions, which the messages turn into InvalidProtocolBufferException.
 * Instances are the obfuscated twin {@link h}, so both spellings accept them.
 */
public class CodedInputStream {
    final com.google.protobuf.CodedInputStream in;

    protected CodedInputStream(com.google.protobuf.CodedInputStream in) {
        this.in = in;
    }

    /** Reads a field tag, or 0 at the end of the input or of the current message. */
    public final int readTag() throws IOException {
        return in.readTag();
    }

    public final int a() throws IOException {
        return readTag();
    }

    /** readFloat */
    public final float e() throws IOException {
        return in.readFloat();
    }

    /** readInt64 */
    public final long g() throws IOException {
        return in.readInt64();
    }

    /** readInt32 */
    public final int h() throws IOException {
        return in.readInt32();
    }

    /** readBool */
    public final boolean k() throws IOException {
        return in.readBool();
    }

    public final String readStringRequireUtf8() throws IOException {
        return in.readStringRequireUtf8();
    }

    public final String m() throws IOException {
        return readStringRequireUtf8();
    }

    /** Reads a length-delimited nested message with parser. */
    public final <T> T readMessage(Parser<T> parser, ExtensionRegistryLite extensionRegistry) throws IOException {
        int oldLimit = in.pushLimit(in.readRawVarint32());
        T result = parser.parsePartialFrom(this, extensionRegistry);
        in.checkLastTagWas(0);
        in.popLimit(oldLimit);
        return result;
    }

    public final <T> T a(Parser<T> parser, ExtensionRegistryLite extensionRegistry) throws IOException {
        return readMessage(parser, extensionRegistry);
    }
}
