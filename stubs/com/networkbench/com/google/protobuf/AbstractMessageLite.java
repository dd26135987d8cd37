package com.networkbench.com.google.protobuf;

import java.io.IOException;
import java.util.Collection;

/**
 * Stand-in for the shaded protobuf-lite runtime: what every message can do with its bytes.
 */
public abstract class AbstractMessageLite implements MessageLiteOrBuilder {
    public abstract int getSerializedSize();

    public abstract void writeTo(CodedOutputStream output) throws IOException;

    /** The message in the wire format. */
    public final byte[] toByteArray() {
        byte[] result = new byte[getSerializedSize()];
        CodedOutputStream output = new com.networkbench.com.google.a.i(com.google.protobuf.CodedOutputStream.newInstance(result));
        try {
            writeTo(output);
        } catch (IOException e) {
            throw new IllegalStateException("Serializing to a byte array threw an IOException", e);
        }
        output.out.checkNoSpaceLeft();
        return result;
    }

    /** Adds every value to list; a null value throws NullPointerException. */
    public static <T> void addAll(Iterable<T> values, Collection<? super T> list) {
        for (T value : values) {
            if (value == null) {
                throw new NullPointerException();
            }
            list.add(value);
        }
    }

    public static <T> void a(Iterable<T> values, Collection<? super T> list) {
        addAll(values, list);
    }

    /** Throws IllegalArgumentException unless byteString is valid UTF-8. */
    public static void checkByteStringIsUtf8(ByteString byteString) {
        if (!byteString.bytes.isValidUtf8()) {
            throw new IllegalArgumentException("Byte string is not UTF-8.");
        }
    }

    public static void b(ByteString byteString) {
        checkByteStringIsUtf8(byteString);
    }
}
