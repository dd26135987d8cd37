package com.networkbench.proto;

import com.networkbench.com.google.protobuf.GeneratedMessageLite.Builder;
import com.networkbench.com.google.protobuf.MessageLiteOrBuilder;

/**
 * Builder for MetricData. Each setter calls S() before changing the message held in a_3 and
 * returns this for chaining, while the getters read a_3 directly. The string setters throw
 * NullPointerException on null.
 */
public final class MetricDataBuilder extends Builder<MetricData, MetricDataBuilder> implements MessageLiteOrBuilder {
    MetricDataBuilder() {
        super(MetricData.DEFAULT_INSTANCE);
    }

    public final MetricDataBuilder setLatency(float value) {
        S();
        ((MetricData) this.a_3).setLatency(value);
        return this;
    }

    public final MetricDataBuilder setStatusCode(int value) {
        S();
        ((MetricData) this.a_3).setStatusCode(value);
        return this;
    }

    public final MetricDataBuilder setUrl(String value) {
        S();
        ((MetricData) this.a_3).setUrl(value);
        return this;
    }

    public final String getUrl() {
        return ((MetricData) this.a_3).getUrl();
    }

    public final int getStatusCode() {
        return ((MetricData) this.a_3).getStatusCode();
    }

    public final MetricDataBuilder setDuration(float value) {
        S();
        ((MetricData) this.a_3).setDuration(value);
        return this;
    }

    public final MetricDataBuilder setContentType(String value) {
        S();
        ((MetricData) this.a_3).setContentType(value);
        return this;
    }

    public final MetricDataBuilder setErrorMessage(String value) {
        S();
        ((MetricData) this.a_3).setErrorMessage(value);
        return this;
    }

    public final String getContentType() {
        return ((MetricData) this.a_3).getContentType();
    }

    public final String getErrorMessage() {
        return ((MetricData) this.a_3).getErrorMessage();
    }
}
