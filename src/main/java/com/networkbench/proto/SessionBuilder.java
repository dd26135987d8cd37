/*
 * Assembles a Session by staging changes on the builder's instance, which starts from
 * Session.DEFAULT_INSTANCE. setSize, setDepth, the string setters and the request and trace
 * setters pass instance and the value to a static Session method. The remaining int setters call a
 * method on instance directly. Both forms run copyOnWrite() first, and the getters forward to
 * instance, so they report what has been set on this builder so far.
 */
package com.networkbench.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Builder for Session that starts from Session.DEFAULT_INSTANCE. Every setter calls copyOnWrite() before
 * changing instance and returns this so calls can be chained. Getters read instance directly without calling
 * copyOnWrite(), and new setters should keep copyOnWrite() first.
 */
public  final class SessionBuilder extends
        GeneratedMessageLite.Builder<
                Session, SessionBuilder>
        implements MessageLiteOrBuilder {
    /**
     * Session.DEFAULT_INSTANCE is handed to the library builder as the message it starts from, so
     * any field never set keeps that instance's value.
     */
    SessionBuilder() {
        super(Session.DEFAULT_INSTANCE);
    }

    public final int getSize() {
        return instance.getSize();
    }
    public final SessionBuilder setSize(int value) {
        copyOnWrite();
        // The static form hands Session.setSize the instance that copyOnWrite() has just prepared,
        // so the change lands on the builder's own message.
        Session.setSize(instance, value);
        return this;
    }

    public final SessionBuilder setLabel(
            String value) {
        copyOnWrite();
        Session.setLabel(instance, value);
        return this;
    }

    /**
     * The RequestRecord.Builder itself is passed to Session.addRequest, not a RequestRecord built
     * from it.
     */
    public final SessionBuilder setRequest(RequestRecord.Builder value) {
        copyOnWrite();
        Session.addRequest(instance, value);
        return this;
    }

    /**
     * The TraceRecordBuilder itself is passed to Session.addTraceRecord, not a built record.
     */
    public final SessionBuilder setTrace(TraceRecordBuilder value) {
        copyOnWrite();
        Session.addTraceRecord(instance, value);
        return this;
    }

    public final SessionBuilder setDepth(int value) {
        copyOnWrite();
        Session.setDepth(instance, value);
        return this;
    }

    public final SessionBuilder setDescription(
            String value) {
        copyOnWrite();
        Session.setDescription(instance, value);
        return this;
    }

    /**
     * getDescription and the other getters here read instance directly. They return the value from
     * the last matching setter on this builder, or the starting value from
     * Session.DEFAULT_INSTANCE if no such setter was called.
     */
    public final String getDescription() {
        return instance.getDescription();
    }

    public final int getDepth() {
        return instance.getDepth();
    }

    public final SessionBuilder setWidth(int value) {
        copyOnWrite();
        // setWidth calls a method on instance itself rather than a static Session helper, and
        // still runs copyOnWrite() first so the change lands on the builder's own message.
        instance.setWidth(value);
        return this;
    }

    public final SessionBuilder setOrigin(
            String value) {
        copyOnWrite();
        Session.setOrigin(instance, value);
        return this;
    }

    public final SessionBuilder setHeight(int value) {
        copyOnWrite();
        instance.setHeight(value);
        return this;
    }

    public final SessionBuilder setTarget(
            String value) {
        copyOnWrite();
        Session.setTarget(instance, value);
        return this;
    }

    public final String getTarget() {
        return instance.getTarget();
    }

    public final String getOrigin() {
        return instance.getOrigin();
    }

    public final int getWidth() {
        return instance.getWidth();
    }

    /**
     * From here to setMode, each setter passes its int unchanged to the method of the same name on
     * instance. There is no range check in this class, so 0 and negative values are passed on as
     * given.
     */
    public final SessionBuilder setStatus(int value) {
        copyOnWrite();
        instance.setStatus(value);
        return this;
    }

    public final SessionBuilder setRank(int value) {
        copyOnWrite();
        instance.setRank(value);
        return this;
    }

    public final SessionBuilder setScore(int value) {
        copyOnWrite();
        instance.setScore(value);
        return this;
    }

    public final SessionBuilder setWeight(int value) {
        copyOnWrite();
        instance.setWeight(value);
        return this;
    }

    public final SessionBuilder setBudget(int value) {
        copyOnWrite();
        instance.setBudget(value);
        return this;
    }

    public final SessionBuilder setQuota(int value) {
        copyOnWrite();
        instance.setQuota(value);
        return this;
    }

    public final SessionBuilder setLimit(int value) {
        copyOnWrite();
        instance.setLimit(value);
        return this;
    }

    public final SessionBuilder setOffset(int value) {
        copyOnWrite();
        instance.setOffset(value);
        return this;
    }

    public final SessionBuilder setWindow(int value) {
        copyOnWrite();
        instance.setWindow(value);
        return this;
    }

    public final SessionBuilder setBucket(int value) {
        copyOnWrite();
        instance.setBucket(value);
        return this;
    }

    public final SessionBuilder setShift(int value) {
        copyOnWrite();
        instance.setShift(value);
        return this;
    }

    public final SessionBuilder setSpan(int value) {
        copyOnWrite();
        instance.setSpan(value);
        return this;
    }

    public final SessionBuilder setGap(int value) {
        copyOnWrite();
        instance.setGap(value);
        return this;
    }

    public final SessionBuilder setPad(int value) {
        copyOnWrite();
        instance.setPad(value);
        return this;
    }

    public final SessionBuilder setMargin(int value) {
        copyOnWrite();
        instance.setMargin(value);
        return this;
    }

    public final SessionBuilder setStride(int value) {
        copyOnWrite();
        instance.setStride(value);
        return this;
    }

    public final SessionBuilder setPhase(int value) {
        copyOnWrite();
        instance.setPhase(value);
        return this;
    }

    public final SessionBuilder setCycle(int value) {
        copyOnWrite();
        instance.setCycle(value);
        return this;
    }

    public final SessionBuilder setRate(int value) {
        copyOnWrite();
        instance.setRate(value);
        return this;
    }

    public final SessionBuilder setRound(int value) {
        copyOnWrite();
        instance.setRound(value);
        return this;
    }

    public final SessionBuilder setSlot(int value) {
        copyOnWrite();
        instance.setSlot(value);
        return this;
    }

    public final SessionBuilder setMode(int value) {
        copyOnWrite();
        instance.setMode(value);
        return this;
    }
}
