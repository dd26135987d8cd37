/*
 * Holds six scalar fields (url, statusCode, contentType, latency, duration, errorMessage) as a
 * protobuf-lite message and converts them to and from the wire format. Instances come from the
 * static newBuilder methods, parseFrom or the parser, and all of these start from the frozen
 * DEFAULT_INSTANCE. The lite runtime drives copying, merging and parsing through dynamicMethod.
 * writeTo and getSerializedSize must emit and count exactly the same fields. Fields left at 0,
 * 0.0f or the empty string count as unset and are never written.
 */
package com.networkbench.proto;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite.MethodToInvoke;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.IOException;

public final class MetricData extends GeneratedMessageLite<MetricData, MetricDataBuilder> implements MessageLiteOrBuilder {
    /**
     * Wire field numbers; each tag read in MERGE_FROM_STREAM is field number times 8 plus the wire
     * type, e.g. URL 1 with length-delimited type 2 gives tag 10.
     */
    public static final int URL_FIELD_NUMBER = 1;
    public static final int STATUS_CODE_FIELD_NUMBER = 2;
    public static final int CONTENT_TYPE_FIELD_NUMBER = 3;
    public static final int LATENCY_FIELD_NUMBER = 4;
    public static final int DURATION_FIELD_NUMBER = 5;
    public static final int ERROR_MESSAGE_FIELD_NUMBER = 6;
    /**
     * Shared prototype frozen by makeImmutable in the static block; builders, parseFrom and the
     * parser all start from it, so it must never be changed.
     */
    static final MetricData DEFAULT_INSTANCE;
    /**
     * Created lazily in GET_PARSER; volatile so the double-checked lock there publishes a fully
     * built parser to other threads.
     */
    private static volatile Parser<MetricData> PARSER;

    static {
        DEFAULT_INSTANCE = new MetricData();
        DEFAULT_INSTANCE.makeImmutable();
    }

    private int statusCode;
    /**
     * Strings start as "" so the isEmpty() checks in writeTo, getSerializedSize and VISIT never
     * meet null.
     */
    private String url = "";
    private float latency;
    private String contentType = "";
    private float duration;
    private String errorMessage = "";

    private MetricData() {
    }

    /**
     * Copies the default, then merges prototype through the VISIT case, so each field of prototype
     * that differs from its default is taken over.
     */
    public static MetricDataBuilder newBuilder(MetricData prototype) {
        return (MetricDataBuilder) ((MetricDataBuilder) DEFAULT_INSTANCE.toBuilder()).mergeFrom(prototype);
    }

    /**
     * Parses a complete byte array through the MERGE_FROM_STREAM case and is declared to throw
     * InvalidProtocolBufferException for malformed input.
     */
    public static MetricData parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    /**
     * Package-private mutators used by MetricDataBuilder after copyOnWrite(); calling one on
     * DEFAULT_INSTANCE or on a built message would change an object others share.
     */
    void setLatency(float value) {
        this.latency = value;
    }

    void setStatusCode(int value) {
        this.statusCode = value;
    }

    /**
     * Null is rejected so that every string field stays non-null for the isEmpty() checks
     * elsewhere.
     */
    void setUrl(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.url = value;
    }

    void setContentType(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.contentType = value;
    }

    void setDuration(float value) {
        this.duration = value;
    }

    final void setErrorMessage(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.errorMessage = value;
    }

