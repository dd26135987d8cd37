package com.networkbench.proto;

import com.networkbench.com.google.protobuf.GeneratedMessageLite;
import com.networkbench.com.google.protobuf.MessageLiteOrBuilder;

/**
 * Builds ExceptionReport under different names: label sets title, description sets summary,
 * payload sets detail.
 */
public final class EnvelopeBuilder extends
        GeneratedMessageLite.Builder<ExceptionReport, EnvelopeBuilder>
        implements MessageLiteOrBuilder {
    EnvelopeBuilder() {
        super(ExceptionReport.DEFAULT_INSTANCE);
    }

    /**
     * Takes a MetricsBuilder, while getPayload returns a Metrics.
     */
    public final EnvelopeBuilder setPayload(MetricsBuilder metrics) {
        S();
        ((ExceptionReport) this.a_3).setDetail(metrics);
        return this;
    }

    public final EnvelopeBuilder setLabel(String title) {
        S();
        ((ExceptionReport) this.a_3).setTitle(title);
        return this;
    }

    public final String getLabel() {
        return ((ExceptionReport) this.a_3).getTitle();
    }

    public final EnvelopeBuilder setDescription(String summary) {
        S();
        ((ExceptionReport) this.a_3).setSummary(summary);
        return this;
    }

    public final String getDescription() {
        return ((ExceptionReport) this.a_3).getSummary();
    }

    public final Metrics2 getPayload() {
        return ((ExceptionReport) this.a_3).getDetail();
    }
}
