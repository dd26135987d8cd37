/*
 * Holds the map-entry descriptor (string key and value, both defaulting to empty) that Metrics
 * uses to parse, write and size field 26.
 */
package com.networkbench.proto;

import com.google.protobuf.MapEntryLite;
import com.google.protobuf.WireFormat;

final class MetricsMapDefaults {
    static final MapEntryLite<String, String> DEFAULT_ENTRY = MapEntryLite.newDefaultInstance(WireFormat.FieldType.STRING, "", WireFormat.FieldType.STRING, "");

    private MetricsMapDefaults() {
    }
}
