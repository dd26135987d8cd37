/*
 * Defines three protocol-buffer-lite message types, each with a builder: Metric holds a timestamp
 * and two strings; Report holds numeric and text fields, a repeated list of Metric entries, two
 * nested messages and a repeated list of string labels; Envelope2 wraps a name, two nested
 * messages and a repeated list of Report entries. Each type keeps an immutable default instance,
 * created in a static block, that seeds its builders and its parser. A builder copies its wrapped
 * instance before each write, then applies the write through the message's own setters. Parsing
 * runs through parseFrom or parser(), which drive dynamicMethod's MERGE_FROM_STREAM branch over a
 * CodedInputStream. Serialization runs through writeTo, with getSerializedSize computing and
 * caching the matching byte count. Zero numbers, empty strings, empty lists and null sub-messages
 * are left off the wire, so they read back as defaults.
 */
package com.networkbench.proto;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.networkbench.proto.ExtensionRegistryUtil.AppInfo;
import com.networkbench.proto.ExtensionRegistryUtil.AppInfo.AppInfoBuilder;
import com.networkbench.proto.MessageRegistry.Envelope2.EnvelopeBuilder;
import com.networkbench.proto.MessageRegistry.Metric.MetricBuilder;
import com.networkbench.proto.MessageRegistry.Report.ReportBuilder;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

/**
 * Only a holder for the nested message types; the private constructor below keeps it from being
 * instantiated.
 */
public final class MessageRegistry {
    private MessageRegistry() {
    }

    public static void registerAllExtensions(ExtensionRegistryLite registry) {
    }

    /**
     * Message with field 1 an int64 timestamp and fields 2 and 3 UTF-8 strings. An instance
     * changes only while it is being parsed or through MetricBuilder, which copies it before
     * writing.
     */
    public static final class Metric extends GeneratedMessageLite<Metric, MetricBuilder> implements MessageLiteOrBuilder {
        public static final int TIMESTAMP_FIELD_NUMBER = 1;
        public static final int NAME_FIELD_NUMBER = 2;
        public static final int VALUE_FIELD_NUMBER = 3;
        /**
         * Created lazily in the GET_PARSER branch of dynamicMethod under a lock on Metric.class;
         * volatile so that the unlocked double-checked read sees a fully constructed parser.
         */
        private static volatile Parser<Metric> PARSER;
        /**
         * Shared empty message made immutable in the static block; every MetricBuilder starts from
         * it and the parser is built around it, so it must stay unchanged once the static block
         * has finished.
         */
        static final Metric DEFAULT_INSTANCE;

        static {
            DEFAULT_INSTANCE = new Metric();
            DEFAULT_INSTANCE.makeImmutable();
        }

        /**
         * Zero counts as unset: writeTo and getSerializedSize skip field 1 when this is 0, so a
         * stored 0 and a value that was never set read back the same.
         */
        private long timestamp;
        /**
         * Starts as an empty string rather than null, so the isEmpty checks in writeTo,
         * getSerializedSize and VISIT cannot throw; setName refuses null to keep that true.
         */
        private String name = "";
        private String value = "";

        private Metric() {
        }

        /**
         * Returns a new builder that starts from the empty default and takes every non-default
         * field of prototype through a merge. Later changes made through the builder write to the
         * builder's own copy, not to prototype.
         */
        public static MetricBuilder mergeFrom(Metric prototype) {
            return (MetricBuilder) ((MetricBuilder) DEFAULT_INSTANCE.toBuilder()).mergeFrom(prototype);
        }

        /**
         * Parses a complete wire-format byte array through the default instance; truncated data,
         * malformed tags or invalid UTF-8 in fields 2 or 3 are reported as
         * InvalidProtocolBufferException.
         */
        public static Metric parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        private void setTimestamp(long value) {
            this.timestamp = value;
        }

        /**
         * Refuses null so that the empty-string invariant on name holds. It is reached through
         * MetricBuilder.setName, which has already run copyOnWrite.
         */
        private void setName(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.name = value;
        }

        /**
         * Same null rule as setName, for field 3.
         */
        private void setValue(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.value = value;
        }

