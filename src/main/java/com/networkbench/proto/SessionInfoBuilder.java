/*
 * Edits a ProbeRecord held in the inherited instance field, starting from
 * ProbeRecord.DEFAULT_INSTANCE, through fluent setters that each return this for chaining. Several
 * getters share a record field: getChannel() and getDepth() both read level, and getLabel() and
 * getSource() both read tag. getPriority(), getRetries() and getMessage() read count, priority and
 * note, the fields that setRegion(int), setLabel(int) and setFlags(String) write. No getter in
 * this builder reads back the values set by setId(int), setHost(int), setKind(String) or
 * setChannel(String).
 */
package com.networkbench.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Builder over ProbeRecord. The names of its methods do not match the record fields they touch.
 * Each overload pair writes two different record fields, and each getter reads whatever field is
 * shown in its body. Every setter calls copyOnWrite() before writing to instance; getters do not.
 */
public final class SessionInfoBuilder extends GeneratedMessageLite.Builder<ProbeRecord, SessionInfoBuilder> implements MessageLiteOrBuilder {
    SessionInfoBuilder() {
        // Hands the shared default instance to the library builder. The first setter's
        // copyOnWrite() swaps in a private mutable copy, so the default itself is never changed.
        super(ProbeRecord.DEFAULT_INSTANCE);

    }

    public final SessionInfoBuilder setId(int id) {
        // Must run before the write: after a build, the instance may be shared with the built
        // message, and copyOnWrite() first gives the builder its own copy.
        this.copyOnWrite();
        ((ProbeRecord) this.instance).setType(id);
        return this;
    }

    public final SessionInfoBuilder setId(String id) {
        this.copyOnWrite();
        ((ProbeRecord) this.instance).setName(id);
        return this;
    }

    public final String getId() {
        return ((ProbeRecord) this.instance).getName();
    }

    public final SessionInfoBuilder setHost(int host) {
        this.copyOnWrite();
        ((ProbeRecord) this.instance).setSubtype(host);
        return this;
    }

    public final SessionInfoBuilder setHost(String host) {
        this.copyOnWrite();
        ((ProbeRecord) this.instance).setIdentifier(host);
        return this;
    }

    public final String getHost() {
        return ((ProbeRecord) this.instance).getIdentifier();
    }

    /**
     * getKind() reads code, the field setKind(int) writes, which getFlags() reads as well.
     */
    public final int getKind() {
        return ((ProbeRecord) this.instance).getCode();
    }

    public final SessionInfoBuilder setKind(int kind) {
        this.copyOnWrite();
        ((ProbeRecord) this.instance).setCode(kind);
        return this;
    }

    public final SessionInfoBuilder setKind(String kind) {
        this.copyOnWrite();
        ((ProbeRecord) this.instance).setTitle(kind);
        return this;
    }

    public final int getChannel() {
        return ((ProbeRecord) this.instance).getLevel();
    }

    public final SessionInfoBuilder setChannel(int channel) {
        this.copyOnWrite();
        ((ProbeRecord) this.instance).setLevel(channel);
        return this;
    }

    public final SessionInfoBuilder setChannel(String channel) {
        this.copyOnWrite();
        ((ProbeRecord) this.instance).setSummary(channel);
        return this;
    }

    public final SessionInfoBuilder setRegion(int region) {
        this.copyOnWrite();
        ((ProbeRecord) this.instance).setCount(region);
        return this;
    }

    public final SessionInfoBuilder setRegion(String region) {
        this.copyOnWrite();
        ((ProbeRecord) this.instance).setCategory(region);
        return this;
    }

    /**
     * getRegion() reads category, which setRegion(String) writes and getTrace() reads as well.
     */
    public final String getRegion() {
        return ((ProbeRecord) this.instance).getCategory();
    }

    public final SessionInfoBuilder setLabel(int label) {
        this.copyOnWrite();
        ((ProbeRecord) this.instance).setPriority(label);
        return this;
    }

    public final SessionInfoBuilder setLabel(String label) {
        this.copyOnWrite();
        ((ProbeRecord) this.instance).setTag(label);
        return this;
    }

    public final String getLabel() {
        return ((ProbeRecord) this.instance).getTag();
    }

    public final int getFlags() {
        // setFlags(String) writes note, not the code field read here, so a string set through
        // setFlags comes back only from getMessage().
        return ((ProbeRecord) this.instance).getCode();
    }

    public final SessionInfoBuilder setFlags(String flags) {
        this.copyOnWrite();
        ((ProbeRecord) this.instance).setNote(flags);
        return this;
    }

    public final int getDepth() {
        return ((ProbeRecord) this.instance).getLevel();
    }

    public final String getTrace() {
        return ((ProbeRecord) this.instance).getCategory();
    }

    public final String getSource() {
        return ((ProbeRecord) this.instance).getTag();
    }

    public final int getPriority() {
        // Reads count, the field setRegion(int) writes. The priority field is returned by
        // getRetries(), not by this method.
        return ((ProbeRecord) this.instance).getCount();
    }

    public final int getRetries() {
        return ((ProbeRecord) this.instance).getPriority();
    }

    public final String getMessage() {
        return ((ProbeRecord) this.instance).getNote();
    }
}
