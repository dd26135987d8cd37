/*
 * Defines four protobuf-lite message types: ResourceInfo (an int, two strings and a
 * string-to-string map), Tag (a string and an int), ResourceGroup (three ints and a repeated Tag)
 * and ResourceList (a repeated ResourceInfo and a repeated ResourceGroup). Each type keeps one
 * frozen DEFAULT_INSTANCE. Its builders, its parser and its new mutable instances all start from
 * that instance, through the GeneratedMessageLite runtime calling dynamicMethod with a
 * MethodToInvoke. Builders hold a private instance and call copyOnWrite before using the message's
 * own mutators. Parsing nests: ResourceList reads its elements with ResourceInfo.parser() and
 * ResourceGroup.parser(), and ResourceGroup reads its elements with Tag.parser(). Serialization
 * skips zero and empty scalars, and writeTo and getSerializedSize must agree on what they skip.
 */
package com.networkbench.proto;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MapEntryLite;
import com.google.protobuf.MapFieldLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.WireFormat;

import java.io.IOException;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Only a namespace for the nested message classes. The private constructor keeps it from being
 * instantiated.
 */
public final class ProtoRegistry {
    private ProtoRegistry() {}

    /**
     * The body is empty, so any registry passed in is left exactly as it was.
     */
    public static void registerAllExtensions(ExtensionRegistryLite registry) {}

    /**
     * Fields on the wire are size (1, int), name (2, string), value (3, string) and headers (4,
     * string-to-string map). Each FIELD_NUMBER constant must match the tags handled in
     * dynamicMethod and the numbers passed in writeTo and getSerializedSize().
     */
    public static final class ResourceInfo extends GeneratedMessageLite<ResourceInfo, ResourceInfo.ResourceInfoBuilder> implements MessageLiteOrBuilder {
        public static final int SIZE_FIELD_NUMBER = 1;

        /**
         * The only code that touches this field is the VISIT branch of dynamicMethod, which ORs
         * the other message's bits into it during a merge.
         */
        private int bitField0;

        /**
         * Holds field 1. Zero is the proto3 default, so a zero here is neither written nor counted
         * in the size.
         */
        private int size;

        public final int getSize() {
            return this.size;
        }

        /**
         * This is private, so outside code changes size only through ResourceInfoBuilder.setSize,
         * which calls copyOnWrite first.
         */
        private void setSize(int value) {
            this.size = value;
        }

        public static final int NAME_FIELD_NUMBER = 2;

        /**
         * Starts as "" rather than null, so the isEmpty checks in writeTo, getSerializedSize and
         * VISIT work on a fresh instance.
         */
        private String name = "";

        public final String getName() {
            return this.name;
        }

        /**
         * A null name is rejected before assignment, so name is never null and writeTo and getSerializedSize() can
         * call isEmpty on it.
         */
        final void setName(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.name = value;
        }

        public static final int VALUE_FIELD_NUMBER = 3;

        /**
         * Holds field 3 with the same "" default as name. An empty value is treated as absent on
         * the wire.
         */
        private String value = "";

        public final String getValue() {
            return this.value;
        }

        /**
         * Like setName, this rejects null, which keeps the value.isEmpty() calls in writeTo and
         * getSerializedSize from ever seeing null.
         */
        final void setValue(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.value = value;
        }

        public static final class ResourceInfoBuilder
                extends GeneratedMessageLite.Builder<ResourceInfo, ResourceInfoBuilder>
                implements MessageLiteOrBuilder {
            /**
             * Package-private. Callers get a builder through newBuilder or toBuilder, which reach
             * this constructor through the NEW_BUILDER branch of dynamicMethod.
             */
            ResourceInfoBuilder() {
                super(ResourceInfo.DEFAULT_INSTANCE);
            }

            /**
             * Getters read the builder's current instance directly and never call copyOnWrite,
             * because reading changes nothing.
             */
            public final int getSize() {
                return ((ResourceInfo) instance).getSize();
            }

            public final ResourceInfoBuilder setSize(int value) {
                // Every mutating builder method calls copyOnWrite() before changing instance. New setters should
                // keep that order.
                copyOnWrite();
                ((ResourceInfo) instance).setSize(value);
                return this;
            }

            public final String getName() {
                return ((ResourceInfo) instance).getName();
            }

            /**
             * copyOnWrite runs before ResourceInfo.setName checks for null. A null name therefore
             * throws after the copy, but name keeps its old value because the assignment is never
             * reached.
             */
            public final ResourceInfoBuilder setName(String value) {
                copyOnWrite();
                ((ResourceInfo) instance).setName(value);
                return this;
            }

            public final String getValue() {
                return ((ResourceInfo) instance).getValue();
            }

            public final ResourceInfoBuilder setValue(String value) {
                copyOnWrite();
                ((ResourceInfo) instance).setValue(value);
                return this;
            }

            /**
             * Header reads go straight to instance's map without calling copyOnWrite().
             */
            public final int getHeadersCount() {
                return ((ResourceInfo) instance).getHeadersMapView().size();
            }

            /**
             * A null key throws NullPointerException before the map is consulted, matching the
             * instance-level containsHeader.
             */
            public final boolean containsHeader(String key) {
                if (key == null) {
                    throw new NullPointerException();
                }
                return ((ResourceInfo) instance).getHeadersMapView().containsKey(key);
            }

            @Deprecated
            public final Map<String, String> getHeadersMap() {
                // Deprecated alias that returns the same unmodifiable view as getHeadersMapView.
                return getHeadersMapView();
            }

            public final Map<String, String> getHeadersMapView() {
                // The map is wrapped as unmodifiable so callers cannot change instance behind
                // copyOnWrite's back. putHeader, removeHeader, putAllHeaders and clearHeaders are
                // the write path.
                return Collections.unmodifiableMap(((ResourceInfo) instance).getHeadersMapView());
            }

            public final String getHeaderOrDefault(String key, String defaultValue) {
                if (key == null) {
                    throw new NullPointerException();
                }
                Map<String, String> map = ((ResourceInfo) instance).getHeadersMapView();
                // containsKey is checked before get, so a missing key yields defaultValue. For
                // example, with headers {"a":"1"}, key "b" returns defaultValue and key "a"
                // returns "1".
                return map.containsKey(key) ? (String) map.get(key) : defaultValue;
            }

            public final String getHeader(String key) {
                if (key == null) {
                    throw new NullPointerException();
                }
                Map<String, String> map = ((ResourceInfo) instance).getHeadersMapView();
                // Unlike getHeaderOrDefault, a missing key is an error here: it throws
                // IllegalArgumentException instead of returning null.
                if (!map.containsKey(key)) {
                    throw new IllegalArgumentException();
                }
                return (String) map.get(key);
            }

            /**
             * Both key and value are checked before copyOnWrite() runs, so a null argument leaves the
             * builder unchanged.
             */
            public final ResourceInfoBuilder putHeader(String key, String value) {
                if (key == null) {
                    throw new NullPointerException();
                }
                if (value == null) {
                    throw new NullPointerException();
                }
                copyOnWrite();
                ((ResourceInfo) instance).getMutableHeaders().put(key, value);
                return this;
            }

            public final ResourceInfoBuilder removeHeader(String key) {
                if (key == null) {
                    throw new NullPointerException();
                }
                // copyOnWrite runs even when the key is absent. Removing a missing key still
                // copies the instance, but leaves the map contents the same.
                copyOnWrite();
                ((ResourceInfo) instance).getMutableHeaders().remove(key);
                return this;
            }

            public final ResourceInfoBuilder putAllHeaders(Map<String, String> values) {
                // There are no null checks ahead of copyOnWrite here, unlike putHeader. The whole
                // argument map is handed to MapFieldLite.putAll on the instance's mutable headers.
                copyOnWrite();
                ((ResourceInfo) instance).getMutableHeaders().putAll(values);
                return this;
            }

            public final ResourceInfoBuilder clearHeaders() {
                // getMutableHeaders first swaps a non-mutable map for a copy, so clear empties
                // only this instance's map and never a map shared with the default instance.
                copyOnWrite();
                ((ResourceInfo) instance).getMutableHeaders().clear();
                return this;
            }
        }

