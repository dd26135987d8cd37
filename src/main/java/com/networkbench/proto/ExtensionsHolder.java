/*
 * Three protobuf-lite message types: SessionTrace holds an optional MetricData header plus
 * repeated Event and Metric entries, Event carries a 64-bit timestamp, an int count and two
 * strings, and Metric carries three ints and five strings. Each message is built through its
 * nested Builder, whose public setters call copyOnWrite() and then the message's own setter on the
 * wrapped instance. Parsing enters through parseFrom or parser() and ends in
 * dynamicMethod(MERGE_FROM_STREAM), where a tag loop fills the fields one at a time. Output goes
 * through writeTo. getSerializedSize must skip exactly the fields writeTo skips, because the size
 * it caches has to match the bytes written.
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
import java.util.Collections;
import java.util.List;

public final class ExtensionsHolder {
    public static void registerAllExtensions(ExtensionRegistryLite registry) {
    }

    private ExtensionsHolder() {
    }

    /**
     * The header is stored as a reference that may be null, which means unset. Both lists start as
     * the shared empty protobuf list. They are copied into a modifiable list only on the first
     * write, whether that write comes from a setter, the parse loop or a merge.
     */
    public static final class SessionTrace extends GeneratedMessageLite<SessionTrace, SessionTrace.Builder> implements MessageLiteOrBuilder {
        public static final int HEADER_FIELD_NUMBER = 1;
        public static final int EVENTS_FIELD_NUMBER = 2;
        public static final int METRICS_FIELD_NUMBER = 3;
        /**
         * newBuilder, parser(), getDefaultInstance() and each Builder all start from this shared
         * instance. The static block below freezes it, so its lists can never be changed in place.
         */
        static final SessionTrace DEFAULT_INSTANCE = new SessionTrace();
        /**
         * Starts as null. GET_PARSER creates it the first time it is asked for. volatile makes the
         * fully built parser visible to other threads before they read the field.
         */
        private static volatile Parser<SessionTrace> PARSER;
        private int presenceBits;
        /**
         * Null means the header was never set. getHeader() turns null into
         * MetricData.getDefaultInstance(), but writeTo and getSerializedSize test this field
         * directly.
         */
        private MetricData header;
        private Internal.ProtobufList<Event> events = emptyProtobufList();
        private Internal.ProtobufList<Metric> metrics = emptyProtobufList();

        static {
            // Static initializers run in textual order, so DEFAULT_INSTANCE is already assigned
            // here. Moving this block above the field would call makeImmutable() on null.
            DEFAULT_INSTANCE.makeImmutable();
        }

        private SessionTrace() {
        }

        /**
         * The builder starts from the default instance, so it has no fields of its own. It then
         * receives every set field of prototype through mergeFrom.
         */
        public static Builder newBuilder(SessionTrace prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        /**
         * If the parse loop hits malformed bytes, it throws a RuntimeException that wraps an
         * InvalidProtocolBufferException. The library's parseFrom passes that cause on to the
         * caller as the declared exception.
         */
        public static SessionTrace parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return (SessionTrace) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        /**
         * The index must lie in 0..size-1, as List.set requires. A null builder fails at
         * builder.build() after the list may already have been replaced.
         */
        private void setEvent(int index, Event.Builder builder) {
            ensureEventsIsMutable();
            this.events.set(index, builder.build());
        }

        /**
         * The null check runs before ensureEventsIsMutable. So a null value throws while the list
         * is still untouched, unlike the builder overload above.
         */
        private void setEvent(int index, Event value) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureEventsIsMutable();
            this.events.set(index, value);
        }

        /**
         * Same order as setEvent(int, Event.Builder): the metrics list may already be copied
         * before builder.build() runs, and a null builder throws only then.
         */
        private void setMetric(int index, Metric.Builder builder) {
            ensureMetricsIsMutable();
            this.metrics.set(index, builder.build());
        }

        private void setMetric(int index, Metric value) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureMetricsIsMutable();
            this.metrics.set(index, value);
        }

        /**
         * Replaces the whole header with the built message, with no merge into the previous one. A
         * null builder throws at build() and leaves header as it was.
         */
        private void setHeader(MetricDataBuilder builder) {
            this.header = builder.build();
        }

        private void setHeader(MetricData value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.header = value;
        }

        /**
         * Appends at the end, so the new event gets index getEventsCount()-1.
         */
        private void addEvent(Event.Builder builder) {
            ensureEventsIsMutable();
            this.events.add(builder.build());
        }

        private void addEvent(Event value) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureEventsIsMutable();
            this.events.add(value);
        }

        private void addMetric(Metric.Builder builder) {
            ensureMetricsIsMutable();
            this.metrics.add(builder.build());
        }

        private void addMetric(Metric value) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureMetricsIsMutable();
            this.metrics.add(value);
        }

        /**
         * Appends the entries of values after the existing events, in iteration order.
         */
        private void addAllEvents(Iterable<? extends Event> values) {
            ensureEventsIsMutable();
            AbstractMessageLite.addAll(values, this.events);
        }

        /**
         * Inserts at index and shifts later entries up by one. index may be 0..size: with two
         * events, index 2 appends and index 3 throws IndexOutOfBoundsException.
         */
        private void addEvent(int index, Event.Builder builder) {
            ensureEventsIsMutable();
            this.events.add(index, builder.build());
        }

        private void addEvent(int index, Event value) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureEventsIsMutable();
            this.events.add(index, value);
        }

        /**
         * Same insertion rule as addEvent(int, ...): index may be 0..size, and a null builder
         * throws at build() after the list may already be copied.
         */
        private void addMetric(int index, Metric.Builder builder) {
            ensureMetricsIsMutable();
            this.metrics.add(index, builder.build());
        }

        private void addMetric(int index, Metric value) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureMetricsIsMutable();
            this.metrics.add(index, value);
        }

        private void addAllMetrics(Iterable<? extends Metric> values) {
            ensureMetricsIsMutable();
            AbstractMessageLite.addAll(values, this.metrics);
        }

        /**
         * Shifts later events down by one. An index outside 0..size-1 throws from the list's
         * remove.
         */
        final void removeEvent(int index) {
            ensureEventsIsMutable();
            this.events.remove(index);
        }

        final void removeMetric(int index) {
            ensureMetricsIsMutable();
            this.metrics.remove(index);
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static SessionTrace getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<SessionTrace> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        /**
         * Every write path calls this first, and the parse loop repeats the check inline. So
         * events is only changed while events.isModifiable() is true; otherwise it is first replaced by
         * mutableCopy(events).
         */
        private void ensureEventsIsMutable() {
            if (!this.events.isModifiable()) {
                this.events = GeneratedMessageLite.mutableCopy(this.events);
            }
        }

        /**
         * Swaps in the shared empty list rather than clearing in place. A list that
         * getEventsList() returned earlier keeps its old contents.
         */
        final void clearEvents() {
            this.events = emptyProtobufList();
        }

        private void ensureMetricsIsMutable() {
            if (!this.metrics.isModifiable()) {
                this.metrics = GeneratedMessageLite.mutableCopy(this.metrics);
            }
        }

        /**
         * Same swap as clearEvents(); the next metric write copies the empty list before adding to
         * it.
         */
        final void clearMetrics() {
            this.metrics = emptyProtobufList();
        }

        public final MetricData getHeader() {
            // Never returns null, so callers cannot tell an unset header from one set to
            // MetricData's default. Only the field itself (null or not) decides whether field 1 is
            // written.
            return this.header == null ? MetricData.getDefaultInstance() : this.header;
        }

        public final Event getEvent(int index) {
            return (Event) this.events.get(index);
        }

        @Override
        protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg1, Object arg2) {
            GeneratedMessageLite.Visitor visitor;
            CodedInputStream input;
            ExtensionRegistryLite extensionRegistry;
            boolean done;
            int tag;
            MetricDataBuilder subBuilder;
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new SessionTrace();
                case IS_INITIALIZED:
                    return DEFAULT_INSTANCE;
                case MAKE_IMMUTABLE:
                    // Freezes both lists, so any later write through ensureEventsIsMutable or
                    // ensureMetricsIsMutable copies them first. The header reference is not
                    // touched here.
                    this.events.makeImmutable();
                    this.metrics.makeImmutable();
                    return null;
                case NEW_BUILDER:
                    return new Builder();
                case VISIT:
                    visitor = (GeneratedMessageLite.Visitor) arg1;
                    SessionTrace other = (SessionTrace) arg2;
                    // For the merge visitor, a header present in both messages is merged field by
                    // field, and a header present in only one of them is kept.
                    this.header = visitor.visitMessage(this.header, other.header);
                    // For the merge visitor, the entries of other are appended after this
                    // message's own. Example: events [a] merged with [b, c] gives [a, b, c].
                    this.events = visitor.visitList(this.events, other.events);
                    this.metrics = visitor.visitList(this.metrics, other.metrics);
                    // presenceBits is combined only for the visitor MergeFromVisitor.INSTANCE; for any other visitor
                    // it is left unchanged.
                    if (visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
                        this.presenceBits |= other.presenceBits;
                    }
                    return this;
                case MERGE_FROM_STREAM:
                    input = (CodedInputStream) arg1;
                    extensionRegistry = (ExtensionRegistryLite) arg2;
                    done = false;
                    while (!done) {
                        try {
                            // readTag() returns 0 at the end of the input, which ends the loop
                            // through case 0.
                            tag = input.readTag();
                            switch (tag) {
                                case 0:
                                    done = true;
                                    break;
                                // A tag is (field number << 3) | wire type. So 10 is field 1,
                                // header, with wire type 2, length-delimited. Field 1 sent with
                                // any other wire type falls through to default.
                                case 10:
                                    subBuilder = null;
                                    if (this.header != null) {
                                        // Kept only when a header was already read. A second
                                        // field-1 record then merges into the first instead of
                                        // replacing it, as the protobuf format requires.
                                        subBuilder = this.header.toBuilder();
                                    }
                                    this.header = (MetricData) input.readMessage(MetricData.parser(), extensionRegistry);
                                    if (subBuilder == null) {
                                        break;
                                    }
                                    subBuilder.mergeFrom(this.header);
                                    this.header = (MetricData) subBuilder.buildPartial();
                                    break;
                                // Tag 18 is field 2 with wire type 2. Each record appends one
                                // Event, so entries keep the order they have on the wire.
                                case 18:
                                    // The same check as ensureEventsIsMutable, repeated inline:
                                    // the list is replaced by mutableCopy(events) before any add while
                                    // events.isModifiable() is false.
                                    if (!this.events.isModifiable()) {
                                        this.events = GeneratedMessageLite.mutableCopy(this.events);
                                    }
                                    this.events.add((Event) input.readMessage(Event.parser(), extensionRegistry));
                                    break;
                                // Tag 26 is field 3 with wire type 2. It is handled like case 18,
                                // but for the metrics list.
                                case 26:
                                    if (!this.metrics.isModifiable()) {
                                        this.metrics = GeneratedMessageLite.mutableCopy(this.metrics);
                                    }
                                    this.metrics.add((Metric) input.readMessage(Metric.parser(), extensionRegistry));
                                    break;
                                // Any other tag goes to parseUnknownField(tag, input). When that returns false,
                                // the loop ends just as at tag 0, and whatever was read so far
                                // stays in this message.
                                default:
                                    if (parseUnknownField(tag, input)) {
                                        break;
                                    }
                                    done = true;
                                    break;
                            }
                        } catch (InvalidProtocolBufferException e) {
                            // setUnfinishedMessage(this) attaches whatever was parsed before the
                            // error to the exception.
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        } catch (IOException e2) {
                            // Plain I/O failures are rewrapped as InvalidProtocolBufferException,
                            // so callers see only one exception type from parsing.
                            throw new RuntimeException(new InvalidProtocolBufferException(e2.getMessage()).setUnfinishedMessage(this));
                        }
                    }
                    // falls through: a finished merge returns the default instance
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    // Double-checked locking: the lock is taken only while PARSER is still null,
                    // and the second check stops two threads from each creating one.
                    if (PARSER == null) {
                        synchronized (SessionTrace.class) {
                            if (PARSER == null) {
                                PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                default:
                    // Any MethodToInvoke value without a case above is rejected here.
                    throw new UnsupportedOperationException();
            }
        }

        /**
         * Fields are written in ascending number: the header only when non-null, then every event
         * and every metric in list order, then this.unknownFields. A non-null header holding only defaults is
         * still written.
         */
        @Override
        public final void writeTo(CodedOutputStream output) throws IOException {
            if (this.header != null) {
                // writeMessage(1, ...) emits tag 10 followed by the length and the header bytes,
                // the same form that case 10 of the parse loop reads.
                output.writeMessage(1, getHeader());
            }
            for (int i = 0; i < this.events.size(); i++) {
                output.writeMessage(2, this.events.get(i));
            }
            for (int i2 = 0; i2 < this.metrics.size(); i2++) {
                output.writeMessage(3, this.metrics.get(i2));
            }
            // Re-emits the fields that parseUnknownField collected during parsing, so unknown data
            // survives a parse-then-write round trip.
            this.unknownFields.writeTo(output);
        }

        public final Metric getMetric(int index) {
            // index must lie in 0..getMetricsCount()-1, otherwise the list's get throws.
            return (Metric) this.metrics.get(index);
        }

        public final List<Event> getEventsList() {
            // Returns the internal list itself. Once the message is made immutable, this list
            // rejects changes.
            return this.events;
        }

        public final int getEventsCount() {
            return this.events.size();
        }

        /**
         * memoizedSerializedSize caches the size. -1 means not yet computed, and any other value is returned without
         * looking at the fields. Each term must use the same condition as writeTo(output) so the size
         * matches the bytes written. Example: header unset, two events, no metrics gives only two
         * field-2 terms plus unknownFields.getSerializedSize().
         */
        @Override
        public final int getSerializedSize() {
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            int computeMessageSize;
            int size2 = 0;
            if (this.header != null) {
                // computeMessageSize is one tag byte plus the length varint plus the header's own
                // size. Example: a header of 4 bytes gives 1 + 1 + 4 = 6.
                size2 = 0 + CodedOutputStream.computeMessageSize(1, getHeader());
            }
            for (int i = 0; i < this.events.size(); i++) {
                size2 += CodedOutputStream.computeMessageSize(2, this.events.get(i));
            }
            for (computeMessageSize = 0; computeMessageSize < this.metrics.size(); computeMessageSize++) {
                size2 += CodedOutputStream.computeMessageSize(3, this.metrics.get(computeMessageSize));
            }
            computeMessageSize = size2 + this.unknownFields.getSerializedSize();
            this.memoizedSerializedSize = computeMessageSize;
            return computeMessageSize;
        }

        public final List<Metric> getMetricsList() {
            return this.metrics;
        }

        public final int getMetricsCount() {
            return this.metrics.size();
        }

        /**
         * Reads go straight to the wrapped message this.instance. Every mutator calls copyOnWrite() before
         * delegating and returns this for chaining.
         */
        public static final class Builder extends GeneratedMessageLite.Builder<SessionTrace, Builder> implements MessageLiteOrBuilder {
            /**
             * The library builder receives DEFAULT_INSTANCE as the prototype for the message it
             * builds.
             */
            Builder() {
                super(SessionTrace.DEFAULT_INSTANCE);
            }

            public final MetricData getHeader() {
                // Reads through to the wrapped instance, so it shows changes made through this
                // builder so far.
                return ((SessionTrace) this.instance).getHeader();
            }

            /**
             * The index must already exist (0..size-1), because this replaces an event rather than
             * inserting one.
             */
            public final Builder setEvent(int index, Event.Builder builder) {
                copyOnWrite();
                ((SessionTrace) this.instance).setEvent(index, builder);
                return this;
            }

            public final Builder setEvent(int index, Event value) {
                copyOnWrite();
                ((SessionTrace) this.instance).setEvent(index, value);
                return this;
            }

            public final Builder setMetric(int index, Metric.Builder builder) {
                copyOnWrite();
                ((SessionTrace) this.instance).setMetric(index, builder);
                return this;
            }

            public final Builder setMetric(int index, Metric value) {
                copyOnWrite();
                ((SessionTrace) this.instance).setMetric(index, value);
                return this;
            }

            /**
             * The header is replaced, not merged. To change one field of an existing header, build
             * a new header from getHeader() first.
             */
            public final Builder setHeader(MetricDataBuilder builder) {
                copyOnWrite();
                ((SessionTrace) this.instance).setHeader(builder);
                return this;
            }

            public final Builder setHeader(MetricData value) {
                copyOnWrite();
                ((SessionTrace) this.instance).setHeader(value);
                return this;
            }

            public final Builder addEvent(Event.Builder builder) {
                copyOnWrite();
                ((SessionTrace) this.instance).addEvent(builder);
                return this;
            }

            public final Builder addEvent(Event value) {
                copyOnWrite();
                ((SessionTrace) this.instance).addEvent(value);
                return this;
            }

            public final Builder addMetric(Metric.Builder builder) {
                copyOnWrite();
                ((SessionTrace) this.instance).addMetric(builder);
                return this;
            }

            public final Builder addMetric(Metric value) {
                copyOnWrite();
                ((SessionTrace) this.instance).addMetric(value);
                return this;
            }

            /**
             * Appends the events in iteration order after the existing ones.
             */
            public final Builder addAllEvents(Iterable<? extends Event> values) {
                copyOnWrite();
                ((SessionTrace) this.instance).addAllEvents(values);
                return this;
            }

            public final Event getEvent(int index) {
                return ((SessionTrace) this.instance).getEvent(index);
            }

            /**
             * Later events shift down by one, so indexes held by callers move.
             */
            public final Builder removeEvent(int index) {
                copyOnWrite();
                ((SessionTrace) this.instance).removeEvent(index);
                return this;
            }

            public final Builder addEvent(int index, Event.Builder builder) {
                copyOnWrite();
                ((SessionTrace) this.instance).addEvent(index, builder);
                return this;
            }

            public final Builder addEvent(int index, Event value) {
                copyOnWrite();
                ((SessionTrace) this.instance).addEvent(index, value);
                return this;
            }

            public final Builder addMetric(int index, Metric.Builder builder) {
                copyOnWrite();
                ((SessionTrace) this.instance).addMetric(index, builder);
                return this;
            }

            public final Builder addMetric(int index, Metric value) {
                copyOnWrite();
                ((SessionTrace) this.instance).addMetric(index, value);
                return this;
            }

            public final Builder addAllMetrics(Iterable<? extends Metric> values) {
                copyOnWrite();
                ((SessionTrace) this.instance).addAllMetrics(values);
                return this;
            }

            public final List<Event> getEventsList() {
                // A read-only view, so entries can be changed only through this builder's add,
                // set, remove and clear methods.
                return Collections.unmodifiableList(((SessionTrace) this.instance).getEventsList());
            }

            public final int getEventsCount() {
                return ((SessionTrace) this.instance).getEventsCount();
            }

            public final Metric getMetric(int index) {
                return ((SessionTrace) this.instance).getMetric(index);
            }

            /**
             * Empties the list, and the next addEvent starts again from an empty list.
             */
            public final Builder clearEvents() {
                copyOnWrite();
                ((SessionTrace) this.instance).clearEvents();
                return this;
            }

            public final Builder removeMetric(int index) {
                copyOnWrite();
                ((SessionTrace) this.instance).removeMetric(index);
                return this;
            }

            public final List<Metric> getMetricsList() {
                // Read-only for the same reason as getEventsList().
                return Collections.unmodifiableList(((SessionTrace) this.instance).getMetricsList());
            }

            public final int getMetricsCount() {
                return ((SessionTrace) this.instance).getMetricsCount();
            }

            public final Builder clearMetrics() {
                copyOnWrite();
                ((SessionTrace) this.instance).clearMetrics();
                return this;
            }
        }
    }

    /**
     * All four fields use zero or "" as "unset": they are skipped on write and treated as absent
     * when merging. So an explicit 0 or "" cannot be told apart from a field that was never set.
     */
    public static final class Event extends GeneratedMessageLite<Event, Event.Builder> implements MessageLiteOrBuilder {
        public static final int TIMESTAMP_FIELD_NUMBER = 1;
        public static final int COUNT_FIELD_NUMBER = 2;
        public static final int NAME_FIELD_NUMBER = 3;
        public static final int VALUE_FIELD_NUMBER = 4;
        /**
         * Shared empty Event, frozen in the static block below. newBuilder, parser() and each
         * Builder start from it.
         */
        static final Event DEFAULT_INSTANCE = new Event();
        private static volatile Parser<Event> PARSER;
        private long timestamp;
        private int count;
        /**
         * Never null, because setName rejects null. The empty string means unset and is not
         * written.
         */
        private String name = "";
        private String value = "";

        static {
            DEFAULT_INSTANCE.makeImmutable();
        }

        private Event() {
        }

        public static Builder newBuilder(Event prototype) {
            // The first cast converts toBuilder()'s return type. The outer cast narrows
            // mergeFrom's return type back to Builder.
            return (Builder) ((Builder) DEFAULT_INSTANCE.toBuilder()).mergeFrom(prototype);
        }

        public static Event parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return (Event) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        /**
         * Any int is accepted. 0 makes writeTo skip field 2.
         */
        private void setCount(int value) {
            this.count = value;
        }

        private void setTimestamp(long value) {
            this.timestamp = value;
        }

        /**
         * The empty string is accepted here but is then left out of writeTo and getSerializedSize.
         */
        private void setName(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.name = value;
        }

        private void setValue(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.value = value;
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Event getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<Event> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        public final long getTimestamp() {
            return this.timestamp;
        }

        @Override
        protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg1, Object arg2) {
            GeneratedMessageLite.Visitor visitor;
            CodedInputStream input;
            boolean done;
            int tag;
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new Event();
                case IS_INITIALIZED:
                    return DEFAULT_INSTANCE;
                case MAKE_IMMUTABLE:
                    // There are only primitives and Strings, so there is nothing to freeze.
                    return null;
                case NEW_BUILDER:
                    return new Builder();
                case VISIT:
                    visitor = (GeneratedMessageLite.Visitor) arg1;
                    Event other = (Event) arg2;
                    // For the merge visitor, each value of other wins only where it is non-zero or
                    // non-empty. Example: this.count 5 with other.count 0 stays 5, but with
                    // other.count 7 it becomes 7.
                    this.timestamp = visitor.visitLong(this.timestamp != 0, this.timestamp, other.timestamp != 0, other.timestamp);
                    this.count = visitor.visitInt(this.count != 0, this.count, other.count != 0, other.count);
                    this.name = visitor.visitString(!this.name.isEmpty(), this.name, !other.name.isEmpty(), other.name);
                    // true ^ other.value.isEmpty() gives the same result as !other.value.isEmpty()
                    // on the lines above.
                    this.value = visitor.visitString(!this.value.isEmpty(), this.value, true ^ other.value.isEmpty(), other.value);
                    GeneratedMessageLite.MergeFromVisitor mergeVisitor = GeneratedMessageLite.MergeFromVisitor.INSTANCE;
                    return this;
                case MERGE_FROM_STREAM:
                    input = (CodedInputStream) arg1;
                    done = false;
                    while (!done) {
                        try {
                            tag = input.readTag();
                            switch (tag) {
                                case 0:
                                    done = true;
                                    break;
                                case 8:
                                    // Tag 8 is field 1 with wire type 0 (varint). A repeated
                                    // field-1 record overwrites the earlier value.
                                    this.timestamp = input.readInt64();
                                    break;
                                case 16:
                                    // Tag 16 is field 2 as a varint, read as a 32-bit int.
                                    this.count = input.readInt32();
                                    break;
                                case 26:
                                    // Tag 26 is field 3 with wire type 2. readStringRequireUtf8
                                    // throws InvalidProtocolBufferException on bytes that are not
                                    // valid UTF-8.
                                    this.name = input.readStringRequireUtf8();
                                    break;
                                case 34:
                                    // Tag 34 is field 4 with wire type 2, read with the same UTF-8
                                    // check.
                                    this.value = input.readStringRequireUtf8();
                                    break;
                                default:
                                    // Matching is by whole tag, so a known field number sent with
                                    // the wrong wire type also lands here and is kept as an
                                    // unknown field.
                                    if (parseUnknownField(tag, input)) {
                                        break;
                                    }
                                    done = true;
                                    break;
                            }
                        } catch (InvalidProtocolBufferException e) {
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        } catch (IOException e2) {
                            throw new RuntimeException(new InvalidProtocolBufferException(e2.getMessage()).setUnfinishedMessage(this));
                        }
                    }
                    // falls through: a finished merge returns the default instance
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    if (PARSER == null) {
                        synchronized (Event.class) {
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

        @Override
        public final void writeTo(CodedOutputStream output) throws IOException {
            // The same zero and empty tests as in VISIT and getSerializedSize. Changing one
            // without the others breaks the size cache or the merge rules.
            if (this.timestamp != 0) {
                output.writeInt64(1, this.timestamp);
            }
            if (this.count != 0) {
                // A negative count is written as a sign-extended varint, so it always takes 10
                // bytes after the tag.
                output.writeInt32(2, this.count);
            }
            if (!this.name.isEmpty()) {
                output.writeString(3, getName());
            }
            if (!this.value.isEmpty()) {
                output.writeString(4, getValue());
            }
            this.unknownFields.writeTo(output);
        }

        public final int getCount() {
            // Returns 0 both when the count was never set and when it was explicitly set to 0.
            return this.count;
        }

        public final String getName() {
            return this.name;
        }

        /**
         * Cached in memoizedSerializedSize as in SessionTrace, with -1 meaning not computed. Example: with only name
         * set, the result is one field-3 term plus unknownFields.getSerializedSize().
         */
        @Override
        public final int getSerializedSize() {
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            int size2 = 0;
            if (this.timestamp != 0) {
                // Example: timestamp 300 gives a 1-byte tag plus a 2-byte varint, 3 bytes in all.
                size2 = 0 + CodedOutputStream.computeInt64Size(1, this.timestamp);
            }
            if (this.count != 0) {
                size2 += CodedOutputStream.computeInt32Size(2, this.count);
            }
            if (!this.name.isEmpty()) {
                // computeStringSize counts the tag, the length varint and the UTF-8 bytes.
                // Example: "ab" gives 1 + 1 + 2 = 4.
                size2 += CodedOutputStream.computeStringSize(3, getName());
            }
            if (!this.value.isEmpty()) {
                size2 += CodedOutputStream.computeStringSize(4, getValue());
            }
            size = size2 + this.unknownFields.getSerializedSize();
            this.memoizedSerializedSize = size;
            return size;
        }

        public final String getValue() {
            return this.value;
        }

        /**
         * Follows the pattern of SessionTrace.Builder: reads go straight to this.instance, and
         * each setter calls copyOnWrite() first and returns this.
         */
        public static final class Builder extends GeneratedMessageLite.Builder<Event, Builder> implements MessageLiteOrBuilder {
            Builder() {
                super(Event.DEFAULT_INSTANCE);
            }

            public final long getTimestamp() {
                return ((Event) this.instance).getTimestamp();
            }

            public final Builder setCount(int value) {
                copyOnWrite();
                ((Event) this.instance).setCount(value);
                return this;
            }

            public final Builder setTimestamp(long value) {
                copyOnWrite();
                ((Event) this.instance).setTimestamp(value);
                return this;
            }

            /**
             * A null name throws NullPointerException from the message's setter after
             * copyOnWrite() has already run.
             */
            public final Builder setName(String name) {
                copyOnWrite();
                ((Event) this.instance).setName(name);
                return this;
            }

            public final int getCount() {
                return ((Event) this.instance).getCount();
            }

            public final Builder setValue(String value) {
                copyOnWrite();
                ((Event) this.instance).setValue(value);
                return this;
            }

            public final String getName() {
                return ((Event) this.instance).getName();
            }

            public final String getValue() {
                return ((Event) this.instance).getValue();
            }
        }
    }

    /**
     * Three int fields and five string fields, all optional in the proto3 sense: zero or "" means
     * absent. They are numbered 1 to 8 in declaration order, and the parse tags, writeTo and
     * getSerializedSize use that same numbering.
     */
    public static final class Metric extends GeneratedMessageLite<Metric, Metric.Builder> implements MessageLiteOrBuilder {
        public static final int TYPE_FIELD_NUMBER = 1;
        public static final int LEVEL_FIELD_NUMBER = 2;
        public static final int CODE_FIELD_NUMBER = 3;
        public static final int LABEL_FIELD_NUMBER = 4;
        public static final int SOURCE_FIELD_NUMBER = 5;
        public static final int TARGET_FIELD_NUMBER = 6;
        public static final int HOST_FIELD_NUMBER = 7;
        public static final int PATH_FIELD_NUMBER = 8;
        /**
         * Shared empty Metric that every builder and parser starts from. The static block below
         * freezes it.
         */
        static final Metric DEFAULT_INSTANCE = new Metric();
        private static volatile Parser<Metric> PARSER;
        private int type;
        private int level;
        private int code;
        /**
         * Like the four other strings below, this is never null, because its setter rejects null;
         * "" means unset.
         */
        private String label = "";
        private String source = "";
        private String target = "";
        private String host = "";
        private String path = "";

        static {
            DEFAULT_INSTANCE.makeImmutable();
        }

        private Metric() {
        }

        public static Builder newBuilder(Metric prototype) {
            // Builds a new builder from the default instance and merges every set field of
            // prototype into it.
            return (Builder) ((Builder) DEFAULT_INSTANCE.toBuilder()).mergeFrom(prototype);
        }

        public static Metric parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return (Metric) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        /**
         * Any int, negative ones included, is accepted. 0 makes the field disappear from the wire.
         */
        private void setType(int value) {
            this.type = value;
        }

        private void setLabel(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.label = value;
        }

        private void setLevel(int value) {
            this.level = value;
        }

        private void setSource(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.source = value;
        }

        private void setCode(int value) {
            this.code = value;
        }

        private void setTarget(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.target = value;
        }

        /**
         * Package-private, unlike the private setters above. It keeps the same null check and does
         * not call copyOnWrite() itself.
         */
        final void setHost(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.host = value;
        }

        final void setPath(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.path = value;
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Metric getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<Metric> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        public final int getType() {
            return this.type;
        }

        @Override
        protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg1, Object arg2) {
            GeneratedMessageLite.Visitor visitor;
            CodedInputStream input;
            boolean done;
            int tag;
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new Metric();
                case IS_INITIALIZED:
                    return DEFAULT_INSTANCE;
                case MAKE_IMMUTABLE:
                    return null;
                case NEW_BUILDER:
                    return new Builder();
                case VISIT:
                    visitor = (GeneratedMessageLite.Visitor) arg1;
                    Metric other = (Metric) arg2;
                    // For the merge visitor, each non-zero or non-empty value of other replaces
                    // this one, and zero or empty values of other leave this one unchanged.
                    this.type = visitor.visitInt(this.type != 0, this.type, other.type != 0, other.type);
                    this.level = visitor.visitInt(this.level != 0, this.level, other.level != 0, other.level);
                    this.code = visitor.visitInt(this.code != 0, this.code, other.code != 0, other.code);
                    this.label = visitor.visitString(!this.label.isEmpty(), this.label, !other.label.isEmpty(), other.label);
                    this.source = visitor.visitString(!this.source.isEmpty(), this.source, !other.source.isEmpty(), other.source);
                    this.target = visitor.visitString(!this.target.isEmpty(), this.target, !other.target.isEmpty(), other.target);
                    this.host = visitor.visitString(!this.host.isEmpty(), this.host, !other.host.isEmpty(), other.host);
                    // true ^ other.path.isEmpty() gives the same result as the !isEmpty() tests on
                    // the lines above.
                    this.path = visitor.visitString(!this.path.isEmpty(), this.path, true ^ other.path.isEmpty(), other.path);
                    GeneratedMessageLite.MergeFromVisitor mergeVisitor = GeneratedMessageLite.MergeFromVisitor.INSTANCE;
                    return this;
                case MERGE_FROM_STREAM:
                    input = (CodedInputStream) arg1;
                    done = false;
                    while (!done) {
                        try {
                            tag = input.readTag();
                            switch (tag) {
                                case 0:
                                    done = true;
                                    break;
                                // Tags 8, 16 and 24 are fields 1 to 3 with wire type 0, each read
                                // as a 32-bit int.
                                case 8:
                                    this.type = input.readInt32();
                                    break;
                                case 16:
                                    this.level = input.readInt32();
                                    break;
                                case 24:
                                    this.code = input.readInt32();
                                    break;
                                // Tags 34 to 66, rising by 8, are fields 4 to 8 with wire type 2.
                                // Each is read as a UTF-8-checked string, and a repeated record
                                // overwrites the earlier value.
                                case 34:
                                    this.label = input.readStringRequireUtf8();
                                    break;
                                case 42:
                                    this.source = input.readStringRequireUtf8();
                                    break;
                                case 50:
                                    this.target = input.readStringRequireUtf8();
                                    break;
                                case 58:
                                    this.host = input.readStringRequireUtf8();
                                    break;
                                case 66:
                                    this.path = input.readStringRequireUtf8();
                                    break;
                                default:
                                    // Unknown tags, and known numbers with an unexpected wire
                                    // type, are kept in unknownFields and written back out by
                                    // writeTo.
                                    if (parseUnknownField(tag, input)) {
                                        break;
                                    }
                                    done = true;
                                    break;
                            }
                        } catch (InvalidProtocolBufferException e) {
                            // The partially filled Metric travels with the exception through
                            // setUnfinishedMessage.
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        } catch (IOException e2) {
                            throw new RuntimeException(new InvalidProtocolBufferException(e2.getMessage()).setUnfinishedMessage(this));
                        }
                    }
                    // falls through: a finished merge returns the default instance
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    if (PARSER == null) {
                        synchronized (Metric.class) {
                            if (PARSER == null) {
                                // Built at most once under the class lock and published through
                                // the volatile field.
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
         * Written in field order 1 to 8, skipping zeros and empty strings, then this.unknownFields last.
         */
        @Override
        public final void writeTo(CodedOutputStream output) throws IOException {
            if (this.type != 0) {
                output.writeInt32(1, this.type);
            }
            if (this.level != 0) {
                output.writeInt32(2, this.level);
            }
            if (this.code != 0) {
                output.writeInt32(3, this.code);
            }
            if (!this.label.isEmpty()) {
                output.writeString(4, getLabel());
            }
            if (!this.source.isEmpty()) {
                output.writeString(5, getSource());
            }
            if (!this.target.isEmpty()) {
                output.writeString(6, getTarget());
            }
            if (!this.host.isEmpty()) {
                output.writeString(7, getHost());
            }
            if (!this.path.isEmpty()) {
                output.writeString(8, getPath());
            }
            this.unknownFields.writeTo(output);
        }

        public final int getLevel() {
            return this.level;
        }

        public final int getCode() {
            return this.code;
        }

        /**
         * Must skip exactly the fields the writer skips, or the cached size in memoizedSerializedSize will not match
         * the bytes produced.
         */
        @Override
        public final int getSerializedSize() {
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            int i;
            int size2 = 0;
            if (this.type != 0) {
                // Example: type 1 gives a 1-byte tag plus a 1-byte varint, 2 bytes. A negative
                // type costs 11 bytes.
                size2 = 0 + CodedOutputStream.computeInt32Size(1, this.type);
            }
            if (this.level != 0) {
                size2 += CodedOutputStream.computeInt32Size(2, this.level);
            }
            if (this.code != 0) {
                size2 += CodedOutputStream.computeInt32Size(3, this.code);
            }
            if (!this.label.isEmpty()) {
                // Example: label "x" gives a tag, a length byte and one data byte, 3 bytes.
                size2 += CodedOutputStream.computeStringSize(4, getLabel());
            }
            if (!this.source.isEmpty()) {
                size2 += CodedOutputStream.computeStringSize(5, getSource());
            }
            if (!this.target.isEmpty()) {
                size2 += CodedOutputStream.computeStringSize(6, getTarget());
            }
            if (!this.host.isEmpty()) {
                size2 += CodedOutputStream.computeStringSize(7, getHost());
            }
            // Both branches leave the full field total in i before unknownFields.getSerializedSize() is added.
            if (!this.path.isEmpty()) {
                i = size2 + CodedOutputStream.computeStringSize(8, getPath());
            } else {
                i = size2;
            }
            i += this.unknownFields.getSerializedSize();
            // The cached total is returned as is on later calls, without looking at the fields
            // again.
            this.memoizedSerializedSize = i;
            return i;
        }

        public final String getLabel() {
            return this.label;
        }

        public final String getSource() {
            return this.source;
        }

        public final String getTarget() {
            return this.target;
        }

        public final String getHost() {
            return this.host;
        }

        public final String getPath() {
            return this.path;
        }

        /**
         * Follows the pattern of the other builders: getters read this.instance, and setters call
         * copyOnWrite(), delegate to the message's setter and return this.
         */
        public static final class Builder extends GeneratedMessageLite.Builder<Metric, Builder> implements MessageLiteOrBuilder {
            Builder() {
                super(Metric.DEFAULT_INSTANCE);
            }

            public final int getType() {
                return ((Metric) this.instance).getType();
            }

            public final Builder setType(int value) {
                copyOnWrite();
                ((Metric) this.instance).setType(value);
                return this;
            }

            /**
             * Null is rejected by the message's setter, and "" clears the field in effect.
             */
            public final Builder setLabel(String label) {
                copyOnWrite();
                ((Metric) this.instance).setLabel(label);
                return this;
            }

            public final int getLevel() {
                return ((Metric) this.instance).getLevel();
            }

            public final Builder setLevel(int value) {
                copyOnWrite();
                ((Metric) this.instance).setLevel(value);
                return this;
            }

            public final Builder setSource(String source) {
                copyOnWrite();
                ((Metric) this.instance).setSource(source);
                return this;
            }

            public final int getCode() {
                return ((Metric) this.instance).getCode();
            }

            public final Builder setCode(int value) {
                copyOnWrite();
                ((Metric) this.instance).setCode(value);
                return this;
            }

            public final Builder setTarget(String target) {
                copyOnWrite();
                ((Metric) this.instance).setTarget(target);
                return this;
            }

            /**
             * Delegates to the package-private setHost after copyOnWrite(), so the same null check
             * applies.
             */
            public final Builder setHost(String host) {
                copyOnWrite();
                ((Metric) this.instance).setHost(host);
                return this;
            }

            public final String getLabel() {
                return ((Metric) this.instance).getLabel();
            }

            /**
             * Same as setHost: a null path throws, and "" leaves field 8 out of the output.
             */
            public final Builder setPath(String path) {
                copyOnWrite();
                ((Metric) this.instance).setPath(path);
                return this;
            }

            public final String getSource() {
                return ((Metric) this.instance).getSource();
            }

            public final String getTarget() {
                return ((Metric) this.instance).getTarget();
            }

            public final String getHost() {
                return ((Metric) this.instance).getHost();
            }

            public final String getPath() {
                return ((Metric) this.instance).getPath();
            }
        }
    }
}
