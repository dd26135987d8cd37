/*
 * Non-instantiable holder of one static method that leaves the given registry untouched.
 */
package com.networkbench.proto;

import com.google.protobuf.ExtensionRegistryLite;

public final class DeviceInfoUtil {
    private DeviceInfoUtil() {
    }

    // No extensions are registered.
    public static void release(ExtensionRegistryLite registry) {
    }
}
