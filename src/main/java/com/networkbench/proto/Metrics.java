/*
 * Defines a protobuf-lite message of 33 fields, plus its builder. They are int32 and bool scalars,
 * a string label, three repeated nested messages (Item at 12, Attribute at 13, Dimension at 14)
 * and a string-to-string map at 26. MetricsBuilder methods call copyOnWrite() and forward to the
 * message's own mutators, whose list and map variants first swap a frozen collection for a mutable
 * copy. MERGE_FROM_STREAM fills each field from its wire tag, appending list elements and map
 * entries. writeTo and getSerializedSize walk the fields in number order under matching tests, and
 * the size is cached after first use.
 */
package com.networkbench.proto;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MapFieldLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.networkbench.proto.Attribute.AttributeBuilder;
import com.networkbench.proto.Dimension.DimensionBuilder;
import com.networkbench.proto.Item.ItemBuilder;

import java.io.IOException;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class Metrics extends GeneratedMessageLite<Metrics, Metrics.MetricsBuilder> implements MessageLiteOrBuilder {
    /**
     * Field numbers 27 to 33 are declared ahead of KIND. The tags in MERGE_FROM_STREAM are (number
     * << 3) | wire type: label 27 as a string gives 218, and flags 33 as a varint gives 264.
     */
    public static final int LABEL_FIELD_NUMBER = 27;
    public static final int STATUS_FIELD_NUMBER = 28;
    public static final int STATUS_DETAIL_FIELD_NUMBER = 29;
    public static final int PORT_FIELD_NUMBER = 30;
    public static final int PROTOCOL_FIELD_NUMBER = 31;
    public static final int VERSION_FIELD_NUMBER = 32;
    public static final int FLAGS_FIELD_NUMBER = 33;
    public static final int KIND_FIELD_NUMBER = 1;
    /**
     * Created on the first GET_PARSER call. It is volatile, so a thread that sees it non-null sees
     * the finished parser.
     */
    private static volatile Parser<Metrics> PARSER;
    /**
     * Shared, frozen template for getDefaultInstance, every builder and every parse.
     * Trace.getMetrics also returns it when no Metrics is set.
     */
    static final Metrics DEFAULT_INSTANCE = new Metrics();
    public static final int ERROR_CODE_FIELD_NUMBER = 2;
    public static final int PAGE_COUNT_FIELD_NUMBER = 3;
    public static final int RETRY_COUNT_FIELD_NUMBER = 4;
    public static final int SECURE_FIELD_NUMBER = 5;
    public static final int CACHED_FIELD_NUMBER = 6;
    public static final int WIDTH_FIELD_NUMBER = 7;
    public static final int HEIGHT_FIELD_NUMBER = 8;
    public static final int DEPTH_FIELD_NUMBER = 9;
    public static final int COMPLETE_FIELD_NUMBER = 10;
    public static final int LEVEL_FIELD_NUMBER = 11;
    public static final int SPANS_FIELD_NUMBER = 12;
    public static final int EVENTS_FIELD_NUMBER = 13;
    public static final int LOGS_FIELD_NUMBER = 14;
    public static final int START_TIME_FIELD_NUMBER = 15;
    public static final int END_TIME_FIELD_NUMBER = 16;
    public static final int LATENCY_MS_FIELD_NUMBER = 17;
    public static final int DNS_MS_FIELD_NUMBER = 18;
    public static final int CONNECT_MS_FIELD_NUMBER = 19;
    public static final int SSL_MS_FIELD_NUMBER = 20;
    public static final int SEND_MS_FIELD_NUMBER = 21;
    public static final int WAIT_MS_FIELD_NUMBER = 22;
    public static final int RECEIVE_MS_FIELD_NUMBER = 23;
    public static final int BYTES_IN_FIELD_NUMBER = 24;
    public static final int BYTES_OUT_FIELD_NUMBER = 25;
    public static final int ATTRIBUTES_FIELD_NUMBER = 26;
    private int bitField0;
    /**
     * All int fields default to 0 and all booleans to false, and those values count as unset.
     * writeTo and getSerializedSize skip them, and VISIT reports them as absent.
     */
    private int kind;
    private int errorCode;
    private int pageCount;
    private int retryCount;
    private boolean secure;
    private boolean cached;
    private int width;
    private int height;
    private int depth;
    private boolean complete;
    private int level;
    private int startTime;
    private int endTime;
    private int latencyMs;
    private int dnsMs;
    private int connectMs;
    private int sslMs;
    private int sendMs;
    private int waitMs;
    private int receiveMs;
    private int bytesIn;
    private int bytesOut;
    private int status;
    private int statusDetail;
    private int port;
    private int protocol;
    private int version;
    private int flags;
    /**
     * Every write to the map is preceded by a check of attributes.isMutable(), which swaps in
     * attributes.mutableCopy() when it is false. This happens both in getMutableAttributesInternal and in
     * the tag-210 parse branch.
     */
    private MapFieldLite<String, String> attributes = MapFieldLite.emptyMapField();
    /**
     * Each list starts as emptyProtobufList(). Every change runs after an ensure...IsMutable call, and the stream
     * parser repeats the same check inline before appending.
     */
    private Internal.ProtobufList<Item> spans = emptyProtobufList();
    private Internal.ProtobufList<Attribute> events = emptyProtobufList();
    private Internal.ProtobufList<Dimension> logs = emptyProtobufList();
    /**
     * Starts empty and is never null, since setLabel refuses null; the empty string counts as
     * unset.
     */
    private String label = "";

    static {
        DEFAULT_INSTANCE.makeImmutable();
    }

    private Metrics() {
    }

    /**
     * Merges metrics into a fresh builder through VISIT. Scalars are copied only when non-zero or
     * true, lists go through visitList and the map through visitMap.
     */
    public static MetricsBuilder newBuilder(Metrics metrics) {
        return (MetricsBuilder) ((MetricsBuilder) DEFAULT_INSTANCE.toBuilder()).mergeFrom(metrics);
    }

    /**
     * Parses with the GET_PARSER parser. Repeated tags 98, 106, 114 and 210 add to the lists and
     * map rather than replace them.
     */
    public static Metrics parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return (Metrics) parseFrom(DEFAULT_INSTANCE, data);
    }

    /**
     * index must lie in 0..size()-1, as List.set requires. No explicit null check: a null builder
     * throws NullPointerException on the build() call.
     */
    private void setEvents(int index, AttributeBuilder value) {
        ensureEventsIsMutable();
        this.events.set(index, value.build());
    }

    /**
     * Unlike the builder overload, the Attribute is null-checked before ensureEventsIsMutable(),
     * so a null leaves events untouched.
     */
    private void setEvents(int index, Attribute value) {
        if (value == null) {
            throw new NullPointerException();
        }
        ensureEventsIsMutable();
        this.events.set(index, value);
    }

    /**
     * Stores dimensionBuilder.build() at index. ensureLogsIsMutable() runs first, so even a call
     * that then throws may leave logs replaced by a mutable copy with the same elements.
     */
    private void setLogs(int index, DimensionBuilder value) {
        ensureLogsIsMutable();
        this.logs.set(index, value.build());
    }

    /**
     * Null-checked before ensureLogsIsMutable(), so a null leaves logs as it was.
     */
    private void setLogs(int index, Dimension value) {
        if (value == null) {
            throw new NullPointerException();
        }
        ensureLogsIsMutable();
        this.logs.set(index, value);
    }

    /**
     * ensureSpansIsMutable() runs before build(). A call that throws on a null builder or a bad
     * index can therefore still leave spans swapped for a mutable copy.
     */
    private void setSpans(int index, ItemBuilder value) {
        ensureSpansIsMutable();
        this.spans.set(index, value.build());
    }

    /**
     * Replaces the element at index: for spans [a, b], setSpans(1, c) gives [a, c], and index 2
     * throws IndexOutOfBoundsException.
     */
    private void setSpans(int index, Item value) {
        if (value == null) {
            throw new NullPointerException();
        }
        ensureSpansIsMutable();
        this.spans.set(index, value);
    }

    /**
     * Appends at the end. Element order is the order writeTo(output) writes.
     */
    private void addEvents(AttributeBuilder value) {
        ensureEventsIsMutable();
        this.events.add(value.build());
    }

    /**
     * Null is refused before the list is touched; otherwise the Attribute is appended after the
     * existing events.
     */
    private void addEvents(Attribute value) {
        if (value == null) {
            throw new NullPointerException();
        }
        ensureEventsIsMutable();
        this.events.add(value);
    }

    private void addLogs(DimensionBuilder value) {
        ensureLogsIsMutable();
        this.logs.add(value.build());
    }

    private void addLogs(Dimension value) {
        if (value == null) {
            throw new NullPointerException();
        }
        ensureLogsIsMutable();
        this.logs.add(value);
    }

    /**
     * Appends itemBuilder.build() to spans; like the other builder overloads, it has no explicit
     * null check.
     */
    private void addSpans(ItemBuilder value) {
        ensureSpansIsMutable();
        this.spans.add(value.build());
    }

    private void addSpans(Item value) {
        if (value == null) {
            throw new NullPointerException();
        }
        ensureSpansIsMutable();
        this.spans.add(value);
    }

    /**
     * Appends values to spans in iteration order through AbstractMessageLite.addAll. An empty
     * iterable adds nothing, though ensureSpansIsMutable() may already have swapped in a copy.
     */
    private void addAllSpans(Iterable<? extends Item> values) {
        ensureSpansIsMutable();
        AbstractMessageLite.addAll(values, this.spans);
    }

    /**
     * Only true is written or counted, so false is indistinguishable from unset.
     */
    private void setSecure(boolean secure) {
        this.secure = secure;
    }

    /**
     * Replaces spans with mutableCopy(spans) whenever spans.isModifiable() is false. Every mutator of spans calls
     * this first, so no list that fails that check is changed in place.
     */
    private void ensureSpansIsMutable() {
        if (!this.spans.isModifiable()) {
            this.spans = GeneratedMessageLite.mutableCopy(this.spans);
        }
    }

    /**
     * Swaps in a new emptyProtobufList() list instead of emptying the current one, so a list returned earlier by
     * getSpansList is left as it was. Package-visible; the builder's clearSpans calls copyOnWrite() before
     * it.
     */
    final void clearSpans() {
        this.spans = emptyProtobufList();
    }

    /**
     * Same copy-on-first-write rule as ensureSpansIsMutable, applied to events; the tag-106 parse
     * branch repeats it inline.
     */
    private void ensureEventsIsMutable() {
        if (!this.events.isModifiable()) {
            this.events = GeneratedMessageLite.mutableCopy(this.events);
        }
    }

    /**
     * Package-visible; MetricsBuilder.clearEvents calls it after copyOnWrite(). An events list
     * that is already empty is still replaced by a new empty list.
     */
    final void clearEvents() {
        this.events = emptyProtobufList();
    }

    private void ensureLogsIsMutable() {
        if (!this.logs.isModifiable()) {
            this.logs = GeneratedMessageLite.mutableCopy(this.logs);
        }
    }

    final void clearLogs() {
        this.logs = emptyProtobufList();
    }

    /**
     * Returns the field itself, frozen or not. Readers (VISIT, writeTo, the size loop and the
     * attribute lookups) use it, while writers go through getMutableAttributesInternal.
     */
    private MapFieldLite<String, String> getAttributesInternal() {
        return this.attributes;
    }

    /**
     * A frozen map, as left by MAKE_IMMUTABLE, is replaced by mutableCopy() on first write. Later
     * calls find it mutable and return the same map.
     */
    private MapFieldLite<String, String> getMutableAttributesInternal() {
        if (!this.attributes.isMutable()) {
            this.attributes = this.attributes.mutableCopy();
        }
        return this.attributes;
    }

    /**
     * Package-visible route to the mutable map. MetricsBuilder.putAttribute, putAllAttributes,
     * removeAttribute and clearAttributes use it, each after copyOnWrite().
     */
    final Map<String, String> getMutableAttributes() {
        return getMutableAttributesInternal();
    }

    /**
     * Inserts at index and shifts later events right. index may range over 0..size(), so index
     * size() appends: [a, b] with index 2 gives [a, b, c].
     */
    private void addEventsAt(int index, AttributeBuilder value) {
        ensureEventsIsMutable();
        this.events.add(index, value.build());
    }

    /**
     * Null is refused before the list is touched. A bad index throws IndexOutOfBoundsException
     * after ensureEventsIsMutable() has run.
     */
    private void addEventsAt(int index, Attribute value) {
        if (value == null) {
            throw new NullPointerException();
        }
        ensureEventsIsMutable();
        this.events.add(index, value);
    }

    /**
     * Inserts dimensionBuilder.build() at index, shifting later logs right; the index range is
     * 0..size().
     */
    private void addLogsAt(int index, DimensionBuilder value) {
        ensureLogsIsMutable();
        this.logs.add(index, value.build());
    }

    private void addLogsAt(int index, Dimension value) {
        if (value == null) {
            throw new NullPointerException();
        }
        ensureLogsIsMutable();
        this.logs.add(index, value);
    }

    private void addSpansAt(int index, ItemBuilder value) {
        ensureSpansIsMutable();
        this.spans.add(index, value.build());
    }

    private void addSpansAt(int index, Item value) {
        if (value == null) {
            throw new NullPointerException();
        }
        ensureSpansIsMutable();
        this.spans.add(index, value);
    }

    /**
     * Appends values to events in iteration order; an empty iterable adds nothing.
     */
    private void addAllEvents(Iterable<? extends Attribute> values) {
        ensureEventsIsMutable();
        AbstractMessageLite.addAll(values, this.events);
    }

    private void setCached(boolean cached) {
        this.cached = cached;
    }

    private void addAllLogs(Iterable<? extends Dimension> values) {
        ensureLogsIsMutable();
        AbstractMessageLite.addAll(values, this.logs);
    }

    /**
     * Null throws before assignment, keeping label non-null for the isEmpty() tests in VISIT,
     * writeTo and getSerializedSize.
     */
    private void setLabel(String str) {
        if (str == null) {
            throw new NullPointerException();
        }
        this.label = str;
    }

    private void setComplete(boolean complete) {
        this.complete = complete;
    }

    /**
     * Package-visible, like the int setters that follow. Each stores its argument as given, and 0
     * makes the field unset on the wire.
     */
    final void setKind(int kindOfSpan) {
        this.kind = kindOfSpan;
    }

    final void setErrorCode(int error_code) {
        this.errorCode = error_code;
    }

    final void setPageCount(int page_count) {
        this.pageCount = page_count;
    }

    final void setRetryCount(int retryCount) {
        this.retryCount = retryCount;
    }

    final void setWidth(int width) {
        this.width = width;
    }

    final void setHeight(int height) {
        this.height = height;
    }

    final void setDepth(int depth) {
        this.depth = depth;
    }

    final void setLevel(int level) {
        this.level = level;
    }

    /**
     * Removes the element at index and shifts the rest left. An index outside 0..size()-1 throws
     * IndexOutOfBoundsException after the mutable copy is made.
     */
    final void removeSpans(int index) {
        ensureSpansIsMutable();
        this.spans.remove(index);
    }

    final void removeEvents(int index) {
        ensureEventsIsMutable();
        this.events.remove(index);
    }

    final void removeLogs(int index) {
        ensureLogsIsMutable();
        this.logs.remove(index);
    }

    /**
     * 0 drops the field from the output. A negative value costs 11 bytes: the one-byte tag for
     * field 15 plus ten varint bytes.
     */
    final void setStartTime(int startTime) {
        this.startTime = startTime;
    }

    final void setEndTime(int endTime) {
        this.endTime = endTime;
    }

    final void setLatencyMs(int latency_ms) {
        this.latencyMs = latency_ms;
    }

    final void setDnsMs(int dns_ms) {
        this.dnsMs = dns_ms;
    }

    final void setConnectMs(int connect_ms) {
        this.connectMs = connect_ms;
    }

    final void setSslMs(int ssl_ms) {
        this.sslMs = ssl_ms;
    }

    final void setSendMs(int send_ms) {
        this.sendMs = send_ms;
    }

    final void setWaitMs(int wait_ms) {
        this.waitMs = wait_ms;
    }

    final void setReceiveMs(int receive_ms) {
        this.receiveMs = receive_ms;
    }

    final void setBytesIn(int bytes_in) {
        this.bytesIn = bytes_in;
    }

    final void setBytesOut(int bytes_out) {
        this.bytesOut = bytes_out;
    }

    final void setStatus(int status) {
        this.status = status;
    }

    final void setStatusDetail(int statusDetail) {
        this.statusDetail = statusDetail;
    }

    final void setPort(int port) {
        this.port = port;
    }

    final void setProtocol(int protocol) {
        this.protocol = protocol;
    }

    final void setVersion(int version) {
        this.version = version;
    }

    final void setFlags(int flags) {
        this.flags = flags;
    }

    /**
     * Each call returns a new builder that starts from the frozen default values.
     */
    public static MetricsBuilder newBuilder() {
        return (MetricsBuilder) DEFAULT_INSTANCE.toBuilder();
    }

    /**
     * The shared frozen instance. Its lists and map were frozen by the static block too, so adding
     * through getSpansList() on it is refused.
     */
    public static Metrics getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Returns the same parser instance on every call once GET_PARSER has created it.
     */
    public static Parser<Metrics> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    // Generated-message operations: construction, merging, stream parsing and parser lookup.
    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg1, Object arg2) {
        // Each case returns what the named operation expects. Unlike the smaller messages,
        // MAKE_IMMUTABLE has collections to freeze and MERGE_FROM_STREAM returns DEFAULT_INSTANCE
        // directly.
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new Metrics();
            case IS_INITIALIZED:
                // Returns non-null unconditionally, so the message always reports as initialized;
                // nested Items, Attributes and Dimensions are not checked here.
                return DEFAULT_INSTANCE;
            case MAKE_IMMUTABLE:
                // After the three lists and the map are frozen, later list and map writes through
                // ensure...IsMutable and getMutableAttributesInternal go to copies, not into these
                // collections.
                this.spans.makeImmutable();
                this.events.makeImmutable();
                this.logs.makeImmutable();
                this.attributes.makeImmutable();
                return null;
            case NEW_BUILDER:
                return new MetricsBuilder();
            case VISIT:
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg1;
                Metrics other = (Metrics) arg2;
                // Scalar presence is value != 0, so in a merge a 0 in other never replaces a set
                // value here. With kind 1 here and 0 in other, kind stays 1.
                this.kind = visitor.visitInt(this.kind != 0, this.kind, other.kind != 0, other.kind);
                this.errorCode = visitor.visitInt(this.errorCode != 0, this.errorCode, other.errorCode != 0, other.errorCode);
                this.pageCount = visitor.visitInt(this.pageCount != 0, this.pageCount, other.pageCount != 0, other.pageCount);
                this.retryCount = visitor.visitInt(this.retryCount != 0, this.retryCount, other.retryCount != 0, other.retryCount);
                // Booleans pass the value itself as presence, so false counts as absent. Merging
                // other with secure false leaves a true secure here unchanged, but a true in other
                // sets it.
                this.secure = visitor.visitBoolean(this.secure, this.secure, other.secure, other.secure);
                this.cached = visitor.visitBoolean(this.cached, this.cached, other.cached, other.cached);
                this.width = visitor.visitInt(this.width != 0, this.width, other.width != 0, other.width);
                this.height = visitor.visitInt(this.height != 0, this.height, other.height != 0, other.height);
                this.depth = visitor.visitInt(this.depth != 0, this.depth, other.depth != 0, other.depth);
                this.complete = visitor.visitBoolean(this.complete, this.complete, other.complete, other.complete);
                this.level = visitor.visitInt(this.level != 0, this.level, other.level != 0, other.level);
                // Lists go through visitList. Under protobuf merge rules, repeated fields append
                // other's elements after these, so spans [a] merged with [b] becomes [a, b].
                this.spans = visitor.visitList(this.spans, other.spans);
                this.events = visitor.visitList(this.events, other.events);
                this.logs = visitor.visitList(this.logs, other.logs);
                this.startTime = visitor.visitInt(this.startTime != 0, this.startTime, other.startTime != 0, other.startTime);
                this.endTime = visitor.visitInt(this.endTime != 0, this.endTime, other.endTime != 0, other.endTime);
                this.latencyMs = visitor.visitInt(this.latencyMs != 0, this.latencyMs, other.latencyMs != 0, other.latencyMs);
                this.dnsMs = visitor.visitInt(this.dnsMs != 0, this.dnsMs, other.dnsMs != 0, other.dnsMs);
                this.connectMs = visitor.visitInt(this.connectMs != 0, this.connectMs, other.connectMs != 0, other.connectMs);
                this.sslMs = visitor.visitInt(this.sslMs != 0, this.sslMs, other.sslMs != 0, other.sslMs);
                this.sendMs = visitor.visitInt(this.sendMs != 0, this.sendMs, other.sendMs != 0, other.sendMs);
                this.waitMs = visitor.visitInt(this.waitMs != 0, this.waitMs, other.waitMs != 0, other.waitMs);
                this.receiveMs = visitor.visitInt(this.receiveMs != 0, this.receiveMs, other.receiveMs != 0, other.receiveMs);
                this.bytesIn = visitor.visitInt(this.bytesIn != 0, this.bytesIn, other.bytesIn != 0, other.bytesIn);
                this.bytesOut = visitor.visitInt(this.bytesOut != 0, this.bytesOut, other.bytesOut != 0, other.bytesOut);
                // The map is merged through visitMap with other's map as returned by
                // getAttributesInternal. Under merge rules, an entry in other replaces one with
                // the same key here.
                this.attributes = visitor.visitMap(this.attributes, other.getAttributesInternal());
                this.label = visitor.visitString(!this.label.isEmpty(), this.label, !other.label.isEmpty(), other.label);
                this.status = visitor.visitInt(this.status != 0, this.status, other.status != 0, other.status);
                this.statusDetail = visitor.visitInt(this.statusDetail != 0, this.statusDetail, other.statusDetail != 0, other.statusDetail);
                this.port = visitor.visitInt(this.port != 0, this.port, other.port != 0, other.port);
                this.protocol = visitor.visitInt(this.protocol != 0, this.protocol, other.protocol != 0, other.protocol);
                this.version = visitor.visitInt(this.version != 0, this.version, other.version != 0, other.version);
                this.flags = visitor.visitInt(this.flags != 0, this.flags, other.flags != 0, other.flags);
                // bitField0 is combined only when the visitor is MergeFromVisitor.INSTANCE; any other visitor leaves
                // it as it was.
                if (visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
                    this.bitField0 |= other.bitField0;
                    return this;
                }
                return this;
            case MERGE_FROM_STREAM:
                CodedInputStream input = (CodedInputStream) arg1;
                // The registry is passed only to the nested readMessage calls for Item, Attribute
                // and Dimension and to the map-entry parse.
                ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg2;
                boolean done = false;
                while (!done) {
                    // The try sits inside the loop, so a failure on any tag leaves the fields read
                    // so far in this. setUnfinishedMessage then attaches this partial message to
                    // the exception.
                    try {
                        // readTag yields 0 at end of input, and case 0 then ends the loop.
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            case 8:
                                // Each scalar tag overwrites the earlier value, so a repeated
                                // field 1 keeps the last one: 08 02 08 09 leaves kind as 9.
                                this.kind = input.readInt32();
                                break;
                            case 16:
                                this.errorCode = input.readInt32();
                                break;
                            case 24:
                                this.pageCount = input.readInt32();
                                break;
                            case 32:
                                this.retryCount = input.readInt32();
                                break;
                            case 40:
                                // readBool treats any non-zero varint as true. The hex bytes 28 01
                                // and 28 05 both set secure, and writeTo later emits it as 1.
                                this.secure = input.readBool();
                                break;
                            case 48:
                                this.cached = input.readBool();
                                break;
                            case 56:
                                this.width = input.readInt32();
                                break;
                            case 64:
                                this.height = input.readInt32();
                                break;
                            case 72:
                                this.depth = input.readInt32();
                                break;
                            case 80:
                                this.complete = input.readBool();
                                break;
                            case 88:
                                this.level = input.readInt32();
                                break;
                            case 98:
                                if (!this.spans.isModifiable()) {
                                    this.spans = GeneratedMessageLite.mutableCopy(this.spans);
                                }
                                // readMessage reads the length prefix and parses exactly that many
                                // bytes as one Item, then the loop continues with the next Metrics
                                // tag. Wire order becomes list order.
                                this.spans.add((Item) input.readMessage(Item.parser(), extensionRegistry));
                                break;
                            case 106:
                                if (!this.events.isModifiable()) {
                                    this.events = GeneratedMessageLite.mutableCopy(this.events);
                                }
                                // Same pattern for field 13: one Attribute per record, appended in
                                // wire order.
                                this.events.add((Attribute) input.readMessage(Attribute.parser(), extensionRegistry));
                                break;
                            case 114:
                                if (!this.logs.isModifiable()) {
                                    this.logs = GeneratedMessageLite.mutableCopy(this.logs);
                                }
                                // Same for field 14: each record becomes one Dimension appended to
                                // logs.
                                this.logs.add((Dimension) input.readMessage(Dimension.parser(), extensionRegistry));
                                break;
                            case 120:
                                this.startTime = input.readInt32();
                                break;
                            case 128:
                                // From field 16 on, the tag itself needs two varint bytes. Tag 128
                                // for endTime takes two bytes on the wire, while startTime's 120
                                // fits in one.
                                this.endTime = input.readInt32();
                                break;
                            case 136:
                                this.latencyMs = input.readInt32();
                                break;
                            case 144:
                                this.dnsMs = input.readInt32();
                                break;
                            case 152:
                                this.connectMs = input.readInt32();
                                break;
                            case 160:
                                this.sslMs = input.readInt32();
                                break;
                            case 168:
                                this.sendMs = input.readInt32();
                                break;
                            case 176:
                                this.waitMs = input.readInt32();
                                break;
                            case 184:
                                this.receiveMs = input.readInt32();
                                break;
                            case 192:
                                this.bytesIn = input.readInt32();
                                break;
                            case 200:
                                this.bytesOut = input.readInt32();
                                break;
                            case 210:
                                if (!this.attributes.isMutable()) {
                                    this.attributes = this.attributes.mutableCopy();
                                }
                                // Each tag-210 record is one entry parsed into attributes.
                                // DEFAULT_ENTRY supplies string key and value types with empty
                                // defaults, so an entry missing its value part is stored with an
                                // empty value.
                                MetricsMapDefaults.DEFAULT_ENTRY.parseInto(this.attributes, input, extensionRegistry);
                                break;
                            case 218:
                                // Rejects invalid UTF-8 with InvalidProtocolBufferException, which
                                // is caught and wrapped below.
                                this.label = input.readStringRequireUtf8();
                                break;
                            case 224:
                                this.status = input.readInt32();
                                break;
                            case 232:
                                this.statusDetail = input.readInt32();
                                break;
                            case 240:
                                this.port = input.readInt32();
                                break;
                            case 248:
                                this.protocol = input.readInt32();
                                break;
                            case 256:
                                this.version = input.readInt32();
                                break;
                            case 264:
                                // Field 33 is the highest listed. Its tag, 264 = 33 << 3, takes
                                // two varint bytes on the wire.
                                this.flags = input.readInt32();
                                break;
                            default:
                                // Tags not listed go to parseUnknownField(tag, input); a false result stops the
                                // loop exactly like tag 0.
                                if (!parseUnknownField(tag, input)) {
                                    done = true;
                                    break;
                                } else {
                                    break;
                                }
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Failures leave as a RuntimeException. An InvalidProtocolBufferException is wrapped after e.setUnfinishedMessage(this); an
                        // IOException is first turned into an InvalidProtocolBufferException with its message; anything else is
                        // rethrown unchanged.
                        throw new RuntimeException(e.setUnfinishedMessage((GeneratedMessageLite) this));
                    } catch (IOException e) {
                        throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage((GeneratedMessageLite) this));
                    } catch (Throwable error) {
                        throw error;
                    }
                }
                // Reached once the loop ends; the parsed values live in this, not in the returned
                // object.
                return DEFAULT_INSTANCE;
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                // Double-checked locking keeps racing threads from each creating a parser; the
                // volatile field publishes it fully built.
                if (PARSER == null) {
                    synchronized (Metrics.class) {
                        if (PARSER == null) {
                            PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            default:
                throw new UnsupportedOperationException();
        }
    }

    /**
     * Looks up key in the map, and a missing key throws IllegalArgumentException rather than
     * returning null. With attributes {"a"="1"}, key "a" gives "1" and key "b" throws.
     */
    public final String getAttributeValue(String key) {
        if (key == null) {
            throw new NullPointerException();
        }
        Map<String, String> map = getAttributesInternal();
        if (map.containsKey(key)) {
            return (String) map.get(key);
        }
        // Reached only when the key is absent; the exception carries no message.
        throw new IllegalArgumentException();
    }

    /**
     * Like getAttributeValue, but returns defaultValue for a missing key: with {"a"="1"}, ("b",
     * "x") returns "x". A null key still throws.
     */
    public final String getAttributeOrDefault(String key, String defaultValue) {
        if (key == null) {
            throw new NullPointerException();
        }
        Map<String, String> map = getAttributesInternal();
        return map.containsKey(key) ? (String) map.get(key) : defaultValue;
    }

    /**
     * A null key is refused rather than answered with false.
     */
    public final boolean containsAttribute(String key) {
        if (key == null) {
            throw new NullPointerException();
        }
        return getAttributesInternal().containsKey(key);
    }

    public final int getKind() {
        return kind;
    }

    /**
     * index must be in 0..getSpansCount()-1, or the list throws IndexOutOfBoundsException.
     */
    public final Item getSpans(int index) {
        return this.spans.get(index);
    }

    public final int getErrorCode() {
        return this.errorCode;
    }

    /**
     * index must be in 0..getEventsCount()-1; the element is returned as stored.
     */
    public final Attribute getEvents(int index) {
        return this.events.get(index);
    }

    public final int getPageCount() {
        return this.pageCount;
    }

    public final Dimension getLogs(int index) {
        return this.logs.get(index);
    }

    public final int getRetryCount() {
        return this.retryCount;
    }

    /**
     * Returns false both when unset and when set to false; the wire cannot tell the two apart.
     */
    public final boolean getSecure() {
        return this.secure;
    }

    public final boolean getCached() {
        return this.cached;
    }

    public final int getWidth() {
        return this.width;
    }

    public final int getHeight() {
        return this.height;
    }

    public final int getDepth() {
        return this.depth;
    }

    public final boolean getComplete() {
        return this.complete;
    }

    public final int getLevel() {
        return this.level;
    }

    /**
     * Returns the field itself, not a copy or wrapper; MetricsBuilder.getSpansList wraps it in
     * Collections.unmodifiableList instead.
     */
    public final List<Item> getSpansList() {
        return this.spans;
    }

    /**
     * Equals the number of field-12 records writeTo will emit.
     */
    public final int getSpansCount() {
        return this.spans.size();
    }

    public final List<Attribute> getEventsList() {
        return this.events;
    }

    public final int getEventsCount() {
        return this.events.size();
    }

    /**
     * Like getSpansList, returns the field itself. After MAKE_IMMUTABLE the list is frozen, so
     * adding through the returned list is refused.
     */
    public final List<Dimension> getLogsList() {
        return this.logs;
    }

    public final int getLogsCount() {
        return this.logs.size();
    }

    public final int getStartTime() {
        return this.startTime;
    }

    public final int getEndTime() {
        return this.endTime;
    }

    public final int getLatencyMs() {
        return this.latencyMs;
    }

    public final int getDnsMs() {
        return this.dnsMs;
    }

    public final int getConnectMs() {
        return this.connectMs;
    }

    public final int getSslMs() {
        return this.sslMs;
    }

    public final int getSendMs() {
        return this.sendMs;
    }

    public final int getWaitMs() {
        return this.waitMs;
    }

    // Writes the non-default fields, then the unknown fields.
    @Override
    public final void writeTo(CodedOutputStream output) throws IOException {
        // Output follows field-number order. The lists 12 to 14 come between level (11) and
        // startTime (15), and the map between bytesOut (25) and label (27). getSerializedSize() must add the same
        // terms under the same conditions.
        int i;
        if (kind != 0) {
            output.writeInt32(1, this.kind);
        }
        if (errorCode != 0) {
            output.writeInt32(2, this.errorCode);
        }
        if (pageCount != 0) {
            output.writeInt32(3, this.pageCount);
        }
        if (this.retryCount != 0) {
            output.writeInt32(4, this.retryCount);
        }
        // A bool is written only when true. It therefore always costs two bytes here: one for the
        // tag and one for the value.
        if (this.secure) {
            output.writeBool(5, this.secure);
        }
        if (this.cached) {
            output.writeBool(6, this.cached);
        }
        if (this.width != 0) {
            output.writeInt32(7, this.width);
        }
        if (this.height != 0) {
            output.writeInt32(8, this.height);
        }
        if (this.depth != 0) {
            output.writeInt32(9, this.depth);
        }
        if (this.complete) {
            output.writeBool(10, this.complete);
        }
        if (this.level != 0) {
            output.writeInt32(11, this.level);
        }
        // Each element is a separate field-12 record (tag, length, then the Item's bytes), and an
        // empty list writes nothing.
        for (i = 0; i < this.spans.size(); i++) {
            output.writeMessage(12, this.spans.get(i));
        }
        // Events follow all spans and logs follow all events, whatever order elements were added
        // across the three lists.
        for (i = 0; i < this.events.size(); i++) {
            output.writeMessage(13, this.events.get(i));
        }
        for (i = 0; i < this.logs.size(); i++) {
            output.writeMessage(14, this.logs.get(i));
        }
        if (this.startTime != 0) {
            output.writeInt32(15, this.startTime);
        }
        if (this.endTime != 0) {
            output.writeInt32(16, this.endTime);
        }
        if (this.latencyMs != 0) {
            output.writeInt32(17, this.latencyMs);
        }
        if (this.dnsMs != 0) {
            output.writeInt32(18, this.dnsMs);
        }
        if (this.connectMs != 0) {
            output.writeInt32(19, this.connectMs);
        }
        if (this.sslMs != 0) {
            output.writeInt32(20, this.sslMs);
        }
        if (this.sendMs != 0) {
            output.writeInt32(21, this.sendMs);
        }
        if (this.waitMs != 0) {
            output.writeInt32(22, this.waitMs);
        }
        if (this.receiveMs != 0) {
            output.writeInt32(23, this.receiveMs);
        }
        if (this.bytesIn != 0) {
            output.writeInt32(24, this.bytesIn);
        }
        if (this.bytesOut != 0) {
            output.writeInt32(25, this.bytesOut);
        }
        // Writes one field-26 record per entry, in the map's iteration order. Each record carries
        // the key and value as fields 1 and 2 of the entry.
        for (Map.Entry<String, String> entry : getAttributesInternal().entrySet()) {
            MetricsMapDefaults.DEFAULT_ENTRY.serializeTo(output, 26, entry.getKey(), entry.getValue());
        }
        if (!this.label.isEmpty()) {
            output.writeString(27, getLabel());
        }
        // Fields 28 to 33 each cost a two-byte tag plus the varint, so status 1 costs 3 bytes.
        if (status != 0) {
            output.writeInt32(28, this.status);
        }
        if (statusDetail != 0) {
            output.writeInt32(29, this.statusDetail);
        }
        if (port != 0) {
            output.writeInt32(30, this.port);
        }
        if (protocol != 0) {
            output.writeInt32(31, this.protocol);
        }
        if (version != 0) {
            output.writeInt32(32, this.version);
        }
        if (flags != 0) {
            output.writeInt32(33, this.flags);
        }
        // Unknown fields from parseUnknownField go out last, after field 33, so unlisted tags
        // survive a round trip.
        this.unknownFields.writeTo(output);
    }

    public final String getLabel() {
        return this.label;
    }

    public final int getStatus() {
        return this.status;
    }

    public final int getStatusDetail() {
        return this.statusDetail;
    }

    public final int getPort() {
        return this.port;
    }

    public final int getProtocol() {
        return this.protocol;
    }

    public final int getVersion() {
        return this.version;
    }

    public final int getFlags() {
        return this.flags;
    }

    // Serialized size, memoized in memoizedSerializedSize.
    @Override
    public final int getSerializedSize() {
        int serializedSize;
        int memoized = this.memoizedSerializedSize;
        // -1 means not computed; once stored, later calls return it without rereading any field or
        // list.
        if (memoized != -1) {
            return memoized;
        }
        if (this.kind != 0) {
            // The first term assigns rather than adds, and the else sets 0, so every path starts
            // the sum from a defined value.
            serializedSize = CodedOutputStream.computeInt32Size(1, this.kind) + 0;
        } else {
            serializedSize = 0;
        }
        if (this.errorCode != 0) {
            serializedSize += CodedOutputStream.computeInt32Size(2, this.errorCode);
        }
        if (pageCount != 0) {
            serializedSize += CodedOutputStream.computeInt32Size(3, this.pageCount);
        }
        if (this.retryCount != 0) {
            serializedSize += CodedOutputStream.computeInt32Size(4, this.retryCount);
        }
        if (this.secure) {
            // computeBoolSize is always 2 here: a one-byte tag for field 5 plus one value byte.
            serializedSize += CodedOutputStream.computeBoolSize(5, this.secure);
        }
        if (this.cached) {
            serializedSize += CodedOutputStream.computeBoolSize(6, this.cached);
        }
        if (this.width != 0) {
            serializedSize += CodedOutputStream.computeInt32Size(7, this.width);
        }
        if (this.height != 0) {
            serializedSize += CodedOutputStream.computeInt32Size(8, this.height);
        }
        if (this.depth != 0) {
            serializedSize += CodedOutputStream.computeInt32Size(9, this.depth);
        }
        if (this.complete) {
            serializedSize += CodedOutputStream.computeBoolSize(10, this.complete);
        }
        if (this.level != 0) {
            serializedSize += CodedOutputStream.computeInt32Size(11, this.level);
        }
        // These loops mirror the list loops in writeTo(output): one field-12, 13 or 14 record per
        // element.
        for (int i2 = 0; i2 < this.spans.size(); i2++) {
            // Each element's size includes its tag and length prefix, so an empty Item still adds
            // 2 bytes per element.
            serializedSize += CodedOutputStream.computeMessageSize(12, this.spans.get(i2));
        }
        for (int i2 = 0; i2 < this.events.size(); i2++) {
            serializedSize += CodedOutputStream.computeMessageSize(13, this.events.get(i2));
        }
        for (int i2 = 0; i2 < this.logs.size(); i2++) {
            serializedSize += CodedOutputStream.computeMessageSize(14, this.logs.get(i2));
        }
        if (this.startTime != 0) {
            // Example: startTime 5 costs 2 bytes, while endTime 5 costs 3, since field 16's tag
            // 128 needs two varint bytes.
            serializedSize += CodedOutputStream.computeInt32Size(15, this.startTime);
        }
        if (this.endTime != 0) {
            serializedSize += CodedOutputStream.computeInt32Size(16, this.endTime);
        }
        if (this.latencyMs != 0) {
            serializedSize += CodedOutputStream.computeInt32Size(17, this.latencyMs);
        }
        if (this.dnsMs != 0) {
            serializedSize += CodedOutputStream.computeInt32Size(18, this.dnsMs);
        }
        if (this.connectMs != 0) {
            serializedSize += CodedOutputStream.computeInt32Size(19, this.connectMs);
        }
        if (this.sslMs != 0) {
            serializedSize += CodedOutputStream.computeInt32Size(20, this.sslMs);
        }
        if (this.sendMs != 0) {
            serializedSize += CodedOutputStream.computeInt32Size(21, this.sendMs);
        }
        if (this.waitMs != 0) {
            serializedSize += CodedOutputStream.computeInt32Size(22, this.waitMs);
        }
        if (this.receiveMs != 0) {
            serializedSize += CodedOutputStream.computeInt32Size(23, this.receiveMs);
        }
        if (this.bytesIn != 0) {
            serializedSize += CodedOutputStream.computeInt32Size(24, this.bytesIn);
        }
        if (this.bytesOut != 0) {
            serializedSize += CodedOutputStream.computeInt32Size(25, this.bytesOut);
        }
        // One entry-sized term per map entry, matching the field-26 loop in writeTo(output).
        for (Map.Entry<String, String> entry : getAttributesInternal().entrySet()) {
            // Field 26's tag, 210, also takes two bytes, so each entry costs at least those two
            // plus its length prefix and contents.
            serializedSize += MetricsMapDefaults.DEFAULT_ENTRY.computeMessageSize(26, entry.getKey(), entry.getValue());
        }
        if (!this.label.isEmpty()) {
            serializedSize += CodedOutputStream.computeStringSize(27, getLabel());
        }
        if (status != 0) {
            serializedSize += CodedOutputStream.computeInt32Size(28, this.status);
        }
        if (statusDetail != 0) {
            serializedSize += CodedOutputStream.computeInt32Size(29, this.statusDetail);
        }
        if (port != 0) {
            serializedSize += CodedOutputStream.computeInt32Size(30, this.port);
        }
        if (protocol != 0) {
            serializedSize += CodedOutputStream.computeInt32Size(31, this.protocol);
        }
        if (version != 0) {
            serializedSize += CodedOutputStream.computeInt32Size(32, this.version);
        }
        if (flags != 0) {
            serializedSize += CodedOutputStream.computeInt32Size(33, this.flags);
        }
        // Unknown fields are added last, matching their place in writeTo.
        serializedSize += this.unknownFields.getSerializedSize();
        // The cached size covers the lists and map as they are now; it is not refreshed if spans,
        // events, logs or attributes change afterward.
        this.memoizedSerializedSize = serializedSize;
        return serializedSize;
    }

    public final int getReceiveMs() {
        return this.receiveMs;
    }

    public final int getBytesIn() {
        return this.bytesIn;
    }

    public final int getBytesOut() {
        return this.bytesOut;
    }

    /**
     * Counts entries of the map returned by getAttributesInternal, without making a copy.
     */
    public final int getAttributesCount() {
        return getAttributesInternal().size();
    }

    @Deprecated
    public final Map<String, String> getAttributes() {
        // Deprecated alias that returns the same unmodifiable view as getAttributesMap.
        return getAttributesMap();
    }

    /**
     * Wraps the live map in Collections.unmodifiableMap. Writes through the view throw
     * UnsupportedOperationException, but later changes to the map show through.
     */
    public final Map<String, String> getAttributesMap() {
        return Collections.unmodifiableMap(getAttributesInternal());
    }

    /**
     * Every mutator calls copyOnWrite() before changing the wrapped message instance, and returns this for
     * chaining. Getters read instance without calling copyOnWrite().
     */
    public static final class MetricsBuilder extends GeneratedMessageLite.Builder<Metrics, MetricsBuilder> implements MessageLiteOrBuilder {
        /**
         * Package-private; reached from newBuilder() through toBuilder() on DEFAULT_INSTANCE and
         * the NEW_BUILDER case.
         */
        MetricsBuilder() {
            super(Metrics.DEFAULT_INSTANCE);
        }

        public final int getSendMs() {
            return ((Metrics) this.instance).getSendMs();
        }

        /**
         * Like the other int setters of this builder, it makes no range check. Any int is stored,
         * and 0 unsets the field.
         */
        public final MetricsBuilder setStatusDetail(int i) {
            copyOnWrite();
            ((Metrics) this.instance).setStatusDetail(i);
            return this;
        }

        public final int getWaitMs() {
            return ((Metrics) this.instance).getWaitMs();
        }

        public final MetricsBuilder setPort(int i) {
            copyOnWrite();
            ((Metrics) this.instance).setPort(i);
            return this;
        }

        public final int getReceiveMs() {
            return ((Metrics) this.instance).getReceiveMs();
        }

        public final MetricsBuilder setProtocol(int i) {
            copyOnWrite();
            ((Metrics) this.instance).setProtocol(i);
            return this;
        }

        public final int getBytesIn() {
            return ((Metrics) this.instance).getBytesIn();
        }

        public final MetricsBuilder setVersion(int i) {
            copyOnWrite();
            ((Metrics) this.instance).setVersion(i);
            return this;
        }

        public final int getBytesOut() {
            return ((Metrics) this.instance).getBytesOut();
        }

        /**
         * flags is written as field 33, tag 264, whenever non-zero. A negative value costs 12
         * bytes in all: two for the tag and ten for the varint.
         */
        public final MetricsBuilder setFlags(int i) {
            copyOnWrite();
            ((Metrics) this.instance).setFlags(i);
            return this;
        }

        public final int getAttributesCount() {
            // Reads through the message's unmodifiable map view; the count equals
            // Metrics.getAttributesCount.
            return ((Metrics) this.instance).getAttributesMap().size();
        }

        /**
         * copyOnWrite() comes first, then getMutableAttributes() swaps a frozen map for a mutable
         * copy. That copy is what gets cleared, and the frozen map itself keeps its entries.
         */
        public final MetricsBuilder clearAttributes() {
            copyOnWrite();
            ((Metrics) this.instance).getMutableAttributes().clear();
            return this;
        }

        /**
         * Deprecated alias for getAttributesMap.
         */
        @Deprecated
        public final Map<String, String> getAttributes() {
            return getAttributesMap();
        }

        public final Map<String, String> getAttributesMap() {
            // Wraps the message's already unmodifiable view once more; reads still see later
            // builder changes to the same map.
            return Collections.unmodifiableMap(((Metrics) this.instance).getAttributesMap());
        }

        public final String getLabel() {
            return ((Metrics) this.instance).getLabel();
        }

        public final int getStatus() {
            return ((Metrics) this.instance).getStatus();
        }

        public final int getStatusDetail() {
            return ((Metrics) this.instance).getStatusDetail();
        }

        public final int getPort() {
            return ((Metrics) this.instance).getPort();
        }

        public final int getProtocol() {
            return ((Metrics) this.instance).getProtocol();
        }

        public final int getVersion() {
            return ((Metrics) this.instance).getVersion();
        }

        public final int getFlags() {
            return ((Metrics) this.instance).getFlags();
        }

        public final int getKind() {
            return ((Metrics) this.instance).getKind();
        }

        /**
         * 0 is the unset default; kind 1 is written as tag 8 and one value byte.
         */
        public final MetricsBuilder setKind(int i) {
            copyOnWrite();
            ((Metrics) this.instance).setKind(i);
            return this;
        }

        /**
         * Index rules match Metrics.setEvents: 0..size()-1, with IndexOutOfBoundsException
         * otherwise. copyOnWrite() runs even when the call then throws.
         */
        public final MetricsBuilder setEvents(int i, AttributeBuilder attributeBuilder) {
            copyOnWrite();
            ((Metrics) this.instance).setEvents(i, attributeBuilder);
            return this;
        }

        public final MetricsBuilder setEvents(int i, Attribute attribute) {
            copyOnWrite();
            ((Metrics) this.instance).setEvents(i, attribute);
            return this;
        }

        public final MetricsBuilder setLogs(int i, DimensionBuilder dimensionBuilder) {
            copyOnWrite();
            ((Metrics) this.instance).setLogs(i, dimensionBuilder);
            return this;
        }

        public final MetricsBuilder setLogs(int i, Dimension dimension) {
            copyOnWrite();
            ((Metrics) this.instance).setLogs(i, dimension);
            return this;
        }

        public final MetricsBuilder setSpans(int i, ItemBuilder itemBuilder) {
            copyOnWrite();
            ((Metrics) this.instance).setSpans(i, itemBuilder);
            return this;
        }

        /**
         * Replaces the Item at index i. The Item is null-checked inside Metrics.setSpans, after
         * copyOnWrite() has already run.
         */
        public final MetricsBuilder setSpans(int i, Item item) {
            copyOnWrite();
            ((Metrics) this.instance).setSpans(i, item);
            return this;
        }

        public final MetricsBuilder addEvents(AttributeBuilder attributeBuilder) {
            copyOnWrite();
            ((Metrics) this.instance).addEvents(attributeBuilder);
            return this;
        }

        public final MetricsBuilder addEvents(Attribute attribute) {
            copyOnWrite();
            ((Metrics) this.instance).addEvents(attribute);
            return this;
        }

        public final MetricsBuilder addLogs(DimensionBuilder dimensionBuilder) {
            copyOnWrite();
            ((Metrics) this.instance).addLogs(dimensionBuilder);
            return this;
        }

        public final MetricsBuilder addLogs(Dimension dimension) {
            copyOnWrite();
            ((Metrics) this.instance).addLogs(dimension);
            return this;
        }

        public final MetricsBuilder addSpans(ItemBuilder itemBuilder) {
            copyOnWrite();
            ((Metrics) this.instance).addSpans(itemBuilder);
            return this;
        }

        public final MetricsBuilder addSpans(Item item) {
            copyOnWrite();
            ((Metrics) this.instance).addSpans(item);
            return this;
        }

        /**
         * The index overloads of addEvents, addLogs and addSpans go to the ...At methods, which
         * insert at index; the plain overloads append.
         */
        public final MetricsBuilder addEvents(int i, AttributeBuilder attributeBuilder) {
            copyOnWrite();
            ((Metrics) this.instance).addEventsAt(i, attributeBuilder);
            return this;
        }

        public final MetricsBuilder addEvents(int i, Attribute attribute) {
            copyOnWrite();
            ((Metrics) this.instance).addEventsAt(i, attribute);
            return this;
        }

        public final MetricsBuilder addLogs(int i, DimensionBuilder dimensionBuilder) {
            copyOnWrite();
            ((Metrics) this.instance).addLogsAt(i, dimensionBuilder);
            return this;
        }

        public final MetricsBuilder addLogs(int i, Dimension dimension) {
            copyOnWrite();
            ((Metrics) this.instance).addLogsAt(i, dimension);
            return this;
        }

        /**
         * Inserts at index i in 0..getSpansCount(); an i equal to the count appends.
         */
        public final MetricsBuilder addSpans(int i, ItemBuilder itemBuilder) {
            copyOnWrite();
            ((Metrics) this.instance).addSpansAt(i, itemBuilder);
            return this;
        }

        public final MetricsBuilder addSpans(int i, Item item) {
            copyOnWrite();
            ((Metrics) this.instance).addSpansAt(i, item);
            return this;
        }

        /**
         * Appends iterable's Items to spans in iteration order, after copyOnWrite().
         */
        public final MetricsBuilder addAllSpans(Iterable<? extends Item> iterable) {
            copyOnWrite();
            ((Metrics) this.instance).addAllSpans(iterable);
            return this;
        }

        /**
         * Adds map's entries to attributes after copyOnWrite(); a key already present takes the
         * value from map.
         */
        public final MetricsBuilder putAllAttributes(Map<String, String> map) {
            copyOnWrite();
            ((Metrics) this.instance).getMutableAttributes().putAll(map);
            return this;
        }

        public final MetricsBuilder setSecure(boolean z) {
            copyOnWrite();
            ((Metrics) this.instance).setSecure(z);
            return this;
        }

        /**
         * Same lookup as Metrics.getAttributeOrDefault, read through the unmodifiable view; it
         * returns str2 for a missing key.
         */
        public final String getAttributeOrDefault(String str, String str2) {
            if (str == null) {
                throw new NullPointerException();
            }
            Map attributesMap = ((Metrics) this.instance).getAttributesMap();
            return attributesMap.containsKey(str) ? (String) attributesMap.get(str) : str2;
        }

        /**
         * Checks for null first and throws NullPointerException; otherwise it answers through the
         * unmodifiable map view.
         */
        public final boolean containsAttribute(String str) {
            if (str != null) {
                return ((Metrics) this.instance).getAttributesMap().containsKey(str);
            }
            throw new NullPointerException();
        }

        public final MetricsBuilder setErrorCode(int i) {
            copyOnWrite();
            ((Metrics) this.instance).setErrorCode(i);
            return this;
        }

        public final MetricsBuilder setPageCount(int i) {
            copyOnWrite();
            ((Metrics) this.instance).setPageCount(i);
            return this;
        }

        /**
         * Field 4, so its tag fits in one byte: retryCount 3 costs 2 bytes.
         */
        public final MetricsBuilder setRetryCount(int i) {
            copyOnWrite();
            ((Metrics) this.instance).setRetryCount(i);
            return this;
        }

        public final MetricsBuilder setWidth(int i) {
            copyOnWrite();
            ((Metrics) this.instance).setWidth(i);
            return this;
        }

        public final MetricsBuilder setHeight(int i) {
            copyOnWrite();
            ((Metrics) this.instance).setHeight(i);
            return this;
        }

        public final MetricsBuilder setDepth(int i) {
            copyOnWrite();
            ((Metrics) this.instance).setDepth(i);
            return this;
        }

        public final MetricsBuilder setLevel(int i) {
            copyOnWrite();
            ((Metrics) this.instance).setLevel(i);
            return this;
        }

        /**
         * Reads the builder's current list; index must be in 0..getSpansCount()-1.
         */
        public final Item getSpans(int i) {
            return ((Metrics) this.instance).getSpans(i);
        }

        /**
         * Removes one Item and shifts later ones left; index must be within 0..getSpansCount()-1.
         */
        public final MetricsBuilder removeSpans(int i) {
            copyOnWrite();
            ((Metrics) this.instance).removeSpans(i);
            return this;
        }

        /**
         * Same index rule as removeSpans, applied to events.
         */
        public final MetricsBuilder removeEvents(int i) {
            copyOnWrite();
            ((Metrics) this.instance).removeEvents(i);
            return this;
        }

        public final Attribute getEvents(int i) {
            return ((Metrics) this.instance).getEvents(i);
        }

        public final MetricsBuilder removeLogs(int i) {
            copyOnWrite();
            ((Metrics) this.instance).removeLogs(i);
            return this;
        }

        public final Dimension getLogs(int i) {
            return ((Metrics) this.instance).getLogs(i);
        }

        public final MetricsBuilder setStartTime(int i) {
            copyOnWrite();
            ((Metrics) this.instance).setStartTime(i);
            return this;
        }

        public final MetricsBuilder setEndTime(int i) {
            copyOnWrite();
            ((Metrics) this.instance).setEndTime(i);
            return this;
        }

        /**
         * Example: latencyMs 150 costs 4 bytes on the wire, a two-byte tag for field 17 plus two
         * varint bytes, since 150 exceeds 127.
         */
        public final MetricsBuilder setLatencyMs(int i) {
            copyOnWrite();
            ((Metrics) this.instance).setLatencyMs(i);
            return this;
        }

        public final MetricsBuilder setDnsMs(int i) {
            copyOnWrite();
            ((Metrics) this.instance).setDnsMs(i);
            return this;
        }

        public final MetricsBuilder setConnectMs(int i) {
            copyOnWrite();
            ((Metrics) this.instance).setConnectMs(i);
            return this;
        }

        public final MetricsBuilder setSslMs(int i) {
            copyOnWrite();
            ((Metrics) this.instance).setSslMs(i);
            return this;
        }

        public final MetricsBuilder setSendMs(int i) {
            copyOnWrite();
            ((Metrics) this.instance).setSendMs(i);
            return this;
        }

        public final MetricsBuilder setWaitMs(int i) {
            copyOnWrite();
            ((Metrics) this.instance).setWaitMs(i);
            return this;
        }

        public final MetricsBuilder setReceiveMs(int i) {
            copyOnWrite();
            ((Metrics) this.instance).setReceiveMs(i);
            return this;
        }

        public final MetricsBuilder setBytesIn(int i) {
            copyOnWrite();
            ((Metrics) this.instance).setBytesIn(i);
            return this;
        }

        public final MetricsBuilder setBytesOut(int i) {
            copyOnWrite();
            ((Metrics) this.instance).setBytesOut(i);
            return this;
        }

        public final MetricsBuilder setStatus(int i) {
            copyOnWrite();
            ((Metrics) this.instance).setStatus(i);
            return this;
        }

        /**
         * Appends iterable's Attributes to events in iteration order, as addAllSpans does for
         * spans.
         */
        public final MetricsBuilder addAllEvents(Iterable<? extends Attribute> iterable) {
            copyOnWrite();
            ((Metrics) this.instance).addAllEvents(iterable);
            return this;
        }

        /**
         * Appends iterable's Dimensions to logs in iteration order.
         */
        public final MetricsBuilder addAllLogs(Iterable<? extends Dimension> iterable) {
            copyOnWrite();
            ((Metrics) this.instance).addAllLogs(iterable);
            return this;
        }

        /**
         * Only true is written, so false behaves as unset, like setSecure and setComplete.
         */
        public final MetricsBuilder setCached(boolean z) {
            copyOnWrite();
            ((Metrics) this.instance).setCached(z);
            return this;
        }

        public final MetricsBuilder setComplete(boolean z) {
            copyOnWrite();
            ((Metrics) this.instance).setComplete(z);
            return this;
        }

        /**
         * A missing key throws IllegalArgumentException, so callers unsure of a key can use
         * containsAttribute or getAttributeOrDefault first.
         */
        public final String getAttributeValue(String str) {
            if (str == null) {
                throw new NullPointerException();
            }
            Map attributesMap = ((Metrics) this.instance).getAttributesMap();
            if (attributesMap.containsKey(str)) {
                return (String) attributesMap.get(str);
            }
            throw new IllegalArgumentException();
        }

        /**
         * The null check runs before copyOnWrite(), so a null key throws without touching the builder.
         * Removing a key that is absent changes nothing.
         */
        public final MetricsBuilder removeAttribute(String str) {
            if (str == null) {
                throw new NullPointerException();
            }
            copyOnWrite();
            ((Metrics) this.instance).getMutableAttributes().remove(str);
            return this;
        }

        /**
         * Key and value are both checked before copyOnWrite(), so a null in either throws
         * NullPointerException and nothing changes. An existing key has its value replaced.
         */
        public final MetricsBuilder putAttribute(String str, String str2) {
            if (str == null) {
                throw new NullPointerException();
            } else if (str2 == null) {
                throw new NullPointerException();
            } else {
                copyOnWrite();
                ((Metrics) this.instance).getMutableAttributes().put(str, str2);
                return this;
            }
        }

        /**
         * A null label throws NullPointerException from Metrics.setLabel, after copyOnWrite() has already
         * run.
         */
        public final MetricsBuilder setLabel(String str) {
            copyOnWrite();
            ((Metrics) this.instance).setLabel(str);
            return this;
        }

        public final int getErrorCode() {
            return ((Metrics) this.instance).getErrorCode();
        }

        public final int getPageCount() {
            return ((Metrics) this.instance).getPageCount();
        }

        public final int getRetryCount() {
            return ((Metrics) this.instance).getRetryCount();
        }

        public final boolean getSecure() {
            return ((Metrics) this.instance).getSecure();
        }

        public final boolean getCached() {
            return ((Metrics) this.instance).getCached();
        }

        public final int getWidth() {
            return ((Metrics) this.instance).getWidth();
        }

        public final int getHeight() {
            return ((Metrics) this.instance).getHeight();
        }

        public final int getDepth() {
            return ((Metrics) this.instance).getDepth();
        }

        public final boolean getComplete() {
            return ((Metrics) this.instance).getComplete();
        }

        public final int getLevel() {
            return ((Metrics) this.instance).getLevel();
        }

        /**
         * Returns an unmodifiable view over the current list, so later adds through this builder
         * show through it. Once ensureSpansIsMutable, clearSpans or copyOnWrite() puts a different
         * list or instance in place, the view keeps showing the old list.
         */
        public final List<Item> getSpansList() {
            return Collections.unmodifiableList(((Metrics) this.instance).getSpansList());
        }

        /**
         * Reads size() of the current list, so it follows adds and removes made through this
         * builder.
         */
        public final int getSpansCount() {
            return ((Metrics) this.instance).getSpansCount();
        }

        public final MetricsBuilder clearSpans() {
            copyOnWrite();
            ((Metrics) this.instance).clearSpans();
            return this;
        }

        /**
         * Unmodifiable view over the message's current events list; see getSpansList for when it
         * stops tracking changes.
         */
        public final List<Attribute> getEventsList() {
            return Collections.unmodifiableList(((Metrics) this.instance).getEventsList());
        }

        public final int getEventsCount() {
            return ((Metrics) this.instance).getEventsCount();
        }

        /**
         * Replaces events with a new empty list after copyOnWrite(); views obtained earlier keep
         * the old elements.
         */
        public final MetricsBuilder clearEvents() {
            copyOnWrite();
            ((Metrics) this.instance).clearEvents();
            return this;
        }

        public final List<Dimension> getLogsList() {
            return Collections.unmodifiableList(((Metrics) this.instance).getLogsList());
        }

        public final int getLogsCount() {
            return ((Metrics) this.instance).getLogsCount();
        }

        /**
         * Leaves logs empty, so a later addLogs starts a new list at index 0.
         */
        public final MetricsBuilder clearLogs() {
            copyOnWrite();
            ((Metrics) this.instance).clearLogs();
            return this;
        }

        public final int getStartTime() {
            return ((Metrics) this.instance).getStartTime();
        }

        public final int getEndTime() {
            return ((Metrics) this.instance).getEndTime();
        }

        public final int getLatencyMs() {
            return ((Metrics) this.instance).getLatencyMs();
        }

        public final int getDnsMs() {
            return ((Metrics) this.instance).getDnsMs();
        }

        public final int getConnectMs() {
            return ((Metrics) this.instance).getConnectMs();
        }

        public final int getSslMs() {
            return ((Metrics) this.instance).getSslMs();
        }
    }
}
