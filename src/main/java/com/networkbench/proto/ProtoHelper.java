/*
 * Defines three protocol buffer lite message types. A Transaction carries times, a status code,
 * request strings, a repeated list of Marker records, nested MetricData and AppInfo messages and
 * repeated header strings, and an Action groups a name, an AppInfo, a RequestHeaders and a
 * repeated list of Transaction messages. Each class writes itself in writeTo() and reports a
 * matching byte count from getSerializedSize(), and the base class calls its dynamicMethod()
 * switch to create, freeze, merge and parse instances. Values are set through the nested builders,
 * which call copyOnWrite() and then forward to the message's own setters. Each class also keeps
 * one immutable DEFAULT_INSTANCE, which seeds its builders and its lazily created parser and
 * stands in for absent nested messages.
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

import java.io.IOException;
import java.util.Collections;
import java.util.List;

/**
 * A holder for the message classes and the registration hook; it has no state of its own.
 */
public final class ProtoHelper {

    /**
     * Private and empty so the holder is never instantiated; everything useful is a static nested
     * type or the static handle() method.
     */
    private ProtoHelper() {
    }

    /**
     * Registers the extensions declared with these messages; there are none.
     */
    public static void handle(ExtensionRegistryLite registry) {
    }

    /**
     * A record of a 64-bit timestamp and two strings under field numbers 1 to 3. It holds no
     * repeated or nested fields, so freezing it needs no list work, and a Transaction carries any
     * number of them under its field 7.
     */
    public static final class Marker extends GeneratedMessageLite<Marker, Marker.MarkerBuilder> implements MessageLiteOrBuilder {
        /**
         * Private, so new Marker objects come only from the static DEFAULT_INSTANCE initializer
         * and from NEW_MUTABLE_INSTANCE in dynamicMethod(); both string fields start as the empty
         * string.
         */
        private Marker() {
        }

        public static final int TIMESTAMP_FIELD_NUMBER = 1;
        /**
         * Zero counts as unset: writeTo() and getSerializedSize() skip it, so after a round trip a
         * timestamp explicitly set to 0 reads the same as one never set.
         */
        private long timestamp;

        /**
         * Reached only through MarkerBuilder.setTimestamp(), which calls copyOnWrite() first. Any
         * long is accepted, and a negative value takes ten varint bytes once encoded as int64.
         */
        private void setTimestamp(long value) {

            this.timestamp = value;
        }

        public final long getTimestamp() {
            return timestamp;
        }

        public static final int NAME_FIELD_NUMBER = 2;
        /**
         * Kept non-null: it starts as the empty string and the setter rejects null, so the
         * isEmpty() tests in writeTo(), getSerializedSize() and the visitor never meet a null.
         */
        private String name_ = "";

        private void setName(String value) {
            if (value == null) {
                throw new NullPointerException();
            }

            name_ = value;
        }

        public final String getName() {
            return name_;
        }

        public static final int VALUE_FIELD_NUMBER = 3;
        /**
         * Same rules as name_: it starts empty, the setter refuses null, and the empty string is
         * treated as absent when writing, sizing and merging.
         */
        private String value_ = "";

        private void setValue(String value) {
            if (value == null) {
                throw new NullPointerException();
            }

            value_ = value;
        }

        public final String getValue() {
            return value_;
        }

        @Override
        public final void writeTo(CodedOutputStream output) throws IOException {
            // Fields go out in ascending number order. Field 1 with varint wire type has tag 8,
            // that is (1 << 3) | 0, and a timestamp of 300 then costs one tag byte plus two varint
            // bytes.
            if (timestamp != 0) {
                output.writeInt64(1, timestamp);
            }
            // Strings are length-delimited under tags 18 and 26. getName() returns name_
            // unchanged, so the emptiness test and the written text refer to the same value.
            if (!name_.isEmpty()) {
                output.writeString(2, getName());
            }
            if (!value_.isEmpty()) {
                output.writeString(3, getValue());
            }
            // Fields the parser did not recognise are kept in unknownFields and written after the
            // known ones, so unrecognised data survives a parse followed by a new write.
            unknownFields.writeTo(output);
        }


        @Override
        public final int getSerializedSize() {
            // The total is cached in memoizedSerializedSize, and -1 marks it as not yet computed. Fields must stay
            // unchanged once this has run, or the cached value no longer matches what writeTo() writes.
            int s = memoizedSerializedSize;
            if (s == -1) {

                s = 0;
                // These conditions mirror those in writeTo(). A timestamp of 0 or an empty string
                // contributes no bytes.
                if (timestamp != 0) {
                    // For a timestamp of 300 this adds 3: one tag byte plus two varint bytes,
                    // because 300 needs more than the seven bits one varint byte holds.
                    s += CodedOutputStream.computeInt64Size(1, timestamp);
                }
                if (!name_.isEmpty()) {
                    // Counts tag, length prefix and UTF-8 bytes, so a name of "ab" adds 1 + 1 + 2
                    // = 4.
                    s += CodedOutputStream.computeStringSize(2, getName());
                }
                if (!value_.isEmpty()) {
                    s += CodedOutputStream.computeStringSize(3, getValue());
                }
                s += unknownFields.getSerializedSize();
                memoizedSerializedSize = s;
            }
            return s;
        }


