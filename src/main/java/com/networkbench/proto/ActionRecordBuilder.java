package com.networkbench.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Builder for ActionRecord. Each setter calls copyOnWrite() before touching the wrapped record, while
 * getters read straight through. A new mutator should keep that order. Setters return this so
 * calls can chain.
 */
public final class ActionRecordBuilder
        extends GeneratedMessageLite.Builder<ActionRecord, ActionRecordBuilder>
        implements MessageLiteOrBuilder {
    ActionRecordBuilder() {
        super(ActionRecord.getDefaultInstance());
    }

    public final ActionRecordBuilder setDetail(MetricsBuilder builderForValue) {
        copyOnWrite();
        ((ActionRecord) this.instance).setDetail(builderForValue);
        return this;
    }

    public final ActionRecordBuilder setDetail(Metrics2 value) {
        copyOnWrite();
        ((ActionRecord) this.instance).setDetail(value);
        return this;
    }

    public final ActionRecordBuilder setTitle(String value) {
        copyOnWrite();
        ((ActionRecord) this.instance).setTitle(value);
        return this;
    }

    public final String getTitle() {
        return ((ActionRecord) this.instance).getTitle();
    }

    public final ActionRecordBuilder setSummary(String value) {
        copyOnWrite();
        ((ActionRecord) this.instance).setSummary(value);
        return this;
    }

    public final String getSummary() {
        return ((ActionRecord) this.instance).getSummary();
    }

    public final Metrics2 getDetail() {
        return ((ActionRecord) this.instance).getDetail();
    }
}
