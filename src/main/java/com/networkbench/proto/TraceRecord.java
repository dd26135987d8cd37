/*
 * Keeps a trace record's fields in two arrays indexed by field number, so writeTo,
 * getSerializedSize, the merge visitor and the stream parser each run one loop from field 1 to
 * FIELD_COUNT and use isString to choose the slot and the wire type. The static setters that take
 * a record and the instance setters write those slots directly. getSerializedSize caches its
 * result in memoizedSerializedSize, and no setter clears that cache. Zero ints and empty strings
 * are skipped on output and never overwrite set values when merging.
 */
package com.networkbench.proto;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.IOException;

/**
 * One trace record of a Session (its field 31), with seventeen fields in the order
 * TraceRecordBuilder sets them: id 1, name 2, startTime 3, url 4, duration 5, method 6,
 * statusCode 7, message 8, then the ints requestSize 9, responseSize 10, latency 11, retryCount 12,
 * priority 13, windowSize 14, chunkCount 15, errorCode 16 and timeout 17. Fields 2, 4, 6 and 8 are
 * strings. Zero and "" count as unset.
 */
public final class TraceRecord extends GeneratedMessageLite<TraceRecord, TraceRecordBuilder> implements MessageLiteOrBuilder {
    /**
     * Highest field number; every loop runs from 1 to FIELD_COUNT inclusive, which is why ints
     * needs FIELD_COUNT + 1 slots.
     */
    private static final int FIELD_COUNT = 17;
    static final TraceRecord DEFAULT_INSTANCE = new TraceRecord();
    private static volatile Parser<TraceRecord> PARSER;
    /** Indexed by field number; the slots of the string fields stay unused. */
    private final int[] ints = new int[FIELD_COUNT + 1];
    /**
     * Nine slots, so indexes 2, 4, 6 and 8 are valid. All start as "" so the isEmpty tests in
     * writeTo, getSerializedSize and VISIT never meet null.
     */
    private final String[] strings = {"", "", "", "", "", "", "", "", ""};

    static {
        DEFAULT_INSTANCE.makeImmutable();
    }

    private TraceRecord() {
    }

    /**
     * True only for 2, 4, 6 and 8. For example, field 6 is a string, while field 7 (odd) and field
     * 10 (above 8) are ints.
     */
    private static boolean isString(int field) {
        return field <= 8 && field % 2 == 0;
    }

    public static TraceRecordBuilder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static Parser<TraceRecord> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    /**
     * Shared by the four string setters; rejecting null keeps every string slot non-null, which
     * the isEmpty calls elsewhere rely on.
     */
    private void setString(int field, String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.strings[field] = value;
    }

    /**
     * These static setters write the given record's slot without copyOnWrite, so the caller must
     * pass a record it owns and never the shared DEFAULT_INSTANCE.
     */
    static void setId(TraceRecord record, int value) {
        record.ints[1] = value;
    }

    static void setName(TraceRecord record, String value) {
        record.setString(2, value);
    }

    static void setStartTime(TraceRecord record, int value) {
        record.ints[3] = value;
    }

    static void setUrl(TraceRecord record, String value) {
        record.setString(4, value);
    }

    static void setDuration(TraceRecord record, int value) {
        record.ints[5] = value;
    }

    static void setMethod(TraceRecord record, String value) {
        record.setString(6, value);
    }

    static void setStatusCode(TraceRecord record, int value) {
        record.ints[7] = value;
    }

    static void setMessage(TraceRecord record, String value) {
        record.setString(8, value);
    }

    /**
     * Like the static setters, these write this instance's slot directly, with no copy made first.
     */
    final void setRequestSize(int value) {
        this.ints[9] = value;
    }

    final void setResponseSize(int value) {
        this.ints[10] = value;
    }

    final void setLatency(int value) {
        this.ints[11] = value;
    }

    final void setRetryCount(int value) {
        this.ints[12] = value;
    }

    final void setPriority(int value) {
        this.ints[13] = value;
    }

    final void setWindowSize(int value) {
        this.ints[14] = value;
    }

    final void setChunkCount(int value) {
        this.ints[15] = value;
    }

    final void setErrorCode(int value) {
        this.ints[16] = value;
    }

    final void setTimeout(int value) {
        this.ints[17] = value;
    }

    public final String getName() {
        return this.strings[2];
    }

    public final String getUrl() {
        return this.strings[4];
    }

    @Override
    public final void writeTo(CodedOutputStream output) throws IOException {
        // Fields go out in ascending number. A url of "a" writes tag 34 (4<<3|2), length 1 and the
        // byte, while a responseSize of 0 writes nothing.
        for (int field = 1; field <= FIELD_COUNT; field++) {
            if (isString(field) && !this.strings[field].isEmpty()) {
                output.writeString(field, this.strings[field]);
            } else if (!isString(field) && this.ints[field] != 0) {
                output.writeInt32(field, this.ints[field]);
            }
        }
        this.unknownFields.writeTo(output);
    }

    @Override
    public final int getSerializedSize() {
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        // The tests must match writeTo exactly so the cached size equals the bytes written.
        for (int field = 1; field <= FIELD_COUNT; field++) {
            if (isString(field) && !this.strings[field].isEmpty()) {
                size += CodedOutputStream.computeStringSize(field, this.strings[field]);
            } else if (!isString(field) && this.ints[field] != 0) {
                size += CodedOutputStream.computeInt32Size(field, this.ints[field]);
            }
        }
        size += this.unknownFields.getSerializedSize();
        this.memoizedSerializedSize = size;
        return size;
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new TraceRecord();
            case NEW_BUILDER:
                return new TraceRecordBuilder();
            case VISIT:
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                TraceRecord other = (TraceRecord) arg1;
                // With the merge visitor, a set value on other replaces this one, and an unset one
                // (0 or "") leaves this one as it is, field by field.
                for (int field = 1; field <= FIELD_COUNT; field++) {
                    if (isString(field)) {
                        this.strings[field] = visitor.visitString(!this.strings[field].isEmpty(), this.strings[field], !other.strings[field].isEmpty(), other.strings[field]);
                    } else {
                        this.ints[field] = visitor.visitInt(this.ints[field] != 0, this.ints[field], other.ints[field] != 0, other.ints[field]);
                    }
                }
                return this;
            case MERGE_FROM_STREAM:
                CodedInputStream input = (CodedInputStream) arg0;
                try {
                    for (int tag = input.readTag(); tag != 0; tag = input.readTag()) {
                        int field = tag >>> 3;
                        // Tag = field << 3 | wire type: 2 for the strings, 0 for the ints.
                        if (field >= 1 && field <= FIELD_COUNT && tag == (field << 3 | (isString(field) ? 2 : 0))) {
                            if (isString(field)) {
                                this.strings[field] = input.readStringRequireUtf8();
                            } else {
                                this.ints[field] = input.readInt32();
                            }
                        } else if (!parseUnknownField(tag, input)) {
                            // A false return ends parsing just as tag 0 does.
                            break;
                        }
                    }
                } catch (IOException e) {
                    // InvalidProtocolBufferException is itself an IOException, so parse errors
                    // also land here and are rewrapped with their message and the partly filled
                    // record.
                    throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                }
                // The parsed values are in this; the returned default is not the result.
                return DEFAULT_INSTANCE;
            case GET_DEFAULT_INSTANCE:
            case IS_INITIALIZED:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                // Double-checked lazy creation; the volatile PARSER makes the published parser
                // fully visible to other threads.
                if (PARSER == null) {
                    synchronized (TraceRecord.class) {
                        if (PARSER == null) {
                            PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            case MAKE_IMMUTABLE:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }
}