        public static MetricBuilder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Metric getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<Metric> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        /**
         * Single dispatch point that the protobuf-lite base class calls to allocate instances,
         * create builders, visit fields, parse from a stream and look up the parser. VISIT and
         * MERGE_FROM_STREAM change this instance in place; the other cases return a result
         * directly.
         */
        @Override
        protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            boolean hasValue = false;
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new Metric();
                case IS_INITIALIZED:
                    return DEFAULT_INSTANCE;
                // Metric has no repeated fields, so there are no lists to freeze here.
                case MAKE_IMMUTABLE:
                    return null;
                case NEW_BUILDER:
                    return new MetricBuilder();
                // Each field goes to the visitor with a presence flag that is true only for a
                // non-zero or non-empty value. When merging, a set field in metric replaces this
                // one, while a zero or empty field in metric leaves this side unchanged.
                case VISIT:
                    GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                    Metric metric = (Metric) arg1;
                    this.timestamp = visitor.visitLong(this.timestamp != 0, this.timestamp, metric.timestamp != 0, metric.timestamp);
                    this.name = visitor.visitString(!this.name.isEmpty(), this.name, !metric.name.isEmpty(), metric.name);
                    // Same presence rule, with the flag for this side worked out into hasValue
                    // first. For example, value "" here and "ok" in metric pass false and true, so
                    // a merge takes "ok".
                    String currentValue = this.value;
                    if (!this.value.isEmpty()) {
                        hasValue = true;
                    }
                    this.value = visitor.visitString(hasValue, currentValue, !metric.value.isEmpty(), metric.value);
                    return this;
                // Reads tag after tag until readTag returns 0 at the end of input. A tag is the
                // field number shifted left 3 bits plus the wire type, so 8 is field 1 as a varint
                // (1 << 3 | 0), 18 is field 2 length-delimited (2 << 3 | 2) and 26 is field 3
                // length-delimited.
                case MERGE_FROM_STREAM:
                    CodedInputStream input = (CodedInputStream) arg0;
                    boolean done = false;
                    while (!done) {
                        try {
                            int tag = input.readTag();
                            switch (tag) {
                                case 0:
                                    done = true;
                                    break;
                                case 8:
                                    // If a scalar tag occurs more than once, each read overwrites
                                    // the earlier value, so the last occurrence in the stream
                                    // wins.
                                    this.timestamp = input.readInt64();
                                    break;
                                case 18:
                                    // readStringRequireUtf8 throws InvalidProtocolBufferException
                                    // on malformed UTF-8; the catch below wraps that exception
                                    // with this partly filled message attached.
                                    this.name = input.readStringRequireUtf8();
                                    break;
                                case 26:
                                    this.value = input.readStringRequireUtf8();
                                    break;
                                // Unrecognized tags are kept in unknownFields, and writeTo writes
                                // them back. parseUnknownField returns false on an end-group tag,
                                // which ends this message's loop.
                                default:
                                    if (!parseUnknownField(tag, input)) {
                                        done = true;
                                        break;
                                    } else {
                                        break;
                                    }
                            }
                        } catch (InvalidProtocolBufferException e) {
                            // dynamicMethod cannot throw checked exceptions, so the parse error
                            // travels inside a RuntimeException; setUnfinishedMessage records the
                            // fields read up to the failure.
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        } catch (IOException ioException) {
                            // Plain I/O failures are turned into InvalidProtocolBufferException as
                            // well, keeping their message text, so a caller sees one exception
                            // type that carries the partial message.
                            throw new RuntimeException(new InvalidProtocolBufferException(ioException.getMessage()).setUnfinishedMessage(this));
                        } catch (Throwable throwable) {
                            throw throwable;
                        }
                    }
                    // falls through to return the default instance
                case GET_DEFAULT_INSTANCE:
                    // When MERGE_FROM_STREAM falls through, this branch returns DEFAULT_INSTANCE
                    // rather than this; the parsed data lives in this instance, which the caller
                    // already holds.
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    // Double-checked locking: the unlocked null test avoids synchronizing on every
                    // call, and the second test inside the lock stops two threads from each
                    // installing their own parser.
                    if (PARSER == null) {
                        synchronized (Metric.class) {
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

        public final long getTimestamp() {
            return this.timestamp;
        }

        /**
         * Writes the fields in ascending field-number order, skips zero and empty values, then
         * appends the preserved unknown fields. getSerializedSize must count exactly these bytes,
         * or the length prefixes that enclosing messages write for this message will be wrong.
         */
        @Override
        public final void writeTo(CodedOutputStream output) throws IOException {
            if (this.timestamp != 0) {
                output.writeInt64(1, this.timestamp);
            }
            if (!this.name.isEmpty()) {
                output.writeString(2, getName());
            }
            if (!this.value.isEmpty()) {
                output.writeString(3, getValue());
            }
            this.unknownFields.writeTo(output);
        }

        public final String getName() {
            return this.name;
        }

        public final String getValue() {
            return this.value;
        }

        /**
         * Caches the byte count in memoizedSerializedSize, where -1 means not yet computed; the
         * cached value stays correct only while the message no longer changes. Example: timestamp
         * 300 with both strings empty gives 1 tag byte plus a 2-byte varint, 3 bytes in all.
         */
        @Override
        public final int getSerializedSize() {
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            int fieldsSize = 0;
            if (this.timestamp != 0) {
                fieldsSize = 0 + CodedOutputStream.computeInt64Size(1, this.timestamp);
            }
            if (!this.name.isEmpty()) {
                fieldsSize += CodedOutputStream.computeStringSize(2, getName());
            }
            if (!this.value.isEmpty()) {
                fieldsSize += CodedOutputStream.computeStringSize(3, getValue());
            }
            // Unknown fields kept from parsing count toward the size, because writeTo writes them
            // back.
            int totalSize = fieldsSize + this.unknownFields.getSerializedSize();
            this.memoizedSerializedSize = totalSize;
            return totalSize;
        }

        /**
         * Builder whose getters read the wrapped instance and whose setters write to it. Each
         * setter calls copyOnWrite first, so neither the shared default nor a message already
         * returned by build is ever changed.
         */
        public static final class MetricBuilder extends GeneratedMessageLite.Builder<Metric, MetricBuilder> implements MessageLiteOrBuilder {
            /**
             * Starts out wrapping the shared default instance; copyOnWrite has to give the builder
             * a mutable copy before the first write lands.
             */
            MetricBuilder() {
                super(Metric.DEFAULT_INSTANCE);
            }

            /**
             * Reads the builder's current state without copying anything, so it reflects every
             * setter called so far.
             */
            public final long getTimestamp() {
                return ((Metric) this.instance).getTimestamp();
            }

            public final MetricBuilder setTimestamp(long value) {
                // Must run before the setter: without it the write could land on the default
                // instance or on a Metric already built from this builder.
                copyOnWrite();
                ((Metric) this.instance).setTimestamp(value);
                return this;
            }

            public final MetricBuilder setName(String value) {
                // Same copy-before-write step; a null name then fails in Metric.setName with
                // NullPointerException, and the builder keeps its previous name.
                copyOnWrite();
                ((Metric) this.instance).setName(value);
                return this;
            }

            public final MetricBuilder setValue(String value) {
                copyOnWrite();
                ((Metric) this.instance).setValue(value);
                return this;
            }

            public final String getName() {
                return ((Metric) this.instance).getName();
            }

            public final String getValue() {
                return ((Metric) this.instance).getValue();
            }
        }
    }

    /**
     * Message with fourteen fields: four integers (start and end times, sample count, priority),
     * six single strings, a repeated string list of labels, a repeated list of Metric entries, and
     * two nested messages, device and session.
     */
    public static final class Report extends GeneratedMessageLite<Report, ReportBuilder> implements MessageLiteOrBuilder {
        public static final int START_TIME_FIELD_NUMBER = 1;
        public static final int END_TIME_FIELD_NUMBER = 2;
        public static final int SAMPLE_COUNT_FIELD_NUMBER = 3;
        public static final int CATEGORY_FIELD_NUMBER = 4;
        public static final int SUBCATEGORY_FIELD_NUMBER = 5;
        public static final int METRICS_FIELD_NUMBER = 6;
        public static final int TRACE_ID_FIELD_NUMBER = 7;
        public static final int DEVICE_FIELD_NUMBER = 8;
        public static final int SESSION_FIELD_NUMBER = 9;
        public static final int USER_AGENT_FIELD_NUMBER = 10;
        public static final int APP_VERSION_FIELD_NUMBER = 11;
        public static final int LABELS_FIELD_NUMBER = 12;
        public static final int NOTE_FIELD_NUMBER = 13;
        public static final int PRIORITY_FIELD_NUMBER = 14;
        private static volatile Parser<Report> PARSER;
        static final Report DEFAULT_INSTANCE;

        static {
            DEFAULT_INSTANCE = new Report();
            DEFAULT_INSTANCE.makeImmutable();
        }

        private int bitField0;
        private long startTime;
        private long endTime;
        private int sampleCount;
        private String category = "";
        private String subcategory = "";
        /**
         * Begins as the shared empty immutable list; ensureMetricsIsMutable replaces it with a
         * modifiable copy on the first change, so the shared list itself is never modified.
         */
        private Internal.ProtobufList<Metric> metrics = emptyProtobufList();
        private String traceId = "";
        /**
         * Null means unset: writeTo and getSerializedSize skip field 8 when this is null, while
         * getDevice substitutes MetricData's default instance so that readers never get null.
         */
        private MetricData device;
        private AppInfo session;
        private String userAgent = "";
        private String appVersion = "";
        /**
         * Holds decoded strings, not bytes; addLabelsBytes decodes its input before storing it,
         * and getLabelsBytes encodes on the way out.
         */
        private Internal.ProtobufList<String> labels = GeneratedMessageLite.emptyProtobufList();
        private String note = "";
        private int priority;

        private Report() {
        }

        /**
         * Builder copy of prototype, made in the same way as Metric.mergeFrom; the repeated lists
         * take prototype's entries because a merge appends them to the default's empty lists.
         */
        public static ReportBuilder mergeFrom(Report prototype) {
            return (ReportBuilder) ((ReportBuilder) DEFAULT_INSTANCE.toBuilder()).mergeFrom(prototype);
        }

        public static Report parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        /**
         * Builds builderForValue at once, so later changes to that builder do not reach the stored
         * Metric; index must lie in 0..size-1, or the list throws IndexOutOfBoundsException.
         */
        private void setMetrics(int index, MetricBuilder builderForValue) {
            ensureMetricsIsMutable();
            this.metrics.set(index, builderForValue.build());
        }

        private void setMetrics(int index, Metric value) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureMetricsIsMutable();
            this.metrics.set(index, value);
        }

        private void setLabels(int index, String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureLabelsIsMutable();
            this.labels.set(index, value);
        }

        private void setStartTime(long value) {
            this.startTime = value;
        }

        /**
         * Stores a snapshot taken with build; a null builder fails with NullPointerException at
         * the call itself, which is why no explicit check is made here.
         */
        private void setSession(AppInfoBuilder builderForValue) {
            this.session = (AppInfo) builderForValue.build();
        }

        private void setSession(AppInfo value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.session = value;
        }

        /**
         * Appends a snapshot of the builder's current state; the list is made mutable first so
         * that the append never touches the shared empty list or a frozen one.
         */
        private void addMetrics(MetricBuilder builderForValue) {
            ensureMetricsIsMutable();
            this.metrics.add(builderForValue.build());
        }

        private void addMetrics(Metric value) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureMetricsIsMutable();
            this.metrics.add(value);
        }

