package com.networkbench.proto;

import com.networkbench.com.google.protobuf.GeneratedMessageLite;
import com.networkbench.com.google.protobuf.MessageLiteOrBuilder;

/**
 * Builder over ProbeRecord. The names of its methods do not match the record fields they touch.
 * Each overload pair writes two different record fields, and each getter reads whatever field is
 * shown in its body. Every setter calls S() before writing to a_3; getters do not.
 */
public final class SessionInfoBuilder extends GeneratedMessageLite.Builder<ProbeRecord, SessionInfoBuilder> implements MessageLiteOrBuilder {
    SessionInfoBuilder() {
        super(ProbeRecord.DEFAULT_INSTANCE);

    }

    /**
     * setId(int) writes type, while getId() reads name, which setId(String) sets.
     */
    public final SessionInfoBuilder setId(int id) {
        this.S();
        ((ProbeRecord) this.a_3).setType(id);
        return this;
    }

    public final SessionInfoBuilder setId(String id) {
        this.S();
        ((ProbeRecord) this.a_3).setName(id);
        return this;
    }

    public final String getId() {
        return ((ProbeRecord) this.a_3).getName();
    }

    public final SessionInfoBuilder setHost(int host) {
        this.S();
        ((ProbeRecord) this.a_3).setSubtype(host);
        return this;
    }

    public final SessionInfoBuilder setHost(String host) {
        this.S();
        ((ProbeRecord) this.a_3).setIdentifier(host);
        return this;
    }

    public final String getHost() {
        return ((ProbeRecord) this.a_3).getIdentifier();
    }

    /**
     * getKind() reads code, the field setKind(int) writes, which getFlags() reads as well.
     */
    public final int getKind() {
        return ((ProbeRecord) this.a_3).getCode();
    }

    public final SessionInfoBuilder setKind(int kind) {
        this.S();
        ((ProbeRecord) this.a_3).setCode(kind);
        return this;
    }

    public final SessionInfoBuilder setKind(String kind) {
        this.S();
        ((ProbeRecord) this.a_3).setTitle(kind);
        return this;
    }

    public final int getChannel() {
        return ((ProbeRecord) this.a_3).getLevel();
    }

    public final SessionInfoBuilder setChannel(int channel) {
        this.S();
        ((ProbeRecord) this.a_3).setLevel(channel);
        return this;
    }

    public final SessionInfoBuilder setChannel(String channel) {
        this.S();
        ((ProbeRecord) this.a_3).setSummary(channel);
        return this;
    }

    public final SessionInfoBuilder setRegion(int region) {
        this.S();
        ((ProbeRecord) this.a_3).setCount(region);
        return this;
    }

    public final SessionInfoBuilder setRegion(String region) {
        this.S();
        ((ProbeRecord) this.a_3).setCategory(region);
        return this;
    }

    /**
     * getRegion() reads category, which setRegion(String) writes and getTrace() reads as well.
     */
    public final String getRegion() {
        return ((ProbeRecord) this.a_3).getCategory();
    }

    public final SessionInfoBuilder setLabel(int label) {
        this.S();
        ((ProbeRecord) this.a_3).setPriority(label);
        return this;
    }

    public final SessionInfoBuilder setLabel(String label) {
        this.S();
        ((ProbeRecord) this.a_3).setTag(label);
        return this;
    }

    public final String getLabel() {
        return ((ProbeRecord) this.a_3).getTag();
    }

    public final int getFlags() {
        return ((ProbeRecord) this.a_3).getCode();
    }

    public final SessionInfoBuilder setFlags(String flags) {
        this.S();
        ((ProbeRecord) this.a_3).setNote(flags);
        return this;
    }

    public final int getDepth() {
        return ((ProbeRecord) this.a_3).getLevel();
    }

    public final String getTrace() {
        return ((ProbeRecord) this.a_3).getCategory();
    }

    public final String getSource() {
        return ((ProbeRecord) this.a_3).getTag();
    }

    public final int getPriority() {
        return ((ProbeRecord) this.a_3).getCount();
    }

    public final int getRetries() {
        return ((ProbeRecord) this.a_3).getPriority();
    }

    public final String getMessage() {
        return ((ProbeRecord) this.a_3).getNote();
    }
}
