/*
 * Holds one protobuf-lite message of thirty int32 or string fields and two lists, of TraceRecord
 * and of RequestRecord, and converts it to and from the wire format. Reading runs through the
 * MERGE_FROM_STREAM case of dynamicMethod, which the runtime drives for parseFrom and parser().
 * Writing runs through writeTo, and getSerializedSize counts the same bytes in the same field
 * order. List changes first call an ensure...IsMutable method, so a frozen list is copied before
 * it is edited. DEFAULT_INSTANCE is frozen once in the static block, and newBuilder, parser() and
 * getDefaultInstance all start from it.
 */
package com.networkbench.proto;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.util.List;

/**
 * Message with thirty single-value fields (numbers 1 to 30) and two repeated record lists (31 and
 * 32). A field holding 0 or "" counts as unset: writeTo(output) does not write it, getSerializedSize() does not count
 * it, and VISIT passes it as absent.
 */
public final class Session extends GeneratedMessageLite<Session, SessionBuilder> implements MessageLiteOrBuilder {
    /**
     * Wire field numbers, the same numbers writeTo and getSerializedSize pass for each field; 31
     * and 32 are the trace and request lists. They are declared from 27 upward and then from 1, so
     * look them up by name, not by position.
     */
    public static final int FIELD_NUMBER_27 = 27;
    public static final int FIELD_NUMBER_28 = 28;
    public static final int FIELD_NUMBER_29 = 29;
    public static final int FIELD_NUMBER_30 = 30;
    public static final int FIELD_NUMBER_31 = 31;
    public static final int FIELD_NUMBER_32 = 32;
    public static final int FIELD_NUMBER_1 = 1;
    public static final int FIELD_NUMBER_2 = 2;
    public static final int FIELD_NUMBER_3 = 3;
    public static final int FIELD_NUMBER_4 = 4;
    public static final int FIELD_NUMBER_5 = 5;
    public static final int FIELD_NUMBER_6 = 6;
    public static final int FIELD_NUMBER_7 = 7;
    public static final int FIELD_NUMBER_8 = 8;
    public static final int FIELD_NUMBER_9 = 9;
    public static final int FIELD_NUMBER_10 = 10;
    public static final int FIELD_NUMBER_11 = 11;
    public static final int FIELD_NUMBER_12 = 12;
    public static final int FIELD_NUMBER_13 = 13;
    public static final int FIELD_NUMBER_14 = 14;
    public static final int FIELD_NUMBER_15 = 15;
    public static final int FIELD_NUMBER_16 = 16;
    public static final int FIELD_NUMBER_17 = 17;
    public static final int FIELD_NUMBER_18 = 18;
    public static final int FIELD_NUMBER_19 = 19;
    public static final int FIELD_NUMBER_20 = 20;
    public static final int FIELD_NUMBER_21 = 21;
    public static final int FIELD_NUMBER_22 = 22;
    public static final int FIELD_NUMBER_23 = 23;
    public static final int FIELD_NUMBER_24 = 24;
    public static final int FIELD_NUMBER_25 = 25;
    public static final int FIELD_NUMBER_26 = 26;
    /**
     * Shared prototype. The static block below freezes it, and Java runs static initializers in
     * textual order, so this instance exists before that block runs.
     */
    static final Session DEFAULT_INSTANCE = new Session();
    /**
     * Built lazily by GET_PARSER. Being volatile, a thread that sees it non-null outside the lock
     * also sees the fully built parser.
     */
    private static volatile Parser<Session> PARSER;
    /**
     * Only VISIT changes this field, and only when the visitor is MergeFromVisitor.INSTANCE.
     */
    private int bitField0;
    /**
     * Field 1, an int32 varint. Inside getSerializedSize a local also named size shadows it, so
     * there this.size is this field and size is the byte total.
     */
    private int size;
    private int depth;
    private int width;
    private int height;
    private int status;
    private int rank;
    private int score;
    private int weight;
    private int budget;
    private int quota;
    private int limit;
    private int offset;
    private int window;
    private int bucket;
    private int shift;
    private int span;
    private int gap;
    private int pad;
    private int margin;
    private int stride;
    private int phase;
    private int cycle;
    private int rate;
    private int round;
    private int slot;
    private int mode;
    /**
     * Strings start as "" and every string setter rejects null, so the isEmpty() calls in VISIT,
     * writeTo(output) and getSerializedSize() never meet a null.
     */
    private String label = "";
    private String description = "";
    private String origin = "";
    private String target = "";
    /**
     * Field 31. It starts as the shared empty list. When isModifiable() is false the field is
     * replaced rather than edited, and MAKE_IMMUTABLE freezes whatever list it holds at that
     * moment.
     */
    private Internal.ProtobufList<TraceRecord> traceRecords = emptyProtobufList();
    /**
     * Field 32, kept under the same copy-before-change rule through ensureRequestsIsMutable.
     */
    private Internal.ProtobufList<RequestRecord> requests = emptyProtobufList();

