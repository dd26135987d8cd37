package com.networkbench.proto;

import com.networkbench.com.google.protobuf.GeneratedMessageLite;
import com.networkbench.com.google.protobuf.MessageLiteOrBuilder;

/**
 * Builds a Span, not a record type of its own. setTitle/getTitle map to Span's name, and
 * setSummary/getSummary map to Span's value. Each setter calls S() before changing the Span.
 */
public final class ErrorRecordBuilder
        extends GeneratedMessageLite.Builder<Span, ErrorRecordBuilder>
        implements MessageLiteOrBuilder {
    ErrorRecordBuilder() {
        super(Span.getDefaultInstance());
    }

    public final ErrorRecordBuilder setDetail(MetricsBuilder builderForValue) {
        S();
        ((Span) this.a_3).setDetail(builderForValue);
        return this;
    }

    public final ErrorRecordBuilder setDetail(Metrics2 value) {
        S();
        ((Span) this.a_3).setDetail(value);
        return this;
    }

    public final ErrorRecordBuilder setTitle(String value) {
        S();
        ((Span) this.a_3).setName(value);
        return this;
    }

    public final String getTitle() {
        return ((Span) this.a_3).getName();
    }

    public final ErrorRecordBuilder setSummary(String value) {
        S();
        ((Span) this.a_3).setValue(value);
        return this;
    }

    public final String getSummary() {
        return ((Span) this.a_3).getValue();
    }

    public final Metrics2 getDetail() {
        return ((Span) this.a_3).getDetail();
    }
}
