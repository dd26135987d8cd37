/*
 * Defines a protobuf-lite message with an int32 at field 1 and UTF-8 strings at fields 2 and 3,
 * plus its builder. Values arrive in one of two ways. AttributeBuilder setters call copyOnWrite()
 * and then the private setters on the builder's working message, or the MERGE_FROM_STREAM case of
 * dynamicMethod reads tags 8, 18 and 26. writeTo and getSerializedSize walk the same fields,
 * skipping defaults, and the size is cached after the first call. One frozen DEFAULT_INSTANCE
 * seeds every builder and backs the parser created on first use.
 */
package com.networkbench.proto;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.IOException;

public final class Attribute extends GeneratedMessageLite<Attribute, Attribute.AttributeBuilder> implements MessageLiteOrBuilder {

    /**
     * Each wire tag in MERGE_FROM_STREAM is (field number << 3) | wire type. Field 1 as a varint
     * gives 8, and fields 2 and 3 as length-delimited strings give 18 and 26.
     */
    public static final int TYPE_FIELD_NUMBER = 1;
    public static final int KEY_FIELD_NUMBER = 2;
    public static final int VALUE_FIELD_NUMBER = 3;
    private static volatile Parser<Attribute> PARSER;
    static final Attribute DEFAULT_INSTANCE = new Attribute();
    /**
     * Zero is the default and counts as unset: writeTo and getSerializedSize skip it, and VISIT
     * reports it as absent.
     */
    private int type;
    /**
     * Key and value start as empty strings and are never null afterward, since setKey and setValue
     * refuse null; the isEmpty() tests depend on that.
     */
    private String key = "";
    private String value = "";

    static {
        DEFAULT_INSTANCE.makeImmutable();
    }

    private Attribute() {
    }

    /**
     * Starts from the default builder and merges attribute in through the VISIT case. Only
     * attribute's non-zero or non-empty fields are copied, so the rest keep their defaults.
     */
    public static AttributeBuilder newBuilder(Attribute attribute) {
        return (AttributeBuilder) ((AttributeBuilder) DEFAULT_INSTANCE.toBuilder()).mergeFrom(attribute);
    }