        /**
         * Holder class with a private constructor. It exists only so that DEFAULT_ENTRY is created
         * lazily by the JVM's class initialization.
         */
        static final class ResourceInfoDefaults {
            /**
             * Header entries use string keys and string values, both defaulting to "". This one
             * entry type is shared by parsing (tag 34), writeTo and getSerializedSize(). Being in a nested holder
             * class, it is built only when DEFAULT_ENTRY is first read.
             */
            static final MapEntryLite<String, String> DEFAULT_ENTRY = MapEntryLite.newDefaultInstance(WireFormat.FieldType.STRING, "", WireFormat.FieldType.STRING, "");

            private ResourceInfoDefaults() {}
        }

        /**
         * Field 4 appears on the wire as tag 34, which is (4 << 3) | 2, the length-delimited wire
         * type that every map entry uses.
         */
        public static final int HEADERS_FIELD_NUMBER = 4;

        /**
         * Starts as MapFieldLite.emptyMapField(), which is not mutable. The first write must
         * therefore replace it through internalGetMutableHeaders or the parser's tag-34 branch.
         */
        private MapFieldLite<String, String> headers = MapFieldLite.emptyMapField();

        private MapFieldLite<String, String> internalGetHeaders() {
            // Returns the field as it stands, which may be the non-mutable empty map. It suits
            // reads only.
            return this.headers;
        }

        /**
         * All header changes must go through here, not through internalGetHeaders. When isMutable() is
         * false, the map is first replaced by headers.mutableCopy().
         */
        private MapFieldLite<String, String> internalGetMutableHeaders() {
            if (!this.headers.isMutable()) {
                this.headers = this.headers.mutableCopy();
            }
            return this.headers;
        }

        public final int getHeadersCount() {
            // Counts distinct keys. A key that appears twice on the wire is counted once, because
            // the later entry overwrites the earlier one.
            return internalGetHeaders().size();
        }

        public final boolean containsHeader(String key) {
            if (key == null) {
                throw new NullPointerException();
            }
            return internalGetHeaders().containsKey(key);
        }

        @Deprecated
        public final Map<String, String> getHeadersMap() {
            return getHeadersMapView();
        }

        public final Map<String, String> getHeadersMapView() {
            // Read-only view of the live map, so later changes made through getMutableHeaders show
            // up in a view taken earlier.
            return Collections.unmodifiableMap(internalGetHeaders());
        }

        public final String getHeaderOrDefault(String key, String defaultValue) {
            if (key == null) {
                throw new NullPointerException();
            }
            Map<String, String> map = internalGetHeaders();
            // For a present key, the stored value is returned. Since putHeader rejects null
            // values, a present key does not come back as null through that path.
            return map.containsKey(key) ? (String) map.get(key) : defaultValue;
        }

        public final String getHeader(String key) {
            if (key == null) {
                throw new NullPointerException();
            }
            Map<String, String> map = internalGetHeaders();
            // A missing key throws IllegalArgumentException. Callers that want a fallback should
            // use getHeaderOrDefault or check containsHeader first.
            if (!map.containsKey(key)) {
                throw new IllegalArgumentException();
            }
            return (String) map.get(key);
        }

        final Map<String, String> getMutableHeaders() {
            // Package-private so ResourceInfoBuilder can reach it after its copyOnWrite. Calling
            // it may replace the headers field with a mutable copy.
            return internalGetMutableHeaders();
        }

        public static ResourceInfo parseFrom(byte[] data) throws InvalidProtocolBufferException {
            // Delegates to GeneratedMessageLite.parseFrom starting from DEFAULT_INSTANCE. The
            // bytes are read by the MERGE_FROM_STREAM branch of dynamicMethod into a new mutable
            // instance.
            return GeneratedMessageLite.parseFrom(
                    ResourceInfo.DEFAULT_INSTANCE, data);
        }

        public static ResourceInfo getDefaultInstance() {
            return ResourceInfo.DEFAULT_INSTANCE;
        }

