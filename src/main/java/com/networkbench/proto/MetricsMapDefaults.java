package com.networkbench.proto;

import com.networkbench.com.google.a.at;
import com.networkbench.com.google.a.z;

final class MetricsMapDefaults {
    /**
     * Used for every attributes entry in Metrics: when reading field 26, writing it and sizing it.
     */
    static final z<String, String> DEFAULT_ENTRY = z.a(at.a.STRING, "", at.a.STRING, "");

    private MetricsMapDefaults() {
    }
}