        /**
         * Stores a snapshot of the builder, in the same way as setSession; the builder can be
         * reused afterwards without affecting this Report.
         */
        private void setDevice(MetricDataBuilder builderForValue) {
            this.device = (MetricData) builderForValue.build();
        }

        private void setDevice(MetricData value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.device = value;
        }

        /**
         * Accepts raw bytes but stores the decoded string. checkByteStringIsUtf8 rejects invalid
         * UTF-8 before anything changes, which keeps the value encodable by writeTo and readable
         * by readStringRequireUtf8.
         */
        private void addLabelsBytes(ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            checkByteStringIsUtf8(value);
            ensureLabelsIsMutable();
            this.labels.add(value.toStringUtf8());
        }

        /**
         * AbstractMessageLite.addAll appends every element of values in iteration order, after the
         * list has been made mutable.
         */
        private void addAllMetrics(Iterable<? extends Metric> values) {
            ensureMetricsIsMutable();
            AbstractMessageLite.addAll(values, this.metrics);
        }

        private void setCategory(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.category = value;
        }

        /**
         * Inserts at index and shifts later entries up; valid indexes run from 0 to size, so an
         * index equal to size appends.
         */
        private void addMetrics(int index, MetricBuilder builderForValue) {
            ensureMetricsIsMutable();
            this.metrics.add(index, builderForValue.build());
        }

        private void addMetrics(int index, Metric value) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureMetricsIsMutable();
            this.metrics.add(index, value);
        }

        private void setEndTime(long value) {
            this.endTime = value;
        }

        /**
         * Appends every label in iteration order, after the same lazy copy that addLabels uses.
         */
        private void addAllLabels(Iterable<String> values) {
            ensureLabelsIsMutable();
            AbstractMessageLite.addAll(values, this.labels);
        }

        private void setSubcategory(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.subcategory = value;
        }

        private void setTraceId(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.traceId = value;
        }

        private void setUserAgent(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.userAgent = value;
        }

        private void setSampleCount(int value) {
            this.sampleCount = value;
        }

        private void setAppVersion(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.appVersion = value;
        }

        /**
         * Removes the entry at index and shifts later entries down. ensureMetricsIsMutable comes
         * first because a list frozen by makeImmutable rejects any change.
         */
        private void removeMetrics(int index) {
            ensureMetricsIsMutable();
            this.metrics.remove(index);
        }

        private void setPriority(int value) {
            this.priority = value;
        }

        private void addLabels(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureLabelsIsMutable();
            this.labels.add(value);
        }

        /**
         * Refuses null like the other string setters; ReportBuilder.setNote reaches it only after
         * copyOnWrite.
         */
        final void setNote(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.note = value;
        }

        public static ReportBuilder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Report getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<Report> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        /**
         * Copy on first write for the repeated field: a list that is not modifiable, whether the
         * shared empty list or one frozen at build time, is replaced by a modifiable copy with the
         * same entries; a list that is already modifiable is used as it is.
         */
        private void ensureMetricsIsMutable() {
            if (!this.metrics.isModifiable()) {
                this.metrics = GeneratedMessageLite.mutableCopy(this.metrics);
            }
        }

        /**
         * Drops all entries by pointing at the shared empty list instead of clearing in place, so
         * no existing list object is modified; the next add makes a fresh mutable copy.
         */
        final void clearMetrics() {
            this.metrics = emptyProtobufList();
        }

        /**
         * Same lazy copy as ensureMetricsIsMutable, for the labels list.
         */
        private void ensureLabelsIsMutable() {
            if (!this.labels.isModifiable()) {
                this.labels = GeneratedMessageLite.mutableCopy(this.labels);
            }
        }

        final void clearLabels() {
            this.labels = GeneratedMessageLite.emptyProtobufList();
        }

        public final long getStartTime() {
            return this.startTime;
        }

        /**
         * Index must lie in 0..getMetricsCount()-1, or the list throws IndexOutOfBoundsException.
         */
        public final Metric getMetrics(int index) {
            return this.metrics.get(index);
        }