        @Override
        protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            // Ends the MERGE_FROM_STREAM loop. It is set on end of input or when parseUnknownField
            // reports a tag that stops this message.
            boolean shouldBreak = false;
            switch (method) {
                // GET_PARSER leaves the switch and reaches the lazy PARSER setup after it, instead
                // of returning from inside the switch.
                case GET_PARSER:
                    break;
                case MERGE_FROM_STREAM:
                    CodedInputStream input = (CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                    while (!shouldBreak) {
                        try {
                            int tag;
                            // readTag returns 0 at the end of the input, and the case 0 branch
                            // ends the loop there. Each tag is (field number << 3) | wire type.
                            tag = input.readTag();
                            switch (tag) {
                                case 0:
                                    shouldBreak = true;
                                    break;
                                // 8 is (1 << 3) | 0: field 1 as a varint. If the field repeats on
                                // the wire, each read overwrites size, so the last value wins.
                                case 8:
                                    this.size = input.readInt32();
                                    break;
                                // 18 is (2 << 3) | 2: field 2 as length-delimited bytes.
                                // readStringRequireUtf8 throws InvalidProtocolBufferException on
                                // invalid UTF-8, and a later occurrence replaces an earlier one.
                                case 18:
                                    this.name = input.readStringRequireUtf8();
                                    break;
                                // 26 is (3 << 3) | 2: field 3, read and overwritten the same way
                                // as name.
                                case 26:
                                    this.value = input.readStringRequireUtf8();
                                    break;
                                case 34:
                                    // Before any entry is parsed into headers, the map is replaced
                                    // by headers.mutableCopy() when isMutable() is false. This is the same step
                                    // internalGetMutableHeaders takes.
                                    if (!this.headers.isMutable()) {
                                        this.headers = this.headers.mutableCopy();
                                    }
                                    // Each tag-34 occurrence holds one key/value entry and adds it
                                    // to headers. An entry with a key already present replaces
                                    // that key's value.
                                    ResourceInfoDefaults.DEFAULT_ENTRY.parseInto(this.headers, input, extensionRegistry);
                                    break;
                                default:
                                    // Unrecognized tags are kept in unknownFields, and writeTo
                                    // emits them again. parseUnknownField returns false for a tag
                                    // that ends the message, which stops the loop.
                                    if (!parseUnknownField(tag, input)) {
                                        shouldBreak = true;
                                    }
                                    break;
                            }
                        } catch (InvalidProtocolBufferException e) {
                            // The checked exception is wrapped in RuntimeException, because
                            // dynamicMethod declares none. setUnfinishedMessage attaches the
                            // partly filled message.
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        } catch (IOException e) {
                            // Any other IOException is first turned into an
                            // InvalidProtocolBufferException carrying the same message, so callers
                            // see one exception type either way.
                            throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                        }
                    }
                    // after merging, fall through and return the default instance
                case IS_INITIALIZED:
                    // IS_INITIALIZED returns a non-null object. None of this message's fields are
                    // checked for presence.
                    return ResourceInfo.DEFAULT_INSTANCE;
                case MAKE_IMMUTABLE:
                    // Only the headers map needs freezing. The int and string fields are not
                    // containers and need nothing here.
                    this.headers.makeImmutable();
                    return null;
                case NEW_BUILDER:
                    return new ResourceInfoBuilder();
                case VISIT:
                    GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                    ResourceInfo other = (ResourceInfo) arg1;
                    // A field counts as present when it is non-zero or non-empty. With the merge
                    // visitor, other's present value replaces this one. For example, this.size 5
                    // with other.size 0 stays 5, and other.size 7 gives 7.
                    this.size = visitor.visitInt((this.size != 0), this.size, (other.size != 0),
                            other.size);
                    this.name = visitor.visitString(!this.name.isEmpty(), this.name,
                            !other.name.isEmpty(), other.name);
                    this.value = visitor.visitString(!this.value.isEmpty(), this.value,
                            !other.value.isEmpty(), other.value);
                    // With the merge visitor, other's header entries are added to this map, and
                    // other's value wins on a key both share.
                    this.headers = visitor.visitMap(this.headers, other.internalGetHeaders());
                    if (visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
                        this.bitField0 |= other.bitField0;
                    }
                    return this;
                case NEW_MUTABLE_INSTANCE:
                    // A new instance with default field values, which builders and parsing fill
                    // in.
                    return new ResourceInfo();
                case GET_DEFAULT_INSTANCE:
                    return ResourceInfo.DEFAULT_INSTANCE;
                default:
                    // Any MethodToInvoke not listed above throws UnsupportedOperationException.
                    throw new UnsupportedOperationException();
            }
            // Double-checked locking on the volatile PARSER, so concurrent first calls still
            // create at most one parser. Later calls skip the lock.
            if (PARSER == null) {
                synchronized (ResourceInfo.class) {
                    if (PARSER == null) {
                        PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<ResourceInfo>(
                                ResourceInfo.DEFAULT_INSTANCE);
                    }
                }
            }
            return PARSER;
        }

        @Override
        public final void writeTo(CodedOutputStream output) throws IOException {
            // A zero int or an empty string is left off the wire. getSerializedSize() must skip exactly the same
            // fields, or the computed size will not match the bytes written.
            if (this.size != 0) {
                output.writeInt32(1, this.size);
            }
            if (!this.name.isEmpty()) {
                // Fields go out in number order 1, 2, 3, then 4. A message built from zero, "", ""
                // and no headers writes only its unknown fields.
                output.writeString(2, getName());
            }
            if (!this.value.isEmpty()) {
                output.writeString(3, getValue());
            }
            for (Map.Entry<String, String> entry : internalGetHeaders().entrySet()) {
                // Each header becomes its own length-delimited field-4 entry holding key (field 1)
                // and value (field 2). For example, {"k":"v"} is 3 key bytes plus 3 value bytes,
                // plus a tag byte and a length byte: 8 bytes.
                ResourceInfoDefaults.DEFAULT_ENTRY.serializeTo(output, 4, entry.getKey(), entry.getValue());
            }
            // Unknown fields kept from parsing are written last, so they survive a
            // parse-then-write round trip.
            unknownFields.writeTo(output);
        }

        @Override
        public final int getSerializedSize() {
            // A memoizedSerializedSize of -1 means the size has not been computed yet. Any other value is returned as
            // is, so the size is computed only once by this method.
            int result = memoizedSerializedSize;
            if (result == -1) {
                int total = 0;
                if (this.size != 0) {
                    // The first term is assigned with = because total is still 0. For example,
                    // size 150 adds 1 tag byte plus 2 varint bytes, which is 3. A negative size
                    // takes 10 varint bytes, which is 11.
                    total = CodedOutputStream.computeInt32Size(1, this.size);
                }
                if (!this.name.isEmpty()) {
                    // For example, name "abc" adds 1 tag byte, 1 length byte and 3 content bytes,
                    // which is 5.
                    total += CodedOutputStream.computeStringSize(2, getName());
                }
                if (!this.value.isEmpty()) {
                    total += CodedOutputStream.computeStringSize(3, getValue());
                }
                for (Map.Entry<String, String> entry : internalGetHeaders().entrySet()) {
                    // Each entry is counted with the same DEFAULT_ENTRY that writeTo uses, so the
                    // two agree. For example, {"k":"v"} adds 8.
                    total = ResourceInfoDefaults.DEFAULT_ENTRY.computeMessageSize(4, entry.getKey(), entry.getValue()) + total;
                }
                result = unknownFields.getSerializedSize() + total;
                // The computed size is cached, and every later call returns it without walking the
                // fields again.
                memoizedSerializedSize = result;
            }
            return result;
        }

        /**
         * DEFAULT_INSTANCE is declared above the static block so it already exists when makeImmutable() is
         * called on it. Builders and the parser are all created from it.
         */
        static final ResourceInfo DEFAULT_INSTANCE = new ResourceInfo();

        static {
            // Runs the MAKE_IMMUTABLE branch on the shared default, freezing its headers map.
            // Anything that starts from it then copies the map before writing.
            DEFAULT_INSTANCE.makeImmutable();
        }

        /**
         * Private. Instances come from NEW_MUTABLE_INSTANCE, from parsing, or from builders.
         */
        private ResourceInfo() {}

