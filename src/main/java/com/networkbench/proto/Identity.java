/*
 * Protobuf-lite message with two strings and an int32, serialised under field numbers 1 to 3.
 * Apart from parsing and merging, values change through the package-private setters, which
 * IdentityBuilder calls on its own copy. writeTo and getSerializedSize skip any field still at its
 * empty or zero default, and dynamicMethod answers the runtime's requests to merge, parse, build
 * and fetch the parser. The size is cached after the first call, so fields must not change once it
 * has been read.
 */
package com.networkbench.proto;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.IOException;

public final class Identity extends GeneratedMessageLite<Identity, IdentityBuilder> implements MessageLiteOrBuilder {
    public static final int NAME_FIELD_NUMBER = 1;
    public static final int VALUE_FIELD_NUMBER = 2;
    public static final int PRIORITY_FIELD_NUMBER = 3;
    /**
     * Created lazily under a class lock in GET_PARSER; volatile lets the double-checked null test
     * see a fully built parser.
     */
    private static volatile Parser<Identity> PARSER = null;
    /**
     * Shared empty message; it is made immutable in the static block below and is the base every
     * builder starts from.
     */
    static final Identity DEFAULT_INSTANCE = new Identity();
    private int priority;
    private String name = "";
    private String value = "";

    private Identity() {
    }

    public final String getName() {
        return this.name;
    }

    public final String getValue() {
        return this.value;
    }

    public final int getPriority() {
        return this.priority;
    }

    /**
     * Starts from the default and merges prototype in, so every non-empty or non-zero field of
     * prototype is copied onto the new builder.
     */
    public static IdentityBuilder newBuilder(Identity prototype) {
        return ((IdentityBuilder) DEFAULT_INSTANCE.toBuilder()).mergeFrom(prototype);
    }

    public static Identity parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    void setPriority(int value) {
        this.priority = value;
    }

    /**
     * Null is rejected; an empty string is what marks the field as unset for writeTo and the size
     * code.
     */
    void setName(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.name = value;
    }

    void setValue(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.value = value;
    }

    public static IdentityBuilder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static Identity getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<Identity> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    @Override
    public final void writeTo(CodedOutputStream output) throws IOException {
        // A field equal to its default is not written, so a message with every field at its
        // default serialises to just its unknown fields.
        if (!this.name.isEmpty()) {
            output.writeString(1, getName());
        }
        if (!this.value.isEmpty()) {
            output.writeString(2, getValue());
        }
        if (this.priority != 0) {
            output.writeInt32(3, this.priority);
        }
        this.unknownFields.writeTo(output);
    }

    @Override
    public final int getSerializedSize() {
        // -1 means not yet computed; any later call returns the cached value.
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        if (!this.name.isEmpty()) {
            // Example: name "ab" costs 1 tag byte, 1 length byte and 2 data bytes, 4 in all;
            // priority 300 adds 1 tag byte and a 2-byte varint, and a negative priority takes 11
            // bytes because int32 is sign-extended to ten varint bytes.
            size = 0 + CodedOutputStream.computeStringSize(1, getName());
        }
        if (!this.value.isEmpty()) {
            size += CodedOutputStream.computeStringSize(2, getValue());
        }
        if (this.priority != 0) {
            size += CodedOutputStream.computeInt32Size(3, this.priority);
        }
        size += this.unknownFields.getSerializedSize();
        this.memoizedSerializedSize = size;
        return size;
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        boolean otherPrioritySet = false;
        switch (method) {
            case IS_INITIALIZED:
                return DEFAULT_INSTANCE;
            case VISIT:
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                Identity other = (Identity) arg1;
                // Each field is passed with a flag that is true when it differs from its default,
                // so the visitor can tell which side actually holds a value.
                this.name = visitor.visitString(!this.name.isEmpty(), this.name, !other.name.isEmpty(), other.name);
                this.value = visitor.visitString(!this.value.isEmpty(), this.value, !other.value.isEmpty(), other.value);
                boolean prioritySet = this.priority != 0;
                int currentPriority = this.priority;
                if (other.priority != 0) {
                    otherPrioritySet = true;
                }
                this.priority = visitor.visitInt(prioritySet, currentPriority, otherPrioritySet, other.priority);
                GeneratedMessageLite.MergeFromVisitor mergeVisitor = GeneratedMessageLite.MergeFromVisitor.INSTANCE;
                return this;
            case MERGE_FROM_STREAM:
                CodedInputStream input = (CodedInputStream) arg0;
                boolean done = false;
                while (!done) {
                    try {
                        // Tags combine field number and wire type as number*8+type: 10 and 18 are
                        // fields 1 and 2 as length-delimited strings, 24 is field 3 as a varint,
                        // and 0 marks end of input.
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            case 10:
                                this.name = input.readStringRequireUtf8();
                                break;
                            case 18:
                                this.value = input.readStringRequireUtf8();
                                break;
                            case 24:
                                this.priority = input.readInt32();
                                break;
                            default:
                                // Other tags are kept in unknownFields; a false result, such as
                                // for an end-group tag, stops parsing.
                                if (!parseUnknownField(tag, input)) {
                                    done = true;
                                    break;
                                }
                                break;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // dynamicMethod declares no checked exceptions, so parse errors are
                        // wrapped, with this partly filled message attached.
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
                    synchronized (Identity.class) {
                        if (PARSER == null) {
                            PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            case NEW_MUTABLE_INSTANCE:
                return new Identity();
            case NEW_BUILDER:
                return new IdentityBuilder();
            case MAKE_IMMUTABLE:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    static {
        DEFAULT_INSTANCE.makeImmutable();
    }
}
