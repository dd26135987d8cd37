/*
 * Offers registerAllExtensions, whose empty body leaves the given registry unchanged.
 */
package com.networkbench.proto;

import com.google.protobuf.ExtensionRegistryLite;

public final class ProtoRegistryUtil {
    private ProtoRegistryUtil() {
    }

    public static void registerAllExtensions(ExtensionRegistryLite registry) {
    }
}
