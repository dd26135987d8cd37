package com.networkbench.proto;

import com.networkbench.com.google.protobuf.GeneratedMessageLite.Builder;
import com.networkbench.com.google.protobuf.MessageLiteOrBuilder;

import java.util.Collections;
import java.util.Map;

/**
 * Builder for RequestHeaders. Each setter calls S() before changing the message in a_3 and returns
 * this for chaining. The string setters throw NullPointerException on null.
 */
public final class RequestHeadersBuilder extends Builder<RequestHeaders, RequestHeadersBuilder> implements MessageLiteOrBuilder {
    RequestHeadersBuilder() {
        super(RequestHeaders.DEFAULT_INSTANCE);
    }

    public final RequestHeadersBuilder setHost(String value) {
        S();
        ((RequestHeaders) this.a_3).setHost(value);
        return this;
    }

    /**
     * Keys already present take their new value from values. Existing headers not named in values
     * are kept.
     */
    public final RequestHeadersBuilder putAllHeaders(Map<String, String> values) {
        S();
        ((RequestHeaders) this.a_3).mutableHeaders().putAll(values);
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
        S();
        ((RequestHeaders) this.a_3).setPath(value);
        return this;
    }

    public final Map<String, String> getHeadersMap() {
        // The message already returns a read-only view, so the builder's result cannot be modified
        // either.
        return Collections.unmodifiableMap(((RequestHeaders) this.a_3).getHeadersMap());
    }

    public final RequestHeadersBuilder setScheme(String value) {
        S();
        ((RequestHeaders) this.a_3).setScheme(value);
        return this;
    }

    public final RequestHeadersBuilder setQuery(String value) {
        S();
        ((RequestHeaders) this.a_3).setQuery(value);
        return this;
    }

    public final RequestHeadersBuilder setFragment(String value) {
        S();
        ((RequestHeaders) this.a_3).setFragment(value);
        return this;
    }
}
