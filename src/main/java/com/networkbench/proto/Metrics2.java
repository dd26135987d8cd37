/*
 * Protobuf-lite message of six scalar fields: three int32 (field numbers 1, 4 and 5) and three
 * int64 (2, 3 and 6). MetricsBuilder fills it through the package-private setters; writeTo and
 * getSerializedSize emit only fields that are non-zero, and dynamicMethod merges, parses and hands
 * out the parser and default instance for the runtime. The bytes field has no getter or setter
 * here and is reached only through serialisation, merging and parsing. Span embeds this message as
 * its field 3.
 */
package com.networkbench.proto;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.IOException;

public final class Metrics2 extends GeneratedMessageLite<Metrics2, MetricsBuilder> implements MessageLiteOrBuilder {
    public static final int ID_FIELD_NUMBER = 1;
    public static final int TIMESTAMP_FIELD_NUMBER = 2;
    public static final int DURATION_FIELD_NUMBER = 3;
    public static final int ERROR_COUNT_FIELD_NUMBER = 4;
    public static final int STATUS_CODE_FIELD_NUMBER = 5;
    public static final int BYTES_FIELD_NUMBER = 6;
    /**
     * Built once, on the first GET_PARSER request, under the class lock.
     */
    private static volatile Parser<Metrics2> PARSER = null;
    /**
     * Immutable after the static block; getDefaultInstance, newBuilder and Span.getDetail all hand
     * out this same object.
     */
    static final Metrics2 DEFAULT_INSTANCE = new Metrics2();
    private int id;
    private long timestamp;
    private long duration;
    private int errorCount;
    private int statusCode;
    /**
     * Written only by parsing and merging in this class; no setter here assigns it.
     */
    private long bytes;

    private Metrics2() {
    }

    public final int getStatusCode() {
        return this.statusCode;
    }

    public final int getErrorCount() {
        return this.errorCount;
    }

    public final int getId() {
        return this.id;
    }

    /**
     * Merges prototype onto a fresh builder; zero fields of prototype count as unset and leave the
     * builder's values alone, which here are all zero anyway.
     */
    public static MetricsBuilder newBuilder(Metrics2 prototype) {
        return ((MetricsBuilder) DEFAULT_INSTANCE.toBuilder()).mergeFrom(prototype);
    }

    public static Metrics2 parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    void setId(int value) {
        this.id = value;
    }

    void setTimestamp(long value) {
        this.timestamp = value;
    }

    void setErrorCount(int value) {
        this.errorCount = value;
    }

    void setDuration(long value) {
        this.duration = value;
    }

    final void setStatusCode(int value) {
        this.statusCode = value;
    }

    public static MetricsBuilder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static Metrics2 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<Metrics2> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    @Override
    public final void writeTo(CodedOutputStream output) throws IOException {
        // Zero means absent: a message with id 0 and status 0 writes neither, and a reader gets
        // the same zeros back from its defaults.
        if (this.id != 0) {
            output.writeInt32(1, this.id);
        }
        if (this.timestamp != 0) {
            output.writeInt64(2, this.timestamp);
        }
        if (this.duration != 0) {
            output.writeInt64(3, this.duration);
        }
        if (this.errorCount != 0) {
            output.writeInt32(4, this.errorCount);
        }
        if (this.statusCode != 0) {
            output.writeInt32(5, this.statusCode);
        }
        if (this.bytes != 0) {
            output.writeInt64(6, this.bytes);
        }
        this.unknownFields.writeTo(output);
    }

