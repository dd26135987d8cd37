package com.networkbench.proto;

import com.networkbench.com.google.protobuf.GeneratedMessageLite;
import com.networkbench.com.google.protobuf.MessageLiteOrBuilder;

/**
 * Builder for Session that starts from Session.DEFAULT_INSTANCE. Every setter calls S() before
 * changing a_3 and returns this so calls can be chained. Getters read a_3 directly without calling
 * S(), and new setters should keep S() first.
 */
public  final class SessionBuilder extends
        GeneratedMessageLite.Builder<
                Session, SessionBuilder>
        implements MessageLiteOrBuilder {
    SessionBuilder() {
        super(Session.DEFAULT_INSTANCE);
    }

    public final int getSize() {
        return a_3.getSize();
    }
    public final SessionBuilder setSize(int value) {
        S();
        Session.setSize(a_3, value);
        return this;
    }

    public final SessionBuilder setLabel(
            String value) {
        S();
        Session.setLabel(a_3, value);
        return this;
    }

    /**
     * The RequestRecord.Builder itself is passed to Session.addRequest, not a RequestRecord built
     * from it.
     */
    public final SessionBuilder setRequest(RequestRecord.Builder value) {
        S();
        Session.addRequest(a_3, value);
        return this;
    }

    /**
     * The TraceRecordBuilder itself is passed to Session.addTraceRecord, not a built record.
     */
    public final SessionBuilder setTrace(TraceRecordBuilder value) {
        S();
        Session.addTraceRecord(a_3, value);
        return this;
    }

    public final SessionBuilder setDepth(int value) {
        S();
        Session.setDepth(a_3, value);
        return this;
    }

    public final SessionBuilder setDescription(
            String value) {
        S();
        Session.setDescription(a_3, value);
        return this;
    }

    public final String getDescription() {
        return a_3.getDescription();
    }

    public final int getDepth() {
        return a_3.getDepth();
    }

    public final SessionBuilder setWidth(int value) {
        S();
        a_3.setWidth(value);
        return this;
    }

    public final SessionBuilder setOrigin(
            String value) {
        S();
        Session.setOrigin(a_3, value);
        return this;
    }

    public final SessionBuilder setHeight(int value) {
        S();
        a_3.setHeight(value);
        return this;
    }

    public final SessionBuilder setTarget(
            String value) {
        S();
        Session.setTarget(a_3, value);
        return this;
    }

    public final String getTarget() {
        return a_3.getTarget();
    }

    public final String getOrigin() {
        return a_3.getOrigin();
    }

    public final int getWidth() {
        return a_3.getWidth();
    }

    public final SessionBuilder setStatus(int value) {
        S();
        a_3.setStatus(value);
        return this;
    }

    public final SessionBuilder setRank(int value) {
        S();
        a_3.setRank(value);
        return this;
    }

    public final SessionBuilder setScore(int value) {
        S();
        a_3.setScore(value);
        return this;
    }

    public final SessionBuilder setWeight(int value) {
        S();
        a_3.setWeight(value);
        return this;
    }

    public final SessionBuilder setBudget(int value) {
        S();
        a_3.setBudget(value);
        return this;
    }

    public final SessionBuilder setQuota(int value) {
        S();
        a_3.setQuota(value);
        return this;
    }

    public final SessionBuilder setLimit(int value) {
        S();
        a_3.setLimit(value);
        return this;
    }

    public final SessionBuilder setOffset(int value) {
        S();
        a_3.setOffset(value);
        return this;
    }

    public final SessionBuilder setWindow(int value) {
        S();
        a_3.setWindow(value);
        return this;
    }

    public final SessionBuilder setBucket(int value) {
        S();
        a_3.setBucket(value);
        return this;
    }

    public final SessionBuilder setShift(int value) {
        S();
        a_3.setShift(value);
        return this;
    }

    public final SessionBuilder setSpan(int value) {
        S();
        a_3.setSpan(value);
        return this;
    }

    public final SessionBuilder setGap(int value) {
        S();
        a_3.setGap(value);
        return this;
    }

    public final SessionBuilder setPad(int value) {
        S();
        a_3.setPad(value);
        return this;
    }

    public final SessionBuilder setMargin(int value) {
        S();
        a_3.setMargin(value);
        return this;
    }

    public final SessionBuilder setStride(int value) {
        S();
        a_3.setStride(value);
        return this;
    }

    public final SessionBuilder setPhase(int value) {
        S();
        a_3.setPhase(value);
        return this;
    }

    public final SessionBuilder setCycle(int value) {
        S();
        a_3.setCycle(value);
        return this;
    }

    public final SessionBuilder setRate(int value) {
        S();
        a_3.setRate(value);
        return this;
    }

    public final SessionBuilder setRound(int value) {
        S();
        a_3.setRound(value);
        return this;
    }

    public final SessionBuilder setSlot(int value) {
        S();
        a_3.setSlot(value);
        return this;
    }

    public final SessionBuilder setMode(int value) {
        S();
        a_3.setMode(value);
        return this;
    }
}
