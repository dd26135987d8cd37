package com.networkbench.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Builds a Span, not a record type of its own. setTitle/getTitle map to Span's name, and
 * setSummary/getSummary map to Span's value. Each setter calls copyOnWrite() before changing the Span.
 */
public final class ErrorRecordBuilder
        extends GeneratedMessageLite.Builder<Span, ErrorRecordBuilder>
        implements MessageLiteOrBuilder {
    ErrorRecordBuilder() {
        super(Span.getDefaultInstance());
    }

    public final ErrorRecordBuilder setDetail(MetricsBuilder builderForValue) {
        copyOnWrite();
        ((Span) this.instance).setDetail(builderForValue);
        return this;
    }

    public final ErrorRecordBuilder setDetail(Metrics2 value) {
        copyOnWrite();
        ((Span) this.instance).setDetail(value);
        return this;
    }

    public final ErrorRecordBuilder setTitle(String value) {
        copyOnWrite();
        ((Span) this.instance).setName(value);
        return this;
    }

    public final String getTitle() {
        return ((Span) this.instance).getName();
    }

    public final ErrorRecordBuilder setSummary(String value) {
        copyOnWrite();
        ((Span) this.instance).setValue(value);
        return this;
    }

    public final String getSummary() {
        return ((Span) this.instance).getValue();
    }

    public final Metrics2 getDetail() {
        return ((Span) this.instance).getDetail();
    }
}
