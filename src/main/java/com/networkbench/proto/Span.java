/*
 * Protobuf-lite message holding two strings and an optional nested Metrics2, under field numbers
 * 1, 2 and 3. The strings use empty as unset, while the nested message uses null, so getDetail
 * substitutes Metrics2's default instance when none is present. The nested message is written
 * length-delimited, its length taken from Metrics2's own size computation, and stream parsing
 * merges repeated occurrences of field 3 instead of replacing them. ErrorRecordBuilder is the
 * builder type the runtime creates for it.
 */
package com.networkbench.proto;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.IOException;

public final class Span extends GeneratedMessageLite<Span, ErrorRecordBuilder> implements MessageLiteOrBuilder {
    public static final int NAME_FIELD_NUMBER = 1;
    public static final int VALUE_FIELD_NUMBER = 2;
    public static final int DETAIL_FIELD_NUMBER = 3;
    private static volatile Parser<Span> PARSER = null;
    static final Span DEFAULT_INSTANCE = new Span();
    /**
     * Null means absent; unlike the strings, an explicitly set all-zero Metrics2 still counts as
     * present.
     */
    private Metrics2 detail;
    private String name = "";
    private String value = "";

    private Span() {
    }

    public final String getName() {
        return this.name;
    }

    public final String getValue() {
        return this.value;
    }

    public static ErrorRecordBuilder newBuilder(Span prototype) {
        return ((ErrorRecordBuilder) DEFAULT_INSTANCE.toBuilder()).mergeFrom(prototype);
    }

    /**
     * Never returns null, so callers can read detail fields without a presence check, but cannot
     * use the result to tell absent from default.
     */
    public final Metrics2 getDetail() {
        return this.detail == null ? Metrics2.getDefaultInstance() : this.detail;
    }

    public static Span parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    void setValue(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.value = value;
    }

    /**
     * Stores builder.build(), a snapshot; later changes to the builder do not reach this message.
     */
    void setDetail(MetricsBuilder builder) {
        this.detail = (Metrics2) builder.build();
    }

    void setDetail(Metrics2 value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.detail = value;
    }

    void setName(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.name = value;
    }

    public static ErrorRecordBuilder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static Span getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<Span> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    @Override
    public final void writeTo(CodedOutputStream output) throws IOException {
        if (!this.name.isEmpty()) {
            output.writeString(1, getName());
        }
        if (!this.value.isEmpty()) {
            output.writeString(2, getValue());
        }
        // Presence is tested by null, not by content: a set but empty detail still costs 2 bytes,
        // tag 26 and a zero length.
        if (this.detail != null) {
            output.writeMessage(3, getDetail());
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
        if (!this.name.isEmpty()) {
            size = 0 + CodedOutputStream.computeStringSize(1, getName());
        }
        if (!this.value.isEmpty()) {
            size += CodedOutputStream.computeStringSize(2, getValue());
        }
        if (this.detail != null) {
            // Adds the tag, the length varint and the nested size; a detail with only id 7 gives 1
            // + 1 + 2 = 4 bytes.
            size += CodedOutputStream.computeMessageSize(3, getDetail());
        }
        size += this.unknownFields.getSerializedSize();
        this.memoizedSerializedSize = size;
        return size;
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        // Declared outside the loop and only assigned when a field 3 arrives while detail is
        // already set.
        MetricsBuilder builder = null;
        switch (method) {
            case IS_INITIALIZED:
                return DEFAULT_INSTANCE;
            case VISIT:
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                Span other = (Span) arg1;
                this.name = visitor.visitString(!this.name.isEmpty(), this.name, !other.name.isEmpty(), other.name);
                this.value = visitor.visitString(!this.value.isEmpty(), this.value, !other.value.isEmpty(), other.value);
                // Nested messages are passed whole; with both sides present the visitor combines
                // them rather than comparing to a default.
                this.detail = visitor.visitMessage(this.detail, other.detail);
                GeneratedMessageLite.MergeFromVisitor mergeVisitor = GeneratedMessageLite.MergeFromVisitor.INSTANCE;
                return this;
            case MERGE_FROM_STREAM:
                CodedInputStream input = (CodedInputStream) arg0;
                // Passed on to readMessage so the nested parse can use the same registry.
                ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                boolean done = false;
                while (!done) {
                    try {
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            // 10, 18 and 26 are fields 1, 2 and 3 with wire type 2,
                            // length-delimited.
                            case 10:
                                this.name = input.readStringRequireUtf8();
                                break;
                            case 18:
                                this.value = input.readStringRequireUtf8();
                                break;
                            case 26:
                                // A second field 3 in the stream is merged into the first instead
                                // of replacing it: earlier id 5 and later statusCode 404 yield a
                                // detail with both, and where both are non-zero the later value
                                // wins.
                                if (this.detail != null) {
                                    builder = this.detail.toBuilder();
                                }
                                this.detail = input.readMessage(Metrics2.parser(), extensionRegistry);
                                if (builder != null) {
                                    builder.mergeFrom(this.detail);
                                    // buildPartial skips the initialization check; the merged
                                    // value replaces the one just read.
                                    this.detail = (Metrics2) builder.buildPartial();
                                    break;
                                }
                                break;
                            default:
                                if (!parseUnknownField(tag, input)) {
                                    done = true;
                                    break;
                                }
                                break;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Parse failures leave the fields read so far in this message and attach
                        // it to the wrapped exception.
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
                    synchronized (Span.class) {
                        if (PARSER == null) {
                            PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            case NEW_MUTABLE_INSTANCE:
                return new Span();
            case NEW_BUILDER:
                return new ErrorRecordBuilder();
            case MAKE_IMMUTABLE:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    static {
        // Runs after DEFAULT_INSTANCE is assigned, freezing the shared empty Span before use.
        DEFAULT_INSTANCE.makeImmutable();
    }
}
