/*
 * Accumulates RequestHeaders fields and header entries before a message is built;
 * RequestHeaders.newBuilder and the NEW_BUILDER case of its dynamicMethod create it, and each
 * setter forwards to the instance's package-private mutator.
 */
package com.networkbench.proto;

import com.google.protobuf.GeneratedMessageLite.Builder;
import com.google.protobuf.MessageLiteOrBuilder;

import java.util.Collections;
import java.util.Map;

/**
 * Builder for RequestHeaders. Each setter calls copyOnWrite() before changing the message in instance and returns
 * this for chaining. The string setters throw NullPointerException on null.
 */
public final class RequestHeadersBuilder extends Builder<RequestHeaders, RequestHeadersBuilder> implements MessageLiteOrBuilder {
    /**
     * The library builder derives its working message from the frozen, shared
     * RequestHeaders.DEFAULT_INSTANCE, so every setter must call copyOnWrite() before writing.
     */
    RequestHeadersBuilder() {
        super(RequestHeaders.DEFAULT_INSTANCE);
    }

    public final RequestHeadersBuilder setHost(String value) {
        copyOnWrite();
        ((RequestHeaders) this.instance).setHost(value);
        return this;
    }

    /**
     * After copyOnWrite(), mutableHeaders() copies the map if it is frozen, then putAll adds every
     * entry, and a key already present takes the new value.
     */
    public final RequestHeadersBuilder putAllHeaders(Map<String, String> values) {
        copyOnWrite();
        ((RequestHeaders) this.instance).mutableHeaders().putAll(values);
        return this;
    }

    /**
     * <p>
     * Use {@link #getHeadersMap()} instead.
     * </p>
     */
    @Deprecated
    public final Map<String, String> getHeaders() {
        return getHeadersMap();
    }

    public final RequestHeadersBuilder setPath(String value) {
        copyOnWrite();
        ((RequestHeaders) this.instance).setPath(value);
        return this;
    }

    /**
     * Wraps the already read-only view from the instance again, so the result cannot be used to
     * change the headers.
     */
    public final Map<String, String> getHeadersMap() {
        return Collections.unmodifiableMap(((RequestHeaders) this.instance).getHeadersMap());
    }

    public final RequestHeadersBuilder setScheme(String value) {
        copyOnWrite();
        ((RequestHeaders) this.instance).setScheme(value);
        return this;
    }

    public final RequestHeadersBuilder setQuery(String value) {
        copyOnWrite();
        ((RequestHeaders) this.instance).setQuery(value);
        return this;
    }

    public final RequestHeadersBuilder setFragment(String value) {
        copyOnWrite();
        ((RequestHeaders) this.instance).setFragment(value);
        return this;
    }
}