    public static MetricDataBuilder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static MetricData getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<MetricData> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    /**
     * Single dispatch point the lite runtime calls for creating, freezing, merging, parsing and
     * parser lookup; each MethodToInvoke value maps to one case below.
     */
    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new MetricData();
            // No field is checked, so every instance gives the same answer.
            case IS_INITIALIZED:
                return DEFAULT_INSTANCE;
            // There is no collection field to freeze, unlike RequestHeaders, which freezes its map
            // here.
            case MAKE_IMMUTABLE:
                return null;
            case NEW_BUILDER:
                return new MetricDataBuilder();
            // Each call passes whether this and other differ from their defaults, so with
            // MergeFromVisitor a value of other replaces this one only when it is non-default;
            // e.g. this.url "a" merged with other.url "" keeps "a".
            case VISIT: {
                Visitor visitor = (Visitor) arg0;
                MetricData other = (MetricData) arg1;
                this.url = visitor.visitString(!this.url.isEmpty(), this.url, !other.url.isEmpty(), other.url);
                boolean z = this.statusCode != 0;
                int i = this.statusCode;
                boolean z2 = other.statusCode != 0;
                this.statusCode = visitor.visitInt(z, i, z2, other.statusCode);
                this.contentType = visitor.visitString(!this.contentType.isEmpty(), this.contentType, !other.contentType.isEmpty(), other.contentType);
                // A float counts as set when it is not equal to 0.0f; -0.0f compares equal to 0.0f
                // and so counts as unset.
                z = this.latency != 0.0f;
                float f = this.latency;
                z2 = other.latency != 0.0f;
                this.latency = visitor.visitFloat(z, f, z2, other.latency);
                z = this.duration != 0.0f;
                f = this.duration;
                z2 = other.duration != 0.0f;
                this.duration = visitor.visitFloat(z, f, z2, other.duration);
                this.errorMessage = visitor.visitString(!this.errorMessage.isEmpty(), this.errorMessage, !other.errorMessage.isEmpty(), other.errorMessage);
                MergeFromVisitor instance = MergeFromVisitor.INSTANCE;
                return this;
            }
            // Reads tags until tag 0 (end of input) or until parseUnknownField returns false; a
            // field seen twice keeps the last value read.
            case MERGE_FROM_STREAM: {
                CodedInputStream input = (CodedInputStream) arg0;
                boolean done = false;
                while (!done) {
                    try {
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            case 10:
                                this.url = input.readStringRequireUtf8();
                                break;
                            // Tag 16 is field 2 with varint wire type 0 (2*8+0).
                            case 16:
                                this.statusCode = input.readInt32();
                                break;
                            case 26:
                                this.contentType = input.readStringRequireUtf8();
                                break;
                            // Tags 37 and 45 are fields 4 and 5 with fixed32 wire type 5, e.g.
                            // 4*8+5 = 37, and each float takes four bytes.
                            case 37:
                                this.latency = input.readFloat();
                                break;
                            case 45:
                                this.duration = input.readFloat();
                                break;
                            case 50:
                                this.errorMessage = input.readStringRequireUtf8();
                                break;
                            // Unrecognised tags are stored in unknownFields so that writeTo can
                            // emit them again.
                            default:
                                if (!parseUnknownField(tag, input)) {
                                    done = true;
                                }
                                break;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Errors are wrapped in RuntimeException, with the partly filled message
                        // attached through setUnfinishedMessage.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e2) {
                        throw new RuntimeException(new InvalidProtocolBufferException(e2.getMessage()).setUnfinishedMessage(this));
                    }
                }
            }
            // after merging, falls through to return the default instance
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            // The unsynchronized read keeps the common path free of locking, and the second check
            // inside the lock stops two threads from each creating a parser.
            case GET_PARSER:
                if (PARSER == null) {
                    synchronized (MetricData.class) {
                        if (PARSER == null) {
                            PARSER = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public final String getUrl() {
        return this.url;
    }

    /**
     * Writes fields in field-number order and skips default values; e.g. a message holding only
     * statusCode 200 produces tag byte 16 followed by the two-byte varint for 200.
     */
    @Override
    public final void writeTo(CodedOutputStream output) throws IOException {
        if (!this.url.isEmpty()) {
            output.writeString(1, getUrl());
        }
        // A negative statusCode is written as a ten-byte varint, because writeInt32 sign-extends
        // the value to 64 bits.
        if (this.statusCode != 0) {
            output.writeInt32(2, this.statusCode);
        }
        if (!this.contentType.isEmpty()) {
            output.writeString(3, getContentType());
        }
        // NaN is not equal to 0.0f and is therefore written, while -0.0f is skipped.
        if (this.latency != 0.0f) {
            output.writeFloat(4, this.latency);
        }
        if (this.duration != 0.0f) {
            output.writeFloat(5, this.duration);
        }
        if (!this.errorMessage.isEmpty()) {
            output.writeString(6, getErrorMessage());
        }
        // These bytes follow the known fields, and getSerializedSize counts them through unknownFields.getSerializedSize().
        this.unknownFields.writeTo(output);
    }

    public final int getStatusCode() {
        return this.statusCode;
    }

    public final String getContentType() {
        return this.contentType;
    }

    @Override
    public final int getSerializedSize() {
        // Any value other than -1 in memoizedSerializedSize is returned as the size without looking at the fields. The
        // checks below must match writeTo one for one, or the size will differ from the bytes
        // written.
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        // Sums tag and payload bytes per field; e.g. url "a" counts 3 (tag, length, one byte),
        // statusCode 200 counts 3, latency counts 5 (tag plus four bytes), and a negative
        // statusCode counts 11.
        int size2 = 0;
        if (!this.url.isEmpty()) {
            size2 = 0 + CodedOutputStream.computeStringSize(1, getUrl());
        }
        if (this.statusCode != 0) {
            size2 += CodedOutputStream.computeInt32Size(2, this.statusCode);
        }
        if (!this.contentType.isEmpty()) {
            size2 += CodedOutputStream.computeStringSize(3, getContentType());
        }
        if (this.latency != 0.0f) {
            size2 += CodedOutputStream.computeFloatSize(4, this.latency);
        }
        if (this.duration != 0.0f) {
            size2 += CodedOutputStream.computeFloatSize(5, this.duration);
        }
        if (!this.errorMessage.isEmpty()) {
            size2 += CodedOutputStream.computeStringSize(6, getErrorMessage());
        }
        int size3 = size2 + this.unknownFields.getSerializedSize();
        // Cached so later calls return at once; the cached value stays correct only while the
        // fields do not change after this point.
        this.memoizedSerializedSize = size3;
        return size3;
    }

    public final float getLatency() {
        return this.latency;
    }

    public final float getDuration() {
        return this.duration;
    }

    public final String getErrorMessage() {
        return this.errorMessage;
    }
}
