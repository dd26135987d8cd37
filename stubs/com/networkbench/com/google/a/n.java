package com.networkbench.com.google.a;

import com.networkbench.com.google.protobuf.ExtensionRegistryLite;

/**
 * Stand-in for the shaded protobuf-lite runtime: obfuscated name of ExtensionRegistryLite; the
 * registry the runtime passes is one.
 */
public final class n extends ExtensionRegistryLite {
}