        @Override
        protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            // The base class routes its generic operations through this switch; each case returns
            // the object that operation expects, and any constant without a case reaches the
            // UnsupportedOperationException at the end.
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new Marker();
                }
                case IS_INITIALIZED: {
                    return DEFAULT_INSTANCE;
                }
                case MAKE_IMMUTABLE: {
                    // Marker has no repeated lists, so there is nothing to freeze here.
                    return null;
                }
                case NEW_BUILDER: {
                    // Each call creates a separate MarkerBuilder; newBuilder() and toBuilder()
                    // obtain their builders through this case.
                    return new MarkerBuilder();
                }
                case VISIT: {
                    GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                    Marker other = (Marker) arg1;
                    // For each field the visitor gets whether this and other hold a non-default
                    // value, plus both values, and returns the value to keep. Zero and the empty
                    // string therefore count as unset, so a merge keeps this side's value wherever
                    // other's is zero or empty.
                    timestamp = visitor.visitLong(timestamp != 0, timestamp,
                            other.timestamp != 0, other.timestamp);
                    name_ = visitor.visitString(!name_.isEmpty(), name_,
                            !other.name_.isEmpty(), other.name_);
                    value_ = visitor.visitString(!value_.isEmpty(), value_,
                            !other.value_.isEmpty(), other.value_);
                    GeneratedMessageLite.MergeFromVisitor unknownFields = GeneratedMessageLite.MergeFromVisitor.INSTANCE;
                    return this;
                }
                case MERGE_FROM_STREAM: {
                    // Reads tag after tag until readTag() returns 0 at the end of input. A field
                    // that appears more than once overwrites its earlier value, so the last
                    // occurrence wins.
                    CodedInputStream input = (CodedInputStream) arg0;
                    boolean done = false;
                    while (!done) {
                        try {
                            int tag = input.readTag();
                            switch (tag) {
                                case 0:
                                    done = true;
                                    break;
                                case 8: {

                                    // Tag 8 is field 1 with varint wire type; readInt64 decodes
                                    // the varint into the full long.
                                    timestamp = input.readInt64();
                                    break;
                                }
                                case 18: {
                                    // Tag 18 is field 2, length-delimited. readStringRequireUtf8
                                    // throws InvalidProtocolBufferException when the bytes are not
                                    // valid UTF-8, and the catch below wraps it.
                                    String s = input.readStringRequireUtf8();

                                    name_ = s;
                                    break;
                                }
                                case 26: {
                                    // Tag 26 is field 3, decoded and checked in the same way as
                                    // the name.
                                    String s = input.readStringRequireUtf8();

                                    value_ = s;
                                    break;
                                }
                                default: {
                                    // Every unrecognised tag is passed to parseUnknownField(tag, input). A false
                                    // result stops the loop, and whatever follows in the input is
                                    // left unread.
                                    if (!parseUnknownField(tag, input)) {
                                        done = true;
                                    }
                                    break;
                                }
                            }
                        } catch (InvalidProtocolBufferException e) {
                            // Both kinds of failure leave as an unchecked RuntimeException
                            // wrapping an InvalidProtocolBufferException. A plain IOException is first turned into an InvalidProtocolBufferException that
                            // carries its message.
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        } catch (java.io.IOException e) {
                            throw new RuntimeException(
                                    new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                        }
                    }
                }
                // after merging, falls through and returns the default instance
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    // Double-checked lazy creation: the volatile PARSER is tested once without the
                    // lock and again while holding the Marker class lock, so concurrent first
                    // callers end up sharing one parser.
                    if (PARSER == null) {
                        synchronized (Marker.class) {
                            if (PARSER == null) {
                                // The parser is built around DEFAULT_INSTANCE, from which it
                                // obtains the Marker objects it fills.
                                PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser(
                                        DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                }
            }
            // Reached for any MethodToInvoke constant that has no case above.
            throw new UnsupportedOperationException();
        }

        /**
         * Shared immutable empty message, returned by getDefaultInstance(), used as the prototype
         * for every MarkerBuilder and as the base of the parser.
         */
        static final Marker DEFAULT_INSTANCE;

        static {
            DEFAULT_INSTANCE = new Marker();
            // MAKE_IMMUTABLE runs before any code can reach the instance, so the default instance
            // is frozen from the start.
            DEFAULT_INSTANCE.makeImmutable();
        }

        public static Marker getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Left null until the first GET_PARSER request; volatile so a thread that sees it non-null
         * also sees the finished parser.
         */
        private static volatile Parser<Marker> PARSER;

        public static Parser<Marker> parser() {
            // getParserForType() asks dynamicMethod() for GET_PARSER, so this returns the same
            // lazily created PARSER as every other caller.
            return DEFAULT_INSTANCE.getParserForType();
        }

        public static Marker parseFrom(
                byte[] data) throws InvalidProtocolBufferException {
            // Parses one whole byte array into a new Marker, starting from DEFAULT_INSTANCE;
            // malformed input is reported through the declared InvalidProtocolBufferException.
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static MarkerBuilder newBuilder() {
            // toBuilder() on DEFAULT_INSTANCE obtains its builder through NEW_BUILDER, so the cast
            // holds: that case only ever constructs a MarkerBuilder.
            return (MarkerBuilder) DEFAULT_INSTANCE.toBuilder();
        }

        /**
         * The builder starts from the default instance, and prototype's contents are then applied
         * through mergeFrom(). It starts empty and does not hold prototype itself.
         */
        public static MarkerBuilder newBuilderFrom(Marker prototype) {
            return (MarkerBuilder) ((MarkerBuilder) DEFAULT_INSTANCE.toBuilder()).mergeFrom(prototype);
        }

        /**
         * Every setter calls copyOnWrite() before it changes instance and returns this, so calls can be chained.
         */
        public static final class MarkerBuilder extends GeneratedMessageLite.Builder<Marker, MarkerBuilder>
                implements MessageLiteOrBuilder {
            /**
             * Package-private, so outside code gets builders only from newBuilder() and
             * newBuilderFrom(); the base constructor receives DEFAULT_INSTANCE as the prototype
             * for the instance this builder edits.
             */
            MarkerBuilder() {
                super(Marker.DEFAULT_INSTANCE);
            }

            public final long getTimestamp() {
                // Getters read the current instance without copying it, so they return the
                // defaults until a setter has changed something.
                return ((Marker) instance).getTimestamp();
            }

            public final MarkerBuilder setTimestamp(long value) {
                // copyOnWrite() makes sure instance is not a message already handed out by build()
                // before it is changed, so built messages keep their values when the builder is
                // used again.
                copyOnWrite();
                ((Marker) instance).setTimestamp(value);
                return this;
            }


            public final String getName() {
                return ((Marker) instance).getName();
            }

            public final MarkerBuilder setName(String value) {
                // A null name throws NullPointerException from Marker.setName(), after
                // copyOnWrite() has already run.
                copyOnWrite();
                ((Marker) instance).setName(value);
                return this;
            }


            public final String getValue() {
                return ((Marker) instance).getValue();
            }

            public final MarkerBuilder setValue(String value) {
                // Same order as setName(): copy first, then Marker.setValue(), which throws on
                // null.
                copyOnWrite();
                ((Marker) instance).setValue(value);
                return this;
            }

        }
    }

    /**
     * Groups a name, one AppInfo, one RequestHeaders and a repeated list of Transaction messages
     * under field numbers 1 to 4. Presence of the two nested messages is tracked by null rather
     * than by an empty value.
     */
    public static final class Action extends GeneratedMessageLite<Action, Action.ActionBuilder> implements MessageLiteOrBuilder {
        private Action() {
            // items_ starts as the library's shared empty list, which is frozen, so the first
            // change goes through ensureItemsIsMutable() or the parser's own copy step.
            items_ = emptyProtobufList();
        }

        /**
         * The literal numbers 1 to 4 and the tags 10, 18, 26 and 34 in writeTo(), getSerializedSize() and the parser
         * must change together with these constants.
         */
        public static final int NAME_FIELD_NUMBER = 1;
        /**
         * Starts empty and the setter refuses null; the empty string counts as absent when
         * writing, sizing and merging.
         */
        private String name_ = "";

        private void setName(String value) {
            if (value == null) {
                throw new NullPointerException();
            }

            name_ = value;
        }

        public final String getName() {
            return name_;
        }

        public static final int CARRIER_FIELD_NUMBER = 2;
        /**
         * Null means absent. writeTo() and getSerializedSize() test the field itself, while
         * getCarrier() substitutes AppInfo.getDefaultInstance(), so reading gives a message even
         * when nothing is set.
         */
        private AppInfo carrier_;

        private void setCarrier(AppInfo value) {
            if (value == null) {
                throw new NullPointerException();
            }

            carrier_ = value;
        }

        /**
         * The value comes from the builder's build() result. Unlike the setter above, there is no
         * explicit null check.
         */
        private void setCarrier(AppInfoBuilder builderForValue) {
            carrier_ = (AppInfo) builderForValue.build();
        }

        public final AppInfo getCarrier() {
            // From this getter alone, callers cannot tell whether a carrier was set. writeTo()
            // does make that distinction and writes a set carrier even when the carrier itself is
            // empty.
            return carrier_ == null ? AppInfo.getDefaultInstance() : carrier_;
        }

        public static final int DEVICE_FIELD_NUMBER = 3;
        /**
         * Same convention as carrier_: null means absent, and getDevice() falls back to
         * RequestHeaders.getDefaultInstance().
         */
        private RequestHeaders device_;

        private void setDevice(RequestHeaders value) {
            if (value == null) {
                throw new NullPointerException();
            }

            device_ = value;
        }

        private void setDevice(RequestHeadersBuilder builderForValue) {
            device_ = (RequestHeaders) builderForValue.build();
        }

        public final RequestHeaders getDevice() {
            return device_ == null ? RequestHeaders.getDefaultInstance() : device_;
        }

        public static final int ITEMS_FIELD_NUMBER = 4;
        /**
         * Repeated field 4. Once MAKE_IMMUTABLE has frozen it, it must not change in place, so
         * every mutator passes through ensureItemsIsMutable() first.
         */
        private Internal.ProtobufList<Transaction> items_;

        /**
         * Every list mutator calls this first. It replaces items_ through mutableCopy when items_.isModifiable() is
         * false, so changes are never made to the list held before.
         */
        private void ensureItemsIsMutable() {
            if (!items_.isModifiable()) {
                items_ =
                        GeneratedMessageLite.mutableCopy(items_);
            }
        }

        /**
         * Replaces an existing entry and never grows the list; an index outside 0 to size - 1
         * throws from the list.
         */
        private void setItem(
                int index, Transaction value) {
            if (value == null) {
                throw new NullPointerException();
            }

            // The null check runs before the copy, so a rejected call leaves items_ as it was.
            ensureItemsIsMutable();
            items_.set(index, value);
        }

        private void setItem(
                int index, Transaction.TransactionBuilder builderForValue) {
            ensureItemsIsMutable();
            // build() is called here, so the stored item reflects the builder's state at the time
            // of this call.
            items_.set(index, builderForValue.build());
        }

        private void addItem(Transaction value) {
            if (value == null) {
                throw new NullPointerException();
            }

            ensureItemsIsMutable();
            items_.add(value);
        }

        private void addItem(
                int index, Transaction value) {
            if (value == null) {
                throw new NullPointerException();
            }

            ensureItemsIsMutable();
            // Inserts at index and shifts later items right; an index equal to the size appends.
            items_.add(index, value);
        }

        private void addItem(
                Transaction.TransactionBuilder builderForValue) {
            ensureItemsIsMutable();
            items_.add(builderForValue.build());
        }

        private void addItem(
                int index, Transaction.TransactionBuilder builderForValue) {
            ensureItemsIsMutable();
            items_.add(index, builderForValue.build());
        }

        private void addAllItems(
                Iterable<? extends Transaction> values) {
            ensureItemsIsMutable();
            // The list is made mutable first, then every element of values is appended through
            // AbstractMessageLite.addAll in iteration order.
            AbstractMessageLite.addAll(
                    values, items_);
        }

        /**
         * This assigns a fresh emptyProtobufList() list rather than emptying the current one, so a list taken
         * earlier from getItemsList keeps its elements.
         */
        final void clearItems() {
            items_ = emptyProtobufList();
        }

        private void removeItem(
                int index) {
            ensureItemsIsMutable();
            // Removes by position; the remaining items shift left and keep their order.
            items_.remove(index);
        }

        public final List<Transaction> getItemsList() {
            // Returns the stored list itself; on a message finished through MAKE_IMMUTABLE that
            // list is frozen.
            return items_;
        }

        public final int getItemsCount() {
            return items_.size();
        }


        public final Transaction getItem(int index) {
            return items_.get(index);
        }

        private int bitField0;


        @Override
        public final void writeTo(CodedOutputStream output) throws IOException {
            // Written in field order 1 to 4 with tags 10, 18, 26 and 34, all length-delimited.
            if (!name_.isEmpty()) {
                output.writeString(1, getName());
            }
            if (carrier_ != null) {
                // writeMessage writes the tag, the nested message's size and then its bytes, so a
                // present carrier whose own size is zero still costs a tag byte and a zero length
                // byte.
                output.writeMessage(2, getCarrier());
            }
            if (device_ != null) {
                output.writeMessage(3, getDevice());
            }
            for (int i = 0; i < items_.size(); i++) {
                // Each transaction becomes its own field 4 record, the order in items_ is the
                // order on the wire, and an empty list writes nothing.
                output.writeMessage(4, items_.get(i));
            }
            unknownFields.writeTo(output);
        }


        @Override
        public final int getSerializedSize() {
            int s = memoizedSerializedSize;
            if (s == -1) {

                s = 0;
                if (!name_.isEmpty()) {
                    s += CodedOutputStream.computeStringSize(1, getName());
                }
                if (carrier_ != null) {
                    // computeMessageSize counts the tag, the length varint and the nested
                    // message's own getSerializedSize(), which the nested message memoizes for
                    // itself.
                    s += CodedOutputStream.computeMessageSize(2, getCarrier());
                }
                if (device_ != null) {
                    s += CodedOutputStream.computeMessageSize(3, getDevice());
                }
                // Each item is sized as a nested message under field 4. Together with the tests
                // above, this must mirror writeTo() exactly.
                for (int i = 0; i < items_.size(); i++) {
                    s += CodedOutputStream.computeMessageSize(4, items_.get(i));
                }
                s += unknownFields.getSerializedSize();
                memoizedSerializedSize = s;
            }
            return s;
        }


        @Override
        protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new Action();
                }
                case IS_INITIALIZED: {
                    return DEFAULT_INSTANCE;
                }
                case MAKE_IMMUTABLE: {
                    // Freezes items_ so a finished Action, including the default instance, cannot
                    // have its list changed; carrier_ and device_ are not touched here.
                    items_.makeImmutable();
                    return null;
                }
                case NEW_BUILDER: {
                    return new ActionBuilder();
                }
                case VISIT: {
                    GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                    Action other = (Action) arg1;
                    name_ = visitor.visitString(!name_.isEmpty(), name_,
                            !other.name_.isEmpty(), other.name_);
                    // Nested messages go to visitMessage with both references, so the visitor
                    // decides how two present values combine, for example a merging visitor joins
                    // them instead of letting one replace the other.
                    carrier_ = (AppInfo) visitor.visitMessage(carrier_, other.carrier_);
                    device_ = (RequestHeaders) visitor.visitMessage(device_, other.device_);
                    // The lists are handed to visitList as a pair, and the visitor returns the
                    // list to keep.
                    items_ = visitor.visitList(items_, other.items_);
                    // bitField0 is combined only for the visitor MergeFromVisitor.INSTANCE; any other visitor leaves
                    // it as it is.
                    if (visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
                        bitField0 |= other.bitField0;
                    }
                    return this;
                }
                case MERGE_FROM_STREAM: {
                    CodedInputStream input = (CodedInputStream) arg0;
                    // The registry is passed on only to the nested message parsers below; no
                    // Action field reads it directly.
                    ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                    boolean done = false;
                    while (!done) {
                        try {
                            int tag = input.readTag();
                            switch (tag) {
                                case 0:
                                    done = true;
                                    break;
                                case 10: {
                                    // Tag 10 is field 1, length-delimited and checked as UTF-8; a
                                    // repeated occurrence replaces the earlier name.
                                    String s = input.readStringRequireUtf8();

                                    name_ = s;
                                    break;
                                }
                                case 18: {
                                    // Tag 18: when a carrier is already present it becomes a
                                    // builder first, and the newly parsed AppInfo is merged into
                                    // it, so repeated occurrences of field 2 combine instead of
                                    // the last one replacing the others.
                                    AppInfo.AppInfoBuilder subBuilder = null;
                                    if (carrier_ != null) {
                                        subBuilder = carrier_.toBuilder();
                                    }
                                    // readMessage reads the length prefix and parses exactly that
                                    // many bytes with AppInfo's parser, using the same registry.
                                    carrier_ = input.readMessage(AppInfo.parser(), extensionRegistry);
                                    if (subBuilder != null) {
                                        subBuilder.mergeFrom(carrier_);
                                        // buildPartial() yields the merged message from the
                                        // sub-builder for storing.
                                        carrier_ = (AppInfo) subBuilder.buildPartial();
                                    }

                                    break;
                                }
                                case 26: {
                                    // Tag 26 treats device_ like the carrier: parse, then merge
                                    // into the previous value when there is one.
                                    RequestHeadersBuilder subBuilder = null;
                                    if (device_ != null) {
                                        subBuilder = device_.toBuilder();
                                    }
                                    device_ = input.readMessage(RequestHeaders.parser(), extensionRegistry);
                                    if (subBuilder != null) {
                                        subBuilder.mergeFrom(device_);
                                        device_ = (RequestHeaders) subBuilder.buildPartial();
                                    }

                                    break;
                                }
                                case 34: {
                                    // Tag 34: the list is made mutable inline, as
                                    // ensureItemsIsMutable() does, and each occurrence appends one
                                    // parsed Transaction, so the wire order becomes the list
                                    // order.
                                    if (!items_.isModifiable()) {
                                        items_ =
                                                GeneratedMessageLite.mutableCopy(items_);
                                    }
                                    items_.add(
                                            input.readMessage(Transaction.parser(), extensionRegistry));
                                    break;
                                }
                                default: {
                                    if (!parseUnknownField(tag, input)) {
                                        done = true;
                                    }
                                    break;
                                }
                            }
                        } catch (InvalidProtocolBufferException e) {
                            // Both catches rethrow as a RuntimeException around an
                            // InvalidProtocolBufferException, which is given this partly filled
                            // Action through setUnfinishedMessage.
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        } catch (java.io.IOException e) {
                            throw new RuntimeException(
                                    new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                        }
                    }
                }
                // after merging, falls through and returns the default instance
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    // Same double-checked lazy creation as Marker's parser, locked on
                    // Action.class.
                    if (PARSER == null) {
                        synchronized (Action.class) {
                            if (PARSER == null) {
                                PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser(
                                        DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                }
            }
            throw new UnsupportedOperationException();
        }

        static final Action DEFAULT_INSTANCE;

        static {
            // Built once when the class is initialised; makeImmutable() then freezes its empty
            // items_ list through MAKE_IMMUTABLE.
            DEFAULT_INSTANCE = new Action();
            DEFAULT_INSTANCE.makeImmutable();
        }

        public static Action getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile Parser<Action> PARSER;

        public static Parser<Action> parser() {
            // Shares the single PARSER through getParserForType() and GET_PARSER.
            return DEFAULT_INSTANCE.getParserForType();
        }

        public static Action parseFrom(
                byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static ActionBuilder newBuilder() {
            // The builder comes from NEW_BUILDER via toBuilder() on the empty default instance.
            return (ActionBuilder) DEFAULT_INSTANCE.toBuilder();
        }

        public static ActionBuilder newBuilderFrom(Action prototype) {
            // The builder starts from the empty default and takes prototype's contents through
            // mergeFrom(); prototype itself is not changed.
            return (ActionBuilder) ((ActionBuilder) DEFAULT_INSTANCE.toBuilder()).mergeFrom(prototype);
        }

        /**
         * Every setter calls copyOnWrite() before it changes instance and returns this for chaining.
         */
        public static final class ActionBuilder extends GeneratedMessageLite.Builder<Action, ActionBuilder>
                implements MessageLiteOrBuilder {
            ActionBuilder() {
                // Package-private; the base constructor takes DEFAULT_INSTANCE as the prototype of
                // the instance being edited.
                super(Action.DEFAULT_INSTANCE);
            }


            public final String getName() {
                return ((Action) instance).getName();
            }

            public final ActionBuilder setName(String value) {
                copyOnWrite();
                ((Action) instance).setName(value);
                return this;
            }


            public final AppInfo getCarrier() {
                // Returns AppInfo.getDefaultInstance() while no carrier is set, exactly as the
                // message getter does.
                return ((Action) instance).getCarrier();
            }

            public final ActionBuilder setCarrier(AppInfo value) {
                // copyOnWrite() runs before the null check in Action.setCarrier(), so a rejected
                // call still leaves the builder holding its own copy.
                copyOnWrite();
                ((Action) instance).setCarrier(value);
                return this;
            }

            public final ActionBuilder setCarrier(AppInfo.AppInfoBuilder builderForValue) {
                copyOnWrite();
                ((Action) instance).setCarrier(builderForValue);
                return this;
            }


            public final RequestHeaders getDevice() {
                return ((Action) instance).getDevice();
            }

            public final ActionBuilder setDevice(RequestHeaders value) {
                copyOnWrite();
                ((Action) instance).setDevice(value);
                return this;
            }

            public final ActionBuilder setDevice(RequestHeadersBuilder builderForValue) {
                copyOnWrite();
                ((Action) instance).setDevice(builderForValue);
                return this;
            }


            public final List<Transaction> getItemsList() {
                // Wrapped with Collections.unmodifiableList so callers cannot change the list held
                // by the builder's instance; items change only through the builder methods below.
                return Collections.unmodifiableList(
                        ((Action) instance).getItemsList());
            }

            public final int getItemsCount() {
                return ((Action) instance).getItemsCount();
            }

            public final Transaction getItem(int index) {
                // Throws for an index outside 0 to getItemsCount() - 1.
                return ((Action) instance).getItem(index);
            }

            public final ActionBuilder setItem(
                    int index, Transaction value) {
                copyOnWrite();
                ((Action) instance).setItem(index, value);
                return this;
            }

            public final ActionBuilder setItem(
                    int index, Transaction.TransactionBuilder builderForValue) {
                copyOnWrite();
                ((Action) instance).setItem(index, builderForValue);
                return this;
            }

            public final ActionBuilder addItem(Transaction value) {
                copyOnWrite();
                ((Action) instance).addItem(value);
                return this;
            }

            public final ActionBuilder addItem(
                    int index, Transaction value) {
                copyOnWrite();
                ((Action) instance).addItem(index, value);
                return this;
            }

            public final ActionBuilder addItem(
                    Transaction.TransactionBuilder builderForValue) {
                copyOnWrite();
                ((Action) instance).addItem(builderForValue);
                return this;
            }

            public final ActionBuilder addItem(
                    int index, Transaction.TransactionBuilder builderForValue) {
                copyOnWrite();
                ((Action) instance).addItem(index, builderForValue);
                return this;
            }

            public final ActionBuilder addAllItems(
                    Iterable<? extends Transaction> values) {
                copyOnWrite();
                ((Action) instance).addAllItems(values);
                return this;
            }

            public final ActionBuilder clearItems() {
                // Afterwards getItemsCount() is 0, and the next add copies the frozen empty list
                // before changing it.
                copyOnWrite();
                ((Action) instance).clearItems();
                return this;
            }

            public final ActionBuilder removeItem(int index) {
                // removeItem reaches the instance only after copyOnWrite(), so a list belonging to
                // a built message is not shortened.
                copyOnWrite();
                ((Action) instance).removeItem(index);
                return this;
            }

        }
    }

    /**
     * The largest message: two times, a status code, request strings, repeated Marker entries,
     * nested MetricData and AppInfo messages and repeated header strings under field numbers 1 to
     * 15. An Action holds any number of them under its field 4.
     */
    public static final class Transaction extends GeneratedMessageLite<Transaction, Transaction.TransactionBuilder> implements MessageLiteOrBuilder {
        private Transaction() {
            // Both repeated fields start on shared frozen empty lists, which are copied on the
            // first change.
            markers_ = emptyProtobufList();
            headers_ = GeneratedMessageLite.emptyProtobufList();
        }

        /**
         * The literal numbers 1 to 15 and the matching tags (8, 16, 24, then 34 to 122 in steps of
         * 8) in writeTo(), getSerializedSize() and the parser must change together with these constants.
         */
        public static final int START_TIME_FIELD_NUMBER = 1;
        /**
         * Zero means unset for both times, as with Marker's timestamp; this class attaches no unit
         * or meaning to the longs.
         */
        private long startTime_;

        private void setStartTime(long value) {

            startTime_ = value;
        }

        public final long getStartTime() {
            return startTime_;
        }

        public static final int END_TIME_FIELD_NUMBER = 2;
        private long endTime_;

        private void setEndTime(long value) {

            endTime_ = value;
        }

        public final long getEndTime() {
            return endTime_;
        }

        /**
         * An int, written with writeInt32() and sized with computeInt32Size(); 0 is not written.
         */
        public static final int STATUS_CODE_FIELD_NUMBER = 3;
        private int statusCode_;

        private void setStatusCode(int value) {

            statusCode_ = value;
        }

        public final int getStatusCode() {
            return statusCode_;
        }

        public static final int URL_FIELD_NUMBER = 4;
        /**
         * url_, method_ and host_ follow the same string rule: they start empty, their setters
         * refuse null, and empty counts as absent.
         */
        private String url_ = "";

        private void setUrl(String value) {
            if (value == null) {
                throw new NullPointerException();
            }

            url_ = value;
        }

        public final String getUrl() {
            return url_;
        }

        public static final int METHOD_FIELD_NUMBER = 5;
        private String method_ = "";

        private void setMethod(String value) {
            if (value == null) {
                throw new NullPointerException();
            }

            method_ = value;
        }

        public final String getMethod() {
            return method_;
        }

        public static final int HOST_FIELD_NUMBER = 6;
        private String host_ = "";

        private void setHost(String value) {
            if (value == null) {
                throw new NullPointerException();
            }

            host_ = value;
        }

        public final String getHost() {
            return host_;
        }

        public static final int MARKERS_FIELD_NUMBER = 7;
        /**
         * Repeated Marker messages under field 7, frozen by MAKE_IMMUTABLE together with headers_.
         */
        private Internal.ProtobufList<Marker> markers_;

        /**
         * Every marker mutator calls this first, so markers_ is replaced through mutableCopy before a
         * change whenever markers_.isModifiable() is false.
         */
        private void ensureMarkersMutable() {
            if (!markers_.isModifiable()) {
                markers_ =
                        GeneratedMessageLite.mutableCopy(markers_);
            }
        }

        private void setMarker(
                int index, Marker value) {
            if (value == null) {
                throw new NullPointerException();
            }

            ensureMarkersMutable();
            // Replaces an existing marker in place; an index outside the list throws from the
            // list.
            markers_.set(index, value);
        }

        private void setMarker(
                int index, Marker.MarkerBuilder builderForValue) {
            ensureMarkersMutable();
            // build() runs now, so later changes to builderForValue do not reach the stored marker
            // through this call.
            markers_.set(index, builderForValue.build());
        }

        private void addMarker(Marker value) {
            if (value == null) {
                throw new NullPointerException();
            }

            ensureMarkersMutable();
            markers_.add(value);
        }

        private void addMarker(
                int index, Marker value) {
            if (value == null) {
                throw new NullPointerException();
            }

            ensureMarkersMutable();
            markers_.add(index, value);
        }

        private void addMarker(
                Marker.MarkerBuilder builderForValue) {
            ensureMarkersMutable();
            markers_.add(builderForValue.build());
        }

        private void addMarker(
                int index, Marker.MarkerBuilder builderForValue) {
            ensureMarkersMutable();
            markers_.add(index, builderForValue.build());
        }

        private void addAllMarkers(
                Iterable<? extends Marker> values) {
            ensureMarkersMutable();
            // Appends every element of values in iteration order once the list is mutable.
            AbstractMessageLite.addAll(
                    values, markers_);
        }

        /**
         * This assigns a fresh emptyProtobufList() list, so a list taken earlier from getMarkersList keeps its
         * markers.
         */
        final void clearMarkers() {
            markers_ = emptyProtobufList();
        }

        private void removeMarker(
                int index) {
            ensureMarkersMutable();
            // Removes by position; later markers shift left.
            markers_.remove(index);
        }

        public final List<Marker> getMarkersList() {
            // Returns the stored list itself, which is frozen on a finished message.
            return markers_;
        }

        public final int getMarkersCount() {
            return markers_.size();
        }


        public final Marker getMarker(int index) {
            return markers_.get(index);
        }

        public static final int SESSION_ID_FIELD_NUMBER = 8;
        private String sessionId_ = "";

        private void setSessionId(String value) {
            if (value == null) {
                throw new NullPointerException();
            }

            sessionId_ = value;
        }

        public final String getSessionId() {
            return sessionId_;
        }

        public static final int APP_ID_FIELD_NUMBER = 9;
        private String appId_ = "";

        private void setAppId(String value) {
            if (value == null) {
                throw new NullPointerException();
            }

            appId_ = value;
        }

        public final String getAppId() {
            return appId_;
        }

        public static final int VERSION_FIELD_NUMBER = 10;
        private String version_ = "";

        /**
         * Package-private rather than private, like setUserAgent(), setReferrer() and addHeader(),
         * so code in this package can call it directly; the builder's setVersion() reaches it
         * after copyOnWrite().
         */
        final void setVersion(String value) {
            if (value == null) {
                throw new NullPointerException();
            }

            version_ = value;
        }

        public final String getVersion() {
            return version_;
        }

        public static final int NETWORK_FIELD_NUMBER = 11;
        /**
         * Null means absent; getNetwork() substitutes MetricData.getDefaultInstance(), while
         * writeTo() tests the field itself.
         */
        private MetricData network_;

        private void setNetwork(MetricData value) {
            if (value == null) {
                throw new NullPointerException();
            }

            network_ = value;
        }

        private void setNetwork(MetricDataBuilder builderForValue) {
            network_ = (MetricData) builderForValue.build();
        }

        public final MetricData getNetwork() {
            return network_ == null ? MetricData.getDefaultInstance() : network_;
        }

        public static final int CARRIER_FIELD_NUMBER = 12;
        /**
         * Same convention as Action.carrier_, here under field 12 with tag 98.
         */
        private AppInfo carrier_;

        private void setCarrier(AppInfo value) {
            if (value == null) {
                throw new NullPointerException();
            }

            carrier_ = value;
        }

        private void setCarrier(AppInfoBuilder builderForValue) {
            carrier_ = (AppInfo) builderForValue.build();
        }

        public final AppInfo getCarrier() {
            return carrier_ == null ? AppInfo.getDefaultInstance() : carrier_;
        }

        public static final int USER_AGENT_FIELD_NUMBER = 13;
        private String userAgent_ = "";

        /**
         * Package-private like setVersion(); it still rejects null, which keeps the isEmpty()
         * tests in writeTo() and getSerializedSize() safe from a null.
         */
        final void setUserAgent(String value) {
            if (value == null) {
                throw new NullPointerException();
            }

            userAgent_ = value;
        }

        public final String getUserAgent() {
            return userAgent_;
        }

        public static final int REFERRER_FIELD_NUMBER = 14;
        private String referrer_ = "";

        final void setReferrer(String value) {
            if (value == null) {
                throw new NullPointerException();
            }

            referrer_ = value;
        }

        public final String getReferrer() {
            return referrer_;
        }

        public static final int HEADERS_FIELD_NUMBER = 15;
        /**
         * Repeated string field 15; each entry is written as its own tag 122 record rather than
         * packed together.
         */
        private Internal.ProtobufList<String> headers_;

        /**
         * Every header mutator calls this first, so headers_ is replaced through mutableCopy before a
         * change whenever headers_.isModifiable() is false.
         */
        private void ensureHeadersMutable() {
            if (!headers_.isModifiable()) {
                headers_ =
                        GeneratedMessageLite.mutableCopy(headers_);
            }
        }

        /**
         * Replaces an existing header; the index must fall inside the current list.
         */
        private void setHeader(
                int index, String value) {
            if (value == null) {
                throw new NullPointerException();
            }

            ensureHeadersMutable();
            headers_.set(index, value);
        }

        /**
         * Package-private; the builder's addHeader() reaches it after copyOnWrite().
         */
        final void addHeader(String value) {
            if (value == null) {
                throw new NullPointerException();
            }

            ensureHeadersMutable();
            headers_.add(value);
        }

        private void addAllHeaders(
                Iterable<String> values) {
            ensureHeadersMutable();
            // Appends every element of values in iteration order once headers_ is mutable.
            AbstractMessageLite.addAll(
                    values, headers_);
        }

        /**
         * This uses emptyProtobufList() for a fresh list, as the constructor does, so a list taken earlier
         * keeps its entries.
         */
        final void clearHeaders() {
            headers_ = GeneratedMessageLite.emptyProtobufList();
        }

        public final List<String>
        getHeadersList() {
            // Returns the stored list itself, frozen once MAKE_IMMUTABLE has run.
            return headers_;
        }

        public final int getHeadersCount() {
            return headers_.size();
        }

        public final String getHeader(int index) {
            return headers_.get(index);
        }

        public final ByteString
        getHeaderBytes(int index) {
            // Encodes the stored String to UTF-8 on every call, so each call returns a new
            // ByteString; entries are held as Strings, not bytes.
            return ByteString.copyFromUtf8(
                    headers_.get(index));
        }

        /**
         * value is passed to checkByteStringIsUtf8() before the list is touched, and the stored entry is value.toStringUtf8(),
         * not value itself.
         */
        private void addHeaderBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            checkByteStringIsUtf8(value);
            ensureHeadersMutable();
            headers_.add(value.toStringUtf8());
        }

        @Override
        public final void writeTo(CodedOutputStream output) throws IOException {
            // Fields go out in ascending number order 1 to 15, and each test here pairs with one
            // in getSerializedSize().
            if (startTime_ != 0) {
                output.writeInt64(1, startTime_);
            }
            if (endTime_ != 0) {
                output.writeInt64(2, endTime_);
            }
            // statusCode is an int, so it is written with writeInt32() here and sized with computeInt32Size() in getSerializedSize(). The
            // two longs above use writeInt64() and computeInt64Size() instead. Keep each pair matched to its field's type.
            if (statusCode_ != 0) {
                output.writeInt32(3, statusCode_);
            }
            if (!url_.isEmpty()) {
                output.writeString(4, getUrl());
            }
            if (!method_.isEmpty()) {
                output.writeString(5, getMethod());
            }
            if (!host_.isEmpty()) {
                output.writeString(6, getHost());
            }
            for (int i = 0; i < markers_.size(); i++) {
                // Each marker is its own tag 58 record, holding that marker's serialized bytes
                // behind a length prefix.
                output.writeMessage(7, markers_.get(i));
            }
            if (!sessionId_.isEmpty()) {
                output.writeString(8, getSessionId());
            }
            if (!appId_.isEmpty()) {
                output.writeString(9, getAppId());
            }
            if (!version_.isEmpty()) {
                output.writeString(10, getVersion());
            }
            if (network_ != null) {
                // A present network message is written even when it is empty, as with Action's
                // carrier.
                output.writeMessage(11, getNetwork());
            }
            if (carrier_ != null) {
                output.writeMessage(12, getCarrier());
            }
            if (!userAgent_.isEmpty()) {
                output.writeString(13, getUserAgent());
            }
            if (!referrer_.isEmpty()) {
                output.writeString(14, getReferrer());
            }
            for (int i = 0; i < headers_.size(); i++) {
                // Each header gets tag 122, that is (15 << 3) | 2, followed by its length and
                // UTF-8 bytes.
                output.writeString(15, headers_.get(i));
            }
            unknownFields.writeTo(output);
        }

        private int bitField0;

        @Override
        public final int getSerializedSize() {
            // The total is cached in memoizedSerializedSize, and -1 means it has not been computed yet, so the sum runs
            // only once per instance. Fields must not change after the first call, because later
            // calls return the cached total.
            int s = memoizedSerializedSize;
            if (s == -1) {

                s = 0;
                // Each condition below must match the one in writeTo() exactly, or the computed size
                // won't equal the bytes actually written.
                if (startTime_ != 0) {
                    // A start time of 1 adds 2 bytes: tag 8 and a one-byte varint.
                    s += CodedOutputStream.computeInt64Size(1, startTime_);
                }
                if (endTime_ != 0) {
                    s += CodedOutputStream.computeInt64Size(2, endTime_);
                }
                if (statusCode_ != 0) {
                    // computeInt32Size sign-extends negative values, so a status code of -1 costs
                    // 11 bytes: one tag byte plus ten varint bytes.
                    s += CodedOutputStream.computeInt32Size(3, statusCode_);
                }
                if (!url_.isEmpty()) {
                    s += CodedOutputStream.computeStringSize(4, getUrl());
                }
                if (!method_.isEmpty()) {
                    s += CodedOutputStream.computeStringSize(5, getMethod());
                }
                if (!host_.isEmpty()) {
                    s += CodedOutputStream.computeStringSize(6, getHost());
                }
                for (int i = 0; i < markers_.size(); i++) {
                    // Each marker adds tag, length prefix and the marker's own memoized size.
                    s += CodedOutputStream.computeMessageSize(7, markers_.get(i));
                }
                if (!sessionId_.isEmpty()) {
                    s += CodedOutputStream.computeStringSize(8, getSessionId());
                }
                if (!appId_.isEmpty()) {
                    s += CodedOutputStream.computeStringSize(9, getAppId());
                }
                if (!version_.isEmpty()) {
                    s += CodedOutputStream.computeStringSize(10, getVersion());
                }
                if (network_ != null) {
                    s += CodedOutputStream.computeMessageSize(11, getNetwork());
                }
                if (carrier_ != null) {
                    s += CodedOutputStream.computeMessageSize(12, getCarrier());
                }
                if (!userAgent_.isEmpty()) {
                    s += CodedOutputStream.computeStringSize(13, getUserAgent());
                }
                if (!referrer_.isEmpty()) {
                    s += CodedOutputStream.computeStringSize(14, getReferrer());
                }
                {
                    // Headers are sized in two parts. First come the length prefix and UTF-8 bytes
                    // of each entry without its tag, then one byte per entry for tag 122, which is
                    // below 128 and so fits in one varint byte. For headers "a" and "bc", dataSize
                    // is 2 + 3 = 5, plus 2 tag bytes, giving 7.
                    int dataSize = 0;
                    for (int i = 0; i < headers_.size(); i++) {
                        dataSize += CodedOutputStream.computeStringSizeNoTag(headers_.get(i));
                    }
                    s += dataSize;
                    // one tag byte per header
                    s += 1 * getHeadersList().size();
                }
                s += unknownFields.getSerializedSize();
                memoizedSerializedSize = s;
            }
            return s;
        }


        @Override
        protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new Transaction();
                }
                case IS_INITIALIZED: {
                    return DEFAULT_INSTANCE;
                }
                case MAKE_IMMUTABLE: {
                    // Freezes both repeated lists; the nested network_ and carrier_ messages are
                    // not touched here.
                    markers_.makeImmutable();
                    headers_.makeImmutable();
                    return null;
                }
                case NEW_BUILDER: {
                    return new TransactionBuilder();
                }
                case VISIT: {
                    GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                    Transaction other = (Transaction) arg1;
                    // Longs and the int pass whether each side is non-zero, and strings whether
                    // each side is non-empty, so a merge treats 0 and the empty string as unset
                    // and keeps this side's value for them.
                    startTime_ = visitor.visitLong(startTime_ != 0, startTime_,
                            other.startTime_ != 0, other.startTime_);
                    endTime_ = visitor.visitLong(endTime_ != 0, endTime_,
                            other.endTime_ != 0, other.endTime_);
                    statusCode_ = visitor.visitInt(statusCode_ != 0, statusCode_,
                            other.statusCode_ != 0, other.statusCode_);
                    url_ = visitor.visitString(!url_.isEmpty(), url_,
                            !other.url_.isEmpty(), other.url_);
                    method_ = visitor.visitString(!method_.isEmpty(), method_,
                            !other.method_.isEmpty(), other.method_);
                    host_ = visitor.visitString(!host_.isEmpty(), host_,
                            !other.host_.isEmpty(), other.host_);
                    // Lists go through visitList and nested messages through visitMessage, in the
                    // same pattern as Action.
                    markers_ = visitor.visitList(markers_, other.markers_);
                    sessionId_ = visitor.visitString(!sessionId_.isEmpty(), sessionId_,
                            !other.sessionId_.isEmpty(), other.sessionId_);
                    appId_ = visitor.visitString(!appId_.isEmpty(), appId_,
                            !other.appId_.isEmpty(), other.appId_);
                    version_ = visitor.visitString(!version_.isEmpty(), version_,
                            !other.version_.isEmpty(), other.version_);
                    network_ = (MetricData) visitor.visitMessage(network_, other.network_);
                    carrier_ = (AppInfo) visitor.visitMessage(carrier_, other.carrier_);
                    userAgent_ = visitor.visitString(!userAgent_.isEmpty(), userAgent_,
                            !other.userAgent_.isEmpty(), other.userAgent_);
                    referrer_ = visitor.visitString(!referrer_.isEmpty(), referrer_,
                            !other.referrer_.isEmpty(), other.referrer_);
                    headers_ = visitor.visitList(headers_, other.headers_);
                    // bitField0 is combined only for the visitor MergeFromVisitor.INSTANCE.
                    if (visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
                        bitField0 |= other.bitField0;
                    }
                    return this;
                }
                case MERGE_FROM_STREAM: {
                    CodedInputStream input = (CodedInputStream) arg0;
                    // The registry is passed only to the nested parsers for markers, network and
                    // carrier.
                    ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                    boolean done = false;
                    while (!done) {
                        try {
                            int tag = input.readTag();
                            switch (tag) {
                                case 0:
                                    done = true;
                                    break;
                                case 8: {

                                    // Tags 8, 16 and 24 are fields 1 to 3 with varint wire type;
                                    // from 34 on every tag is a length-delimited field, tag =
                                    // field * 8 + 2.
                                    startTime_ = input.readInt64();
                                    break;
                                }
                                case 16: {

                                    endTime_ = input.readInt64();
                                    break;
                                }
                                case 24: {

                                    // readInt32 keeps the low 32 bits of the varint, which matches
                                    // what writeInt32 produced for negative values.
                                    statusCode_ = input.readInt32();
                                    break;
                                }
                                case 34: {
                                    String s = input.readStringRequireUtf8();

                                    url_ = s;
                                    break;
                                }
                                case 42: {
                                    String s = input.readStringRequireUtf8();

                                    method_ = s;
                                    break;
                                }
                                case 50: {
                                    String s = input.readStringRequireUtf8();

                                    host_ = s;
                                    break;
                                }
                                case 58: {
                                    // Tag 58: one Marker per occurrence, appended in wire order
                                    // once a frozen list has been copied.
                                    if (!markers_.isModifiable()) {
                                        markers_ =
                                                GeneratedMessageLite.mutableCopy(markers_);
                                    }
                                    markers_.add(
                                            input.readMessage(Marker.parser(), extensionRegistry));
                                    break;
                                }
                                case 66: {
                                    String s = input.readStringRequireUtf8();

                                    sessionId_ = s;
                                    break;
                                }
                                case 74: {
                                    String s = input.readStringRequireUtf8();

                                    appId_ = s;
                                    break;
                                }
                                case 82: {
                                    String s = input.readStringRequireUtf8();

                                    version_ = s;
                                    break;
                                }
                                case 90: {
                                    // Tag 90: a repeated network field is merged into the
                                    // previously read MetricData instead of replacing it.
                                    MetricDataBuilder subBuilder = null;
                                    if (network_ != null) {
                                        subBuilder = network_.toBuilder();
                                    }
                                    network_ = input.readMessage(MetricData.parser(), extensionRegistry);
                                    if (subBuilder != null) {
                                        subBuilder.mergeFrom(network_);
                                        network_ = (MetricData) subBuilder.buildPartial();
                                    }

                                    break;
                                }
                                case 98: {
                                    // Tag 98 merges repeated carrier occurrences the same way.
                                    AppInfoBuilder subBuilder = null;
                                    if (carrier_ != null) {
                                        subBuilder = carrier_.toBuilder();
                                    }
                                    carrier_ = input.readMessage(AppInfo.parser(), extensionRegistry);
                                    if (subBuilder != null) {
                                        subBuilder.mergeFrom(carrier_);
                                        carrier_ = (AppInfo) subBuilder.buildPartial();
                                    }

                                    break;
                                }
                                case 106: {
                                    String s = input.readStringRequireUtf8();

                                    userAgent_ = s;
                                    break;
                                }
                                case 114: {
                                    String s = input.readStringRequireUtf8();

                                    referrer_ = s;
                                    break;
                                }
                                case 122: {
                                    // Tag 122: the string is decoded and checked before the list
                                    // is made mutable, so a read failure leaves headers_ as it
                                    // was.
                                    String s = input.readStringRequireUtf8();
                                    if (!headers_.isModifiable()) {
                                        headers_ =
                                                GeneratedMessageLite.mutableCopy(headers_);
                                    }
                                    headers_.add(s);
                                    break;
                                }
                                default: {
                                    // An unrecognised tag goes to parseUnknownField(tag, input), and a false
                                    // result ends the loop early.
                                    if (!parseUnknownField(tag, input)) {
                                        done = true;
                                    }
                                    break;
                                }
                            }
                        } catch (InvalidProtocolBufferException e) {
                            // Failures surface as a RuntimeException wrapping an InvalidProtocolBufferException. A plain
                            // IOException is first converted to an InvalidProtocolBufferException with its message.
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        } catch (java.io.IOException e) {
                            throw new RuntimeException(
                                    new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                        }
                    }
                }
                // after merging, falls through and returns the default instance
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    if (PARSER == null) {
                        // Same double-checked lazy creation as the other parsers, locked on
                        // Transaction.class.
                        synchronized (Transaction.class) {
                            if (PARSER == null) {
                                PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser(
                                        DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                }
            }
            throw new UnsupportedOperationException();
        }

        static final Transaction DEFAULT_INSTANCE;

        static {
            // Built once at class initialisation; makeImmutable() freezes both of its empty lists.
            DEFAULT_INSTANCE = new Transaction();
            DEFAULT_INSTANCE.makeImmutable();
        }

        public static Transaction getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile Parser<Transaction> PARSER;

        public static Parser<Transaction> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        public static Transaction parseFrom(
                byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static TransactionBuilder newBuilder() {
            // The builder comes from NEW_BUILDER via toBuilder() on the empty default instance.
            return (TransactionBuilder) DEFAULT_INSTANCE.toBuilder();
        }

        public static TransactionBuilder newBuilderFrom(Transaction prototype) {
            return (TransactionBuilder) ((TransactionBuilder) DEFAULT_INSTANCE.toBuilder()).mergeFrom(prototype);
        }

        /**
         * Every setter calls copyOnWrite() before it changes instance and returns this for chaining.
         */
        public static final class TransactionBuilder extends GeneratedMessageLite.Builder<Transaction, TransactionBuilder>
                implements MessageLiteOrBuilder {
            TransactionBuilder() {
                // Package-private; the base constructor takes DEFAULT_INSTANCE as the prototype of
                // the instance being edited.
                super(Transaction.DEFAULT_INSTANCE);
            }


            public final long getStartTime() {
                return ((Transaction) instance).getStartTime();
            }

            public final TransactionBuilder setStartTime(long value) {
                // Any long is accepted; only 0 is left out of the encoding.
                copyOnWrite();
                ((Transaction) instance).setStartTime(value);
                return this;
            }


            public final long getEndTime() {
                return ((Transaction) instance).getEndTime();
            }

            public final TransactionBuilder setEndTime(long value) {
                copyOnWrite();
                ((Transaction) instance).setEndTime(value);
                return this;
            }


            public final int getStatusCode() {
                return ((Transaction) instance).getStatusCode();
            }

            public final TransactionBuilder setStatusCode(int value) {
                copyOnWrite();
                ((Transaction) instance).setStatusCode(value);
                return this;
            }


            public final String getUrl() {
                return ((Transaction) instance).getUrl();
            }

            public final TransactionBuilder setUrl(String value) {
                copyOnWrite();
                ((Transaction) instance).setUrl(value);
                return this;
            }


            public final String getMethod() {
                return ((Transaction) instance).getMethod();
            }

            public final TransactionBuilder setMethod(String value) {
                copyOnWrite();
                ((Transaction) instance).setMethod(value);
                return this;
            }


            public final String getHost() {
                return ((Transaction) instance).getHost();
            }

            public final TransactionBuilder setHost(String value) {
                copyOnWrite();
                ((Transaction) instance).setHost(value);
                return this;
            }


            public final List<Marker> getMarkersList() {
                // Read-only view over the instance's marker list; markers change only through the
                // builder methods below.
                return Collections.unmodifiableList(
                        ((Transaction) instance).getMarkersList());
            }

            public final int getMarkersCount() {
                return ((Transaction) instance).getMarkersCount();
            }

            public final Marker getMarker(int index) {
                return ((Transaction) instance).getMarker(index);
            }

            public final TransactionBuilder setMarker(
                    int index, Marker value) {
                copyOnWrite();
                ((Transaction) instance).setMarker(index, value);
                return this;
            }

            public final TransactionBuilder setMarker(
                    int index, Marker.MarkerBuilder builderForValue) {
                copyOnWrite();
                ((Transaction) instance).setMarker(index, builderForValue);
                return this;
            }

            public final TransactionBuilder addMarker(Marker value) {
                copyOnWrite();
                ((Transaction) instance).addMarker(value);
                return this;
            }

            public final TransactionBuilder addMarker(
                    int index, Marker value) {
                copyOnWrite();
                ((Transaction) instance).addMarker(index, value);
                return this;
            }

            public final TransactionBuilder addMarker(
                    Marker.MarkerBuilder builderForValue) {
                copyOnWrite();
                ((Transaction) instance).addMarker(builderForValue);
                return this;
            }

            public final TransactionBuilder addMarker(
                    int index, Marker.MarkerBuilder builderForValue) {
                copyOnWrite();
                ((Transaction) instance).addMarker(index, builderForValue);
                return this;
            }

            public final TransactionBuilder addAllMarkers(
                    Iterable<? extends Marker> values) {
                copyOnWrite();
                ((Transaction) instance).addAllMarkers(values);
                return this;
            }

            public final TransactionBuilder clearMarkers() {
                // Afterwards getMarkersCount() is 0, and the next add copies the frozen empty list
                // before changing it.
                copyOnWrite();
                ((Transaction) instance).clearMarkers();
                return this;
            }

            public final TransactionBuilder removeMarker(int index) {
                copyOnWrite();
                ((Transaction) instance).removeMarker(index);
                return this;
            }


            public final String getSessionId() {
                return ((Transaction) instance).getSessionId();
            }

            public final TransactionBuilder setSessionId(String value) {
                copyOnWrite();
                ((Transaction) instance).setSessionId(value);
                return this;
            }


            public final String getAppId() {
                return ((Transaction) instance).getAppId();
            }

            public final TransactionBuilder setAppId(String value) {
                copyOnWrite();
                ((Transaction) instance).setAppId(value);
                return this;
            }


            public final String getVersion() {
                return ((Transaction) instance).getVersion();
            }

            public final TransactionBuilder setVersion(String value) {
                copyOnWrite();
                ((Transaction) instance).setVersion(value);
                return this;
            }


            public final MetricData getNetwork() {
                return ((Transaction) instance).getNetwork();
            }

            public final TransactionBuilder setNetwork(MetricData value) {
                copyOnWrite();
                ((Transaction) instance).setNetwork(value);
                return this;
            }

            public final TransactionBuilder setNetwork(MetricDataBuilder builderForValue) {
                // The MetricData is taken from builderForValue.build() inside
                // Transaction.setNetwork(), after copyOnWrite() has run.
                copyOnWrite();
                ((Transaction) instance).setNetwork(builderForValue);
                return this;
            }


            public final AppInfo getCarrier() {
                return ((Transaction) instance).getCarrier();
            }

            public final TransactionBuilder setCarrier(AppInfo value) {
                copyOnWrite();
                ((Transaction) instance).setCarrier(value);
                return this;
            }

            public final TransactionBuilder setCarrier(AppInfo.AppInfoBuilder builderForValue) {
                copyOnWrite();
                ((Transaction) instance).setCarrier(builderForValue);
                return this;
            }


            public final String getUserAgent() {
                return ((Transaction) instance).getUserAgent();
            }

            public final TransactionBuilder setUserAgent(String value) {
                copyOnWrite();
                ((Transaction) instance).setUserAgent(value);
                return this;
            }


            public final String getReferrer() {
                return ((Transaction) instance).getReferrer();
            }

            public final TransactionBuilder setReferrer(String value) {
                copyOnWrite();
                ((Transaction) instance).setReferrer(value);
                return this;
            }


            public final List<String>
            getHeadersList() {
                // Read-only view, as for markers; headers change only through setHeader(),
                // addHeader(), addAllHeaders(), clearHeaders() and addHeaderBytes().
                return Collections.unmodifiableList(
                        ((Transaction) instance).getHeadersList());
            }

            public final int getHeadersCount() {
                return ((Transaction) instance).getHeadersCount();
            }

            public final String getHeader(int index) {
                return ((Transaction) instance).getHeader(index);
            }

            public final ByteString
            getHeaderBytes(int index) {
                // Returns a fresh UTF-8 ByteString for the header at index on each call.
                return ((Transaction) instance).getHeaderBytes(index);
            }

            public final TransactionBuilder setHeader(
                    int index, String value) {
                copyOnWrite();
                ((Transaction) instance).setHeader(index, value);
                return this;
            }

            public final TransactionBuilder addHeader(
                    String value) {
                copyOnWrite();
                ((Transaction) instance).addHeader(value);
                return this;
            }

            public final TransactionBuilder addAllHeaders(
                    Iterable<String> values) {
                copyOnWrite();
                ((Transaction) instance).addAllHeaders(values);
                return this;
            }

            public final TransactionBuilder clearHeaders() {
                copyOnWrite();
                ((Transaction) instance).clearHeaders();
                return this;
            }

            public final TransactionBuilder addHeaderBytes(
                    ByteString value) {
                // Bytes that are not valid UTF-8 are rejected inside Transaction.addHeaderBytes(),
                // after copyOnWrite() has already run.
                copyOnWrite();
                ((Transaction) instance).addHeaderBytes(value);
                return this;
            }


        }
    }
}
