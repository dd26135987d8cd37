/*
 * Registers nothing: registerAllExtensions leaves the given registry unchanged.
 */
package com.networkbench.proto;

import com.google.protobuf.ExtensionRegistryLite;

public final class MetricRegistry {
    private MetricRegistry() {
    }

    public static void registerAllExtensions(ExtensionRegistryLite registry) {
    }
}