        /**
         * Same dispatch as Metric.dynamicMethod, with extra work for the two repeated lists and
         * the two nested messages.
         */
        @Override
        protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            Report other;
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new Report();
                case IS_INITIALIZED:
                    return DEFAULT_INSTANCE;
                // Freezing both repeated lists is what keeps a built Report from changing through
                // getMetricsList or getLabelsList; the scalar fields change only through setters
                // that the builder guards with copyOnWrite.
                case MAKE_IMMUTABLE:
                    this.metrics.makeImmutable();
                    this.labels.makeImmutable();
                    return null;
                case NEW_BUILDER:
                    return new ReportBuilder();
                case VISIT:
                    GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                    other = (Report) arg1;
                    // Numeric and string fields follow the same presence rule as in Metric: only a
                    // non-zero or non-empty value counts as present.
                    this.startTime = visitor.visitLong(this.startTime != 0, this.startTime, other.startTime != 0, other.startTime);
                    this.endTime = visitor.visitLong(this.endTime != 0, this.endTime, other.endTime != 0, other.endTime);
                    this.sampleCount = visitor.visitInt(this.sampleCount != 0, this.sampleCount, other.sampleCount != 0, other.sampleCount);
                    this.category = visitor.visitString(!this.category.isEmpty(), this.category, !other.category.isEmpty(), other.category);
                    this.subcategory = visitor.visitString(!this.subcategory.isEmpty(), this.subcategory, !other.subcategory.isEmpty(), other.subcategory);
                    // When merging, the lists are joined with this instance's entries first and
                    // other's after them, rather than other's replacing them.
                    this.metrics = visitor.visitList(this.metrics, other.metrics);
                    this.traceId = visitor.visitString(!this.traceId.isEmpty(), this.traceId, !other.traceId.isEmpty(), other.traceId);
                    // For the nested messages the visitor merges field by field when both sides
                    // are set, and takes the one that is set when only one side is.
                    this.device = visitor.visitMessage(this.device, other.device);
                    this.session = visitor.visitMessage(this.session, other.session);
                    this.userAgent = visitor.visitString(!this.userAgent.isEmpty(), this.userAgent, !other.userAgent.isEmpty(), other.userAgent);
                    this.appVersion = visitor.visitString(!this.appVersion.isEmpty(), this.appVersion, !other.appVersion.isEmpty(), other.appVersion);
                    this.labels = visitor.visitList(this.labels, other.labels);
                    this.note = visitor.visitString(!this.note.isEmpty(), this.note, !other.note.isEmpty(), other.note);
                    this.priority = visitor.visitInt(this.priority != 0, this.priority, other.priority != 0, other.priority);
                    // The bits are combined only when this visit is a merge; any other visitor
                    // leaves them as they are.
                    if (visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
                        this.bitField0 |= other.bitField0;
                    }
                    return this;
                // Tags follow field << 3 | wire type: 8, 16, 24 and 112 are the varint fields 1,
                // 2, 3 and 14; 34 through 106 are the length-delimited fields 4 to 13, for example
                // 50 = 6 << 3 | 2 for metrics.
                case MERGE_FROM_STREAM:
                    CodedInputStream input = (CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                    boolean done = false;
                    while (!done) {
                        try {
                            int tag = input.readTag();
                            switch (tag) {
                                case 0:
                                    done = true;
                                    break;
                                case 8:
                                    this.startTime = input.readInt64();
                                    break;
                                case 16:
                                    this.endTime = input.readInt64();
                                    break;
                                case 24:
                                    // Read as int32 to match writeInt32 in writeTo; a negative
                                    // count arrives as a 10-byte sign-extended varint.
                                    this.sampleCount = input.readInt32();
                                    break;
                                case 34:
                                    this.category = input.readStringRequireUtf8();
                                    break;
                                case 42:
                                    this.subcategory = input.readStringRequireUtf8();
                                    break;
                                case 50:
                                    // The same lazy copy as ensureMetricsIsMutable, written out in
                                    // place. Each tag-50 record adds one Metric, parsed as a
                                    // length-delimited sub-message with the same extension
                                    // registry.
                                    if (!this.metrics.isModifiable()) {
                                        this.metrics = GeneratedMessageLite.mutableCopy(this.metrics);
                                    }
                                    this.metrics.add(input.readMessage(Metric.parser(), extensionRegistry));
                                    break;
                                case 58:
                                    this.traceId = input.readStringRequireUtf8();
                                    break;
                                // If field 8 appears more than once, the later payload is merged
                                // into the earlier one through a builder instead of replacing it.
                                // For example, a first device record with one field set and a
                                // second record with another field set give a device with both
                                // fields set. buildPartial skips the initialization check, so a
                                // partial sub-message does not stop the parse.
                                case 66:
                                    MetricDataBuilder subBuilder = null;
                                    if (this.device != null) {
                                        subBuilder = this.device.toBuilder();
                                    }
                                    this.device = input.readMessage(MetricData.parser(), extensionRegistry);
                                    if (subBuilder != null) {
                                        subBuilder.mergeFrom(this.device);
                                        this.device = (MetricData) subBuilder.buildPartial();
                                        break;
                                    } else {
                                        break;
                                    }
                                // Field 9 (tag 74 = 9 << 3 | 2) merges repeated occurrences in the
                                // same way as device does.
                                case 74:
                                    AppInfoBuilder sessionSubBuilder = null;
                                    if (this.session != null) {
                                        sessionSubBuilder = this.session.toBuilder();
                                    }
                                    this.session = input.readMessage(AppInfo.parser(), extensionRegistry);
                                    if (sessionSubBuilder != null) {
                                        sessionSubBuilder.mergeFrom(this.session);
                                        this.session = (AppInfo) sessionSubBuilder.buildPartial();
                                        break;
                                    } else {
                                        break;
                                    }
                                case 82:
                                    this.userAgent = input.readStringRequireUtf8();
                                    break;
                                case 90:
                                    this.appVersion = input.readStringRequireUtf8();
                                    break;
                                // Each tag-98 record (12 << 3 | 2) carries one label, and labels
                                // are appended in stream order; the string is decoded before the
                                // list is copied.
                                case 98:
                                    String s = input.readStringRequireUtf8();
                                    if (!this.labels.isModifiable()) {
                                        this.labels = GeneratedMessageLite.mutableCopy(this.labels);
                                    }
                                    this.labels.add(s);
                                    break;
                                case 106:
                                    this.note = input.readStringRequireUtf8();
                                    break;
                                case 112:
                                    this.priority = input.readInt32();
                                    break;
                                default:
                                    if (!parseUnknownField(tag, input)) {
                                        done = true;
                                        break;
                                    } else {
                                        break;
                                    }
                            }
                        } catch (InvalidProtocolBufferException e) {
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        } catch (IOException ioException) {
                            throw new RuntimeException(new InvalidProtocolBufferException(ioException.getMessage()).setUnfinishedMessage(this));
                        } catch (Throwable throwable) {
                            throw throwable;
                        }
                    }
                    // falls through to return the default instance
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    if (PARSER == null) {
                        synchronized (Report.class) {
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
         * Repeated fields write one tagged record per entry, metrics as length-prefixed
         * sub-messages under field 6 and labels as strings under field 12; an empty list writes
         * nothing.
         */
        @Override
        public final void writeTo(CodedOutputStream output) throws IOException {
            if (this.startTime != 0) {
                output.writeInt64(1, this.startTime);
            }
            if (this.endTime != 0) {
                output.writeInt64(2, this.endTime);
            }
            if (this.sampleCount != 0) {
                output.writeInt32(3, this.sampleCount);
            }
            if (!this.category.isEmpty()) {
                output.writeString(4, getCategory());
            }
            if (!this.subcategory.isEmpty()) {
                output.writeString(5, getSubcategory());
            }
            for (int i = 0; i < this.metrics.size(); i++) {
                output.writeMessage(6, this.metrics.get(i));
            }
            if (!this.traceId.isEmpty()) {
                output.writeString(7, getTraceId());
            }
            // Tests the field and not getDevice, so an unset device writes nothing, while a device
            // that was set is written even if all its own fields are defaults.
            if (this.device != null) {
                output.writeMessage(8, getDevice());
            }
            if (this.session != null) {
                output.writeMessage(9, getSession());
            }
            if (!this.userAgent.isEmpty()) {
                output.writeString(10, getUserAgent());
            }
            if (!this.appVersion.isEmpty()) {
                output.writeString(11, getAppVersion());
            }
            for (int i2 = 0; i2 < this.labels.size(); i2++) {
                output.writeString(12, this.labels.get(i2));
            }
            if (!this.note.isEmpty()) {
                output.writeString(13, getNote());
            }
            if (this.priority != 0) {
                output.writeInt32(14, this.priority);
            }
            this.unknownFields.writeTo(output);
        }

        public final long getEndTime() {
            return this.endTime;
        }

        public final String getLabels(int index) {
            return this.labels.get(index);
        }

        public final int getSampleCount() {
            return this.sampleCount;
        }

        /**
         * Encodes the stored string to UTF-8 on every call; the result is not cached, so each call
         * allocates a new ByteString.
         */
        public final ByteString getLabelsBytes(int index) {
            return ByteString.copyFromUtf8(this.labels.get(index));
        }

        /**
         * Same caching scheme as Metric.getSerializedSize; each term here must match a write in
         * writeTo, field by field and in the same order.
         */
        @Override
        public final int getSerializedSize() {
            int withPriority;
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            int fieldsSize = 0;
            if (this.startTime != 0) {
                fieldsSize = 0 + CodedOutputStream.computeInt64Size(1, this.startTime);
            }
            if (this.endTime != 0) {
                fieldsSize += CodedOutputStream.computeInt64Size(2, this.endTime);
            }
            if (this.sampleCount != 0) {
                fieldsSize += CodedOutputStream.computeInt32Size(3, this.sampleCount);
            }
            if (!this.category.isEmpty()) {
                fieldsSize += CodedOutputStream.computeStringSize(4, getCategory());
            }
            if (!this.subcategory.isEmpty()) {
                fieldsSize += CodedOutputStream.computeStringSize(5, getSubcategory());
            }
            for (int i = 0; i < this.metrics.size(); i++) {
                fieldsSize += CodedOutputStream.computeMessageSize(6, this.metrics.get(i));
            }
            if (!this.traceId.isEmpty()) {
                fieldsSize += CodedOutputStream.computeStringSize(7, getTraceId());
            }
            if (this.device != null) {
                fieldsSize += CodedOutputStream.computeMessageSize(8, getDevice());
            }
            if (this.session != null) {
                fieldsSize += CodedOutputStream.computeMessageSize(9, getSession());
            }
            if (!this.userAgent.isEmpty()) {
                fieldsSize += CodedOutputStream.computeStringSize(10, getUserAgent());
            }
            if (!this.appVersion.isEmpty()) {
                fieldsSize += CodedOutputStream.computeStringSize(11, getAppVersion());
            }
            // Labels are first sized without tags, each entry counting its varint length prefix
            // plus its UTF-8 bytes. Example: labels "a" and "bc" give (1+1) + (1+2) = 5 data bytes
            // plus 2 tag bytes, 7 in all, because tag 98 for field 12 fits in one varint byte.
            int labelsDataSize = 0;
            for (int i2 = 0; i2 < this.labels.size(); i2++) {
                labelsDataSize += CodedOutputStream.computeStringSizeNoTag(this.labels.get(i2));
            }
            // one tag byte per label entry
            int withLabels = fieldsSize + labelsDataSize + (getLabelsList().size() * 1);
            if (!this.note.isEmpty()) {
                withLabels += CodedOutputStream.computeStringSize(13, getNote());
            }
            // A negative priority costs 10 varint bytes because int32 values are sign-extended to
            // 64 bits; -1 adds 1 tag byte plus 10, 11 bytes in all.
            if (this.priority != 0) {
                withPriority = withLabels + CodedOutputStream.computeInt32Size(14, this.priority);
            } else {
                withPriority = withLabels;
            }
            // Unknown fields are added last, matching their position at the end of writeTo.
            int totalSize = withPriority + this.unknownFields.getSerializedSize();
            this.memoizedSerializedSize = totalSize;
            return totalSize;
        }

        public final String getCategory() {
            return this.category;
        }

        public final String getSubcategory() {
            return this.subcategory;
        }

        /**
         * Returns the backing list itself; on a built Report it has been frozen by MAKE_IMMUTABLE,
         * whereas ReportBuilder wraps its list in an unmodifiable view.
         */
        public final List<Metric> getMetricsList() {
            return this.metrics;
        }

        public final int getMetricsCount() {
            return this.metrics.size();
        }

        public final String getTraceId() {
            return this.traceId;
        }

        /**
         * Never returns null: an unset device reads as MetricData's default instance, so a caller
         * cannot tell from this getter alone whether field 8 was set.
         */
        public final MetricData getDevice() {
            return this.device == null ? MetricData.getDefaultInstance() : this.device;
        }

        /**
         * Same null substitution for session, using AppInfo's default instance.
         */
        public final AppInfo getSession() {
            return this.session == null ? AppInfo.getDefaultInstance() : this.session;
        }

        public final String getUserAgent() {
            return this.userAgent;
        }

        public final String getAppVersion() {
            return this.appVersion;
        }

        /**
         * Same list object that getSerializedSize counts through; on a built Report it is frozen.
         */
        public final List<String> getLabelsList() {
            return this.labels;
        }

        public final int getLabelsCount() {
            return this.labels.size();
        }

        public final String getNote() {
            return this.note;
        }

        public final int getPriority() {
            return this.priority;
        }

        /**
         * Builder for Report with the same copy-before-write pattern as MetricBuilder; its getters
         * read the current instance without copying.
         */
        public static final class ReportBuilder extends GeneratedMessageLite.Builder<Report, ReportBuilder> implements MessageLiteOrBuilder {
            ReportBuilder() {
                super(Report.DEFAULT_INSTANCE);
            }

            public final long getStartTime() {
                return ((Report) this.instance).getStartTime();
            }

            public final ReportBuilder setSampleCount(int value) {
                // A negative count is accepted and later costs 10 varint bytes on the wire.
                copyOnWrite();
                ((Report) this.instance).setSampleCount(value);
                return this;
            }

            public final ReportBuilder setMetrics(int index, MetricBuilder builderForValue) {
                // index must name an existing entry; the builder is built immediately, so it can
                // be changed afterwards without touching the stored Metric.
                copyOnWrite();
                ((Report) this.instance).setMetrics(index, builderForValue);
                return this;
            }

            public final ReportBuilder setMetrics(int index, Metric value) {
                copyOnWrite();
                ((Report) this.instance).setMetrics(index, value);
                return this;
            }

            public final ReportBuilder setLabels(int index, String value) {
                // Replaces the label at an existing index; null is refused in Report.setLabels
                // after the copy is made, so a failed call still leaves the builder holding a
                // copied instance.
                copyOnWrite();
                ((Report) this.instance).setLabels(index, value);
                return this;
            }

            public final ReportBuilder setStartTime(long value) {
                copyOnWrite();
                ((Report) this.instance).setStartTime(value);
                return this;
            }

            public final ReportBuilder setSession(AppInfoBuilder builderForValue) {
                // The session builder is built here, so later changes to it need another call to
                // take effect.
                copyOnWrite();
                ((Report) this.instance).setSession(builderForValue);
                return this;
            }

            public final ReportBuilder setSession(AppInfo value) {
                copyOnWrite();
                ((Report) this.instance).setSession(value);
                return this;
            }

            public final ReportBuilder addMetrics(MetricBuilder builderForValue) {
                copyOnWrite();
                ((Report) this.instance).addMetrics(builderForValue);
                return this;
            }

            public final ReportBuilder addMetrics(Metric value) {
                copyOnWrite();
                ((Report) this.instance).addMetrics(value);
                return this;
            }

            public final ReportBuilder setDevice(MetricDataBuilder builderForValue) {
                copyOnWrite();
                ((Report) this.instance).setDevice(builderForValue);
                return this;
            }

            public final ReportBuilder setDevice(MetricData value) {
                copyOnWrite();
                ((Report) this.instance).setDevice(value);
                return this;
            }

            public final ReportBuilder addLabelsBytes(ByteString value) {
                // Invalid UTF-8 is rejected in Report.addLabelsBytes before the labels list is
                // touched.
                copyOnWrite();
                ((Report) this.instance).addLabelsBytes(value);
                return this;
            }

            public final ReportBuilder addAllMetrics(Iterable<? extends Metric> values) {
                // values is iterated once; its entries are appended after any Metric entries
                // already present.
                copyOnWrite();
                ((Report) this.instance).addAllMetrics(values);
                return this;
            }

            public final ReportBuilder setCategory(String value) {
                copyOnWrite();
                ((Report) this.instance).setCategory(value);
                return this;
            }

            public final long getEndTime() {
                return ((Report) this.instance).getEndTime();
            }

            public final Metric getMetrics(int index) {
                return ((Report) this.instance).getMetrics(index);
            }

            public final ReportBuilder addMetrics(int index, MetricBuilder builderForValue) {
                // Inserts at index in 0..count; entries from index onward move up by one.
                copyOnWrite();
                ((Report) this.instance).addMetrics(index, builderForValue);
                return this;
            }

            public final ReportBuilder addMetrics(int index, Metric value) {
                copyOnWrite();
                ((Report) this.instance).addMetrics(index, value);
                return this;
            }

            public final ReportBuilder setEndTime(long value) {
                copyOnWrite();
                ((Report) this.instance).setEndTime(value);
                return this;
            }

            public final ReportBuilder addAllLabels(Iterable<String> values) {
                // Appends each label in iteration order after the existing ones.
                copyOnWrite();
                ((Report) this.instance).addAllLabels(values);
                return this;
            }

            public final ReportBuilder setSubcategory(String value) {
                copyOnWrite();
                ((Report) this.instance).setSubcategory(value);
                return this;
            }

            public final int getSampleCount() {
                return ((Report) this.instance).getSampleCount();
            }

            public final ReportBuilder removeMetrics(int index) {
                // Shifts later entries down; an index outside 0..count-1 throws
                // IndexOutOfBoundsException from the list.
                copyOnWrite();
                ((Report) this.instance).removeMetrics(index);
                return this;
            }

            public final ReportBuilder setTraceId(String value) {
                copyOnWrite();
                ((Report) this.instance).setTraceId(value);
                return this;
            }

            public final ReportBuilder setUserAgent(String value) {
                copyOnWrite();
                ((Report) this.instance).setUserAgent(value);
                return this;
            }

            public final String getCategory() {
                return ((Report) this.instance).getCategory();
            }

            public final String getLabels(int index) {
                return ((Report) this.instance).getLabels(index);
            }

            public final ReportBuilder setAppVersion(String value) {
                copyOnWrite();
                ((Report) this.instance).setAppVersion(value);
                return this;
            }

            public final ByteString getLabelsBytes(int index) {
                return ((Report) this.instance).getLabelsBytes(index);
            }

            public final String getSubcategory() {
                return ((Report) this.instance).getSubcategory();
            }

            public final ReportBuilder setPriority(int value) {
                copyOnWrite();
                ((Report) this.instance).setPriority(value);
                return this;
            }

            public final ReportBuilder addLabels(String value) {
                // Null is refused in Report.addLabels with NullPointerException.
                copyOnWrite();
                ((Report) this.instance).addLabels(value);
                return this;
            }

            /**
             * Wrapped as unmodifiable because the builder's list may still be modifiable; callers
             * have to change it through the builder methods so that copyOnWrite runs first.
             */
            public final List<Metric> getMetricsList() {
                return Collections.unmodifiableList(((Report) this.instance).getMetricsList());
            }

            public final int getMetricsCount() {
                return ((Report) this.instance).getMetricsCount();
            }

            public final ReportBuilder setNote(String value) {
                copyOnWrite();
                ((Report) this.instance).setNote(value);
                return this;
            }

            public final ReportBuilder clearMetrics() {
                // Points the copied instance at the shared empty list; nothing is removed from the
                // old list object.
                copyOnWrite();
                ((Report) this.instance).clearMetrics();
                return this;
            }

            public final String getTraceId() {
                return ((Report) this.instance).getTraceId();
            }

            public final MetricData getDevice() {
                return ((Report) this.instance).getDevice();
            }

            public final AppInfo getSession() {
                return ((Report) this.instance).getSession();
            }

            public final String getUserAgent() {
                return ((Report) this.instance).getUserAgent();
            }

            public final String getAppVersion() {
                return ((Report) this.instance).getAppVersion();
            }

            public final List<String> getLabelsList() {
                // Same unmodifiable wrapping as getMetricsList, for labels.
                return Collections.unmodifiableList(((Report) this.instance).getLabelsList());
            }

            public final int getLabelsCount() {
                return ((Report) this.instance).getLabelsCount();
            }

            public final ReportBuilder clearLabels() {
                // Like clearMetrics, this swaps in the shared empty list instead of clearing the
                // old one.
                copyOnWrite();
                ((Report) this.instance).clearLabels();
                return this;
            }

            public final String getNote() {
                return ((Report) this.instance).getNote();
            }

            public final int getPriority() {
                return ((Report) this.instance).getPriority();
            }
        }
    }

    /**
     * Outer message carrying a name (field 1), nested session and network messages (fields 2 and
     * 3) and any number of Report entries (field 4); it is built, parsed and sized in the same way
     * as Report.
     */
    public static final class Envelope2 extends GeneratedMessageLite<Envelope2, EnvelopeBuilder> implements MessageLiteOrBuilder {
        public static final int NAME_FIELD_NUMBER = 1;
        public static final int SESSION_FIELD_NUMBER = 2;
        public static final int NETWORK_FIELD_NUMBER = 3;
        public static final int REPORTS_FIELD_NUMBER = 4;
        private static volatile Parser<Envelope2> PARSER;
        static final Envelope2 DEFAULT_INSTANCE;

        static {
            DEFAULT_INSTANCE = new Envelope2();
            DEFAULT_INSTANCE.makeImmutable();
        }

        private int bitField0;
        /**
         * Null means unset; getSession substitutes AppInfo's default instance, while writeTo and
         * getSerializedSize skip field 2 when this is null.
         */
        private AppInfo session;
        private RequestHeaders network;
        private String name = "";
        /**
         * Starts as the shared empty immutable list and is copied on the first change by
         * ensureReportsIsMutable.
         */
        private Internal.ProtobufList<Report> reports = emptyProtobufList();

        private Envelope2() {
        }

        /**
         * Builder copy of prototype; its reports are appended to the default's empty list during
         * the merge.
         */
        public static EnvelopeBuilder mergeFrom(Envelope2 prototype) {
            return (EnvelopeBuilder) ((EnvelopeBuilder) DEFAULT_INSTANCE.toBuilder()).mergeFrom(prototype);
        }

        public static Envelope2 parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        /**
         * Builds the Report now, so later changes to builderForValue are not reflected; index must
         * name an existing entry.
         */
        private void setReports(int index, ReportBuilder builderForValue) {
            ensureReportsIsMutable();
            this.reports.set(index, builderForValue.build());
        }

        private void setReports(int index, Report value) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureReportsIsMutable();
            this.reports.set(index, value);
        }

        /**
         * Inserts at an index in 0..size, shifting later reports up.
         */
        private void addReports(int index, ReportBuilder builderForValue) {
            ensureReportsIsMutable();
            this.reports.add(index, builderForValue.build());
        }

        private void addReports(int index, Report value) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureReportsIsMutable();
            this.reports.add(index, value);
        }

        private void setSession(AppInfoBuilder builderForValue) {
            this.session = (AppInfo) builderForValue.build();
        }

        private void setSession(AppInfo value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.session = value;
        }

        private void addReports(ReportBuilder builderForValue) {
            ensureReportsIsMutable();
            this.reports.add(builderForValue.build());
        }

        private void addReports(Report value) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureReportsIsMutable();
            this.reports.add(value);
        }

