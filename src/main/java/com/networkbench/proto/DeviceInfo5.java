/*
 * Holds a flat protobuf-lite message of nineteen int32 fields and three string fields (name,
 * address, tag), numbered 1 to 22, and implements its parse, merge and encode paths by hand.
 * Decoding goes through parseFrom or parser(), which reach the MERGE_FROM_STREAM case of
 * dynamicMethod and fill fields by wire tag. Encoding goes through getSerializedSize() and
 * writeTo(), which must agree field by field. newBuilder(), newBuilderFrom() and parser() all
 * start from DEFAULT_INSTANCE, which the static block freezes once at class load. Unset means zero
 * or the empty string: such fields are never written, and the VISIT merge treats them as absent.
 */
package com.networkbench.proto;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.IOException;

/**
 * The builder type is ErrorInfoBuilder, so the cast in newBuilderFrom relies on the NEW_BUILDER
 * case of dynamicMethod returning an ErrorInfoBuilder.
 */
public final class DeviceInfo5 extends GeneratedMessageLite<DeviceInfo5, ErrorInfoBuilder>
	implements MessageLiteOrBuilder {
    /**
     * Field numbers 1 to 22, one per field. Each tag matched in MERGE_FROM_STREAM is the number
     * shifted left by 3 plus the wire type, so NAME (1, length-delimited type 2) arrives as tag 10
     * and COUNT (12, varint type 0) as 96. The parser, writeTo and getSerializedSize use literal
     * numbers, so editing a constant here changes none of them.
     */
    public static final int NAME_FIELD_NUMBER = 1;
    public static final int ADDRESS_FIELD_NUMBER = 2;
    public static final int CODE_FIELD_NUMBER = 3;
    public static final int PORT_FIELD_NUMBER = 4;
    public static final int TIMEOUT_FIELD_NUMBER = 5;
    public static final int RETRIES_FIELD_NUMBER = 6;
    public static final int SEND_SIZE_FIELD_NUMBER = 7;
    public static final int RECV_SIZE_FIELD_NUMBER = 8;
    public static final int LATENCY_FIELD_NUMBER = 9;
    public static final int STATUS_FIELD_NUMBER = 10;
    public static final int ERROR_CODE_FIELD_NUMBER = 11;
    public static final int COUNT_FIELD_NUMBER = 12;
    public static final int START_TIME_FIELD_NUMBER = 13;
    public static final int END_TIME_FIELD_NUMBER = 14;
    public static final int DURATION_FIELD_NUMBER = 15;
    public static final int BYTES_FIELD_NUMBER = 16;
    public static final int PACKETS_FIELD_NUMBER = 17;
    public static final int ERRORS_FIELD_NUMBER = 18;
    public static final int STATUS_CODE_FIELD_NUMBER = 19;
    public static final int FLAGS_FIELD_NUMBER = 20;
    public static final int BODY_SIZE_FIELD_NUMBER = 21;
    public static final int TAG_FIELD_NUMBER = 22;
    /**
     * Shared, frozen template returned by GET_DEFAULT_INSTANCE and, through the fall-through after
     * parsing, by MERGE_FROM_STREAM.
     */
    static final DeviceInfo5 DEFAULT_INSTANCE;
    /**
     * Built on the first GET_PARSER request. It is volatile so that the double-checked lock in
     * dynamicMethod hands other threads a fully constructed parser.
     */
    private static volatile Parser<DeviceInfo5> PARSER;

    static {
        DEFAULT_INSTANCE = new DeviceInfo5();
        // Runs once, before any caller can reach DEFAULT_INSTANCE, so builders started from it
        // must copy it before they change anything.
        DEFAULT_INSTANCE.makeImmutable();
    }

    /**
     * Int fields in which zero stands for unset: writeTo, getSerializedSize and VISIT test != 0
     * instead of keeping a separate presence bit, so an explicit 0 cannot be told apart from a
     * missing field.
     */
    private int bodySize_;
    private int bytes_;
    private int code_;
    private int count_;
    private int duration_;
    private int endTime_;
    private int errorCode_;
    private int errors_;
    private int flags_;
    private int latency_;
    private int packets_;
    private int port_;
    private int recvSize_;
    private int retries_;
    private int sendSize_;
    private int startTime_;
    private int statusCode_;
    private int status_;
    private int timeout_;

    /**
     * String fields in which the empty string stands for unset. The constructor fills them with ""
     * and setName refuses null, so the isEmpty() calls on them do not throw.
     */
    private String address_;
    private String name_;
    private String tag_;

    /**
     * Strings start as "" rather than null, so the isEmpty() checks in VISIT, writeTo and getSerializedSize() can
     * never hit a null.
     */
    private DeviceInfo5() {
        this.name_ = "";
        this.address_ = "";
        this.tag_ = "";
    }

    public static ErrorInfoBuilder newBuilderFrom(DeviceInfo5 settings) {
        // Starts from a builder over DEFAULT_INSTANCE and merges settings into it, so only the
        // fields that VISIT treats as present in settings (non-zero ints, non-empty strings) end
        // up in the builder.
        return (ErrorInfoBuilder) ((ErrorInfoBuilder) DEFAULT_INSTANCE.toBuilder()).mergeFrom(settings);
    }

    public static DeviceInfo5 parseFrom(byte[] data) throws InvalidProtocolBufferException {
        // The library makes a fresh instance through NEW_MUTABLE_INSTANCE and fills it through
        // MERGE_FROM_STREAM. Malformed bytes, or invalid UTF-8 in a string field, surface here as
        // InvalidProtocolBufferException.
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    /**
     * These package-private setters write the field directly with no checks. Writing 0 makes the
     * field count as unset, so writeTo and getSerializedSize leave it out.
     */
    void setCode(int value) {
        this.code_ = value;
    }

    void setName(String value) {
        // Null is refused to keep name_ non-null. An empty string is accepted and means unset, so
        // it is not written.
        if (value == null) {
            throw new NullPointerException();
        } else {
            this.name_ = value;
        }
    }

    void setStatusCode(int value) {
        this.statusCode_ = value;
    }

    final void setBodySize(int value) {
        this.bodySize_ = value;
    }

    public static ErrorInfoBuilder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static DeviceInfo5 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<DeviceInfo5> parser() {
        // Goes through GET_PARSER, so every call returns the same lazily created PARSER object.
        return DEFAULT_INSTANCE.getParserForType();
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object argument, Object secondArgument) {
        Object result;
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                // A fresh instance whose strings start empty, used as the target of parsing and
                // building.
                result = new DeviceInfo5();
                return result;
            case IS_INITIALIZED:
                // Answers with a non-null value, the default instance, without checking any field.
                result = DEFAULT_INSTANCE;
                return result;
            case MAKE_IMMUTABLE:
                // All fields are ints or strings, so nothing needs extra work to become immutable
                // and the case just returns null.
                result = null;
                return result;
            case NEW_BUILDER:
                result = new ErrorInfoBuilder();
                return result;
            // Each field is passed with a presence flag for this and for other: non-empty for
            // strings, non-zero for ints. Under the merge visitor, a present value in other
            // replaces ours and an absent one keeps ours. For example, this.port_ 80 with
            // other.port_ 0 stays 80, while other.port_ 443 gives 443.
            case VISIT:
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) argument;
                DeviceInfo5 other = (DeviceInfo5) secondArgument;

                // isEmpty() ^ true equals !isEmpty(), the presence flag for a string.
                this.name_ = visitor.visitString(this.name_.isEmpty() ^ true, this.name_,
                        other.name_.isEmpty() ^ true, other.name_);
                this.address_ = visitor.visitString(this.address_.isEmpty() ^ true, this.address_,
                        other.address_.isEmpty() ^ true, other.address_);
                this.code_ = visitor.visitInt(this.code_ != 0, this.code_, other.code_ != 0, other.code_);
                this.port_ = visitor.visitInt(this.port_ != 0, this.port_, other.port_ != 0, other.port_);
                this.timeout_ = visitor.visitInt(this.timeout_ != 0, this.timeout_, other.timeout_ != 0, other.timeout_);
                this.retries_ = visitor.visitInt(this.retries_ != 0, this.retries_, other.retries_ != 0, other.retries_);
                this.sendSize_ = visitor.visitInt(this.sendSize_ != 0, this.sendSize_, other.sendSize_ != 0, other.sendSize_);
                this.recvSize_ = visitor.visitInt(this.recvSize_ != 0, this.recvSize_, other.recvSize_ != 0, other.recvSize_);
                this.latency_ = visitor.visitInt(this.latency_ != 0, this.latency_, other.latency_ != 0, other.latency_);
                this.status_ = visitor.visitInt(this.status_ != 0, this.status_, other.status_ != 0, other.status_);
                this.errorCode_ = visitor.visitInt(this.errorCode_ != 0, this.errorCode_, other.errorCode_ != 0, other.errorCode_);
                this.count_ = visitor.visitInt(this.count_ != 0, this.count_, other.count_ != 0, other.count_);
                this.startTime_ = visitor.visitInt(this.startTime_ != 0, this.startTime_, other.startTime_ != 0, other.startTime_);
                this.endTime_ = visitor.visitInt(this.endTime_ != 0, this.endTime_, other.endTime_ != 0, other.endTime_);
                this.duration_ = visitor.visitInt(this.duration_ != 0, this.duration_, other.duration_ != 0, other.duration_);
                this.bytes_ = visitor.visitInt(this.bytes_ != 0, this.bytes_, other.bytes_ != 0, other.bytes_);
                this.packets_ = visitor.visitInt(this.packets_ != 0, this.packets_, other.packets_ != 0, other.packets_);
                this.errors_ = visitor.visitInt(this.errors_ != 0, this.errors_, other.errors_ != 0, other.errors_);
                this.statusCode_ = visitor.visitInt(this.statusCode_ != 0, this.statusCode_, other.statusCode_ != 0, other.statusCode_);
                this.flags_ = visitor.visitInt(this.flags_ != 0, this.flags_, other.flags_ != 0, other.flags_);
                this.bodySize_ = visitor.visitInt(this.bodySize_ != 0, this.bodySize_, other.bodySize_ != 0, other.bodySize_);
                this.tag_ = visitor.visitString(this.tag_.isEmpty() ^ true, this.tag_, other.tag_.isEmpty() ^ true, other.tag_);
                GeneratedMessageLite.MergeFromVisitor mergeVisitor = GeneratedMessageLite.MergeFromVisitor.INSTANCE;
                // Returns this so the caller of the visit receives the merged message.
                return this;
            case MERGE_FROM_STREAM:
                CodedInputStream input = (CodedInputStream) argument;
                boolean done = false;

                // Reads tags until the stream reports 0, or until parseUnknownField(tag, input) returns false for
                // a tag not listed below. A field that appears twice keeps its last value.
                while (!done) {
                    try {
                        // readTag() returns 0 at the end of the input. Otherwise a tag is the
                        // field number shifted left by 3 OR the wire type, for example 168 for
                        // field 21 as int32 and 178 for field 22 as a string.
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            case 10:
                                // readStringRequireUtf8 throws InvalidProtocolBufferException on
                                // bytes that are not valid UTF-8, and the first catch below wraps
                                // that exception.
                                this.name_ = input.readStringRequireUtf8();
                                break;
                            case 18:
                                this.address_ = input.readStringRequireUtf8();
                                break;
                            case 24:
                                this.code_ = input.readInt32();
                                break;
                            case 32:
                                this.port_ = input.readInt32();
                                break;
                            case 40:
                                this.timeout_ = input.readInt32();
                                break;
                            case 48:
                                this.retries_ = input.readInt32();
                                break;
                            case 56:
                                this.sendSize_ = input.readInt32();
                                break;
                            case 64:
                                this.recvSize_ = input.readInt32();
                                break;
                            case 72:
                                this.latency_ = input.readInt32();
                                break;
                            case 80:
                                this.status_ = input.readInt32();
                                break;
                            case 88:
                                this.errorCode_ = input.readInt32();
                                break;
                            case 96:
                                this.count_ = input.readInt32();
                                break;
                            case 104:
                                this.startTime_ = input.readInt32();
                                break;
                            case 112:
                                this.endTime_ = input.readInt32();
                                break;
                            case 120:
                                this.duration_ = input.readInt32();
                                break;
                            // From field 16 on, tags are 128 or more and take two varint bytes on
                            // the wire. readTag() returns the decoded int, so these cases still
                            // match one value each.
                            case 128:
                                this.bytes_ = input.readInt32();
                                break;
                            case 136:
                                this.packets_ = input.readInt32();
                                break;
                            case 144:
                                this.errors_ = input.readInt32();
                                break;
                            case 152:
                                this.statusCode_ = input.readInt32();
                                break;
                            case 160:
                                this.flags_ = input.readInt32();
                                break;
                            case 168:
                                this.bodySize_ = input.readInt32();
                                break;
                            case 178:
                                // Field 22 is length-delimited, so its tag is 22*8+2 = 178, not
                                // the 176 an int field would have.
                                this.tag_ = input.readStringRequireUtf8();
                                break;
                            default:
                                // Tags not listed above go to parseUnknownField(tag, input). Parsing stops once it
                                // returns false.
                                if (!this.parseUnknownField(tag, input)) {
                                    done = true;
                                }
                        }
                    } catch (InvalidProtocolBufferException ex) {
                        // Both exception types leave this method wrapped in an unchecked
                        // RuntimeException, so a caller of dynamicMethod(...) sees no checked exception.
                        throw new RuntimeException(ex.setUnfinishedMessage(this));
                    } catch (IOException e) {
                        // setUnfinishedMessage(this) attaches the partly filled message, so fields
                        // read before the failure can still be reached from the exception.
                        throw new RuntimeException((new InvalidProtocolBufferException(e.getMessage())).setUnfinishedMessage(this));
                    }
                }
                // parsing finished: fall through and return the default instance
            case GET_DEFAULT_INSTANCE:
                result = DEFAULT_INSTANCE;
                return result;
            case GET_PARSER:
                // The outer check skips the lock once PARSER exists. The inner check keeps two
                // threads that both saw null from each building a parser.
                if (PARSER == null) {
                    synchronized (DeviceInfo5.class) {
                        if (PARSER == null) {
                            PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                        }
                    }
                }

                result = PARSER;
                return result;
            default:
                // No other MethodToInvoke value is handled by this message.
                throw new UnsupportedOperationException();
        }
    }

    public final String getName() {
        return this.name_;
    }

    @Override
    public final void writeTo(CodedOutputStream output) throws IOException {
        // Fields are written in ascending field-number order, and only when non-empty or non-zero.
        // getSerializedSize() must count exactly the same fields under the same conditions, or the computed size
        // will not match the bytes written.
        if (!this.name_.isEmpty()) {
            // 0x0a - (1<<3)+2
            output.writeString(1, this.getName());
        }

        if (!this.address_.isEmpty()) {
            // 0x12 - (2<<3)+2
            output.writeString(2, this.getAddress());
        }

        if (this.code_ != 0) {
            // 0x18 - (3<<3)+0
            output.writeInt32(3, this.code_);
        }

        if (this.port_ != 0) {
            // 0x20 - (4<<3)+0
            output.writeInt32(4, this.port_);
        }

        if (this.timeout_ != 0) {
            // 0x28 - (5<<3)+0
            output.writeInt32(5, this.timeout_);
        }

        if (this.retries_ != 0) {
            // 0x30 - (6<<3)+0
            output.writeInt32(6, this.retries_);
        }

        if (this.sendSize_ != 0) {
            // 0x38 - (7<<3)+0
            output.writeInt32(7, this.sendSize_);
        }

        if (this.recvSize_ != 0) {
            // 0x40 - (8<<3)+0
            output.writeInt32(8, this.recvSize_);
        }

        if (this.latency_ != 0) {
            // 0x48 - (9<<3)+0
            output.writeInt32(9, this.latency_);
        }

        if (this.status_ != 0) {
            // 0x50 - (10<<3)+0
            output.writeInt32(10, this.status_);
        }

        if (this.errorCode_ != 0) {
            // 0x58 - (11<<3)+0
            output.writeInt32(11, this.errorCode_);
        }

        // Fields 12 to 21 are int32 varints like fields 3 to 11. The tag costs one byte up to
        // field 15 and two bytes from field 16. A negative value is sign-extended to ten bytes, so
        // count_ = -1 costs 1 + 10 = 11 bytes.
        if (this.count_ != 0) {
            output.writeInt32(12, this.count_);
        }

        if (this.startTime_ != 0) {
            output.writeInt32(13, this.startTime_);
        }

        if (this.endTime_ != 0) {
            output.writeInt32(14, this.endTime_);
        }

        if (this.duration_ != 0) {
            output.writeInt32(15, this.duration_);
        }

        if (this.bytes_ != 0) {
            output.writeInt32(16, this.bytes_);
        }

        if (this.packets_ != 0) {
            output.writeInt32(17, this.packets_);
        }

        if (this.errors_ != 0) {
            output.writeInt32(18, this.errors_);
        }

        if (this.statusCode_ != 0) {
            output.writeInt32(19, this.statusCode_);
        }

        if (this.flags_ != 0) {
            output.writeInt32(20, this.flags_);
        }

        if (this.bodySize_ != 0) {
            output.writeInt32(21, this.bodySize_);
        }

        if (!this.tag_.isEmpty()) {
            // 0xb2 - (22<<3)+2
            output.writeString(22, this.getTag());
        }

        // Fields that parseUnknownField kept while parsing are written back after the known ones,
        // so they survive a parse-and-write round trip.
        this.unknownFields.writeTo(output);
    }

    public final String getAddress() {
        return this.address_;
    }

    public final int getCode() {
        return this.code_;
    }

    @Override
    public final int getSerializedSize() {
        // memoizedSerializedSize holds the cached size, with -1 meaning not yet computed. Once memoizedSerializedSize is set, later calls
        // return it without walking the fields again.
        int size = this.memoizedSerializedSize;
        if (size == -1) {
            // Worked case: with only name_ = "ab" and port_ = 80 set, computeStringSize(1, "ab")
            // gives 1 tag + 1 length + 2 bytes = 4, and computeInt32Size(4, 80) gives 1 tag + 1
            // byte = 2, for a total of 6.
            size = 0;
            if (!this.name_.isEmpty()) {
                size += CodedOutputStream.computeStringSize(1, this.getName());
            }

            if (!this.address_.isEmpty()) {
                size += CodedOutputStream.computeStringSize(2, this.getAddress());
            }

            if (this.code_ != 0) {
                size += CodedOutputStream.computeInt32Size(3, this.code_);
            }

            if (this.port_ != 0) {
                size += CodedOutputStream.computeInt32Size(4, this.port_);
            }

            if (this.timeout_ != 0) {
                size += CodedOutputStream.computeInt32Size(5, this.timeout_);
            }

            if (this.retries_ != 0) {
                size += CodedOutputStream.computeInt32Size(6, this.retries_);
            }

            if (this.sendSize_ != 0) {
                size += CodedOutputStream.computeInt32Size(7, this.sendSize_);
            }

            if (this.recvSize_ != 0) {
                size += CodedOutputStream.computeInt32Size(8, this.recvSize_);
            }

            if (this.latency_ != 0) {
                size += CodedOutputStream.computeInt32Size(9, this.latency_);
            }

            if (this.status_ != 0) {
                size += CodedOutputStream.computeInt32Size(10, this.status_);
            }

            if (this.errorCode_ != 0) {
                size += CodedOutputStream.computeInt32Size(11, this.errorCode_);
            }

            if (this.count_ != 0) {
                size += CodedOutputStream.computeInt32Size(12, this.count_);
            }

            if (this.startTime_ != 0) {
                size += CodedOutputStream.computeInt32Size(13, this.startTime_);
            }

            if (this.endTime_ != 0) {
                size += CodedOutputStream.computeInt32Size(14, this.endTime_);
            }

            if (this.duration_ != 0) {
                size += CodedOutputStream.computeInt32Size(15, this.duration_);
            }

            if (this.bytes_ != 0) {
                size += CodedOutputStream.computeInt32Size(16, this.bytes_);
            }

            if (this.packets_ != 0) {
                size += CodedOutputStream.computeInt32Size(17, this.packets_);
            }

            if (this.errors_ != 0) {
                size += CodedOutputStream.computeInt32Size(18, this.errors_);
            }

            if (this.statusCode_ != 0) {
                size += CodedOutputStream.computeInt32Size(19, this.statusCode_);
            }

            if (this.flags_ != 0) {
                size += CodedOutputStream.computeInt32Size(20, this.flags_);
            }

            if (this.bodySize_ != 0) {
                size += CodedOutputStream.computeInt32Size(21, this.bodySize_);
            }

            if (!this.tag_.isEmpty()) {
                size += CodedOutputStream.computeStringSize(22, this.getTag());
            }

            // Counts the unknown fields too, matching the unknownFields.writeTo call at the end of
            // writeTo.
            size += this.unknownFields.getSerializedSize();
            // Stored only after the whole sum is complete, so a partial size is never cached.
            this.memoizedSerializedSize = size;
        }

        return size;
    }

    public final int getStatusCode() {
        return this.statusCode_;
    }

    public final int getBodySize() {
        return this.bodySize_;
    }

    public final String getTag() {
        return this.tag_;
    }
}