    static {
        // Runs MAKE_IMMUTABLE on the shared default, freezing both of its lists. Any later add,
        // set or remove on a message still holding those lists then works on a copy, leaving
        // DEFAULT_INSTANCE's own lists unchanged.
        DEFAULT_INSTANCE.makeImmutable();
    }

    /**
     * Private, so instances are created only inside this class: DEFAULT_INSTANCE and the
     * NEW_MUTABLE_INSTANCE case.
     */
    private Session() {
    }

    /**
     * Package-private setters such as this one store any int as is, negatives included. Storing 0
     * makes field 27 count as unset for writeTo, getSerializedSize and VISIT.
     */
    final void setSlot(int value) {
        this.slot = value;
    }

    final void setMode(int value) {
        this.mode = value;
    }

    /**
     * index must lie in 0 to getTraceRecordCount() - 1. On a frozen list the removal happens on
     * the fresh copy. Later records shift down by one, so removing index 0 from three records
     * leaves two, formerly at 1 and 2.
     */
    private void removeTraceRecord(int index) {
        ensureTraceRecordsIsMutable();
        this.traceRecords.remove(index);
    }

    /**
     * Same as removeTraceRecord, for the requests list.
     */
    private void removeRequest(int index) {
        ensureRequestsIsMutable();
        this.requests.remove(index);
    }

    /**
     * Each call returns a new builder from NEW_BUILDER whose message starts as the empty default.
     */
    public static SessionBuilder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static Session getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Goes through getParserForType, which reaches the GET_PARSER case, so every caller gets the
     * one cached parser.
     */
    public static Parser<Session> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    /**
     * Every add, set and remove calls this first. When isModifiable() is false, the field is replaced by
     * mutableCopy(...) before the change, so the change lands on the list the field holds afterwards.
     */
    private void ensureTraceRecordsIsMutable() {
        if (!this.traceRecords.isModifiable()) {
            this.traceRecords = GeneratedMessageLite.mutableCopy(this.traceRecords);
        }

    }

    /**
     * Installs the empty list instead of clearing in place, so a frozen list is never edited.
     */
    private void clearTraceRecords() {
        this.traceRecords = emptyProtobufList();
    }

    /**
     * Same copy-before-change rule as ensureTraceRecordsIsMutable, applied to requests.
     */
    private void ensureRequestsIsMutable() {
        if (!this.requests.isModifiable()) {
            this.requests = GeneratedMessageLite.mutableCopy(this.requests);
        }

    }

    private void clearRequests() {
        this.requests = emptyProtobufList();
    }

    /**
     * Starts from a builder of the default instance and then passes prototype to mergeFrom().
     */
    public static SessionBuilder newBuilder(Session prototype) {
        // The casts narrow the library's generic builder type back to SessionBuilder so calls can
        // chain.
        return (SessionBuilder) ((SessionBuilder) DEFAULT_INSTANCE.toBuilder()).mergeFrom(prototype);
    }

    /**
     * Delegates to the static GeneratedMessageLite.parseFrom with DEFAULT_INSTANCE as prototype,
     * which drives MERGE_FROM_STREAM. Bytes that cannot be parsed end in
     * InvalidProtocolBufferException.
     */
    public static Session parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    /**
     * This overload has no null check. A null builder throws NullPointerException at build(), before
     * anything is stored.
     */
    private void setRequest(int index, RequestRecord.Builder value) {
        this.ensureRequestsIsMutable();
        this.requests.set(index, value.build());
    }

    /**
     * Replaces an existing record, so index must be in 0 to count - 1. Null is rejected before
     * ensureRequestsIsMutable runs, so a failed call leaves the field holding the same list.
     */
    private void setRequest(int index, RequestRecord value) {
        if (value == null) {
            throw new NullPointerException();
        } else {
            this.ensureRequestsIsMutable();
            this.requests.set(index, value);
        }
    }

