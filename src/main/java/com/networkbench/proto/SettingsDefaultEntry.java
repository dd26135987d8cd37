/*
 * Holds the shared default map entry for a map field with string keys and int32 values; the
 * private constructor blocks instantiation.
 */
package com.networkbench.proto;

import com.google.protobuf.MapEntryLite;
import com.google.protobuf.WireFormat;

final class SettingsDefaultEntry
{
    static final MapEntryLite<String, Integer> DEFAULT_VALUES =
            MapEntryLite.newDefaultInstance(WireFormat.FieldType.STRING, "", WireFormat.FieldType.INT32, Integer.valueOf(0));

    private SettingsDefaultEntry() {}
}
