/*
 * Holds the shared MapEntryLite prototype, with key and value both strings defaulting to "", that
 * RequestHeaders uses to parse, write and size its header entries.
 */
package com.networkbench.proto;

import com.google.protobuf.MapEntryLite;
import com.google.protobuf.WireFormat.FieldType;

final class HeadersDefaultEntryHolder {
    static final MapEntryLite<String, String> HEADERS_DEFAULT_ENTRY;

    static {
        HEADERS_DEFAULT_ENTRY = MapEntryLite.newDefaultInstance(FieldType.STRING, "", FieldType.STRING, "");
    }

    private HeadersDefaultEntryHolder() {
    }
}