    /**
     * Like the RequestRecord.Builder overload of setRequest, this has no null check. build() runs
     * after the list may already have been copied.
     */
    private void setTraceRecord(int index, TraceRecordBuilder value) {
        this.ensureTraceRecordsIsMutable();
        this.traceRecords.set(index, value.build());
    }

    private void setTraceRecord(int index, TraceRecord value) {
        if (value == null) {
            throw new NullPointerException();
        } else {
            this.ensureTraceRecordsIsMutable();
            this.traceRecords.set(index, value);
        }
    }

    /**
     * Appends the record built from value at the end of the list.
     */
    private void addRequest(RequestRecord.Builder value) {
        this.ensureRequestsIsMutable();
        this.requests.add(value.build());
    }

    /**
     * Null is rejected before the list is touched. A non-null record goes to the end of the list.
     */
    private void addRequest(RequestRecord value) {
        if (value == null) {
            throw new NullPointerException();
        } else {
            this.ensureRequestsIsMutable();
            this.requests.add(value);
        }
    }

    // Static accessors for the private setters.
    static void setSize(Session session, int value) {
        session.setSize(value);
    }

    /**
     * Static and package-private, so code elsewhere in this package can append without reaching
     * the private instance method.
     */
    static void addRequest(Session session, RequestRecord.Builder value) {
        session.addRequest(value);
    }

    static void addTraceRecord(Session session, TraceRecordBuilder value) {
        session.addTraceRecord(value);
    }

    static void setLabel(Session session, String value) {
        session.setLabel(value);
    }

    private void addTraceRecord(TraceRecordBuilder value) {
        this.ensureTraceRecordsIsMutable();
        this.traceRecords.add(value.build());
    }

    private void addTraceRecord(TraceRecord value) {
        if (value == null) {
            throw new NullPointerException();
        } else {
            this.ensureTraceRecordsIsMutable();
            this.traceRecords.add(value);
        }
    }

    /**
     * Makes the list mutable first, then lets AbstractMessageLite.addAll append the values in
     * iteration order after the existing records.
     */
    private void addAllTraceRecords(Iterable<? extends TraceRecord> values) {
        this.ensureTraceRecordsIsMutable();
        AbstractMessageLite.addAll(values, this.traceRecords);
    }

    /**
     * Rejecting null keeps string fields non-null. An empty string is accepted and makes field 2
     * unset.
     */
    private void setLabel(String value) {
        if (value == null) {
            throw new NullPointerException();
        } else {
            this.label = value;
        }
    }

    /**
     * index may run from 0 to getRequestCount(). An index equal to the count appends, and records
     * from index on shift up by one.
     */
    private void addRequest(int index, RequestRecord.Builder value) {
        this.ensureRequestsIsMutable();
        this.requests.add(index, value.build());
    }

    private void addRequest(int index, RequestRecord value) {
        if (value == null) {
            throw new NullPointerException();
        } else {
            this.ensureRequestsIsMutable();
            this.requests.add(index, value);
        }
    }

    /**
     * Same insertion rule as addRequest(int, ...), for the trace list; there is no null check on
     * the builder.
     */
    private void addTraceRecord(int index, TraceRecordBuilder value) {
        this.ensureTraceRecordsIsMutable();
        this.traceRecords.add(index, value.build());
    }

    private void addTraceRecord(int index, TraceRecord value) {
        if (value == null) {
            throw new NullPointerException();
        } else {
            this.ensureTraceRecordsIsMutable();
            this.traceRecords.add(index, value);
        }
    }

    static void setDepth(Session session, int value) {
        session.setDepth(value);
    }

    static void setDescription(Session session, String value) {
        session.setDescription(value);
    }

    /**
     * Same as addAllTraceRecords, for field 32.
     */
    private void addAllRequests(Iterable<? extends RequestRecord> values) {
        this.ensureRequestsIsMutable();
        AbstractMessageLite.addAll(values, this.requests);
    }

    private void setDescription(String value) {
        if (value == null) {
            throw new NullPointerException();
        } else {
            this.description = value;
        }
    }

    /**
     * The parameter shadows the field, hence this.size.
     */
    private void setSize(int size) {
        this.size = size;
    }

    static void setOrigin(Session session, String value) {
        session.setOrigin(value);
    }