    /**
     * Runs the parser created in GET_PARSER, which fills a new instance through MERGE_FROM_STREAM;
     * the bytes 08 05 give type 5 with key and value left empty.
     */
    public static Attribute parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return (Attribute) parseFrom(DEFAULT_INSTANCE, data);
    }

    /**
     * Reached only from AttributeBuilder.setType, after copyOnWrite(). Setting 0 makes the field
     * indistinguishable from unset on the wire.
     */
    private void setType(int i) {
        this.type = i;
    }

    /**
     * Null throws NullPointerException and leaves key unchanged. An empty string is stored but
     * later omitted from the output, like an unset field.
     */
    private void setKey(String str) {
        if (str == null) {
            throw new NullPointerException();
        }
        this.key = str;
    }

    private void setValue(String str) {
        if (str == null) {
            throw new NullPointerException();
        }
        this.value = str;
    }

    public static AttributeBuilder newBuilder() {
        return (AttributeBuilder) DEFAULT_INSTANCE.toBuilder();
    }

    public static Attribute getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<Attribute> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public final int getType() {
        return this.type;
    }

    // Generated-message operations: construction, merging, stream parsing and parser lookup.
    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new Attribute();
            case IS_INITIALIZED:
                return DEFAULT_INSTANCE;
            case MAKE_IMMUTABLE:
                return null;
            case NEW_BUILDER:
                return new AttributeBuilder();
            case VISIT:
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                Attribute attribute = (Attribute) arg1;
                // Presence is passed as value != 0 or !isEmpty(). Under a merge, a zero or empty
                // value in attribute therefore cannot overwrite a set value in this.
                this.type = visitor.visitInt(this.type != 0, this.type, attribute.type != 0, attribute.type);
                this.key = visitor.visitString(!this.key.isEmpty(), this.key, !attribute.key.isEmpty(), attribute.key);
                this.value = visitor.visitString(!this.value.isEmpty(), this.value, !attribute.value.isEmpty(), attribute.value);
                return this;
            case MERGE_FROM_STREAM:
                CodedInputStream input = (CodedInputStream) arg0;
                boolean done = false;
                while (!done) {
                    try {
                        // readTag yields 0 at the end of the input, which case 0 turns into the
                        // end of the loop.
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            case 8:
                                // A repeated tag overwrites the earlier value: 08 01 08 02 leaves
                                // type as 2.
                                this.type = input.readInt32();
                                break;
                            case 18:
                                this.key = input.readStringRequireUtf8();
                                break;
                            case 26:
                                this.value = input.readStringRequireUtf8();
                                break;
                            default:
                                // Unlisted tags go to parseUnknownField(tag, input); a false result stops the loop
                                // like tag 0.
                                if (!parseUnknownField(tag, input)) {
                                    done = true;
                                    break;
                                } else {
                                    break;
                                }
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Failures leave as a RuntimeException; an IOException is first turned
                        // into an InvalidProtocolBufferException with its message.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e) {
                        throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                    } catch (Throwable error) {
                        throw error;
                    }
                }
                break;
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                // Double-checked locking: the unlocked test avoids the lock after creation. The
                // second test under the class lock stops two racing threads from each building a
                // parser.
                if (PARSER == null) {
                    synchronized (Attribute.class) {
                        if (PARSER == null) {
                            PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            default:
                throw new UnsupportedOperationException();
        }
        return DEFAULT_INSTANCE;
    }

    // Writes the non-default fields, then the unknown fields.
    @Override
    public final void writeTo(CodedOutputStream output) throws IOException {
        // Fields go out in order 1 to 3, with defaults skipped. getSerializedSize() must add the same terms under
        // the same tests.
        if (this.type != 0) {
            output.writeInt32(1, this.type);
        }
        if (!this.key.isEmpty()) {
            output.writeString(2, getKey());
        }
        if (!this.value.isEmpty()) {
            output.writeString(3, getValue());
        }
        // Unknown fields saved by parseUnknownField are written last, so tags this class does not
        // list survive a parse and rewrite.
        this.unknownFields.writeTo(output);
    }

    public final String getKey() {
        return this.key;
    }

    public final String getValue() {
        return this.value;
    }

    // Serialized size, memoized in memoizedSerializedSize.
    @Override
    public final int getSerializedSize() {
        int size = 0;
        int memoized = this.memoizedSerializedSize;
        // -1 marks the size as not yet computed. After the first call, the stored value is
        // returned without looking at the fields again.
        if (memoized != -1) {
            return memoized;
        }
        if (this.type != 0) {
            // Example: type 1, key "k" and an empty value give 2 (one-byte tag plus one-byte
            // varint) plus 3 (tag, length, one byte), so 5 in all. A negative type costs 11, since
            // negative int32 values are sign-extended to ten varint bytes.
            size = CodedOutputStream.computeInt32Size(1, this.type) + 0;
        }
        if (!this.key.isEmpty()) {
            size += CodedOutputStream.computeStringSize(2, getKey());
        }
        if (!this.value.isEmpty()) {
            size += CodedOutputStream.computeStringSize(3, getValue());
        }
        size += this.unknownFields.getSerializedSize();
        this.memoizedSerializedSize = size;
        return size;
    }

    /**
     * Setters call copyOnWrite() before changing instance and return this for chaining; getters read instance directly.
     */
    public static final class AttributeBuilder extends GeneratedMessageLite.Builder<Attribute, AttributeBuilder> implements MessageLiteOrBuilder {
        /**
         * Package-private; callers get a builder from newBuilder(), which goes through toBuilder()
         * on DEFAULT_INSTANCE and the NEW_BUILDER case.
         */
        AttributeBuilder() {
            super(Attribute.DEFAULT_INSTANCE);
        }

        public final int getType() {
            return ((Attribute) this.instance).getType();
        }

        public final AttributeBuilder setType(int i) {
            copyOnWrite();
            ((Attribute) this.instance).setType(i);
            return this;
        }

        public final AttributeBuilder setKey(String str) {
            copyOnWrite();
            ((Attribute) this.instance).setKey(str);
            return this;
        }

        public final AttributeBuilder setValue(String str) {
            copyOnWrite();
            ((Attribute) this.instance).setValue(str);
            return this;
        }

        public final String getKey() {
            return ((Attribute) this.instance).getKey();
        }

        public final String getValue() {
            return ((Attribute) this.instance).getValue();
        }
    }
}
