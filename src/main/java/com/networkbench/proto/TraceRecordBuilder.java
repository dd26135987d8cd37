/*
 * Fills in a TraceRecord one field at a time before build(), working on the copy held in instance.
 * Some setters go through static accessors on TraceRecord and others call the record's own setter
 * on instance. In both forms copyOnWrite() runs first, so a record already returned by build() is
 * not changed by later calls.
 */
package com.networkbench.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Builds a TraceRecord held in instance, starting from TraceRecord.DEFAULT_INSTANCE. Every setter calls
 * copyOnWrite() before it changes instance, and then returns this so that calls can chain. The getters read instance
 * directly, with no copyOnWrite() call.
 */
public final class TraceRecordBuilder extends GeneratedMessageLite.Builder<TraceRecord, TraceRecordBuilder> implements MessageLiteOrBuilder {
    /**
     * Package-private constructor. TraceRecord.DEFAULT_INSTANCE is the prototype the library
     * builder copies from.
     */
    TraceRecordBuilder() {
        super(TraceRecord.DEFAULT_INSTANCE);
    }

    public final TraceRecordBuilder setId(int value) {
        this.copyOnWrite();
        // Static accessor form: the record is passed in as an argument along with the value.
        TraceRecord.setId((TraceRecord) this.instance, value);
        return this;
    }

    public final TraceRecordBuilder setName(String value) {
        this.copyOnWrite();
        TraceRecord.setName((TraceRecord) this.instance, value);
        return this;
    }

    public final String getName() {
        // Reads instance without copyOnWrite(), so it shows every set call made so far on this
        // builder.
        return ((TraceRecord) this.instance).getName();
    }

    public final TraceRecordBuilder setStartTime(int value) {
        this.copyOnWrite();
        TraceRecord.setStartTime((TraceRecord) this.instance, value);
        return this;
    }

    public final TraceRecordBuilder setUrl(String value) {
        this.copyOnWrite();
        TraceRecord.setUrl((TraceRecord) this.instance, value);
        return this;
    }

    public final String getUrl() {
        return ((TraceRecord) this.instance).getUrl();
    }

    public final TraceRecordBuilder setDuration(int value) {
        this.copyOnWrite();
        TraceRecord.setDuration((TraceRecord) this.instance, value);
        return this;
    }

    public final TraceRecordBuilder setMethod(String value) {
        this.copyOnWrite();
        TraceRecord.setMethod((TraceRecord) this.instance, value);
        return this;
    }

    public final TraceRecordBuilder setStatusCode(int value) {
        this.copyOnWrite();
        TraceRecord.setStatusCode((TraceRecord) this.instance, value);
        return this;
    }

    public final TraceRecordBuilder setMessage(String value) {
        this.copyOnWrite();
        TraceRecord.setMessage((TraceRecord) this.instance, value);
        return this;
    }

    public final TraceRecordBuilder setRequestSize(int value) {
        // From here on, setters call the record's own method on instance instead of a static
        // accessor; copyOnWrite() still runs first.
        this.copyOnWrite();
        ((TraceRecord) this.instance).setRequestSize(value);
        return this;
    }

    public final TraceRecordBuilder setResponseSize(int value) {
        this.copyOnWrite();
        ((TraceRecord) this.instance).setResponseSize(value);
        return this;
    }

    public final TraceRecordBuilder setLatency(int value) {
        this.copyOnWrite();
        ((TraceRecord) this.instance).setLatency(value);
        return this;
    }

    public final TraceRecordBuilder setRetryCount(int value) {
        this.copyOnWrite();
        ((TraceRecord) this.instance).setRetryCount(value);
        return this;
    }

    public final TraceRecordBuilder setPriority(int value) {
        this.copyOnWrite();
        ((TraceRecord) this.instance).setPriority(value);
        return this;
    }

    public final TraceRecordBuilder setWindowSize(int value) {
        this.copyOnWrite();
        ((TraceRecord) this.instance).setWindowSize(value);
        return this;
    }

    public final TraceRecordBuilder setChunkCount(int value) {
        this.copyOnWrite();
        ((TraceRecord) this.instance).setChunkCount(value);
        return this;
    }

    public final TraceRecordBuilder setErrorCode(int value) {
        this.copyOnWrite();
        ((TraceRecord) this.instance).setErrorCode(value);
        return this;
    }

    public final TraceRecordBuilder setTimeout(int value) {
        // Stores the value on instance and returns this, so the chain can end in build().
        this.copyOnWrite();
        ((TraceRecord) this.instance).setTimeout(value);
        return this;
    }
}