    private void setOrigin(String value) {
        if (value == null) {
            throw new NullPointerException();
        } else {
            this.origin = value;
        }
    }

    private void setDepth(int depth) {
        this.depth = depth;
    }

    static void setTarget(Session session, String value) {
        session.setTarget(value);
    }

    private void setTarget(String value) {
        if (value == null) {
            throw new NullPointerException();
        } else {
            this.target = value;
        }
    }

    /**
     * Package-private and unchecked: the value goes straight into field 5, and 0 makes it unset.
     */
    final void setWidth(int value) {
        this.width = value;
    }

    final void setHeight(int value) {
        this.height = value;
    }

    final void setStatus(int value) {
        this.status = value;
    }

    final void setRank(int value) {
        this.rank = value;
    }

    final void setScore(int value) {
        this.score = value;
    }

    final void setWeight(int value) {
        this.weight = value;
    }

    final void setBudget(int value) {
        this.budget = value;
    }

    final void setQuota(int value) {
        this.quota = value;
    }

    final void setLimit(int value) {
        this.limit = value;
    }

    final void setOffset(int value) {
        this.offset = value;
    }

    final void setWindow(int value) {
        this.window = value;
    }

    final void setBucket(int value) {
        this.bucket = value;
    }

    final void setShift(int value) {
        this.shift = value;
    }

    final void setSpan(int value) {
        this.span = value;
    }

    final void setGap(int value) {
        this.gap = value;
    }

    final void setPad(int value) {
        this.pad = value;
    }

    final void setMargin(int value) {
        this.margin = value;
    }

    final void setStride(int value) {
        this.stride = value;
    }

    final void setPhase(int value) {
        this.phase = value;
    }

    final void setCycle(int value) {
        this.cycle = value;
    }

    final void setRate(int value) {
        this.rate = value;
    }

    final void setRound(int value) {
        this.round = value;
    }

    public final int getRound() {
        return this.round;
    }

    public final int getSlot() {
        return this.slot;
    }

    public final String getOrigin() {
        return this.origin;
    }

    public final String getTarget() {
        return this.target;
    }

    public final int getMode() {
        return this.mode;
    }

    /**
     * Returns the list held in the field, not a copy. If a later ensure call on this message
     * replaces the field, the reference a caller already holds keeps pointing at the old list.
     */
    public final List<TraceRecord> getTraceRecordList() {
        return this.traceRecords;
    }

    public final int getTraceRecordCount() {
        return this.traceRecords.size();
    }

    public final List<RequestRecord> getRequestList() {
        return this.requests;
    }

    public final int getRequestCount() {
        return this.requests.size();
    }

    public final int getSize() {
        return this.size;
    }

