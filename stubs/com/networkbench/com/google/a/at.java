package com.networkbench.com.google.a;

import com.networkbench.com.google.protobuf.WireFormat;

/**
 * Stand-in for the shaded protobuf-lite runtime: obfuscated name of WireFormat. An enum has no
 * second name, so a holds the FieldType constants under the obfuscated spelling at.a.
 */
public final class at {
    private at() {
    }

    public static final class a {
        public static final WireFormat.FieldType STRING = WireFormat.FieldType.STRING;

        private a() {
        }
    }
}
