/*
 * Holds a record of two text fields and one nested Metrics2 message, and converts it to and from
 * the protobuf wire format. Package-private setters change an instance in place and are reached
 * through ActionRecordBuilder, which copies the shared default before any write. writeTo and
 * getSerializedSize walk the same three fields under the same presence rules, and the size is
 * cached after the first count. Parsing, merging, builder creation and the shared parser all go
 * through dynamicMethod, chosen by the MethodToInvoke value the library passes in.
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

public final class ActionRecord
        extends GeneratedMessageLite<ActionRecord, ActionRecordBuilder>
        implements MessageLiteOrBuilder {
    /**
     * Each field number combines with wire type 2 into the tag matched while parsing: field 1
     * gives (1 << 3) | 2 = 10, field 2 gives 18 and field 3 gives 26.
     */
    public static final int TITLE_FIELD_NUMBER = 1;
    private String title_ = "";
    public static final int SUMMARY_FIELD_NUMBER = 2;
    private String summary_ = "";
    public static final int DETAIL_FIELD_NUMBER = 3;
    /**
     * Stays null until it is set or parsed. Null is what marks field 3 as absent, while getDetail
     * hides it behind the Metrics2 default instance.
     */
    private Metrics2 detail_;
    static final ActionRecord DEFAULT_INSTANCE = new ActionRecord();
    /**
     * Created on the first GET_PARSER request under double-checked locking; volatile makes the
     * published parser visible to other threads.
     */
    private static volatile Parser<ActionRecord> PARSER;

    private ActionRecord() {
    }

    public final String getTitle() {
        return this.title_;
    }

    /**
     * Accepts an empty string, which writeTo then leaves out, so an empty title and an unset one
     * serialize the same way.
     */
    void setTitle(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.title_ = value;
    }

    @Override
    public final void writeTo(CodedOutputStream output)
            throws IOException {
        // The writer skips empty strings and a null detail_, and emits fields in ascending number.
        // getSerializedSize() must use exactly the same conditions, or the computed size will disagree with the
        // bytes written.
        if (!this.title_.isEmpty()) {
            output.writeString(1, getTitle());
        }
        if (!this.summary_.isEmpty()) {
            output.writeString(2, getSummary());
        }
        if (this.detail_ != null) {
            output.writeMessage(3, getDetail());
        }
        this.unknownFields.writeTo(output);
    }

    public final String getSummary() {
        return this.summary_;
    }

    void setSummary(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.summary_ = value;
    }

    public final Metrics2 getDetail() {
        // Never returns null, because an unset detail reads as the Metrics2 default instance.
        // Presence is decided by the raw field, not by this getter.
        return this.detail_ == null ? Metrics2.getDefaultInstance() : this.detail_;
    }

    /**
     * There is no null check here. A null builder throws NullPointerException at build().
     */
    void setDetail(MetricsBuilder builderForValue) {
        this.detail_ = ((Metrics2) builderForValue.build());
    }

    void setDetail(Metrics2 value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.detail_ = value;
    }

    @Override
    public final int getSerializedSize() {
        // memoizedSerializedSize equal to -1 means the size has not been computed yet. Any other value is returned
        // without recounting.
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        // Example: with only title "ab" set, computeStringSize(1, "ab") = 1 tag byte + 1 length
        // byte + 2 data bytes = 4, plus any unknown fields.
        int size2 = 0;
        if (!this.title_.isEmpty()) {
            size2 += CodedOutputStream.computeStringSize(1, getTitle());
        }
        if (!this.summary_.isEmpty()) {
            size2 += CodedOutputStream.computeStringSize(2, getSummary());
        }
        if (this.detail_ != null) {
            size2 += CodedOutputStream.computeMessageSize(3, getDetail());
        }
        size2 += this.unknownFields.getSerializedSize();
        // Cached because an enclosing message asks for this size both when computing its own size
        // and when writing this one as a nested message.
        this.memoizedSerializedSize = size2;
        return size2;
    }

    public static ActionRecordBuilder newBuilder() {
        // toBuilder on the default instance asks dynamicMethod for NEW_BUILDER, whose builder
        // starts from this same default instance.
        return ((ActionRecordBuilder) DEFAULT_INSTANCE.toBuilder());
    }

    public static ActionRecordBuilder toBuilder(ActionRecord prototype) {
        return ((ActionRecordBuilder) ((ActionRecordBuilder) DEFAULT_INSTANCE.toBuilder()).mergeFrom(prototype));
    }

    public static ActionRecord getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<ActionRecord> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static ActionRecord parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        // Decodes through MERGE_FROM_STREAM on a new mutable instance. Malformed input, or invalid
        // UTF-8 in either string field, surfaces here as InvalidProtocolBufferException.
        return (ActionRecord) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        Object result;
        ActionRecord other;
        GeneratedMessageLite.Visitor visitor;
        CodedInputStream input;
        ExtensionRegistryLite extensionRegistry;
        boolean done;
        int tag;
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                result = new ActionRecord();
                break;
            case IS_INITIALIZED:
                result = DEFAULT_INSTANCE;
                break;
            case MAKE_IMMUTABLE:
                result = null;
                break;
            case NEW_BUILDER:
                result = new ActionRecordBuilder();
                break;
            case VISIT:
                visitor = (GeneratedMessageLite.Visitor) arg0;
                other = (ActionRecord) arg1;
                // Each side gets a non-empty flag. Under a merge visitor, a non-empty string from
                // other replaces this one and an empty one leaves it in place.
                this.title_ = visitor.visitString(!this.title_.isEmpty(), this.title_, !other.title_.isEmpty(), other.title_);
                this.summary_ = visitor.visitString(!this.summary_.isEmpty(), this.summary_, !other.summary_.isEmpty(), other.summary_);
                // Passes the raw fields, so a null detail_ on either side counts as absent rather
                // than as the default instance.
                this.detail_ = ((Metrics2) visitor.visitMessage(this.detail_, other.detail_));
                GeneratedMessageLite.MergeFromVisitor visitorConstant = GeneratedMessageLite.MergeFromVisitor.INSTANCE;
                result = this;
                break;
            case MERGE_FROM_STREAM:
                input = (CodedInputStream) arg0;
                extensionRegistry = (ExtensionRegistryLite) arg1;
                done = false;
                try {
                    while (!done) {
                        // A tag of 0 means end of input. Any tag other than the three known ones
                        // goes to parseUnknownField, which keeps it in unknownFields so that
                        // writeTo can emit it again.
                        tag = input.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            case 10:
                                // A repeated tag 10 overwrites the field, so the last title in the
                                // stream wins.
                                this.title_ = input.readStringRequireUtf8();
                                break;
                            case 18:
                                this.summary_ = input.readStringRequireUtf8();
                                break;
                            case 26:
                                // When detail_ is already set, the new occurrence is merged into
                                // it instead of replacing it, so field 3 appearing twice combines
                                // both messages.
                                MetricsBuilder subBuilder = null;
                                if (this.detail_ != null) {
                                    subBuilder = this.detail_.toBuilder();
                                }
                                this.detail_ = ((Metrics2) input.readMessage(Metrics2.parser(), extensionRegistry));
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom(this.detail_);
                                    this.detail_ = ((Metrics2) subBuilder.buildPartial());
                                }
                                break;
                            default:
                                if (!parseUnknownField(tag, input)) {
                                    done = true;
                                }
                                break;
                        }
                    }
                } catch (InvalidProtocolBufferException e) {
                    // Parse failures leave as unchecked RuntimeException, since this method
                    // declares no checked exceptions. An IOException is first converted into an InvalidProtocolBufferException
                    // built from its message.
                    throw new RuntimeException(e.setUnfinishedMessage(this));
                } catch (IOException e2) {
                    throw new RuntimeException(new InvalidProtocolBufferException(e2.getMessage()).setUnfinishedMessage(this));
                }
                // falls through: merging returns the default instance
            case GET_DEFAULT_INSTANCE:
                result = DEFAULT_INSTANCE;
                break;
            case GET_PARSER:
                if (PARSER == null) {
                    synchronized (ActionRecord.class) {
                        if (PARSER == null) {
                            PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                        }
                    }
                }
                result = PARSER;
                break;
            default:
                throw new UnsupportedOperationException();
        }
        return result;
    }

    static {
        // Runs after DEFAULT_INSTANCE is assigned, because static initializers run in declaration
        // order, so the shared default is frozen before the class is usable.
        DEFAULT_INSTANCE.makeImmutable();
    }
}
