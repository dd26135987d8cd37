package com.networkbench.com.google.protobuf;

/**
 * Stand-in for the shaded protobuf-lite runtime: the field types a map entry's key and value can
 * have, as far as the messages use them.
 */
public final class WireFormat {
    private WireFormat() {
    }

    public enum FieldType {
        INT32, STRING
    }
}