    /**
     * Direct lookup; index must be in 0 to getTraceRecordCount() - 1.
     */
    public final TraceRecord getTraceRecord(int index) {
        return this.traceRecords.get(index);
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        // The protobuf-lite runtime routes its generic operations here, one case per
        // MethodToInvoke value.
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                // A blank message whose lists are the shared empty list, for the runtime to write
                // into.
                return new Session();
            case IS_INITIALIZED:
                return DEFAULT_INSTANCE;
            case MAKE_IMMUTABLE:
                // Freezes both lists, so later adds, sets and removes go through a copy.
                this.traceRecords.makeImmutable();
                this.requests.makeImmutable();
                return null;
            case NEW_BUILDER:
                return new SessionBuilder();
            case VISIT:
                // arg0 is the visitor and arg1 the message being visited. Each field hands the
                // visitor both values with a flag telling whether each is nonzero or nonempty,
                // then stores what the visitor returns.
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                Session other = (Session) arg1;
                // With MergeFromVisitor a set value in other wins: this.size 3 and other.size 7
                // gives 7, while other.size 0 counts as absent and leaves 3.
                this.size = visitor.visitInt(this.size != 0, this.size, other.size != 0, other.size);
                this.label = visitor.visitString(!this.label.isEmpty(), this.label, !other.label.isEmpty(), other.label);
                this.description = visitor.visitString(!this.description.isEmpty(), this.description, !other.description.isEmpty(), other.description);
                this.depth = visitor.visitInt(this.depth != 0, this.depth, other.depth != 0, other.depth);
                this.width = visitor.visitInt(this.width != 0, this.width, other.width != 0, other.width);
                this.height = visitor.visitInt(this.height != 0, this.height, other.height != 0, other.height);
                this.status = visitor.visitInt(this.status != 0, this.status, other.status != 0, other.status);
                this.rank = visitor.visitInt(this.rank != 0, this.rank, other.rank != 0, other.rank);
                this.score = visitor.visitInt(this.score != 0, this.score, other.score != 0, other.score);
                this.weight = visitor.visitInt(this.weight != 0, this.weight, other.weight != 0, other.weight);
                this.budget = visitor.visitInt(this.budget != 0, this.budget, other.budget != 0, other.budget);
                this.quota = visitor.visitInt(this.quota != 0, this.quota, other.quota != 0, other.quota);
                this.limit = visitor.visitInt(this.limit != 0, this.limit, other.limit != 0, other.limit);
                this.offset = visitor.visitInt(this.offset != 0, this.offset, other.offset != 0, other.offset);
                this.window = visitor.visitInt(this.window != 0, this.window, other.window != 0, other.window);
                this.bucket = visitor.visitInt(this.bucket != 0, this.bucket, other.bucket != 0, other.bucket);
                this.shift = visitor.visitInt(this.shift != 0, this.shift, other.shift != 0, other.shift);
                this.span = visitor.visitInt(this.span != 0, this.span, other.span != 0, other.span);
                this.gap = visitor.visitInt(this.gap != 0, this.gap, other.gap != 0, other.gap);
                this.pad = visitor.visitInt(this.pad != 0, this.pad, other.pad != 0, other.pad);
                this.margin = visitor.visitInt(this.margin != 0, this.margin, other.margin != 0, other.margin);
                this.stride = visitor.visitInt(this.stride != 0, this.stride, other.stride != 0, other.stride);
                this.phase = visitor.visitInt(this.phase != 0, this.phase, other.phase != 0, other.phase);
                this.cycle = visitor.visitInt(this.cycle != 0, this.cycle, other.cycle != 0, other.cycle);
                this.rate = visitor.visitInt(this.rate != 0, this.rate, other.rate != 0, other.rate);
                this.round = visitor.visitInt(this.round != 0, this.round, other.round != 0, other.round);
                this.slot = visitor.visitInt(this.slot != 0, this.slot, other.slot != 0, other.slot);
                this.origin = visitor.visitString(!this.origin.isEmpty(), this.origin, !other.origin.isEmpty(), other.origin);
                this.target = visitor.visitString(!this.target.isEmpty(), this.target, !other.target.isEmpty(), other.target);
                this.mode = visitor.visitInt(this.mode != 0, this.mode, other.mode != 0, other.mode);
                // The visitor decides how the lists combine. With MergeFromVisitor, other's
                // records follow this message's own.
                this.traceRecords = visitor.visitList(this.traceRecords, other.traceRecords);
                this.requests = visitor.visitList(this.requests, other.requests);
                if (visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
                    // OR-ing keeps every bit set on either side.
                    this.bitField0 |= other.bitField0;
                }

                // Returns this, now holding the visited values.
                return this;
            case MERGE_FROM_STREAM:
                // arg0 is the input stream; arg1 is the registry, passed on to the nested
                // readMessage calls.
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;

                // Reads until tag 0, or until parseUnknownField(tag, input) returns false. A scalar seen twice
                // keeps its last value.
                boolean done = false;
                while (!done) {
                    try {
                        // Wire tags: field number << 3 | wire type.
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                continue;
                            // Field 1, varint: 1 << 3 | 0 = 8.
                            case 8:
                                this.size = input.readInt32();
                                continue;
                            // Field 2, length-delimited: 2 << 3 | 2 = 18. readStringRequireUtf8
                            // throws InvalidProtocolBufferException on bytes that are not valid
                            // UTF-8, and the catch below wraps it.
                            case 18:
                                this.label = input.readStringRequireUtf8();
                                continue;
                            case 26:
                                this.description = input.readStringRequireUtf8();
                                continue;
                            case 32:
                                this.depth = input.readInt32();
                                continue;
                            case 40:
                                this.width = input.readInt32();
                                continue;
                            case 48:
                                this.height = input.readInt32();
                                continue;
                            case 56:
                                this.status = input.readInt32();
                                continue;
                            case 64:
                                this.rank = input.readInt32();
                                continue;
                            case 72:
                                this.score = input.readInt32();
                                continue;
                            case 80:
                                this.weight = input.readInt32();
                                continue;
                            case 88:
                                this.budget = input.readInt32();
                                continue;
                            case 96:
                                this.quota = input.readInt32();
                                continue;
                            case 104:
                                this.limit = input.readInt32();
                                continue;
                            case 112:
                                this.offset = input.readInt32();
                                continue;
                            case 120:
                                this.window = input.readInt32();
                                continue;
                            // From field 16 on, the tag needs two varint bytes: 16 << 3 = 128.
                            case 128:
                                this.bucket = input.readInt32();
                                continue;
                            case 136:
                                this.shift = input.readInt32();
                                continue;
                            case 144:
                                this.span = input.readInt32();
                                continue;
                            case 152:
                                this.gap = input.readInt32();
                                continue;
                            case 160:
                                this.pad = input.readInt32();
                                continue;
                            case 168:
                                this.margin = input.readInt32();
                                continue;
                            case 176:
                                this.stride = input.readInt32();
                                continue;
                            case 184:
                                this.phase = input.readInt32();
                                continue;
                            case 192:
                                this.cycle = input.readInt32();
                                continue;
                            case 200:
                                this.rate = input.readInt32();
                                continue;
                            case 208:
                                this.round = input.readInt32();
                                continue;
                            case 216:
                                this.slot = input.readInt32();
                                continue;
                            // Field 28, string: 28 << 3 | 2 = 226.
                            case 226:
                                this.origin = input.readStringRequireUtf8();
                                continue;
                            case 234:
                                this.target = input.readStringRequireUtf8();
                                continue;
                            case 240:
                                this.mode = input.readInt32();
                                continue;
                            // Field 31, embedded message: 31 << 3 | 2 = 250. Each occurrence
                            // appends one record, so records keep their wire order. A frozen list
                            // is copied first, as ensureTraceRecordsIsMutable does.
                            case 250:
                                if (!this.traceRecords.isModifiable()) {
                                    traceRecords = GeneratedMessageLite.mutableCopy(traceRecords);
                                }

                                this.traceRecords.add(input.readMessage(TraceRecord.parser(), extensionRegistry));
                                continue;
                            // Field 32: 32 << 3 | 2 = 258, handled like field 31 but with
                            // RequestRecord.parser().
                            case 258:
                                if (!this.requests.isModifiable()) {
                                    requests = GeneratedMessageLite.mutableCopy(requests);
                                }

                                this.requests.add(input.readMessage(RequestRecord.parser(), extensionRegistry));
                                continue;
                            // Any tag not listed above goes to parseUnknownField(tag, input). A false result ends
                            // the loop the same way tag 0 does.
                            default:
                                if (!this.parseUnknownField(tag, input)) {
                                    done = true;
                                }
                                continue;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Attaches this partly filled message to the exception before wrapping it
                        // in an unchecked one. Fields read before the error stay reachable from
                        // it.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e) {
                        // Other I/O errors become an InvalidProtocolBufferException carrying the
                        // same message, then are wrapped the same way.
                        throw new RuntimeException((new InvalidProtocolBufferException(e.getMessage())).setUnfinishedMessage(this));
                    }
                }
            // When the read loop ends, control falls into this case, so a stream merge returns
            // DEFAULT_INSTANCE while the values read stay in this.
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                // Double-checked locking: the unlocked test skips the lock once PARSER is set, and
                // the test under the lock stops two threads from each building a parser.
                if (PARSER == null) {
                    synchronized (Session.class) {
                        if (PARSER == null) {
                            PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                        }
                    }
                }

                return PARSER;
            default:
                // Any operation not listed above is refused.
                throw new UnsupportedOperationException();
        }
    }

    @Override
    public final void writeTo(CodedOutputStream output) throws IOException {
        // Fields are written in ascending number order, 1 to 32, each skipped when 0 or empty. A
        // message with every field unset, both lists empty and no unknown fields writes no bytes.
        if (this.size != 0) {
            // writeInt32 sign-extends negative values to a ten-byte varint, so size -1 takes 11
            // bytes counting its tag.
            output.writeInt32(1, this.size);
        }

        if (!this.label.isEmpty()) {
            // getLabel() returns this same field, so the value written is the one the isEmpty()
            // test checked.
            output.writeString(2, this.getLabel());
        }

        if (!this.description.isEmpty()) {
            output.writeString(3, this.getDescription());
        }

        if (this.depth != 0) {
            output.writeInt32(4, this.depth);
        }

        if (this.width != 0) {
            output.writeInt32(5, this.width);
        }

        if (this.height != 0) {
            output.writeInt32(6, this.height);
        }

        if (this.status != 0) {
            output.writeInt32(7, this.status);
        }

        if (this.rank != 0) {
            output.writeInt32(8, this.rank);
        }

        if (this.score != 0) {
            output.writeInt32(9, this.score);
        }

        if (this.weight != 0) {
            output.writeInt32(10, this.weight);
        }

        if (this.budget != 0) {
            output.writeInt32(11, this.budget);
        }

        if (this.quota != 0) {
            output.writeInt32(12, this.quota);
        }

        if (this.limit != 0) {
            output.writeInt32(13, this.limit);
        }

        if (this.offset != 0) {
            output.writeInt32(14, this.offset);
        }

        if (this.window != 0) {
            output.writeInt32(15, this.window);
        }

        if (this.bucket != 0) {
            output.writeInt32(16, this.bucket);
        }

        if (this.shift != 0) {
            output.writeInt32(17, this.shift);
        }

        if (this.span != 0) {
            output.writeInt32(18, this.span);
        }

        if (this.gap != 0) {
            output.writeInt32(19, this.gap);
        }

        if (this.pad != 0) {
            output.writeInt32(20, this.pad);
        }

        if (this.margin != 0) {
            output.writeInt32(21, this.margin);
        }

        if (this.stride != 0) {
            output.writeInt32(22, this.stride);
        }

        if (this.phase != 0) {
            output.writeInt32(23, this.phase);
        }

        if (this.cycle != 0) {
            output.writeInt32(24, this.cycle);
        }

        if (this.rate != 0) {
            output.writeInt32(25, this.rate);
        }

        if (this.round != 0) {
            output.writeInt32(26, this.round);
        }

        if (this.slot != 0) {
            output.writeInt32(27, this.slot);
        }

        if (!this.origin.isEmpty()) {
            output.writeString(28, this.getOrigin());
        }

        if (!this.target.isEmpty()) {
            output.writeString(29, this.getTarget());
        }

        if (this.mode != 0) {
            output.writeInt32(30, this.mode);
        }

        int i;
        // Each record goes out as its own field 31 entry, in list order: tag, length, then body.
        // An empty list writes nothing.
        for (i = 0; i < this.traceRecords.size(); ++i) {
            output.writeMessage(31, this.traceRecords.get(i));
        }

        for (i = 0; i < this.requests.size(); ++i) {
            output.writeMessage(32, this.requests.get(i));
        }

        // Written last, after field 32. getSerializedSize() also adds its size last, so the two stay in step.
        this.unknownFields.writeTo(output);
    }

    public final RequestRecord getRequest(int index) {
        return this.requests.get(index);
    }

    public final String getLabel() {
        return this.label;
    }

    public final String getDescription() {
        return this.description;
    }

    @Override
    public final int getSerializedSize() {
        // Cached serialized size; -1 means not yet computed.
        int size = this.memoizedSerializedSize;
        // Recounts only while the cache holds -1.
        if (size == -1) {
            size = 0;
            if (this.size != 0) {
                // Example: size 5 adds 1 tag byte plus 1 value byte, 2 in all; size 300 adds 1
                // plus 2, 3 in all.
                size += CodedOutputStream.computeInt32Size(1, this.size);
            }

            if (!this.label.isEmpty()) {
                // Counts tag, length prefix and UTF-8 bytes, so a label of "abc" adds 1 + 1 + 3 =
                // 5.
                size += CodedOutputStream.computeStringSize(2, this.getLabel());
            }

            if (!this.description.isEmpty()) {
                size += CodedOutputStream.computeStringSize(3, this.getDescription());
            }

            if (this.depth != 0) {
                size += CodedOutputStream.computeInt32Size(4, this.depth);
            }

            if (this.width != 0) {
                size += CodedOutputStream.computeInt32Size(5, this.width);
            }

            if (this.height != 0) {
                size += CodedOutputStream.computeInt32Size(6, this.height);
            }

            if (this.status != 0) {
                size += CodedOutputStream.computeInt32Size(7, this.status);
            }

            if (this.rank != 0) {
                size += CodedOutputStream.computeInt32Size(8, this.rank);
            }

            if (this.score != 0) {
                size += CodedOutputStream.computeInt32Size(9, this.score);
            }

            if (this.weight != 0) {
                size += CodedOutputStream.computeInt32Size(10, this.weight);
            }

            if (this.budget != 0) {
                size += CodedOutputStream.computeInt32Size(11, this.budget);
            }

            if (this.quota != 0) {
                size += CodedOutputStream.computeInt32Size(12, this.quota);
            }

            if (this.limit != 0) {
                size += CodedOutputStream.computeInt32Size(13, this.limit);
            }

            if (this.offset != 0) {
                size += CodedOutputStream.computeInt32Size(14, this.offset);
            }

            if (this.window != 0) {
                size += CodedOutputStream.computeInt32Size(15, this.window);
            }

            if (this.bucket != 0) {
                // Fields 16 and up have two-byte tags, so bucket 1 adds 2 + 1 = 3.
                size += CodedOutputStream.computeInt32Size(16, this.bucket);
            }

            if (this.shift != 0) {
                size += CodedOutputStream.computeInt32Size(17, this.shift);
            }

            if (this.span != 0) {
                size += CodedOutputStream.computeInt32Size(18, this.span);
            }

            if (this.gap != 0) {
                size += CodedOutputStream.computeInt32Size(19, this.gap);
            }

            if (this.pad != 0) {
                size += CodedOutputStream.computeInt32Size(20, this.pad);
            }

            if (this.margin != 0) {
                size += CodedOutputStream.computeInt32Size(21, this.margin);
            }

            if (this.stride != 0) {
                size += CodedOutputStream.computeInt32Size(22, this.stride);
            }

            if (this.phase != 0) {
                size += CodedOutputStream.computeInt32Size(23, this.phase);
            }

            if (this.cycle != 0) {
                size += CodedOutputStream.computeInt32Size(24, this.cycle);
            }

            if (this.rate != 0) {
                size += CodedOutputStream.computeInt32Size(25, this.rate);
            }

            if (this.round != 0) {
                size += CodedOutputStream.computeInt32Size(26, this.round);
            }

            if (this.slot != 0) {
                size += CodedOutputStream.computeInt32Size(27, this.slot);
            }

            if (!this.origin.isEmpty()) {
                size += CodedOutputStream.computeStringSize(28, this.getOrigin());
            }

            if (!this.target.isEmpty()) {
                size += CodedOutputStream.computeStringSize(29, this.getTarget());
            }

            if (this.mode != 0) {
                size += CodedOutputStream.computeInt32Size(30, this.mode);
            }

            int i;
            for (i = 0; i < this.traceRecords.size(); ++i) {
                // Each record adds its tag, its length prefix and its own serialized size,
                // matching what writeMessage emits.
                size += CodedOutputStream.computeMessageSize(31, this.traceRecords.get(i));
            }

            for (i = 0; i < this.requests.size(); ++i) {
                size += CodedOutputStream.computeMessageSize(32, this.requests.get(i));
            }

            // Added after both lists, just as writeTo(output) writes it after them.
            size += this.unknownFields.getSerializedSize();
            // Stored so later calls return it without the recount.
            this.memoizedSerializedSize = size;
        }

        return size;
    }

    /**
     * Plain reads of the stored field. An unset field reads as 0, the same value writeTo skips.
     */
    public final int getDepth() {
        return this.depth;
    }

    public final int getWidth() {
        return this.width;
    }

    public final int getHeight() {
        return this.height;
    }

    public final int getStatus() {
        return this.status;
    }

    public final int getRank() {
        return this.rank;
    }

    public final int getScore() {
        return this.score;
    }

    public final int getWeight() {
        return this.weight;
    }

    public final int getBudget() {
        return this.budget;
    }

    public final int getQuota() {
        return this.quota;
    }

    public final int getLimit() {
        return this.limit;
    }

    public final int getOffset() {
        return this.offset;
    }

    public final int getWindow() {
        return this.window;
    }

    public final int getBucket() {
        return this.bucket;
    }

    public final int getShift() {
        return this.shift;
    }

    public final int getSpan() {
        return this.span;
    }

    public final int getGap() {
        return this.gap;
    }

    public final int getPad() {
        return this.pad;
    }

    public final int getMargin() {
        return this.margin;
    }

    public final int getStride() {
        return this.stride;
    }

    public final int getPhase() {
        return this.phase;
    }

    public final int getCycle() {
        return this.cycle;
    }

    /**
     * Field 25 on the wire, with tag 25 << 3 = 200.
     */
    public final int getRate() {
        return this.rate;
    }
}
