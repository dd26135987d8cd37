/*
 * Builds an ExceptionReport by editing a held instance. Each setter first calls copyOnWrite(), so
 * a message already produced by build() does not see later edits, while each getter reads the
 * current instance directly. Label, description and payload map to the report's title, summary and
 * detail. Each setter returns this so calls can be chained.
 */
package com.networkbench.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class EnvelopeBuilder extends
        GeneratedMessageLite.Builder<ExceptionReport, EnvelopeBuilder>
        implements MessageLiteOrBuilder {
    EnvelopeBuilder() {
        super(ExceptionReport.DEFAULT_INSTANCE);
    }

    public final EnvelopeBuilder setPayload(MetricsBuilder metrics) {
        copyOnWrite();
        ((ExceptionReport) this.instance).setDetail(metrics);
        return this;
    }

    public final EnvelopeBuilder setLabel(String title) {
        copyOnWrite();
        ((ExceptionReport) this.instance).setTitle(title);
        return this;
    }

    public final String getLabel() {
        return ((ExceptionReport) this.instance).getTitle();
    }

    public final EnvelopeBuilder setDescription(String summary) {
        copyOnWrite();
        ((ExceptionReport) this.instance).setSummary(summary);
        return this;
    }

    public final String getDescription() {
        return ((ExceptionReport) this.instance).getSummary();
    }

    public final Metrics2 getPayload() {
        return ((ExceptionReport) this.instance).getDetail();
    }
}