        /**
         * Stores a snapshot of the network builder taken with build.
         */
        private void setNetwork(RequestHeadersBuilder builderForValue) {
            this.network = (RequestHeaders) builderForValue.build();
        }

        private void setNetwork(RequestHeaders value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.network = value;
        }

        /**
         * Appends every Report from values after the existing entries, once the list has been made
         * mutable.
         */
        private void addAllReports(Iterable<? extends Report> values) {
            ensureReportsIsMutable();
            AbstractMessageLite.addAll(values, this.reports);
        }

        private void setName(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.name = value;
        }

        private void removeReports(int index) {
            ensureReportsIsMutable();
            this.reports.remove(index);
        }

        public static EnvelopeBuilder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Envelope2 getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<Envelope2> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        /**
         * Copy on first write, as in Report: a list that is not modifiable is replaced by a
         * modifiable copy, and a modifiable list is kept.
         */
        private void ensureReportsIsMutable() {
            if (!this.reports.isModifiable()) {
                this.reports = GeneratedMessageLite.mutableCopy(this.reports);
            }
        }

        private void clearReports() {
            this.reports = emptyProtobufList();
        }

        /**
         * Index must lie in 0..getReportsCount()-1, or the list throws IndexOutOfBoundsException.
         */
        public final Report getReports(int index) {
            return this.reports.get(index);
        }

