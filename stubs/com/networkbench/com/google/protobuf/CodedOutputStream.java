package com.networkbench.com.google.protobuf;

import com.networkbench.com.google.a.i;

import java.io.IOException;

/**
 * Stand-in for the shaded protobuf-lite runtime: writes the wire format and computes field sizes,
 * both done by the real com.google.protobuf.CodedOutputStream. Only nested messages are framed
 * here. Instances are the obfuscated twin {@link i}, so both spellings accept them.
 */
public class CodedOutputStream {
    final com.google.protobuf.CodedOutputStream out;

    protected CodedOutputStream(com.google.protobuf.CodedOutputStream out) {
        this.out = out;
    }

    /** writeInt32 */
    public final void b(int fieldNumber, int value) throws IOException {
        out.writeInt32(fieldNumber, value);
    }

    /** writeInt64 */
    public final void a(int fieldNumber, long value) throws IOException {
        out.writeInt64(fieldNumber, value);
    }

    /** writeFloat */
    public final void a(int fieldNumber, float value) throws IOException {
        out.writeFloat(fieldNumber, value);
    }

    /** writeBool */
    public final void a(int fieldNumber, boolean value) throws IOException {
        out.writeBool(fieldNumber, value);
    }

    public final void writeString(int fieldNumber, String value) throws IOException {
        out.writeString(fieldNumber, value);
    }

    public final void a(int fieldNumber, String value) throws IOException {
        writeString(fieldNumber, value);
    }

    /** Writes value as a length-delimited field. */
    public final void writeMessage(int fieldNumber, MessageLiteOrBuilder value) throws IOException {
        GeneratedMessageLite<?, ?> message = (GeneratedMessageLite<?, ?>) value;
        out.writeTag(fieldNumber, com.google.protobuf.WireFormat.WIRETYPE_LENGTH_DELIMITED);
        out.writeUInt32NoTag(message.getSerializedSize());
        message.writeTo(this);
    }

    public final void a(int fieldNumber, MessageLiteOrBuilder value) throws IOException {
        writeMessage(fieldNumber, value);
    }

    /** computeInt32Size */
    public static int h(int fieldNumber, int value) {
        return com.google.protobuf.CodedOutputStream.computeInt32Size(fieldNumber, value);
    }

    /** computeInt64Size */
    public static int f(int fieldNumber, long value) {
        return com.google.protobuf.CodedOutputStream.computeInt64Size(fieldNumber, value);
    }

    /** computeFloatSize */
    public static int b(int fieldNumber, float value) {
        return com.google.protobuf.CodedOutputStream.computeFloatSize(fieldNumber, value);
    }

    /** computeBoolSize */
    public static int b(int fieldNumber, boolean value) {
        return com.google.protobuf.CodedOutputStream.computeBoolSize(fieldNumber, value);
    }

    public static int computeStringSize(int fieldNumber, String value) {
        return com.google.protobuf.CodedOutputStream.computeStringSize(fieldNumber, value);
    }

    public static int b(int fieldNumber, String value) {
        return computeStringSize(fieldNumber, value);
    }

    public static int computeStringSizeNoTag(String value) {
        return com.google.protobuf.CodedOutputStream.computeStringSizeNoTag(value);
    }

    public static int b(String value) {
        return computeStringSizeNoTag(value);
    }

    public static int computeMessageSize(int fieldNumber, MessageLiteOrBuilder value) {
        int size = ((GeneratedMessageLite<?, ?>) value).getSerializedSize();
        return com.google.protobuf.CodedOutputStream.computeTagSize(fieldNumber)
                + com.google.protobuf.CodedOutputStream.computeUInt32SizeNoTag(size) + size;
    }

    public static int c(int fieldNumber, MessageLiteOrBuilder value) {
        return computeMessageSize(fieldNumber, value);
    }
}