        public static ResourceInfoBuilder newBuilder() {
            // toBuilder on the default instance gives a builder that holds all default values.
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static ResourceInfoBuilder newBuilder(ResourceInfo prototype) {
            // The prototype is merged through the VISIT rule, so its non-zero or non-empty scalars
            // and all its header entries are carried over.
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        /**
         * Stays null until the first GET_PARSER request. It is volatile so the double-checked
         * locking in dynamicMethod publishes it safely.
         */
        private static volatile Parser<ResourceInfo> PARSER;

        public static Parser<ResourceInfo> parser() {
            // getParserForType goes through dynamicMethod with GET_PARSER, so the first call here
            // creates PARSER.
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    /**
     * A two-field message: name as field 1 and value as field 2. It has no containers, so freezing
     * and merging involve only scalars.
     */
    public static final class Tag extends GeneratedMessageLite<Tag, Tag.TagBuilder> implements MessageLiteOrBuilder {
        /**
         * Field 1 appears on the wire as tag 10, which is (1 << 3) | 2, a length-delimited string.
         */
        public static final int TAG_NAME_FIELD_NUMBER = 1;

        private String name = "";

        public final String getName() {
            return this.name;
        }

        /**
         * Private, and rejects null, so name stays non-null for the isEmpty checks in writeTo,
         * getSerializedSize and VISIT.
         */
        private void setName(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.name = value;
        }

        /**
         * Field 2 appears on the wire as tag 16, which is (2 << 3) | 0, a varint.
         */
        public static final int TAG_VALUE_FIELD_NUMBER = 2;

        /**
         * Zero means absent. A zero value is neither written nor counted in getSerializedSize.
         */
        private int value;

        public final int getValue() {
            return this.value;
        }

        private void setValue(int value) {
            this.value = value;
        }

        public static final class TagBuilder extends GeneratedMessageLite.Builder<Tag, TagBuilder>
                implements MessageLiteOrBuilder {
            public final int getValue() {
                return ((Tag) instance).getValue();
            }

            public final String getName() {
                return ((Tag) instance).getName();
            }

            /**
             * Every TagBuilder mutator calls copyOnWrite before delegating to the private setter
             * on instance.
             */
            public final TagBuilder setValue(int value) {
                copyOnWrite();
                ((Tag) instance).setValue(value);
                return this;
            }

            /**
             * A null name throws from Tag.setName after copyOnWrite has run. The previous name
             * stays in place.
             */
            public final TagBuilder setName(String value) {
                copyOnWrite();
                ((Tag) instance).setName(value);
                return this;
            }

            /**
             * Package-private. Tag.newBuilder and newBuilderFrom create builders through the
             * NEW_BUILDER branch.
             */
            TagBuilder() {
                super(Tag.DEFAULT_INSTANCE);
            }
        }

        public static Tag parseFrom(byte[] data) throws InvalidProtocolBufferException {
            // Parses through the MERGE_FROM_STREAM branch below. Malformed input is reported as
            // InvalidProtocolBufferException.
            return GeneratedMessageLite.parseFrom(
                    Tag.DEFAULT_INSTANCE, data);
        }

        public static Tag getDefaultInstance() {
            return Tag.DEFAULT_INSTANCE;
        }

        @Override
        protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            boolean shouldBreak = false;
            switch (method) {
                case GET_PARSER:
                    break;
                case MERGE_FROM_STREAM:
                    CodedInputStream input = (CodedInputStream) arg0;
                    // Unlike the other messages, this loop never reads arg1, because Tag has no
                    // nested message fields that would need the extension registry.
                    while (!shouldBreak) {
                        try {
                            int tag = input.readTag();
                            switch (tag) {
                                case 0:
                                    shouldBreak = true;
                                    break;
                                // 10 is field 1 as length-delimited bytes. The string must be
                                // valid UTF-8, and the last occurrence wins.
                                case 10:
                                    this.name = input.readStringRequireUtf8();
                                    break;
                                // 16 is field 2 as a varint. Repeated occurrences overwrite, so
                                // the last one wins.
                                case 16:
                                    this.value = input.readInt32();
                                    break;
                                default:
                                    // Unrecognized tags are kept in unknownFields. A false return
                                    // stops the loop.
                                    if (!parseUnknownField(tag, input)) {
                                        shouldBreak = true;
                                    }
                                    break;
                            }
                        } catch (InvalidProtocolBufferException e) {
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        } catch (IOException e) {
                            throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                        }
                    }
                    // after merging, fall through and return the default instance
                case IS_INITIALIZED:
                    return Tag.DEFAULT_INSTANCE;
                case MAKE_IMMUTABLE:
                    // Nothing to freeze: Tag has no list or map fields.
                    return null;
                case NEW_BUILDER:
                    return new TagBuilder();
                case VISIT:
                    GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                    Tag other = (Tag) arg1;
                    // Same presence rule as the other messages: with the merge visitor, other's
                    // non-empty name and non-zero value replace this message's.
                    this.name = visitor.visitString(!this.name.isEmpty(), this.name,
                            !other.name.isEmpty(), other.name);
                    this.value = visitor.visitInt((this.value != 0), this.value,
                            (other.value != 0), other.value);
                    if (visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
                    }
                    return this;
                case NEW_MUTABLE_INSTANCE:
                    return new Tag();
                case GET_DEFAULT_INSTANCE:
                    return Tag.DEFAULT_INSTANCE;
                default:
                    throw new UnsupportedOperationException();
            }
            if (PARSER == null) {
                synchronized (Tag.class) {
                    if (PARSER == null) {
                        PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<Tag>(
                                Tag.DEFAULT_INSTANCE);
                    }
                }
            }
            // Returns the single shared parser, created lazily under the class lock.
            return PARSER;
        }

        @Override
        public final void writeTo(CodedOutputStream output) throws IOException {
            if (!this.name.isEmpty()) {
                // Name is written before value, in field-number order. For example, value 1 alone
                // writes a tag byte and a one-byte varint: 2 bytes.
                output.writeString(1, getName());
            }
            if (this.value != 0) {
                output.writeInt32(2, this.value);
            }
            // Unknown fields from parsing are appended after the known ones.
            unknownFields.writeTo(output);
        }

        @Override
        public final int getSerializedSize() {
            int result = memoizedSerializedSize;
            if (result == -1) {
                int total = 0;
                if (!this.name.isEmpty()) {
                    total = CodedOutputStream.computeStringSize(1, getName());
                }
                // This follows the same rule as writeTo: value adds to the total only when it is
                // non-zero. For example, name "ab" alone gives 1 tag byte + 1 length byte + 2 = 4
                // bytes, plus unknownFields.getSerializedSize().
                result = (this.value != 0 ? total + CodedOutputStream.computeInt32Size(2, this.value) : total) + unknownFields.getSerializedSize();
                memoizedSerializedSize = result;
            }
            return result;
        }

        /**
         * Same as newBuilder followed by a merge: the prototype's non-empty name and non-zero
         * value are copied into the new builder.
         */
        public static TagBuilder newBuilderFrom(Tag prototype) {
            return DEFAULT_INSTANCE.toBuilder()
                    .mergeFrom(prototype);
        }

        /**
         * The shared default instance. The static block below freezes it, and builders and the
         * parser start from it.
         */
        static final Tag DEFAULT_INSTANCE = new Tag();

        static {
            DEFAULT_INSTANCE.makeImmutable();
        }

        /**
         * Private. Instances come from NEW_MUTABLE_INSTANCE, from parsing, or from builders.
         */
        private Tag() {}

        public static TagBuilder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        private static volatile Parser<Tag> PARSER;

        public static Parser<Tag> parser() {
            // Goes through GET_PARSER, so the first call creates PARSER.
            return DEFAULT_INSTANCE
                    .getParserForType();
        }
    }

    /**
     * Three int fields (1 to 3) plus a repeated Tag field (4). Mutation funnels through
     * ensureTagsIsMutable so that shared empty or frozen lists are never changed in place.
     */
    public static final class ResourceGroup extends GeneratedMessageLite<ResourceGroup, ResourceGroup.ResourceGroupBuilder>
            implements MessageLiteOrBuilder {
        public static final int TYPE_FIELD_NUMBER = 1;

        /**
         * Field 1, tag 8. Zero means absent on the wire, as for id (field 2, tag 16) and status
         * (field 3, tag 24).
         */
        private int type;

        public final int getType() {
            return this.type;
        }

        /**
         * Private setter. It is reached from ResourceGroupBuilder.setType after copyOnWrite.
         */
        private void setType(int value) {
            this.type = value;
        }

        public static final int ID_FIELD_NUMBER = 2;

        private int id;

        public final int getId() {
            return this.id;
        }

        final void setId(int value) {
            this.id = value;
        }

        public static final int STATUS_FIELD_NUMBER = 3;

        private int status;

        public final int getStatus() {
            return this.status;
        }

        final void setStatus(int value) {
            this.status = value;
        }

        public static final int TAGS_FIELD_NUMBER = 4;

        /**
         * Touched only by the VISIT merge branch, which ORs in the other message's bits.
         */
        private int bitField0;

        /**
         * Starts as emptyProtobufList(), which is not modifiable. The first add must go through
         * ensureTagsIsMutable or the parser's tag-34 branch.
         */
        private Internal.ProtobufList<Tag> tags = emptyProtobufList();

        public final List<Tag> getTagsList() {
            // Returns the list object itself. The builder's version wraps it as unmodifiable
            // instead.
            return tags;
        }

        public final int getTagsCount() {
            return tags.size();
        }

        public final Tag getTag(int index) {
            // Delegates to the list, so an index outside 0 to size - 1 throws
            // IndexOutOfBoundsException.
            return tags.get(index);
        }

        /**
         * Every add, set and remove goes through here first. A list for which isModifiable() is false is
         * swapped for a mutableCopy before it changes.
         */
        private void ensureTagsIsMutable() {
            if (!tags.isModifiable()) {
                tags = GeneratedMessageLite.mutableCopy(tags);
            }
        }

        private void setTagsAt(int index, Tag.TagBuilder value) {
            ensureTagsIsMutable();
            // The builder is built after the list is made mutable. The built Tag is what gets
            // stored at index.
            tags.set(index, value.build());
        }

        private void setTagsAt(int index, Tag value) {
            // The null check comes before ensureTagsIsMutable, so a null Tag leaves the list
            // reference and contents as they were.
            if (value == null) {
                throw new NullPointerException();
            }
            ensureTagsIsMutable();
            tags.set(index, value);
        }

        private void addTags(Tag.TagBuilder value) {
            ensureTagsIsMutable();
            // This builder variant has no null check of its own. value.build() is called once the
            // list is already mutable.
            tags.add(value.build());
        }

        private void addTags(Tag value) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureTagsIsMutable();
            tags.add(value);
        }

        private void addAllTags(Iterable<? extends Tag> values) {
            ensureTagsIsMutable();
            // AbstractMessageLite.addAll appends the iterable's elements to the now-mutable tags
            // list, in iteration order.
            AbstractMessageLite.addAll(values, tags);
        }

        private void addTagsAt(int index, Tag.TagBuilder value) {
            ensureTagsIsMutable();
            // The index may equal the current size, which appends. For example, with two tags,
            // index 2 adds a third at the end.
            tags.add(index, value.build());
        }

        private void addTagsAt(int index, Tag value) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureTagsIsMutable();
            tags.add(index, value);
        }

        final void removeTags(int index) {
            ensureTagsIsMutable();
            // Later elements shift down by one. For example, removing index 0 from [a, b] leaves
            // [b].
            tags.remove(index);
        }

        /**
         * A fresh emptyProtobufList() list is assigned instead of clearing in place, so a list returned earlier
         * by getTagsList keeps its elements.
         */
        final void clearTags() {
            tags = emptyProtobufList();
        }

        /**
         * Every mutator calls copyOnWrite and then the matching method on ResourceGroup. Getters
         * read instance directly.
         */
        public static final class ResourceGroupBuilder extends GeneratedMessageLite.Builder<ResourceGroup, ResourceGroupBuilder> implements MessageLiteOrBuilder {
            public final int getType() {
                return ((ResourceGroup) instance).getType();
            }

            public final ResourceGroupBuilder setType(int value) {
                copyOnWrite();
                ((ResourceGroup) instance).setType(value);
                return this;
            }

            public final int getId() {
                return ((ResourceGroup) instance).getId();
            }

            public final ResourceGroupBuilder setId(int value) {
                copyOnWrite();
                ((ResourceGroup) instance).setId(value);
                return this;
            }

            public final int getStatus() {
                return ((ResourceGroup) instance).getStatus();
            }

            public final ResourceGroupBuilder setStatus(int value) {
                copyOnWrite();
                ((ResourceGroup) instance).setStatus(value);
                return this;
            }

            public final List<Tag> getTagsList() {
                // Wrapped as unmodifiable so tags cannot be added without copyOnWrite. The wrapper
                // is a live view of the list held at that moment.
                return Collections.unmodifiableList(((ResourceGroup) instance).getTagsList());
            }

            public final int getTagsCount() {
                return ((ResourceGroup) instance).getTagsCount();
            }

            public final Tag getTags(int index) {
                // Named getTags here, but it delegates to ResourceGroup.getTag with the same index
                // rules.
                return ((ResourceGroup) instance).getTag(index);
            }

            public final ResourceGroupBuilder setTagsAt(int index, Tag.TagBuilder value) {
                copyOnWrite();
                ((ResourceGroup) instance).setTagsAt(index, value);
                return this;
            }

            public final ResourceGroupBuilder setTagsAt(int index, Tag value) {
                // copyOnWrite runs before ResourceGroup.setTagsAt checks for null, so a null Tag
                // throws after the copy with the list unchanged.
                copyOnWrite();
                ((ResourceGroup) instance).setTagsAt(index, value);
                return this;
            }

            public final ResourceGroupBuilder addTags(Tag.TagBuilder builderForValue) {
                copyOnWrite();
                ((ResourceGroup) instance).addTags(builderForValue);
                return this;
            }

            public final ResourceGroupBuilder addTags(Tag value) {
                copyOnWrite();
                ((ResourceGroup) instance).addTags(value);
                return this;
            }

            public final ResourceGroupBuilder addAllTags(Iterable<? extends Tag> values) {
                copyOnWrite();
                ((ResourceGroup) instance).addAllTags(values);
                return this;
            }

            public final ResourceGroupBuilder addTagsAt(int index, Tag.TagBuilder builderForValue) {
                copyOnWrite();
                ((ResourceGroup) instance).addTagsAt(index, builderForValue);
                return this;
            }

            public final ResourceGroupBuilder addTagsAt(int index, Tag value) {
                copyOnWrite();
                ((ResourceGroup) instance).addTagsAt(index, value);
                return this;
            }

            public final ResourceGroupBuilder removeTags(int index) {
                copyOnWrite();
                ((ResourceGroup) instance).removeTags(index);
                return this;
            }

            public final ResourceGroupBuilder clearTags() {
                // The instance gets a fresh empty list instead of an in-place clear. A list view
                // fetched earlier keeps its elements.
                copyOnWrite();
                ((ResourceGroup) instance).clearTags();
                return this;
            }

            ResourceGroupBuilder() {
                super(ResourceGroup.DEFAULT_INSTANCE);
            }
        }

        public static ResourceGroup parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    ResourceGroup.DEFAULT_INSTANCE, data);
        }

