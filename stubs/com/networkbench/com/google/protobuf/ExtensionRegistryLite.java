package com.networkbench.com.google.protobuf;

/**
 * Stand-in for the shaded protobuf-lite runtime: the extension registry handed to parsers. The
 * messages declare no extensions, so it holds nothing; the runtime passes its obfuscated twin
 * {@link com.networkbench.com.google.a.n} so both spellings accept it.
 */
public class ExtensionRegistryLite {
    static final ExtensionRegistryLite EMPTY = new com.networkbench.com.google.a.n();

    protected ExtensionRegistryLite() {
    }
}
