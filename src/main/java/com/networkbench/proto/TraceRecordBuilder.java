package com.networkbench.proto;

import com.networkbench.com.google.protobuf.GeneratedMessageLite;
import com.networkbench.com.google.protobuf.MessageLiteOrBuilder;

/**
 * Builds a TraceRecord held in a, starting from TraceRecord.DEFAULT_INSTANCE. Every setter calls
 * S() before it changes a, and then returns this so that calls can chain. The getters read a
 * directly, with no S() call.
 */
public final class TraceRecordBuilder extends GeneratedMessageLite.Builder<TraceRecord, TraceRecordBuilder> implements MessageLiteOrBuilder {
    TraceRecordBuilder() {
        super(TraceRecord.DEFAULT_INSTANCE);
    }

    public final TraceRecordBuilder setId(int value) {
        this.S();
        TraceRecord.setId((TraceRecord) this.a, value);
        return this;
    }

    /**
     * String setters go through static methods on TraceRecord, while the int setters further down
     * call TraceRecord's instance setters directly.
     */
    public final TraceRecordBuilder setName(String value) {
        this.S();
        TraceRecord.setName((TraceRecord) this.a, value);
        return this;
    }

    public final String getName() {
        return ((TraceRecord) this.a).getName();
    }

    public final TraceRecordBuilder setStartTime(int value) {
        this.S();
        TraceRecord.setStartTime((TraceRecord) this.a, value);
        return this;
    }

    public final TraceRecordBuilder setUrl(String value) {
        this.S();
        TraceRecord.setUrl((TraceRecord) this.a, value);
        return this;
    }

    public final String getUrl() {
        return ((TraceRecord) this.a).getUrl();
    }

    public final TraceRecordBuilder setDuration(int value) {
        this.S();
        TraceRecord.setDuration((TraceRecord) this.a, value);
        return this;
    }

    public final TraceRecordBuilder setMethod(String value) {
        this.S();
        TraceRecord.setMethod((TraceRecord) this.a, value);
        return this;
    }

    public final TraceRecordBuilder setStatusCode(int value) {
        this.S();
        TraceRecord.setStatusCode((TraceRecord) this.a, value);
        return this;
    }

    public final TraceRecordBuilder setMessage(String value) {
        this.S();
        TraceRecord.setMessage((TraceRecord) this.a, value);
        return this;
    }

    public final TraceRecordBuilder setRequestSize(int value) {
        this.S();
        ((TraceRecord) this.a).setRequestSize(value);
        return this;
    }

    public final TraceRecordBuilder setResponseSize(int value) {
        this.S();
        ((TraceRecord) this.a).setResponseSize(value);
        return this;
    }

    public final TraceRecordBuilder setLatency(int value) {
        this.S();
        ((TraceRecord) this.a).setLatency(value);
        return this;
    }

    public final TraceRecordBuilder setRetryCount(int value) {
        this.S();
        ((TraceRecord) this.a).setRetryCount(value);
        return this;
    }

    public final TraceRecordBuilder setPriority(int value) {
        this.S();
        ((TraceRecord) this.a).setPriority(value);
        return this;
    }

    public final TraceRecordBuilder setWindowSize(int value) {
        this.S();
        ((TraceRecord) this.a).setWindowSize(value);
        return this;
    }

    public final TraceRecordBuilder setChunkCount(int value) {
        this.S();
        ((TraceRecord) this.a).setChunkCount(value);
        return this;
    }

    public final TraceRecordBuilder setErrorCode(int value) {
        this.S();
        ((TraceRecord) this.a).setErrorCode(value);
        return this;
    }

    public final TraceRecordBuilder setTimeout(int value) {
        this.S();
        ((TraceRecord) this.a).setTimeout(value);
        return this;
    }
}
