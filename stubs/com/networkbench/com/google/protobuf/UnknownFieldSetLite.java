package com.networkbench.com.google.protobuf;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

/**
 * Stand-in for the shaded protobuf-lite runtime: the fields a parser did not know, kept as the raw
 * bytes they were read from (tag included) and written back unchanged after the known fields.
 */
public final class UnknownFieldSetLite {
    private final ByteArrayOutputStream bytes = new ByteArrayOutputStream();

    /** Copies the field that starts with tag; false when the tag ends a group. */
    boolean mergeFieldFrom(int tag, CodedInputStream input) throws IOException {
        com.google.protobuf.CodedOutputStream copy = com.google.protobuf.CodedOutputStream.newInstance(bytes);
        boolean more = input.in.skipField(tag, copy);
        copy.flush();
        return more;
    }

    void mergeFrom(UnknownFieldSetLite other) {
        bytes.write(other.bytes.toByteArray(), 0, other.bytes.size());
    }

    public void writeTo(CodedOutputStream output) throws IOException {
        output.out.writeRawBytes(bytes.toByteArray());
    }

    public void a(CodedOutputStream output) throws IOException {
        writeTo(output);
    }

    public int getSerializedSize() {
        return bytes.size();
    }

    public int f() {
        return getSerializedSize();
    }
}