        /**
         * Same dispatch as Report.dynamicMethod for a message with one repeated field and two
         * nested messages.
         */
        @Override
        protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            boolean hasName = false;
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new Envelope2();
                case IS_INITIALIZED:
                    return DEFAULT_INSTANCE;
                // reports is the only repeated field, so it is the only list that needs freezing.
                case MAKE_IMMUTABLE:
                    this.reports.makeImmutable();
                    return null;
                case NEW_BUILDER:
                    return new EnvelopeBuilder();
                case VISIT:
                    GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                    Envelope2 other = (Envelope2) arg1;
                    // The presence flag for name is computed into hasName first; an empty name on
                    // either side counts as absent, so a merge never replaces a set name with "".
                    String currentName = this.name;
                    if (!this.name.isEmpty()) {
                        hasName = true;
                    }
                    this.name = visitor.visitString(hasName, currentName, !other.name.isEmpty(), other.name);
                    // Nested messages merge field by field when both sides are set; the reports
                    // lists are joined, with this side's entries first.
                    this.session = visitor.visitMessage(this.session, other.session);
                    this.network = visitor.visitMessage(this.network, other.network);
                    this.reports = visitor.visitList(this.reports, other.reports);
                    if (visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
                        this.bitField0 |= other.bitField0;
                    }
                    return this;
                // Tags 10, 18, 26 and 34 are fields 1 to 4, each length-delimited (field << 3 |
                // 2).
                case MERGE_FROM_STREAM:
                    CodedInputStream input = (CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                    boolean done = false;
                    while (!done) {
                        try {
                            int tag = input.readTag();
                            switch (tag) {
                                case 0:
                                    done = true;
                                    break;
                                case 10:
                                    this.name = input.readStringRequireUtf8();
                                    break;
                                // A repeated field 2 is merged into the session read earlier
                                // instead of replacing it; buildPartial lets a partial session
                                // through without an initialization check.
                                case 18:
                                    AppInfoBuilder subBuilder = null;
                                    if (this.session != null) {
                                        subBuilder = this.session.toBuilder();
                                    }
                                    this.session = input.readMessage(AppInfo.parser(), extensionRegistry);
                                    if (subBuilder != null) {
                                        subBuilder.mergeFrom(this.session);
                                        this.session = (AppInfo) subBuilder.buildPartial();
                                        break;
                                    } else {
                                        break;
                                    }
                                // Field 3 follows the same merge-on-repeat rule as session.
                                case 26:
                                    RequestHeadersBuilder networkSubBuilder = null;
                                    if (this.network != null) {
                                        networkSubBuilder = this.network.toBuilder();
                                    }
                                    this.network = input.readMessage(RequestHeaders.parser(), extensionRegistry);
                                    if (networkSubBuilder != null) {
                                        networkSubBuilder.mergeFrom(this.network);
                                        this.network = (RequestHeaders) networkSubBuilder.buildPartial();
                                        break;
                                    } else {
                                        break;
                                    }
                                // Each tag-34 record adds one Report, parsed with the same
                                // extension registry, after the lazy copy of the list.
                                case 34:
                                    if (!this.reports.isModifiable()) {
                                        this.reports = GeneratedMessageLite.mutableCopy(this.reports);
                                    }
                                    this.reports.add(input.readMessage(Report.parser(), extensionRegistry));
                                    break;
                                default:
                                    if (!parseUnknownField(tag, input)) {
                                        done = true;
                                        break;
                                    } else {
                                        break;
                                    }
                            }
                        } catch (InvalidProtocolBufferException e) {
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        } catch (IOException ioException) {
                            throw new RuntimeException(new InvalidProtocolBufferException(ioException.getMessage()).setUnfinishedMessage(this));
                        } catch (Throwable throwable) {
                            throw throwable;
                        }
                    }
                    // falls through to return the default instance
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    if (PARSER == null) {
                        synchronized (Envelope2.class) {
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

        public final String getName() {
            return this.name;
        }

        /**
         * Writes name, session, network and then each report in field order, followed by the
         * preserved unknown fields; getSerializedSize has to count the same bytes.
         */
        @Override
        public final void writeTo(CodedOutputStream output) throws IOException {
            if (!this.name.isEmpty()) {
                output.writeString(1, getName());
            }
            if (this.session != null) {
                output.writeMessage(2, getSession());
            }
            if (this.network != null) {
                output.writeMessage(3, getNetwork());
            }
            for (int i = 0; i < this.reports.size(); i++) {
                output.writeMessage(4, this.reports.get(i));
            }
            this.unknownFields.writeTo(output);
        }

        public final AppInfo getSession() {
            return this.session == null ? AppInfo.getDefaultInstance() : this.session;
        }

        /**
         * Never returns null: an unset network reads as RequestHeaders' default instance.
         */
        public final RequestHeaders getNetwork() {
            return this.network == null ? RequestHeaders.getDefaultInstance() : this.network;
        }

        /**
         * Cached in the same way as Report's size. Example: name "ab" and nothing else gives 1 tag
         * byte + 1 length byte + 2 data bytes = 4.
         */
        @Override
        public final int getSerializedSize() {
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            int fieldsSize = 0;
            if (!this.name.isEmpty()) {
                fieldsSize = 0 + CodedOutputStream.computeStringSize(1, getName());
            }
            if (this.session != null) {
                fieldsSize += CodedOutputStream.computeMessageSize(2, getSession());
            }
            if (this.network != null) {
                fieldsSize += CodedOutputStream.computeMessageSize(3, getNetwork());
            }
            // Each report costs its tag, its varint length prefix and its own size, which Report
            // computes and caches.
            for (int i = 0; i < this.reports.size(); i++) {
                fieldsSize += CodedOutputStream.computeMessageSize(4, this.reports.get(i));
            }
            int totalSize = fieldsSize + this.unknownFields.getSerializedSize();
            this.memoizedSerializedSize = totalSize;
            return totalSize;
        }

        public final List<Report> getReportsList() {
            return this.reports;
        }

        public final int getReportsCount() {
            return this.reports.size();
        }

        /**
         * Builder for Envelope2 with the same copy-before-write pattern; its getters read the
         * current instance without copying.
         */
        public static final class EnvelopeBuilder extends GeneratedMessageLite.Builder<Envelope2, EnvelopeBuilder> implements MessageLiteOrBuilder {
            EnvelopeBuilder() {
                super(Envelope2.DEFAULT_INSTANCE);
            }

            public final Report getReports(int index) {
                return ((Envelope2) this.instance).getReports(index);
            }

            public final EnvelopeBuilder setReports(int index, ReportBuilder builderForValue) {
                // The Report builder is built immediately into the slot at index, which must
                // already exist.
                copyOnWrite();
                ((Envelope2) this.instance).setReports(index, builderForValue);
                return this;
            }

            public final EnvelopeBuilder setSession(AppInfoBuilder builderForValue) {
                copyOnWrite();
                ((Envelope2) this.instance).setSession(builderForValue);
                return this;
            }

            public final EnvelopeBuilder setSession(AppInfo value) {
                copyOnWrite();
                ((Envelope2) this.instance).setSession(value);
                return this;
            }

            public final EnvelopeBuilder addReports(ReportBuilder builderForValue) {
                // Appends a snapshot of the Report builder after any reports already present.
                copyOnWrite();
                ((Envelope2) this.instance).addReports(builderForValue);
                return this;
            }

            public final EnvelopeBuilder setNetwork(RequestHeadersBuilder builderForValue) {
                copyOnWrite();
                ((Envelope2) this.instance).setNetwork(builderForValue);
                return this;
            }

            public final EnvelopeBuilder setName(String value) {
                // A null name fails in Envelope2.setName with NullPointerException after the
                // instance has been copied.
                copyOnWrite();
                ((Envelope2) this.instance).setName(value);
                return this;
            }

            public final String getName() {
                return ((Envelope2) this.instance).getName();
            }

            /**
             * Returns AppInfo's default instance when no session has been set, never null.
             */
            public final AppInfo getSession() {
                return ((Envelope2) this.instance).getSession();
            }

            public final RequestHeaders getNetwork() {
                return ((Envelope2) this.instance).getNetwork();
            }

            public final int getReportsCount() {
                return ((Envelope2) this.instance).getReportsCount();
            }
        }
    }
}
