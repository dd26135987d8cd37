package com.networkbench.proto;

import com.networkbench.com.google.protobuf.GeneratedMessageLite;
import com.networkbench.com.google.protobuf.MessageLiteOrBuilder;

/**
 * Builder for ActionRecord. Each setter calls S() before touching the wrapped record, while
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
        S();
        ((ActionRecord) this.a_3).setDetail(builderForValue);
        return this;
    }

    public final ActionRecordBuilder setDetail(Metrics2 value) {
        S();
        ((ActionRecord) this.a_3).setDetail(value);
        return this;
    }

    public final ActionRecordBuilder setTitle(String value) {
        S();
        ((ActionRecord) this.a_3).setTitle(value);
        return this;
    }

    public final String getTitle() {
        return ((ActionRecord) this.a_3).getTitle();
    }

    public final ActionRecordBuilder setSummary(String value) {
        S();
        ((ActionRecord) this.a_3).setSummary(value);
        return this;
    }

    public final String getSummary() {
        return ((ActionRecord) this.a_3).getSummary();
    }

    public final Metrics2 getDetail() {
        return ((ActionRecord) this.a_3).getDetail();
    }
}
