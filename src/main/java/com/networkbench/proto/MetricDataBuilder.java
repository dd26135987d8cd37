/*
 * Accumulates MetricData field values before a message is built. MetricData.newBuilder and the
 * NEW_BUILDER case of its dynamicMethod create it. Each setter forwards to the package-private
 * mutator of the same name on the working message.
 */
package com.networkbench.proto;

import com.google.protobuf.GeneratedMessageLite.Builder;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Builder for MetricData. Each setter calls copyOnWrite() before changing the message held in instance and
 * returns this for chaining, while the getters read instance directly. The string setters throw
 * NullPointerException on null.
 */
public final class MetricDataBuilder extends Builder<MetricData, MetricDataBuilder> implements MessageLiteOrBuilder {
    /**
     * The library builder derives its working message from MetricData.DEFAULT_INSTANCE; because
     * that instance is frozen and shared, no setter may write before copyOnWrite().
     */
    MetricDataBuilder() {
        super(MetricData.DEFAULT_INSTANCE);
    }

    /**
     * Unlike the string setters, the numeric setters accept any value; 0 or 0.0f makes the field
     * count as unset on the wire.
     */
    public final MetricDataBuilder setLatency(float value) {
        copyOnWrite();
        ((MetricData) this.instance).setLatency(value);
        return this;
    }

    public final MetricDataBuilder setStatusCode(int value) {
        copyOnWrite();
        ((MetricData) this.instance).setStatusCode(value);
        return this;
    }

    public final MetricDataBuilder setUrl(String value) {
        copyOnWrite();
        ((MetricData) this.instance).setUrl(value);
        return this;
    }

    /**
     * Getters read the working message without copying, so they see every value set so far.
     */
    public final String getUrl() {
        return ((MetricData) this.instance).getUrl();
    }

    public final int getStatusCode() {
        return ((MetricData) this.instance).getStatusCode();
    }

    public final MetricDataBuilder setDuration(float value) {
        copyOnWrite();
        ((MetricData) this.instance).setDuration(value);
        return this;
    }

    public final MetricDataBuilder setContentType(String value) {
        copyOnWrite();
        ((MetricData) this.instance).setContentType(value);
        return this;
    }

    public final MetricDataBuilder setErrorMessage(String value) {
        copyOnWrite();
        ((MetricData) this.instance).setErrorMessage(value);
        return this;
    }

    public final String getContentType() {
        return ((MetricData) this.instance).getContentType();
    }

    public final String getErrorMessage() {
        return ((MetricData) this.instance).getErrorMessage();
    }
}
