/*
 * Builder for Metrics2 covering five of its six fields (all but bytes) with setters and three with
 * getters; each getter reads the current instance, and each setter calls copyOnWrite before
 * changing it, then returns this so calls can be chained.
 */
package com.networkbench.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class MetricsBuilder extends GeneratedMessageLite.Builder<Metrics2, MetricsBuilder> implements MessageLiteOrBuilder {
    MetricsBuilder() {
        super(Metrics2.DEFAULT_INSTANCE);
    }

    public final int getId() {
        return ((Metrics2) this.instance).getId();
    }

    public final MetricsBuilder setId(int value) {
        // Without copyOnWrite first, the write would land in the instance the builder was created
        // with, initially Metrics2.DEFAULT_INSTANCE shared by all callers.
        copyOnWrite();
        ((Metrics2) this.instance).setId(value);
        return this;
    }

    public final MetricsBuilder setTimestamp(long value) {
        copyOnWrite();
        ((Metrics2) this.instance).setTimestamp(value);
        return this;
    }

    public final int getErrorCount() {
        return ((Metrics2) this.instance).getErrorCount();
    }

    public final MetricsBuilder setErrorCount(int value) {
        copyOnWrite();
        ((Metrics2) this.instance).setErrorCount(value);
        return this;
    }

    public final MetricsBuilder setDuration(long value) {
        copyOnWrite();
        ((Metrics2) this.instance).setDuration(value);
        return this;
    }

    public final int getStatusCode() {
        return ((Metrics2) this.instance).getStatusCode();
    }

    public final MetricsBuilder setStatusCode(int value) {
        copyOnWrite();
        ((Metrics2) this.instance).setStatusCode(value);
        return this;
    }
}