        public static ResourceGroup getDefaultInstance() {
            return ResourceGroup.DEFAULT_INSTANCE;
        }

        @Override
        protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            boolean shouldBreak = false;
            switch (method) {
                case GET_PARSER:
                    break;
                case MERGE_FROM_STREAM:
                    CodedInputStream input = (CodedInputStream) arg0;
                    // Unlike Tag's parser, this loop passes the extension registry into
                    // readMessage for the nested Tag messages.
                    ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                    while (!shouldBreak) {
                        try {
                            int tag;
                            tag = input.readTag();
                            switch (tag) {
                                case 0:
                                    shouldBreak = true;
                                    break;
                                // 8 is field 1 as a varint, 16 is field 2 and 24 is field 3. Each
                                // overwrites on repeat, so the last value wins.
                                case 8:
                                    this.type = input.readInt32();
                                    break;
                                case 16:
                                    this.id = input.readInt32();
                                    break;
                                case 24:
                                    this.status = input.readInt32();
                                    break;
                                case 34:
                                    // A non-modifiable list is copied before the first append, as
                                    // in ensureTagsIsMutable.
                                    if (!this.tags.isModifiable()) {
                                        this.tags = GeneratedMessageLite.mutableCopy(this.tags);
                                    }
                                    // Each tag-34 occurrence is one length-delimited Tag, read
                                    // with Tag.parser() and appended in wire order.
                                    this.tags.add(input.readMessage(Tag.parser(), extensionRegistry));
                                    break;
                                default:
                                    // Unrecognized tags are kept in unknownFields. A false return
                                    // ends the loop.
                                    if (!parseUnknownField(tag, input)) {
                                        shouldBreak = true;
                                    }
                                    break;
                            }
                        } catch (InvalidProtocolBufferException e) {
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        } catch (IOException e) {
                            throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                        }
                    }
                    // after merging, fall through and return the default instance
                case IS_INITIALIZED:
                    return ResourceGroup.DEFAULT_INSTANCE;
                case MAKE_IMMUTABLE:
                    // Freezes the tags list. The Tag elements it holds are left as they are.
                    this.tags.makeImmutable();
                    return null;
                case NEW_BUILDER:
                    return new ResourceGroupBuilder();
                case VISIT:
                    GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                    ResourceGroup other = (ResourceGroup) arg1;
                    this.type = visitor.visitInt((this.type != 0), this.type, (other.type != 0),
                            other.type);
                    this.id = visitor.visitInt((this.id != 0), this.id, (other.id != 0), other.id);
                    this.status = visitor.visitInt((this.status != 0), this.status, (other.status != 0),
                            other.status);
                    // With the merge visitor, other's tags are appended after this message's. For
                    // example, [a] merged with [b, c] gives [a, b, c].
                    this.tags = visitor.visitList(this.tags, other.tags);
                    if (visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
                        this.bitField0 |= other.bitField0;
                    }
                    return this;
                case NEW_MUTABLE_INSTANCE:
                    return new ResourceGroup();
                case GET_DEFAULT_INSTANCE:
                    return ResourceGroup.DEFAULT_INSTANCE;
                default:
                    throw new UnsupportedOperationException();
            }
            // Same double-checked locking as the other messages: at most one parser is created
            // under concurrent first calls.
            if (PARSER == null) {
                synchronized (ResourceGroup.class) {
                    if (PARSER == null) {
                        PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<ResourceGroup>(ResourceGroup.DEFAULT_INSTANCE);
                    }
                }
            }
            return PARSER;
        }

        @Override
        public final void writeTo(CodedOutputStream output) throws IOException {
            if (this.type != 0) {
                // Scalars are written in field order, each only when non-zero. A group with type,
                // id and status all 0 writes no bytes for them.
                output.writeInt32(1, this.type);
            }
            if (this.id != 0) {
                output.writeInt32(2, this.id);
            }
            if (this.status != 0) {
                output.writeInt32(3, this.status);
            }
            for (int index = 0; index < this.tags.size(); index++) {
                // Each Tag is written as a length-delimited field-4 message, in list order.
                output.writeMessage(4, this.tags.get(index));
            }
            unknownFields.writeTo(output);
        }

        @Override
        public final int getSerializedSize() {
            int result = memoizedSerializedSize;
            if (result == -1) {
                int total = 0;
                if (this.type != 0) {
                    // For example, type 1 adds 1 tag byte plus a 1-byte varint: 2.
                    total = CodedOutputStream.computeInt32Size(1, this.type);
                }
                if (this.id != 0) {
                    total += CodedOutputStream.computeInt32Size(2, this.id);
                }
                if (this.status != 0) {
                    total += CodedOutputStream.computeInt32Size(3, this.status);
                }
                for (int index = 0; index < this.tags.size(); index++) {
                    // Each Tag adds a tag byte, a length varint and its own size. For example, a
                    // Tag with name "ab" and value 0 has a 4-byte body and adds 6.
                    total = CodedOutputStream.computeMessageSize(4, this.tags.get(index)) + total;
                }
                result = unknownFields.getSerializedSize() + total;
                // Cached so later calls return this value without walking the list again.
                memoizedSerializedSize = result;
            }
            return result;
        }

        /**
         * The shared default. The static block freezes its tags list so any builder change copies
         * it first.
         */
        static final ResourceGroup DEFAULT_INSTANCE = new ResourceGroup();

        static {
            DEFAULT_INSTANCE.makeImmutable();
        }

        /**
         * Private. Instances come from NEW_MUTABLE_INSTANCE, from parsing, or from builders.
         */
        private ResourceGroup() {}

        public static ResourceGroupBuilder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static ResourceGroupBuilder newBuilder(ResourceGroup prototype) {
            // Merges the prototype in: its non-zero scalars replace the defaults, and its tags are
            // appended to the builder's empty list.
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        private static volatile Parser<ResourceGroup> PARSER;

        /**
         * The first call creates PARSER through the GET_PARSER branch of dynamicMethod.
         */
        public static Parser<ResourceGroup> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    /**
     * A message of two repeated message fields: infos (field 1, ResourceInfo) and groups (field 2,
     * ResourceGroup). It has no scalars.
     */
    public static final class ResourceList extends GeneratedMessageLite<ResourceList, ResourceList.ResourceListBuilder> implements MessageLiteOrBuilder {
        /**
         * Field 1 carries the infos list. writeTo and getSerializedSize pass 1 for each
         * ResourceInfo element.
         */
        public static final int LIST_A_FIELD_NUMBER = 1;

        /**
         * Starts non-modifiable, like every list in this file. ensureInfosIsMutable or the tag-10
         * parse branch copies it before the first change.
         */
        private Internal.ProtobufList<ResourceInfo> infos = emptyProtobufList();

        public final List<ResourceInfo> getInfosList() {
            // Returns the list object itself. The builder's getInfosList wraps it as unmodifiable.
            return this.infos;
        }

        public final int getInfosCount() {
            return this.infos.size();
        }

        public final ResourceInfo getInfo(int index) {
            return this.infos.get(index);
        }

        /**
         * A list for which isModifiable() is false is replaced by a mutableCopy before any change to infos.
         */
        private void ensureInfosIsMutable() {
            if (!this.infos.isModifiable()) {
                this.infos = GeneratedMessageLite.mutableCopy(this.infos);
            }
        }

        private void setInfo(int index, ResourceInfo.ResourceInfoBuilder value) {
            ensureInfosIsMutable();
            // The builder is built after the list has been made mutable. The resulting
            // ResourceInfo is what gets stored.
            this.infos.set(index, value.build());
        }

        private void setInfo(int index, ResourceInfo value) {
            // The null check comes first, so a null value leaves infos untouched.
            if (value == null) {
                throw new NullPointerException();
            }
            ensureInfosIsMutable();
            this.infos.set(index, value);
        }

        private void addInfo(ResourceInfo.ResourceInfoBuilder value) {
            ensureInfosIsMutable();
            this.infos.add(value.build());
        }

        private void addInfo(ResourceInfo value) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureInfosIsMutable();
            this.infos.add(value);
        }

        private void addAllInfos(Iterable<? extends ResourceInfo> values) {
            ensureInfosIsMutable();
            AbstractMessageLite.addAll(values, this.infos);
        }

        private void insertInfo(int index, ResourceInfo.ResourceInfoBuilder value) {
            ensureInfosIsMutable();
            // The index may equal the size, which appends. Elements at and after index shift up by
            // one.
            this.infos.add(index, value.build());
        }

        private void insertInfo(int index, ResourceInfo value) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureInfosIsMutable();
            this.infos.add(index, value);
        }

        private void removeInfo(int index) {
            ensureInfosIsMutable();
            // Later elements shift down. An index outside 0 to size - 1 throws
            // IndexOutOfBoundsException from the list.
            this.infos.remove(index);
        }

        /**
         * A fresh emptyProtobufList() list is assigned instead of clearing in place, so a list returned earlier
         * by getInfosList keeps its elements.
         */
        private void clearInfos() {
            this.infos = emptyProtobufList();
        }

        /**
         * Field 2 carries the groups list, written and sized with field number 2 for each
         * ResourceGroup.
         */
        public static final int LIST_B_FIELD_NUMBER = 2;

        /**
         * Starts non-modifiable. ensureGroupsIsMutable or the tag-18 parse branch copies it before
         * any change.
         */
        private Internal.ProtobufList<ResourceGroup> groups = emptyProtobufList();

        public final List<ResourceGroup> getGroupsList() {
            return this.groups;
        }

        public final int getGroupsCount() {
            return this.groups.size();
        }

        public final ResourceGroup getGroup(int index) {
            return this.groups.get(index);
        }

        /**
         * A list for which isModifiable() is false is replaced by a mutableCopy before any change to groups.
         */
        private void ensureGroupsIsMutable() {
            if (!this.groups.isModifiable()) {
                this.groups = GeneratedMessageLite.mutableCopy(this.groups);
            }
        }

        private void setGroup(int index, ResourceGroup.ResourceGroupBuilder value) {
            ensureGroupsIsMutable();
            // Builds the builder after ensureGroupsIsMutable and stores the built ResourceGroup at
            // index.
            this.groups.set(index, value.build());
        }

        private void setGroup(int index, ResourceGroup value) {
            // Rejects null before touching the list, so the list and its reference stay the same.
            if (value == null) {
                throw new NullPointerException();
            }
            ensureGroupsIsMutable();
            this.groups.set(index, value);
        }

        private void addGroup(ResourceGroup.ResourceGroupBuilder value) {
            ensureGroupsIsMutable();
            this.groups.add(value.build());
        }

        private void addGroup(ResourceGroup value) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureGroupsIsMutable();
            this.groups.add(value);
        }

        private void addAllGroups(Iterable<? extends ResourceGroup> values) {
            ensureGroupsIsMutable();
            // Appends the iterable's elements in iteration order through
            // AbstractMessageLite.addAll.
            AbstractMessageLite.addAll(values, this.groups);
        }

        private void insertGroup(int index, ResourceGroup.ResourceGroupBuilder value) {
            ensureGroupsIsMutable();
            this.groups.add(index, value.build());
        }

        private void insertGroup(int index, ResourceGroup value) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureGroupsIsMutable();
            this.groups.add(index, value);
        }

        private void removeGroup(int index) {
            ensureGroupsIsMutable();
            this.groups.remove(index);
        }

        /**
         * A fresh emptyProtobufList() list is assigned instead of clearing in place, so a list returned earlier
         * by getGroupsList keeps its elements.
         */
        private void clearGroups() {
            this.groups = emptyProtobufList();
        }

        /**
         * Changes made through the builder go through setInfo, addInfo and addGroup. Each calls
         * copyOnWrite first, then the private mutator on ResourceList.
         */
        public static final class ResourceListBuilder
                extends GeneratedMessageLite.Builder<ResourceList, ResourceListBuilder> implements MessageLiteOrBuilder {
            public final List<ResourceInfo> getInfosList() {
                // Wrapped as unmodifiable, so the only way to add infos is through the builder's
                // mutators.
                return Collections.unmodifiableList(((ResourceList) instance)
                        .getInfosList());
            }

            public final int getInfosCount() {
                return ((ResourceList) instance).getInfosCount();
            }

            public final ResourceInfo getInfo(int index) {
                return ((ResourceList) instance).getInfo(index);
            }

            public final ResourceListBuilder setInfo(int index, ResourceInfo value) {
                // copyOnWrite runs before ResourceList.setInfo rejects a null value, so a null
                // throws after the copy with infos unchanged.
                copyOnWrite();
                ((ResourceList) instance).setInfo(index, value);
                return this;
            }

            public final ResourceListBuilder addInfo(ResourceInfo.ResourceInfoBuilder value) {
                // The given ResourceInfo builder is built and the result appended, so the list
                // holds a built message, not the builder.
                copyOnWrite();
                ((ResourceList) instance).addInfo(value);
                return this;
            }

            public final List<ResourceGroup> getGroupsList() {
                return Collections.unmodifiableList(((ResourceList) instance)
                        .getGroupsList());
            }

            public final ResourceListBuilder addGroup(ResourceGroup.ResourceGroupBuilder value) {
                // Same pattern as addInfo: the ResourceGroup builder is built and the result
                // appended to groups.
                copyOnWrite();
                ((ResourceList) instance).addGroup(value);
                return this;
            }

            ResourceListBuilder() {
                super(ResourceList.DEFAULT_INSTANCE);
            }
        }

        public static ResourceList parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    ResourceList.DEFAULT_INSTANCE, data);
        }

        public static ResourceList getDefaultInstance() {
            return ResourceList.DEFAULT_INSTANCE;
        }

        @Override
        protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            boolean shouldBreak = false;
            switch (method) {
                case GET_PARSER:
                    break;
                case MERGE_FROM_STREAM:
                    CodedInputStream input = (CodedInputStream) arg0;
                    // The registry is passed into readMessage for both nested types.
                    ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                    while (!shouldBreak) {
                        try {
                            int tag;
                            tag = input.readTag();
                            switch (tag) {
                                case 0:
                                    shouldBreak = true;
                                    break;
                                // 10 is (1 << 3) | 2: one length-delimited ResourceInfo, parsed
                                // with ResourceInfo.parser() and appended to infos.
                                case 10:
                                    if (!this.infos.isModifiable()) {
                                        this.infos = GeneratedMessageLite.mutableCopy(this.infos);
                                    }
                                    this.infos.add(input.readMessage(ResourceInfo.parser(), extensionRegistry));
                                    break;
                                // 18 is (2 << 3) | 2: one ResourceGroup, parsed with
                                // ResourceGroup.parser() and appended to groups in wire order.
                                case 18:
                                    if (!this.groups.isModifiable()) {
                                        this.groups = GeneratedMessageLite.mutableCopy(this.groups);
                                    }
                                    this.groups.add(input.readMessage(ResourceGroup.parser(), extensionRegistry));
                                    break;
                                default:
                                    // Unrecognized tags go to unknownFields. A false return stops
                                    // the loop.
                                    if (!parseUnknownField(tag, input)) {
                                        shouldBreak = true;
                                    }
                                    break;
                            }
                        } catch (InvalidProtocolBufferException e) {
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        } catch (IOException e) {
                            throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                        }
                    }
                    // after merging, fall through and return the default instance
                case IS_INITIALIZED:
                    return ResourceList.DEFAULT_INSTANCE;
                case MAKE_IMMUTABLE:
                    // Both lists are frozen. The messages inside them are left as they are.
                    this.infos.makeImmutable();
                    this.groups.makeImmutable();
                    return null;
                case NEW_BUILDER:
                    return new ResourceListBuilder();
                case VISIT:
                    GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                    ResourceList other = (ResourceList) arg1;
                    // With the merge visitor, each of other's lists is appended after this
                    // message's list of the same field.
                    this.infos = visitor.visitList(this.infos, other.infos);
                    this.groups = visitor.visitList(this.groups, other.groups);
                    if (visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
                    }
                    return this;
                case NEW_MUTABLE_INSTANCE:
                    return new ResourceList();
                case GET_DEFAULT_INSTANCE:
                    return ResourceList.DEFAULT_INSTANCE;
                default:
                    throw new UnsupportedOperationException();
            }
            if (PARSER == null) {
                synchronized (ResourceList.class) {
                    if (PARSER == null) {
                        // Created once under the class lock, and built from DEFAULT_INSTANCE.
                        PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<ResourceList>(
                                ResourceList.DEFAULT_INSTANCE);
                    }
                }
            }
            return PARSER;
        }

        @Override
        public final void writeTo(CodedOutputStream output) throws IOException {
            // All infos are written before all groups. Input that interleaves fields 1 and 2 comes
            // back grouped by field, though each list keeps its own order.
            for (int index = 0; index < this.infos.size(); index++) {
                output.writeMessage(1, this.infos.get(index));
            }
            for (int index = 0; index < this.groups.size(); index++) {
                output.writeMessage(2, this.groups.get(index));
            }
            unknownFields.writeTo(output);
        }

        @Override
        public final int getSerializedSize() {
            int result = memoizedSerializedSize;
            if (result == -1) {
                int total = 0;
                // With both lists empty, total stays 0 and the result is unknownFields.getSerializedSize() alone.
                for (int index = 0; index < this.infos.size(); index++) {
                    // For example, one ResourceInfo holding only size 150 has a 3-byte body, so it
                    // adds 1 tag byte, 1 length byte and 3: 5.
                    total += CodedOutputStream.computeMessageSize(1, this.infos.get(index));
                }
                for (int index = 0; index < this.groups.size(); index++) {
                    total += CodedOutputStream.computeMessageSize(2, this.groups.get(index));
                }
                result = unknownFields.getSerializedSize() + total;
                // Cached, so the nested sizes are computed once by this method.
                memoizedSerializedSize = result;
            }
            return result;
        }

        /**
         * The shared default. The static block freezes both of its lists.
         */
        static final ResourceList DEFAULT_INSTANCE = new ResourceList();

        static {
            // Runs MAKE_IMMUTABLE, so builders copy infos and groups before writing to them.
            DEFAULT_INSTANCE.makeImmutable();
        }

        /**
         * Private. Instances come from NEW_MUTABLE_INSTANCE, from parsing, or from builders.
         */
        private ResourceList() {}

        public static ResourceListBuilder newBuilder() {
            // Starts a builder from the frozen default, with both lists empty.
            return DEFAULT_INSTANCE
                    .toBuilder();
        }

        public static ResourceListBuilder newBuilder(ResourceList prototype) {
            // The prototype's infos and groups are appended to the builder's empty lists, giving
            // copies of both lists in order.
            return DEFAULT_INSTANCE
                    .toBuilder().mergeFrom(prototype);
        }

        /**
         * Stays null until the first GET_PARSER request. It is volatile for the double-checked
         * locking in dynamicMethod.
         */
        private static volatile Parser<ResourceList> PARSER;

        public static Parser<ResourceList> parser() {
            // getParserForType reaches dynamicMethod with GET_PARSER, which returns the cached
            // parser or creates it.
            return DEFAULT_INSTANCE.getParserForType();
        }
    }
}