    @Override
    public final int getSerializedSize() {
        // Cached from the first call; the sum must match exactly what writeTo emits, field by
        // field.
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        if (this.id != 0) {
            // Example: id 7 costs 2 bytes (tag plus one varint byte); timestamp 1000 costs 3 (tag
            // plus two varint bytes, as 1000 needs 10 bits); a statusCode of -1 costs 11, since
            // negative int32 values are sign-extended to ten bytes.
            size = 0 + CodedOutputStream.computeInt32Size(1, this.id);
        }
        if (this.timestamp != 0) {
            size += CodedOutputStream.computeInt64Size(2, this.timestamp);
        }
        if (this.duration != 0) {
            size += CodedOutputStream.computeInt64Size(3, this.duration);
        }
        if (this.errorCount != 0) {
            size += CodedOutputStream.computeInt32Size(4, this.errorCount);
        }
        if (this.statusCode != 0) {
            size += CodedOutputStream.computeInt32Size(5, this.statusCode);
        }
        if (this.bytes != 0) {
            size += CodedOutputStream.computeInt64Size(6, this.bytes);
        }
        size += this.unknownFields.getSerializedSize();
        this.memoizedSerializedSize = size;
        return size;
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        // Starts true and is cleared below when other.id is zero, so it ends as other.id != 0,
        // matching the flags computed inline for the other fields.
        boolean otherIdSet = true;
        switch (method) {
            case IS_INITIALIZED:
                return DEFAULT_INSTANCE;
            case VISIT:
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                Metrics2 other = (Metrics2) arg1;
                boolean idSet = this.id != 0;
                int currentId = this.id;
                if (other.id == 0) {
                    otherIdSet = false;
                }
                this.id = visitor.visitInt(idSet, currentId, otherIdSet, other.id);
                // Each call passes both values with a non-zero flag and the visitor picks the
                // result, so a zero in other cannot be told from an absent value.
                this.timestamp = visitor.visitLong(this.timestamp != 0, this.timestamp, other.timestamp != 0, other.timestamp);
                this.duration = visitor.visitLong(this.duration != 0, this.duration, other.duration != 0, other.duration);
                this.errorCount = visitor.visitInt(this.errorCount != 0, this.errorCount, other.errorCount != 0, other.errorCount);
                this.statusCode = visitor.visitInt(this.statusCode != 0, this.statusCode, other.statusCode != 0, other.statusCode);
                this.bytes = visitor.visitLong(this.bytes != 0, this.bytes, other.bytes != 0, other.bytes);
                GeneratedMessageLite.MergeFromVisitor mergeVisitor = GeneratedMessageLite.MergeFromVisitor.INSTANCE;
                return this;
            case MERGE_FROM_STREAM:
                CodedInputStream input = (CodedInputStream) arg0;
                boolean done = false;
                while (!done) {
                    try {
                        // Tags are field*8 with wire type 0 (varint): 8, 16, 24, 32, 40 and 48 are
                        // fields 1 to 6 in order; 0 ends the input.
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            case 8:
                                // A repeated tag overwrites the earlier value, so the last
                                // occurrence in the stream wins.
                                this.id = input.readInt32();
                                break;
                            case 16:
                                this.timestamp = input.readInt64();
                                break;
                            case 24:
                                this.duration = input.readInt64();
                                break;
                            case 32:
                                this.errorCount = input.readInt32();
                                break;
                            case 40:
                                this.statusCode = input.readInt32();
                                break;
                            case 48:
                                this.bytes = input.readInt64();
                                break;
                            default:
                                // Unrecognised tags go to unknownFields and are written back by
                                // writeTo; false from the call ends the loop.
                                if (!parseUnknownField(tag, input)) {
                                    done = true;
                                    break;
                                }
                                break;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Wrapped because dynamicMethod declares no checked exceptions; the
                        // partial message travels with the error.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e) {
                        throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                    } finally {
                    }
                }
                // fall through
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                if (PARSER == null) {
                    synchronized (Metrics2.class) {
                        if (PARSER == null) {
                            // The parser uses DEFAULT_INSTANCE as its template for creating new
                            // messages.
                            PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            case NEW_MUTABLE_INSTANCE:
                return new Metrics2();
            case NEW_BUILDER:
                return new MetricsBuilder();
            case MAKE_IMMUTABLE:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    static {
        // Runs after the field initialisers above, so DEFAULT_INSTANCE exists; it freezes the
        // shared default before any builder or parser uses it.
        DEFAULT_INSTANCE.makeImmutable();
    }
}
