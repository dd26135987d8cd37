/*
 * Holds one protocol-buffer lite message of twenty fields: five int32 scalars, one nested
 * MetricData, one string-to-integer map and thirteen repeated message lists, numbered 1 to 20 on
 * the wire. Bytes come in through parseFrom or parser(), which run the MERGE_FROM_STREAM loop in
 * dynamicMethod against a new instance. They go out through writeTo and getSerializedSize, which
 * walk the same fields in the same order and apply the same zero, null and empty skips. Each
 * repeated field follows one pattern: its ensure...Mutable helper swaps in a modifiable copy
 * before any set, add, insert, remove or addAll, and its clear method assigns a new empty list.
 * The MAKE_IMMUTABLE case freezes all lists and the map, and the static block applies it to the
 * shared default instance that newBuilder, parser() and parseFrom start from.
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

import java.io.IOException;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Parameterized on itself and SettingsBuilder, which fixes the type that toBuilder(), both
 * newBuilder overloads and the NEW_BUILDER case produce.
 */
public final class AgentTrace extends GeneratedMessageLite<AgentTrace, SettingsBuilder>
        implements MessageLiteOrBuilder {
    /**
     * Wire field numbers, one per field. Nothing in this class reads them, because
     * writeTo(output), getSerializedSize() and the parse switch use literal numbers. A constant
     * changed on its own would no longer describe the bytes.
     */
    public static final int VERSION_FIELD_NUMBER = 1;
    public static final int METADATA_FIELD_NUMBER = 2;
    public static final int EVENT_FIELD_NUMBER = 3;
    public static final int ATTRIBUTE_FIELD_NUMBER = 4;
    /**
     * Field 5 is the map. On the wire each key-value pair travels as its own length-delimited
     * record with tag 42 = 5*8 + 2, so an empty map writes nothing at all.
     */
    public static final int ATTRIBUTE_MAP_FIELD_NUMBER = 5;
    public static final int FRAME_FIELD_NUMBER = 6;
    public static final int THREAD_FIELD_NUMBER = 7;
    public static final int START_TIME_FIELD_NUMBER = 8;
    public static final int END_TIME_FIELD_NUMBER = 9;
    public static final int NETWORK_FIELD_NUMBER = 10;
    public static final int METRIC_FIELD_NUMBER = 11;
    public static final int TIMER_FIELD_NUMBER = 12;
    public static final int COUNTER_FIELD_NUMBER = 13;
    public static final int SAMPLE_FIELD_NUMBER = 14;
    public static final int EXCEPTION_FIELD_NUMBER = 15;
    /**
     * From field 16 onward the tag no longer fits in one varint byte: 16*8 + 0 = 128 needs two
     * bytes, while field 15's tag 122 needs one. Fields 16 to 20 therefore cost one extra byte per
     * record.
     */
    public static final int ERROR_COUNT_FIELD_NUMBER = 16;
    public static final int SESSION_FIELD_NUMBER = 17;
    public static final int REQUEST_FIELD_NUMBER = 18;
    public static final int RESOURCE_FIELD_NUMBER = 19;
    public static final int SAMPLE_RATE_FIELD_NUMBER = 20;
    /**
     * Shared instance with every scalar at 0, metadata null, and all lists and the map empty.
     * GET_DEFAULT_INSTANCE returns it, and parsing, builders and parser creation use it as their
     * template, so it must never gain values.
     */
    static final AgentTrace defaultInstance = new AgentTrace();
    /**
     * Created on the first GET_PARSER request and reused afterwards. It is volatile so that the
     * double-checked creation there publishes it safely across threads.
     */
    private static volatile Parser<AgentTrace> parser;
    /**
     * The five int32 scalars use 0 for "not set": writeTo and getSerializedSize skip a 0, and
     * VISIT passes value != 0 as the presence flag. Storing 0 therefore cannot be told apart from
     * never storing a value.
     */
    private int startTime;
    private int endTime;
    private int errorCount;
    private int sampleRate;
    /**
     * Read and written only in the VISIT case, where the merge visitor OR-s the other message's
     * bits into it. No bit is set or tested anywhere else in this class.
     */
    private int bitField0;
    private int version;
    /**
     * Null means field 2 is absent, and writeTo and getSerializedSize skip it. getMetadata()
     * substitutes MetricData.getDefaultInstance() for null, so callers cannot tell absent from
     * empty through the getter.
     */
    private MetricData metadata;
    /**
     * Each repeated field starts as the shared emptyProtobufList() result, which is not
     * modifiable. The first mutator call or parsed record replaces it with a modifiable copy, so
     * the field object changes identity at that point.
     */
    private Internal.ProtobufList<DeviceInfo> events = emptyProtobufList();
    private Internal.ProtobufList<DeviceInfo4> attributes = emptyProtobufList();
    /**
     * Starts as the shared empty map field, for which isMutable() reports false. The first write
     * therefore goes through ensureAttributeMapMutable or the tag-42 parse case, and both replace
     * it with a copy.
     */
    private MapFieldLite<String, Integer> attributeMap =
            MapFieldLite.emptyMapField();
    private Internal.ProtobufList<DeviceInfo2> frames = emptyProtobufList();
    private Internal.ProtobufList<Identity> threads = emptyProtobufList();
    private Internal.ProtobufList<NetworkInfo> networks = emptyProtobufList();
    private Internal.ProtobufList<ActionRecord> metrics = emptyProtobufList();
    private Internal.ProtobufList<ExceptionReport> timers = emptyProtobufList();
    private Internal.ProtobufList<Span> counters = emptyProtobufList();
    private Internal.ProtobufList<DeviceInfo5> samples = emptyProtobufList();
    private Internal.ProtobufList<DeviceInfo3> exceptions = emptyProtobufList();
    private Internal.ProtobufList<Session> sessions = emptyProtobufList();
    private Internal.ProtobufList<ProbeRecord> requests = emptyProtobufList();
    private Internal.ProtobufList<SessionConfig> resources = emptyProtobufList();

    static {
        // makeImmutable() runs on the shared default instance once, at class load, before any static method
        // can hand it out.
        defaultInstance.makeImmutable();
    }

    /**
     * Private, so within this class new instances come only from the NEW_MUTABLE_INSTANCE case and
     * the defaultInstance initializer.
     */
    private AgentTrace() {
    }

    /**
     * Stores any int, negatives included. A negative int32 is sign-extended on the wire: for field
     * 16, -1 costs 2 tag bytes plus 10 value bytes, 12 bytes in all, while 1 costs 3.
     */
    final void setErrorCount(int value) {
        this.errorCount = value;
    }

    /**
     * Makes the list modifiable, then removes by position. Later elements shift down by one. An
     * index outside 0 to size-1 throws IndexOutOfBoundsException, and by then the copy has already
     * been swapped in.
     */
    private void removeSession(int index) {
        ensureSessionsMutable();
        this.sessions.remove(index);
    }

    private void removeRequest(int index) {
        ensureRequestsMutable();
        this.requests.remove(index);
    }

    private void removeResource(int index) {
        ensureResourcesMutable();
        this.resources.remove(index);
    }

    /**
     * Field 20, written only when nonzero. Its tag 160 takes two bytes, like the tag of every
     * field from 16 up.
     */
    final void setSampleRate(int value) {
        this.sampleRate = value;
    }

    /**
     * The builder comes from the default instance's toBuilder(), so it starts with every field
     * unset.
     */
    public static SettingsBuilder newBuilder() {
        return defaultInstance.toBuilder();
    }

    public static AgentTrace getDefaultInstance() {
        return defaultInstance;
    }

    /**
     * Goes through getParserForType(), which lands in the GET_PARSER case, so repeated calls
     * return the one cached parser.
     */
    public static Parser<AgentTrace> parser() {
        return defaultInstance.getParserForType();
    }

    /**
     * Every list mutator calls its ensure...Mutable helper before changing the list. When isModifiable() is
     * false, the field is replaced by mutableCopy's result. A list reference taken earlier through
     * getEventList is not updated by that swap.
     */
    private void ensureEventsMutable() {
        if (!this.events.isModifiable()) {
            this.events = GeneratedMessageLite.mutableCopy(this.events);
        }
    }

    /**
     * Clearing assigns a new emptyProtobufList() result instead of emptying in place, so lists returned earlier
     * by getEventList keep their elements. Every clear method works this way.
     */
    private void clearEvents() {
        this.events = emptyProtobufList();
    }

    private void ensureAttributesMutable() {
        if (!this.attributes.isModifiable()) {
            this.attributes = GeneratedMessageLite.mutableCopy(this.attributes);
        }
    }

    private void clearAttributes() {
        this.attributes = emptyProtobufList();
    }

    /**
     * Starts from an empty builder and merges prototype into it, so only what prototype holds ends
     * up in the builder. The mergeFrom result is cast back to SettingsBuilder.
     */
    public static SettingsBuilder newBuilder(AgentTrace prototype) {
        return (SettingsBuilder) defaultInstance.toBuilder().mergeFrom(prototype);
    }

    /**
     * Uses defaultInstance only as the type template. The bytes are read into a new instance
     * created for this call, and defaultInstance keeps its empty state.
     */
    public static AgentTrace parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        // Failures are reported as InvalidProtocolBufferException.
        return (AgentTrace) GeneratedMessageLite.parseFrom(defaultInstance, data);
    }

    /**
     * The builder overloads have no null check of their own and store the builder's build() result.
     */
    private void setEvent(int index, DeviceInfoBuilder builderForValue) {
        ensureEventsMutable();
        this.events.set(index, (DeviceInfo) builderForValue.build());
    }

    /**
     * Null is rejected before ensureEventsMutable runs, so a failed call leaves the field exactly
     * as it was, not even replaced by a copy. The same order holds in every value overload of set,
     * add and insert.
     */
    private void setEvent(int index, DeviceInfo value) {
        if (value == null) {
            throw new NullPointerException();
        }
        ensureEventsMutable();
        // set replaces an existing slot and cannot grow the list, so the index must lie in 0 to
        // size-1.
        this.events.set(index, value);
    }

    /**
     * EnvelopeBuilder's build() result is cast to ExceptionReport, the element type of timers. The
     * same builder and element pairing appears in addTimer and insertTimer, and a result of
     * another type throws ClassCastException at the cast.
     */
    private void setTimer(int index, EnvelopeBuilder builderForValue) {
        ensureTimersMutable();
        this.timers.set(index, (ExceptionReport) builderForValue.build());
    }

    private void setTimer(int index, ExceptionReport value) {
        if (value == null) {
            throw new NullPointerException();
        }
        ensureTimersMutable();
        this.timers.set(index, value);
    }

    private void setMetric(int index, ActionRecordBuilder builderForValue) {
        ensureMetricsMutable();
        this.metrics.set(index, (ActionRecord) builderForValue.build());
    }

    private void setMetric(int index, ActionRecord value) {
        if (value == null) {
            throw new NullPointerException();
        }
        ensureMetricsMutable();
        this.metrics.set(index, value);
    }

    private void setFrame(int index, DeviceInfo2Builder builderForValue) {
        ensureFramesMutable();
        this.frames.set(index, (DeviceInfo2) builderForValue.build());
    }

    private void setFrame(int index, DeviceInfo2 value) {
        if (value == null) {
            throw new NullPointerException();
        }
        ensureFramesMutable();
        this.frames.set(index, value);
    }

    /**
     * Builder and element types are paired differently per field. ErrorRecordBuilder fills
     * counters with Span, CounterBuilder fills exceptions with DeviceInfo3, TokenBuilder fills
     * attributes with DeviceInfo4, ErrorInfoBuilder fills samples with DeviceInfo5, and
     * SessionInfoBuilder fills requests with ProbeRecord.
     */
    private void setCounter(int index, ErrorRecordBuilder builderForValue) {
        ensureCountersMutable();
        this.counters.set(index, (Span) builderForValue.build());
    }

    private void setCounter(int index, Span value) {
        if (value == null) {
            throw new NullPointerException();
        }
        ensureCountersMutable();
        this.counters.set(index, value);
    }

    private void setThread(int index, IdentityBuilder builderForValue) {
        ensureThreadsMutable();
        this.threads.set(index, (Identity) builderForValue.build());
    }

    private void setThread(int index, Identity value) {
        if (value == null) {
            throw new NullPointerException();
        }
        ensureThreadsMutable();
        this.threads.set(index, value);
    }

    private void setException(int index, CounterBuilder builderForValue) {
        ensureExceptionsMutable();
        this.exceptions.set(index, (DeviceInfo3) builderForValue.build());
    }

    private void setException(int index, DeviceInfo3 value) {
        if (value == null) {
            throw new NullPointerException();
        }
        ensureExceptionsMutable();
        this.exceptions.set(index, value);
    }

    private void setResource(int index, SessionConfigBuilder builderForValue) {
        ensureResourcesMutable();
        this.resources.set(index, (SessionConfig) builderForValue.build());
    }

    private void setResource(int index, SessionConfig value) {
        if (value == null) {
            throw new NullPointerException();
        }
        ensureResourcesMutable();
        this.resources.set(index, value);
    }

    private void setAttribute(int index, TokenBuilder builderForValue) {
        ensureAttributesMutable();
        this.attributes.set(index, (DeviceInfo4) builderForValue.build());
    }

    private void setAttribute(int index, DeviceInfo4 value) {
        if (value == null) {
            throw new NullPointerException();
        }
        ensureAttributesMutable();
        this.attributes.set(index, value);
    }

    private void setNetwork(int index, NetworkInfoBuilder builderForValue) {
        ensureNetworksMutable();
        this.networks.set(index, (NetworkInfo) builderForValue.build());
    }

    private void setNetwork(int index, NetworkInfo value) {
        if (value == null) {
            throw new NullPointerException();
        }
        ensureNetworksMutable();
        this.networks.set(index, value);
    }

    private void setSample(int index, ErrorInfoBuilder builderForValue) {
        ensureSamplesMutable();
        this.samples.set(index, (DeviceInfo5) builderForValue.build());
    }

    private void setSample(int index, DeviceInfo5 value) {
        if (value == null) {
            throw new NullPointerException();
        }
        ensureSamplesMutable();
        this.samples.set(index, value);
    }

    private void setRequest(int index, SessionInfoBuilder builderForValue) {
        ensureRequestsMutable();
        this.requests.set(index, (ProbeRecord) builderForValue.build());
    }

    private void setRequest(int index, ProbeRecord value) {
        if (value == null) {
            throw new NullPointerException();
        }
        ensureRequestsMutable();
        this.requests.set(index, value);
    }

    private void setSession(int index, SessionBuilder builderForValue) {
        ensureSessionsMutable();
        this.sessions.set(index, (Session) builderForValue.build());
    }

    private void setSession(int index, Session value) {
        if (value == null) {
            throw new NullPointerException();
        }
        ensureSessionsMutable();
        this.sessions.set(index, value);
    }

    /**
     * Replaces metadata outright with the builder's build() result. Reading a second field-2
     * record merges into the old value instead, so the two ways of setting metadata do not behave
     * alike.
     */
    void setMetadata(MetricDataBuilder builderForValue) {
        this.metadata = ((MetricData) builderForValue.build());
    }

    /**
     * Refuses null, so after this call metadata is non-null and field 2 is always written. An
     * empty MetricData still costs 2 bytes: one for tag 18 and one for the length 0.
     */
    void setMetadata(MetricData value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.metadata = value;
    }

    /**
     * Appends at the end. writeTo emits list elements in index order, so the append order here is
     * the order in which a reader later parses them back.
     */
    void addEvent(DeviceInfoBuilder builderForValue) {
        ensureEventsMutable();
        this.events.add((DeviceInfo) builderForValue.build());
    }

    private void addEvent(DeviceInfo value) {
        if (value == null) {
            throw new NullPointerException();
        }
        ensureEventsMutable();
        this.events.add(value);
    }

    void addTimer(EnvelopeBuilder builderForValue) {
        ensureTimersMutable();
        this.timers.add((ExceptionReport) builderForValue.build());
    }

    private void addTimer(ExceptionReport value) {
        if (value == null) {
            throw new NullPointerException();
        }
        ensureTimersMutable();
        this.timers.add(value);
    }

    void addMetric(ActionRecordBuilder builderForValue) {
        ensureMetricsMutable();
        this.metrics.add((ActionRecord) builderForValue.build());
    }

    private void addMetric(ActionRecord value) {
        if (value == null) {
            throw new NullPointerException();
        }
        ensureMetricsMutable();
        this.metrics.add(value);
    }

    void addFrame(DeviceInfo2Builder builderForValue) {
        ensureFramesMutable();
        this.frames.add((DeviceInfo2) builderForValue.build());
    }

    private void addFrame(DeviceInfo2 value) {
        if (value == null) {
            throw new NullPointerException();
        }
        ensureFramesMutable();
        this.frames.add(value);
    }

    void addCounter(ErrorRecordBuilder builderForValue) {
        ensureCountersMutable();
        this.counters.add((Span) builderForValue.build());
    }

    private void addCounter(Span value) {
        if (value == null) {
            throw new NullPointerException();
        }
        ensureCountersMutable();
        this.counters.add(value);
    }

    private void addThread(IdentityBuilder builderForValue) {
        ensureThreadsMutable();
        this.threads.add((Identity) builderForValue.build());
    }

    private void addThread(Identity value) {
        if (value == null) {
            throw new NullPointerException();
        }
        ensureThreadsMutable();
        this.threads.add(value);
    }

    private void addException(CounterBuilder builderForValue) {
        ensureExceptionsMutable();
        this.exceptions.add((DeviceInfo3) builderForValue.build());
    }

    private void addException(DeviceInfo3 value) {
        if (value == null) {
            throw new NullPointerException();
        }
        ensureExceptionsMutable();
        this.exceptions.add(value);
    }

    void addResource(SessionConfigBuilder builderForValue) {
        ensureResourcesMutable();
        this.resources.add((SessionConfig) builderForValue.build());
    }

    private void addResource(SessionConfig value) {
        if (value == null) {
            throw new NullPointerException();
        }
        ensureResourcesMutable();
        this.resources.add(value);
    }

    void addAttribute(TokenBuilder builderForValue) {
        ensureAttributesMutable();
        this.attributes.add((DeviceInfo4) builderForValue.build());
    }

    private void addAttribute(DeviceInfo4 value) {
        if (value == null) {
            throw new NullPointerException();
        }
        ensureAttributesMutable();
        this.attributes.add(value);
    }

    void addNetwork(NetworkInfoBuilder builderForValue) {
        ensureNetworksMutable();
        this.networks.add((NetworkInfo) builderForValue.build());
    }

    private void addNetwork(NetworkInfo value) {
        if (value == null) {
            throw new NullPointerException();
        }
        ensureNetworksMutable();
        this.networks.add(value);
    }

    private void addSample(ErrorInfoBuilder builderForValue) {
        ensureSamplesMutable();
        this.samples.add((DeviceInfo5) builderForValue.build());
    }

    private void addSample(DeviceInfo5 value) {
        if (value == null) {
            throw new NullPointerException();
        }
        ensureSamplesMutable();
        this.samples.add(value);
    }

    void addRequest(SessionInfoBuilder builderForValue) {
        ensureRequestsMutable();
        this.requests.add((ProbeRecord) builderForValue.build());
    }

    private void addRequest(ProbeRecord value) {
        if (value == null) {
            throw new NullPointerException();
        }
        ensureRequestsMutable();
        this.requests.add(value);
    }

    void addSession(SessionBuilder builderForValue) {
        ensureSessionsMutable();
        this.sessions.add((Session) builderForValue.build());
    }

    private void addSession(Session value) {
        if (value == null) {
            throw new NullPointerException();
        }
        ensureSessionsMutable();
        this.sessions.add(value);
    }

    /**
     * The list is made changeable first, then all values go to AbstractMessageLite.addAll together with it. The other
     * addAll methods do the same for their own list.
     */
    private void addAllEvents(Iterable<? extends DeviceInfo> values) {
        ensureEventsMutable();
        AbstractMessageLite.addAll(values, this.events);
    }

    private void ensureExceptionsMutable() {
        if (!this.exceptions.isModifiable()) {
            this.exceptions = GeneratedMessageLite.mutableCopy(this.exceptions);
        }
    }

    private void clearExceptions() {
        this.exceptions = emptyProtobufList();
    }

    private void ensureSessionsMutable() {
        if (!this.sessions.isModifiable()) {
            this.sessions = GeneratedMessageLite.mutableCopy(this.sessions);
        }
    }

    private void clearSessions() {
        this.sessions = emptyProtobufList();
    }

    private void ensureRequestsMutable() {
        if (!this.requests.isModifiable()) {
            this.requests = GeneratedMessageLite.mutableCopy(this.requests);
        }
    }

    private void clearRequests() {
        this.requests = emptyProtobufList();
    }

    private void ensureResourcesMutable() {
        if (!this.resources.isModifiable()) {
            this.resources = GeneratedMessageLite.mutableCopy(this.resources);
        }
    }

    private void clearResources() {
        this.resources = emptyProtobufList();
    }

    /**
     * Returns the live map with no wrapper or copy. VISIT, writeTo and getSerializedSize read it
     * directly, and getAttributes() wraps it in a read-only view.
     */
    private MapFieldLite<String, Integer> getAttributeMapInternal() {
        return this.attributeMap;
    }

    /**
     * When isMutable() is false, the map is replaced by its mutableCopy() result before being handed out for change.
     * The method returns whichever map the field holds afterwards.
     */
    private MapFieldLite<String, Integer> ensureAttributeMapMutable() {
        if (!this.attributeMap.isMutable()) {
            this.attributeMap = this.attributeMap.mutableCopy();
        }
        return this.attributeMap;
    }

    /**
     * Hands out the live map after making it mutable, so puts and removes on the result change
     * this message at once. getSerializedSize returns its cached value once computed, so a size
     * taken before such a change does not include it.
     */
    final Map<String, Integer> getMutableAttributeMap() {
        return ensureAttributeMapMutable();
    }

    private void ensureFramesMutable() {
        if (!this.frames.isModifiable()) {
            this.frames = GeneratedMessageLite.mutableCopy(this.frames);
        }
    }

    private void clearFrames() {
        this.frames = emptyProtobufList();
    }

    private void ensureThreadsMutable() {
        if (!this.threads.isModifiable()) {
            this.threads = GeneratedMessageLite.mutableCopy(this.threads);
        }
    }

    private void clearThreads() {
        this.threads = emptyProtobufList();
    }

    private void ensureNetworksMutable() {
        if (!this.networks.isModifiable()) {
            this.networks = GeneratedMessageLite.mutableCopy(this.networks);
        }
    }

    private void clearNetworks() {
        this.networks = emptyProtobufList();
    }

    private void ensureMetricsMutable() {
        if (!this.metrics.isModifiable()) {
            this.metrics = GeneratedMessageLite.mutableCopy(this.metrics);
        }
    }

    private void clearMetrics() {
        this.metrics = emptyProtobufList();
    }

    private void ensureTimersMutable() {
        if (!this.timers.isModifiable()) {
            this.timers = GeneratedMessageLite.mutableCopy(this.timers);
        }
    }

    private void clearTimers() {
        this.timers = emptyProtobufList();
    }

    private void ensureCountersMutable() {
        if (!this.counters.isModifiable()) {
            this.counters = GeneratedMessageLite.mutableCopy(this.counters);
        }
    }

    private void clearCounters() {
        this.counters = emptyProtobufList();
    }

    private void ensureSamplesMutable() {
        if (!this.samples.isModifiable()) {
            this.samples = GeneratedMessageLite.mutableCopy(this.samples);
        }
    }

    private void clearSamples() {
        this.samples = emptyProtobufList();
    }

    /**
     * add(index, ...) inserts in front of the element now at index and shifts the rest up. index
     * may equal size, which appends. Anything above size or below 0 throws
     * IndexOutOfBoundsException.
     */
    private void insertEvent(int index, DeviceInfoBuilder builderForValue) {
        ensureEventsMutable();
        this.events.add(index, (DeviceInfo) builderForValue.build());
    }

    private void insertEvent(int index, DeviceInfo value) {
        if (value == null) {
            throw new NullPointerException();
        }
        ensureEventsMutable();
        this.events.add(index, value);
    }

    private void insertTimer(int index, EnvelopeBuilder builderForValue) {
        ensureTimersMutable();
        this.timers.add(index, (ExceptionReport) builderForValue.build());
    }

    private void insertTimer(int index, ExceptionReport value) {
        if (value == null) {
            throw new NullPointerException();
        }
        ensureTimersMutable();
        this.timers.add(index, value);
    }

    private void insertMetric(int index, ActionRecordBuilder builderForValue) {
        ensureMetricsMutable();
        this.metrics.add(index, (ActionRecord) builderForValue.build());
    }

    private void insertMetric(int index, ActionRecord value) {
        if (value == null) {
            throw new NullPointerException();
        }
        ensureMetricsMutable();
        this.metrics.add(index, value);
    }

    private void insertFrame(int index, DeviceInfo2Builder builderForValue) {
        ensureFramesMutable();
        this.frames.add(index, (DeviceInfo2) builderForValue.build());
    }

    private void insertFrame(int index, DeviceInfo2 value) {
        if (value == null) {
            throw new NullPointerException();
        }
        ensureFramesMutable();
        this.frames.add(index, value);
    }

    private void insertCounter(int index, ErrorRecordBuilder builderForValue) {
        ensureCountersMutable();
        this.counters.add(index, (Span) builderForValue.build());
    }

    private void insertCounter(int index, Span value) {
        if (value == null) {
            throw new NullPointerException();
        }
        ensureCountersMutable();
        this.counters.add(index, value);
    }

    private void insertThread(int index, IdentityBuilder builderForValue) {
        ensureThreadsMutable();
        this.threads.add(index, (Identity) builderForValue.build());
    }

    private void insertThread(int index, Identity value) {
        if (value == null) {
            throw new NullPointerException();
        }
        ensureThreadsMutable();
        this.threads.add(index, value);
    }

    private void insertException(int index, CounterBuilder builderForValue) {
        ensureExceptionsMutable();
        this.exceptions.add(index, (DeviceInfo3) builderForValue.build());
    }

    private void insertException(int index, DeviceInfo3 value) {
        if (value == null) {
            throw new NullPointerException();
        }
        ensureExceptionsMutable();
        this.exceptions.add(index, value);
    }

    private void insertResource(int index, SessionConfigBuilder builderForValue) {
        ensureResourcesMutable();
        this.resources.add(index, (SessionConfig) builderForValue.build());
    }

    private void insertResource(int index, SessionConfig value) {
        if (value == null) {
            throw new NullPointerException();
        }
        ensureResourcesMutable();
        this.resources.add(index, value);
    }

    private void insertAttribute(int index, TokenBuilder builderForValue) {
        ensureAttributesMutable();
        this.attributes.add(index, (DeviceInfo4) builderForValue.build());
    }

    private void insertAttribute(int index, DeviceInfo4 value) {
        if (value == null) {
            throw new NullPointerException();
        }
        ensureAttributesMutable();
        this.attributes.add(index, value);
    }

    private void insertNetwork(int index, NetworkInfoBuilder builderForValue) {
        ensureNetworksMutable();
        this.networks.add(index, (NetworkInfo) builderForValue.build());
    }

    private void insertNetwork(int index, NetworkInfo value) {
        if (value == null) {
            throw new NullPointerException();
        }
        ensureNetworksMutable();
        this.networks.add(index, value);
    }

    private void insertSample(int index, ErrorInfoBuilder builderForValue) {
        ensureSamplesMutable();
        this.samples.add(index, (DeviceInfo5) builderForValue.build());
    }

    private void insertSample(int index, DeviceInfo5 value) {
        if (value == null) {
            throw new NullPointerException();
        }
        ensureSamplesMutable();
        this.samples.add(index, value);
    }

    private void insertRequest(int index, SessionInfoBuilder builderForValue) {
        ensureRequestsMutable();
        this.requests.add(index, (ProbeRecord) builderForValue.build());
    }

    private void insertRequest(int index, ProbeRecord value) {
        if (value == null) {
            throw new NullPointerException();
        }
        ensureRequestsMutable();
        this.requests.add(index, value);
    }

    private void insertSession(int index, SessionBuilder builderForValue) {
        ensureSessionsMutable();
        this.sessions.add(index, (Session) builderForValue.build());
    }

    private void insertSession(int index, Session value) {
        if (value == null) {
            throw new NullPointerException();
        }
        ensureSessionsMutable();
        this.sessions.add(index, value);
    }

    private void addAllAttributes(Iterable<? extends DeviceInfo4> values) {
        ensureAttributesMutable();
        AbstractMessageLite.addAll(values, this.attributes);
    }

    private void addAllFrames(Iterable<? extends DeviceInfo2> values) {
        ensureFramesMutable();
        AbstractMessageLite.addAll(values, this.frames);
    }

    private void addAllThreads(Iterable<? extends Identity> values) {
        ensureThreadsMutable();
        AbstractMessageLite.addAll(values, this.threads);
    }

    private void addAllNetworks(Iterable<? extends NetworkInfo> values) {
        ensureNetworksMutable();
        AbstractMessageLite.addAll(values, this.networks);
    }

    private void addAllMetrics(Iterable<? extends ActionRecord> values) {
        ensureMetricsMutable();
        AbstractMessageLite.addAll(values, this.metrics);
    }

    private void addAllTimers(Iterable<? extends ExceptionReport> values) {
        ensureTimersMutable();
        AbstractMessageLite.addAll(values, this.timers);
    }

    private void addAllCounters(Iterable<? extends Span> values) {
        ensureCountersMutable();
        AbstractMessageLite.addAll(values, this.counters);
    }

    private void addAllSamples(Iterable<? extends DeviceInfo5> values) {
        ensureSamplesMutable();
        AbstractMessageLite.addAll(values, this.samples);
    }

    private void addAllExceptions(Iterable<? extends DeviceInfo3> values) {
        ensureExceptionsMutable();
        AbstractMessageLite.addAll(values, this.exceptions);
    }

    private void addAllSessions(Iterable<? extends Session> values) {
        ensureSessionsMutable();
        AbstractMessageLite.addAll(values, this.sessions);
    }

    private void addAllRequests(Iterable<? extends ProbeRecord> values) {
        ensureRequestsMutable();
        AbstractMessageLite.addAll(values, this.requests);
    }

    private void addAllResources(Iterable<? extends SessionConfig> values) {
        ensureResourcesMutable();
        AbstractMessageLite.addAll(values, this.resources);
    }

    /**
     * Field 1. Only a nonzero value reaches the wire, so a reader parsing a message with version 0
     * sees the same 0 as for a message that never set it.
     */
    final void setVersion(int value) {
        this.version = value;
    }

    private void removeEvent(int index) {
        ensureEventsMutable();
        this.events.remove(index);
    }

    private void removeAttribute(int index) {
        ensureAttributesMutable();
        this.attributes.remove(index);
    }

    private void removeFrame(int index) {
        ensureFramesMutable();
        this.frames.remove(index);
    }

    private void removeThread(int index) {
        ensureThreadsMutable();
        this.threads.remove(index);
    }

    /**
     * Field 8 is an int32 varint. A value of 300 needs two value bytes, so with its one-byte tag
     * 64 the field costs 3 bytes, while a value of 0 costs nothing.
     */
    final void setStartTime(int value) {
        this.startTime = value;
    }

    final void setEndTime(int value) {
        this.endTime = value;
    }

    private void removeNetwork(int index) {
        ensureNetworksMutable();
        this.networks.remove(index);
    }

    private void removeMetric(int index) {
        ensureMetricsMutable();
        this.metrics.remove(index);
    }

    private void removeTimer(int index) {
        ensureTimersMutable();
        this.timers.remove(index);
    }

    private void removeCounter(int index) {
        ensureCountersMutable();
        this.counters.remove(index);
    }

    private void removeSample(int index) {
        ensureSamplesMutable();
        this.samples.remove(index);
    }

    private void removeException(int index) {
        ensureExceptionsMutable();
        this.exceptions.remove(index);
    }

    public final int getExceptionCount() {
        return this.exceptions.size();
    }

    public final int getErrorCount() {
        return this.errorCount;
    }

    /**
     * Returns the field itself, not a copy. Once makeImmutable has run on this message, the list
     * refuses changes. Before that, a mutator that swaps in a copy, or a clear, leaves the caller
     * holding the old list.
     */
    public final List<Session> getSessionList() {
        return this.sessions;
    }

    public final int getSessionCount() {
        return this.sessions.size();
    }

    public final List<ProbeRecord> getRequestList() {
        return this.requests;
    }

    public final int getRequestCount() {
        return this.requests.size();
    }

    public final List<SessionConfig> getResourceList() {
        return this.resources;
    }

    public final int getResourceCount() {
        return this.resources.size();
    }

    public final int getSampleRate() {
        return this.sampleRate;
    }

    public final int getVersion() {
        return this.version;
    }

    /**
     * Throws IndexOutOfBoundsException for an index outside 0 to getEventCount()-1.
     */
    public final DeviceInfo getEvent(int index) {
        return this.events.get(index);
    }

    // Dispatches the message lifecycle operations requested by the base class.
    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        // Every case either returns or, for MERGE_FROM_STREAM, falls through into
        // GET_DEFAULT_INSTANCE. The UnsupportedOperationException after the switch is therefore
        // reached only for a MethodToInvoke value with no case here.
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                // The lists and map of the new instance are the shared empties. Parsing and
                // builders fill this object, never defaultInstance.
                return new AgentTrace();
            case IS_INITIALIZED:
                return defaultInstance;
            // Every list and the map get makeImmutable() here. A new repeated or map field must be
            // added to this case as well as to the read, write and size code.
            case MAKE_IMMUTABLE:
                this.events.makeImmutable();
                this.attributes.makeImmutable();
                this.attributeMap.makeImmutable();
                this.frames.makeImmutable();
                this.threads.makeImmutable();
                this.networks.makeImmutable();
                this.metrics.makeImmutable();
                this.timers.makeImmutable();
                this.counters.makeImmutable();
                this.samples.makeImmutable();
                this.exceptions.makeImmutable();
                this.sessions.makeImmutable();
                this.requests.makeImmutable();
                this.resources.makeImmutable();
                // The fourteen containers frozen above are the only fields this class changes in
                // place. The ints and metadata are only ever reassigned as whole values.
                return null;
            case NEW_BUILDER:
                // toBuilder() on a message lands here and then merges that message into the new
                // builder. newBuilder() gets its empty builder this way.
                return new SettingsBuilder();
            case VISIT:
                // arg0 is the visitor and arg1 the message visited against. Each field is replaced
                // by whatever the visitor returns, so one pass serves every visitor kind. The
                // presence flags for ints are value != 0, matching the zero skip in writeTo.
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                AgentTrace other = (AgentTrace) arg1;

                // With the merge visitor, the other's value wins only when it is present.
                // this.version 2 merged with other.version 0 stays 2, and merged with
                // other.version 5 becomes 5.
                this.version = visitor.visitInt(this.version != 0, this.version, other.version != 0, other.version);

                // With the merge visitor, when both sides hold metadata the two are merged through
                // a builder. When only one side holds it, that one is kept.
                this.metadata = ((MetricData) visitor.visitMessage(this.metadata, other.metadata));
                // With the merge visitor, the other list's elements are appended after this one's,
                // so merging lists of 2 and 3 events yields 5 in that order.
                this.events = visitor.visitList(this.events, other.events);
                this.attributes = visitor.visitList(this.attributes, other.attributes);

                // With the merge visitor, the other map's entries are put into this one and win on
                // equal keys: {a=1} merged with {a=2, b=3} gives {a=2, b=3}.
                this.attributeMap = visitor.visitMap(this.attributeMap, other.getAttributeMapInternal());

                this.frames = visitor.visitList(this.frames, other.frames);
                this.threads = visitor.visitList(this.threads, other.threads);

                this.startTime = visitor.visitInt(this.startTime != 0, this.startTime, other.startTime != 0, other.startTime);

                this.endTime = visitor.visitInt(this.endTime != 0, this.endTime, other.endTime != 0, other.endTime);

                this.networks = visitor.visitList(this.networks, other.networks);
                this.metrics = visitor.visitList(this.metrics, other.metrics);
                this.timers = visitor.visitList(this.timers, other.timers);
                this.counters = visitor.visitList(this.counters, other.counters);
                this.samples = visitor.visitList(this.samples, other.samples);
                this.exceptions = visitor.visitList(this.exceptions, other.exceptions);

                this.errorCount = visitor.visitInt(this.errorCount != 0, this.errorCount, other.errorCount != 0, other.errorCount);

                this.sessions = visitor.visitList(this.sessions, other.sessions);
                this.requests = visitor.visitList(this.requests, other.requests);
                this.resources = visitor.visitList(this.resources, other.resources);

                this.sampleRate = visitor.visitInt(this.sampleRate != 0, this.sampleRate, other.sampleRate != 0, other.sampleRate);

                // bitField0 is OR-ed with the other's only for the visitor MergeFromVisitor.INSTANCE. Every other
                // visitor leaves it unchanged.
                if (visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
                    this.bitField0 |= other.bitField0;
                }
                // Returns this, the instance that received the visited values.
                return this;
            case MERGE_FROM_STREAM:
                // arg0 is the stream and arg1 the registry. The registry is passed on to every
                // nested readMessage and map entry, so sub-messages are parsed with the same
                // extensions.
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                boolean done = false;

                // Each pass reads one tag and consumes that field's value. The loop stops on tag 0
                // or when parseUnknownField declines a tag.
                while (!done) {
                    try {
                        // readTag throws InvalidProtocolBufferException for a nonzero tag whose
                        // field number is 0, and the first catch below handles it.
                        int tag = input.readTag();
                        // Each case value is the field number times 8 plus the wire type. For
                        // example, 8 = 1*8 + 0 is the varint version, 26 = 3*8 + 2 is a
                        // length-delimited events record, and 160 = 20*8 + 0 is sampleRate.
                        // Renumbering a field means changing its case here, its literal in
                        // writeTo(output) and getSerializedSize(), and its FIELD_NUMBER constant together.
                        switch (tag) {
                            // readTag returns 0 at the end of the input or at the limit of an
                            // enclosing length-delimited message, and that ends the loop.
                            case 0:
                                done = true;
                                break;
                            // A scalar seen twice is overwritten, so the last record wins: field 1
                            // = 3 followed by field 1 = 7 leaves version 7.
                            case 8:
                                this.version = input.readInt32();
                                break;
                            // When metadata is already set, the newly parsed value is handed to a
                            // builder obtained from the existing one, and that builder's buildPartial()
                            // result is kept. A second field-2 record therefore does not simply
                            // replace the first.
                            case 18:
                                MetricDataBuilder subBuilder = null;
                                if (this.metadata != null) {
                                    subBuilder = this.metadata.toBuilder();
                                }
                                // readMessage consumes the length prefix and parses exactly that
                                // many bytes with MetricData.parser().
                                this.metadata = input.readMessage(MetricData.parser(), extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom(this.metadata);
                                    this.metadata = ((MetricData) subBuilder.buildPartial());
                                }
                                break;
                            // The copy check is written out here instead of calling
                            // ensureEventsMutable, with the same effect. The first field-3 record
                            // swaps in a modifiable list, and each record adds exactly one
                            // element.
                            case 26:
                                if (!this.events.isModifiable()) {
                                    this.events = GeneratedMessageLite.mutableCopy(this.events);
                                }
                                // Records for one field need not be adjacent. A stream with field
                                // 3, then 4, then 3 yields two events and one attribute, each list
                                // in the order met.
                                this.events.add(input.readMessage(DeviceInfo.getParser(), extensionRegistry));
                                break;
                            case 34:
                                if (!this.attributes.isModifiable()) {
                                    this.attributes = GeneratedMessageLite.mutableCopy(this.attributes);
                                }
                                this.attributes.add(input.readMessage(DeviceInfo4.parser(), extensionRegistry));
                                break;
                            // The map is swapped for its mutableCopy() result when isMutable() is false. Then one
                            // entry per field-5 record is read through
                            // SettingsDefaultEntry.DEFAULT_VALUES.
                            case 42:
                                if (!this.attributeMap.isMutable()) {
                                    this.attributeMap = this.attributeMap.mutableCopy();
                                }
                                // A key read again later replaces the earlier entry, so records
                                // a=1 then a=2 leave a single entry a=2.
                                SettingsDefaultEntry.DEFAULT_VALUES.parseInto(this.attributeMap, input, extensionRegistry);
                                break;
                            case 50:
                                if (!this.frames.isModifiable()) {
                                    this.frames = GeneratedMessageLite.mutableCopy(this.frames);
                                }
                                this.frames.add(input.readMessage(DeviceInfo2.parser(), extensionRegistry));
                                break;
                            case 58:
                                if (!this.threads.isModifiable()) {
                                    this.threads = GeneratedMessageLite.mutableCopy(this.threads);
                                }
                                this.threads.add(input.readMessage(Identity.parser(), extensionRegistry));
                                break;
                            // 64 = 8*8 + 0 is the varint startTime, and 72 below is field 9,
                            // endTime.
                            case 64:
                                this.startTime = input.readInt32();
                                break;
                            case 72:
                                this.endTime = input.readInt32();
                                break;
                            case 82:
                                if (!this.networks.isModifiable()) {
                                    this.networks = GeneratedMessageLite.mutableCopy(this.networks);
                                }
                                this.networks.add(input.readMessage(NetworkInfo.parser(), extensionRegistry));
                                break;
                            case 90:
                                if (!this.metrics.isModifiable()) {
                                    this.metrics = GeneratedMessageLite.mutableCopy(this.metrics);
                                }
                                this.metrics.add(input.readMessage(ActionRecord.parser(), extensionRegistry));
                                break;
                            case 98:
                                if (!this.timers.isModifiable()) {
                                    this.timers = GeneratedMessageLite.mutableCopy(this.timers);
                                }
                                this.timers.add(input.readMessage(ExceptionReport.parser(), extensionRegistry));
                                break;
                            case 106:
                                if (!this.counters.isModifiable()) {
                                    this.counters = GeneratedMessageLite.mutableCopy(this.counters);
                                }
                                this.counters.add(input.readMessage(Span.parser(), extensionRegistry));
                                break;
                            case 114:
                                if (!this.samples.isModifiable()) {
                                    this.samples = GeneratedMessageLite.mutableCopy(this.samples);
                                }
                                this.samples.add(input.readMessage(DeviceInfo5.parser(), extensionRegistry));
                                break;
                            case 122:
                                if (!this.exceptions.isModifiable()) {
                                    this.exceptions = GeneratedMessageLite.mutableCopy(this.exceptions);
                                }
                                this.exceptions.add(input.readMessage(DeviceInfo3.parser(), extensionRegistry));
                                break;
                            // readTag returns the whole tag as one int, so two-byte tags such as
                            // 128 for errorCount are matched by value just like the one-byte ones.
                            case 128:
                                this.errorCount = input.readInt32();
                                break;
                            // 138 = 17*8 + 2. sessions, requests and resources follow the same
                            // copy-then-append steps as the earlier lists.
                            case 138:
                                if (!this.sessions.isModifiable()) {
                                    this.sessions = GeneratedMessageLite.mutableCopy(this.sessions);
                                }
                                this.sessions.add(input.readMessage(Session.parser(), extensionRegistry));
                                break;
                            case 146:
                                if (!this.requests.isModifiable()) {
                                    this.requests = GeneratedMessageLite.mutableCopy(this.requests);
                                }
                                this.requests.add(input.readMessage(ProbeRecord.parser(), extensionRegistry));
                                break;
                            case 154:
                                if (!this.resources.isModifiable()) {
                                    this.resources = GeneratedMessageLite.mutableCopy(this.resources);
                                }
                                this.resources.add(input.readMessage(SessionConfig.parser(), extensionRegistry));
                                break;
                            case 160:
                                this.sampleRate = input.readInt32();
                                break;

                            // Tags without a case here go to parseUnknownField(tag, input). When it returns false,
                            // reading stops at that point and everything already read stays in
                            // this instance.
                            default:
                                if (!parseUnknownField(tag, input)) {
                                    done = true;
                                }
                                break;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Both parse failures and I/O failures leave as a RuntimeException
                        // wrapping an InvalidProtocolBufferException built with this partly filled instance. An IOException's
                        // message is carried into the new InvalidProtocolBufferException.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e) {
                        throw new RuntimeException(
                                new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                    } finally {
                    }
                }
                // Parsing finished: falls through to return the default instance.
            case GET_DEFAULT_INSTANCE:
                return defaultInstance;
            case GET_PARSER:
                // Double-checked creation. Because parser is volatile, a thread that sees it
                // non-null also sees a fully built DefaultInstanceBasedParser. The lock ensures only one instance is
                // stored.
                if (parser == null) {
                    synchronized (AgentTrace.class) {
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser(defaultInstance);
                        }
                    }
                }
                return parser;
        }
        throw new UnsupportedOperationException();
    }

    /**
     * Writes fields strictly in field-number order, then the unknown fields kept from parsing.
     * Zero scalars and a null metadata are left out, each list element becomes its own record, and
     * each map entry becomes its own tag-42 record. writeMessage writes each nested message's
     * length, taken from its getSerializedSize(), ahead of its bytes.
     */
    @Override
    public final void writeTo(CodedOutputStream output)
            throws IOException {
        if (this.version != 0) {
            output.writeInt32(1, this.version);
        }
        if (this.metadata != null) {
            // getMetadata() returns metadata itself here, since the null case was excluded one
            // step earlier.
            output.writeMessage(2, getMetadata());
        }
        for (int i = 0; i < this.events.size(); i++) {
            output.writeMessage(3, this.events.get(i));
        }
        for (int i = 0; i < this.attributes.size(); i++) {
            output.writeMessage(4, this.attributes.get(i));
        }
        // Entries go out in the map's own iteration order. A reader rebuilds the map by key, so
        // that order carries no meaning.
        for (Map.Entry<String, Integer> entry : getAttributeMapInternal().entrySet()) {
            SettingsDefaultEntry.DEFAULT_VALUES.serializeTo(output, 5, entry.getKey(), entry.getValue());
        }
        for (int i = 0; i < this.frames.size(); i++) {
            output.writeMessage(6, this.frames.get(i));
        }
        for (int i = 0; i < this.threads.size(); i++) {
            output.writeMessage(7, this.threads.get(i));
        }
        if (this.startTime != 0) {
            output.writeInt32(8, this.startTime);
        }
        if (this.endTime != 0) {
            output.writeInt32(9, this.endTime);
        }
        for (int i = 0; i < this.networks.size(); i++) {
            output.writeMessage(10, this.networks.get(i));
        }
        for (int i = 0; i < this.metrics.size(); i++) {
            output.writeMessage(11, this.metrics.get(i));
        }
        for (int i = 0; i < this.timers.size(); i++) {
            output.writeMessage(12, this.timers.get(i));
        }
        for (int i = 0; i < this.counters.size(); i++) {
            output.writeMessage(13, this.counters.get(i));
        }
        for (int i = 0; i < this.samples.size(); i++) {
            output.writeMessage(14, this.samples.get(i));
        }
        for (int i = 0; i < this.exceptions.size(); i++) {
            output.writeMessage(15, this.exceptions.get(i));
        }
        if (this.errorCount != 0) {
            output.writeInt32(16, this.errorCount);
        }
        for (int i = 0; i < this.sessions.size(); i++) {
            output.writeMessage(17, this.sessions.get(i));
        }
        for (int i = 0; i < this.requests.size(); i++) {
            output.writeMessage(18, this.requests.get(i));
        }
        for (int i = 0; i < this.resources.size(); i++) {
            output.writeMessage(19, this.resources.get(i));
        }
        if (this.sampleRate != 0) {
            output.writeInt32(20, this.sampleRate);
        }
        // unknownFields holds records that parseUnknownField kept during parsing, so fields
        // unknown to this class survive a read followed by a write. They always come last.
        this.unknownFields.writeTo(output);
    }

    /**
     * The null-to-default swap happens on every call and nothing is stored back, so metadata stays
     * null and field 2 stays absent.
     */
    public final MetricData getMetadata() {
        return this.metadata == null ? MetricData.getDefaultInstance() : this.metadata;
    }

    public final DeviceInfo4 getAttribute(int index) {
        return this.attributes.get(index);
    }

    public final ExceptionReport getTimer(int index) {
        return this.timers.get(index);
    }

    public final DeviceInfo2 getFrame(int index) {
        return this.frames.get(index);
    }

    public final List<DeviceInfo> getEventList() {
        return this.events;
    }

    @Override
    public final int getSerializedSize() {
        // memoizedSerializedSize caches the encoded size, and -1 means not yet computed. Once set, the stored value is
        // returned without looking at the fields again. Nothing in this method resets it.
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        // Every term below must mirror the matching write in writeTo(output): same fields, same skip on
        // zero or null, same map helper. Any mismatch gives a size that disagrees with the bytes
        // actually written.
        size = 0;
        if (this.version != 0) {
            // version 3 costs 2 bytes, tag 8 and value 3. version 300 costs 3, because 300 needs a
            // two-byte varint.
            size += CodedOutputStream.computeInt32Size(1, this.version);
        }
        if (this.metadata != null) {
            // computeMessageSize counts the tag, the varint length and the body, so an empty
            // MetricData still counts 2.
            size += CodedOutputStream.computeMessageSize(2, getMetadata());
        }
        for (int i = 0; i < this.events.size(); i++) {
            size += CodedOutputStream.computeMessageSize(3, this.events.get(i));
        }
        for (int i = 0; i < this.attributes.size(); i++) {
            size += CodedOutputStream.computeMessageSize(4, this.attributes.get(i));
        }
        for (Map.Entry<String, Integer> entry : getAttributeMapInternal().entrySet()) {
            // Each entry is sized as a whole nested record under field 5, with key and value
            // inside. It uses the same SettingsDefaultEntry.DEFAULT_VALUES helper as writeTo, so
            // the two stay in step.
            size += SettingsDefaultEntry.DEFAULT_VALUES.computeMessageSize(5, entry.getKey(), entry.getValue());
        }
        for (int i = 0; i < this.frames.size(); i++) {
            size += CodedOutputStream.computeMessageSize(6, this.frames.get(i));
        }
        for (int i = 0; i < this.threads.size(); i++) {
            size += CodedOutputStream.computeMessageSize(7, this.threads.get(i));
        }
        if (this.startTime != 0) {
            size += CodedOutputStream.computeInt32Size(8, this.startTime);
        }
        if (this.endTime != 0) {
            size += CodedOutputStream.computeInt32Size(9, this.endTime);
        }
        for (int i = 0; i < this.networks.size(); i++) {
            size += CodedOutputStream.computeMessageSize(10, this.networks.get(i));
        }
        for (int i = 0; i < this.metrics.size(); i++) {
            size += CodedOutputStream.computeMessageSize(11, this.metrics.get(i));
        }
        for (int i = 0; i < this.timers.size(); i++) {
            size += CodedOutputStream.computeMessageSize(12, this.timers.get(i));
        }
        for (int i = 0; i < this.counters.size(); i++) {
            size += CodedOutputStream.computeMessageSize(13, this.counters.get(i));
        }
        for (int i = 0; i < this.samples.size(); i++) {
            size += CodedOutputStream.computeMessageSize(14, this.samples.get(i));
        }
        for (int i = 0; i < this.exceptions.size(); i++) {
            size += CodedOutputStream.computeMessageSize(15, this.exceptions.get(i));
        }
        // errorCount -1 adds 12 bytes: 2 for tag 128 and 10 for the sign-extended varint.
        if (this.errorCount != 0) {
            size += CodedOutputStream.computeInt32Size(16, this.errorCount);
        }
        for (int i = 0; i < this.sessions.size(); i++) {
            size += CodedOutputStream.computeMessageSize(17, this.sessions.get(i));
        }
        for (int i = 0; i < this.requests.size(); i++) {
            size += CodedOutputStream.computeMessageSize(18, this.requests.get(i));
        }
        for (int i = 0; i < this.resources.size(); i++) {
            size += CodedOutputStream.computeMessageSize(19, this.resources.get(i));
        }
        if (this.sampleRate != 0) {
            // Tag 160 is two bytes, so a sampleRate of 50 adds 3 bytes.
            size += CodedOutputStream.computeInt32Size(20, this.sampleRate);
        }
        // Added last, as in writeTo, so the total covers every byte writeTo emits.
        size += this.unknownFields.getSerializedSize();
        this.memoizedSerializedSize = size;
        return size;
    }

    public final Identity getThread(int index) {
        return this.threads.get(index);
    }

    public final int getEventCount() {
        return this.events.size();
    }

    public final NetworkInfo getNetwork(int index) {
        return this.networks.get(index);
    }

    public final ActionRecord getMetric(int index) {
        return this.metrics.get(index);
    }

    public final List<DeviceInfo4> getAttributeList() {
        return this.attributes;
    }

    public final int getAttributeCount() {
        return this.attributes.size();
    }

    public final Span getCounter(int index) {
        return this.counters.get(index);
    }

    /**
     * Returns the same read-only view as getAttributes(), under a deprecated name.
     */
    @Deprecated
    public final Map<String, Integer> getAttributesDeprecated() {
        return getAttributes();
    }

    public final DeviceInfo5 getSample(int index) {
        return this.samples.get(index);
    }

    /**
     * Read-only wrapper over the live map, not a copy. Changes made later through
     * getMutableAttributeMap show through it, while put or remove on the wrapper throws
     * UnsupportedOperationException. If the field is later swapped for a copy, the wrapper keeps
     * showing the old map.
     */
    public final Map<String, Integer> getAttributes() {
        return Collections.unmodifiableMap(getAttributeMapInternal());
    }

    public final DeviceInfo3 getException(int index) {
        return this.exceptions.get(index);
    }

    public final List<DeviceInfo2> getFrameList() {
        return this.frames;
    }

    public final int getFrameCount() {
        return this.frames.size();
    }

    public final Session getSession(int index) {
        return this.sessions.get(index);
    }

    public final List<Identity> getThreadList() {
        return this.threads;
    }

    public final ProbeRecord getRequest(int index) {
        return this.requests.get(index);
    }

    public final int getThreadCount() {
        return this.threads.size();
    }

    public final SessionConfig getResource(int index) {
        return this.resources.get(index);
    }

    /**
     * Returns 0 both when field 8 was never set and when it was set to 0.
     */
    public final int getStartTime() {
        return this.startTime;
    }

    public final int getEndTime() {
        return this.endTime;
    }

    public final List<NetworkInfo> getNetworkList() {
        return this.networks;
    }

    public final int getNetworkCount() {
        return this.networks.size();
    }

    public final List<ActionRecord> getMetricList() {
        return this.metrics;
    }

    public final int getMetricCount() {
        return this.metrics.size();
    }

    /**
     * Returns the timers field, whose elements are ExceptionReport records. Like the other list
     * getters, it hands out the field object itself.
     */
    public final List<ExceptionReport> getTimerList() {
        return this.timers;
    }

    public final int getTimerCount() {
        return this.timers.size();
    }

    public final List<Span> getCounterList() {
        return this.counters;
    }

    public final int getCounterCount() {
        return this.counters.size();
    }

    public final List<DeviceInfo5> getSampleList() {
        return this.samples;
    }

    public final int getSampleCount() {
        return this.samples.size();
    }

    /**
     * Returns the exceptions field, whose elements are DeviceInfo3 records. getExceptionCount
     * reports its size at the moment of that call only.
     */
    public final List<DeviceInfo3> getExceptionList() {
        return this.exceptions;
    }
}
