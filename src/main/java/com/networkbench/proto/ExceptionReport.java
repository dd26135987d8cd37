/*
 * Carries a title string, a summary string and a nested Metrics2 detail, and converts them to and
 * from the protobuf wire format with the same field numbers and tags as ActionRecord. Its builder
 * type is EnvelopeBuilder, and changes go through package-private setters. The Metrics2 form of
 * setDetail is private, so only this class can call it. writeTo and getSerializedSize share one
 * set of presence rules and the size is cached. dynamicMethod answers the library's requests for
 * instances, builders, merges, stream parsing and the shared parser.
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

public final class ExceptionReport
        extends GeneratedMessageLite<ExceptionReport, EnvelopeBuilder>
        implements MessageLiteOrBuilder {
    /**
     * Tags matched in MERGE_FROM_STREAM are (field << 3) | 2, since all three fields are
     * length-delimited: 1 gives 10, 2 gives 18, 3 gives 26.
     */
    public static final int TITLE_FIELD_NUMBER = 1;
    private String title_ = "";
    public static final int SUMMARY_FIELD_NUMBER = 2;
    private String summary_ = "";
    public static final int DETAIL_FIELD_NUMBER = 3;
    /**
     * Null means field 3 is absent; writeTo and getSerializedSize test this raw field, while
     * getDetail substitutes the Metrics2 default instance.
     */
    private Metrics2 detail_;
    static final ExceptionReport DEFAULT_INSTANCE = new ExceptionReport();
    /**
     * Created on the first GET_PARSER request under double-checked locking; volatile makes the new
     * parser visible to every thread.
     */
    private static volatile Parser<ExceptionReport> PARSER;

    private ExceptionReport() {
    }

    public final String getTitle() {
        return this.title_;
    }

    /**
     * Empty strings are accepted and then skipped by writeTo, so they encode the same as an unset
     * title.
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
        // Only non-empty strings and a non-null detail_ are written, in ascending field number.
        // getSerializedSize() applies the same three conditions; if the two drift apart, the computed size no
        // longer matches the bytes written.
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
        // Callers always get a message back; whether detail was set shows only in the null check
        // on the raw field.
        return this.detail_ == null ? Metrics2.getDefaultInstance() : this.detail_;
    }

    /**
     * There is no null check here. A null builder fails with NullPointerException at the build() call.
     */
    void setDetail(MetricsBuilder builderForValue) {
        this.detail_ = ((Metrics2) builderForValue.build());
    }

    /**
     * Private, unlike the MetricsBuilder overload, so code elsewhere in the package can set detail
     * only from a builder.
     */
    private void setDetail(Metrics2 value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.detail_ = value;
    }

    @Override
    public final int getSerializedSize() {
        // memoizedSerializedSize holds -1 until the size is first computed. Any other value is returned as it is,
        // without recounting.
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        // Example: with only summary "abc" set, computeStringSize(2, "abc") = 1 tag byte + 1
        // length byte + 3 bytes = 5, plus unknown fields.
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
        this.memoizedSerializedSize = size2;
        return size2;
    }

    public static EnvelopeBuilder newBuilder() {
        // toBuilder on the default instance asks dynamicMethod for NEW_BUILDER, which returns a
        // new EnvelopeBuilder.
        return ((EnvelopeBuilder) DEFAULT_INSTANCE.toBuilder());
    }

    public static EnvelopeBuilder toBuilder(ExceptionReport prototype) {
        return ((EnvelopeBuilder) ((EnvelopeBuilder) DEFAULT_INSTANCE.toBuilder()).mergeFrom(prototype));
    }

    public static ExceptionReport getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<ExceptionReport> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static ExceptionReport parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        // Parses by running MERGE_FROM_STREAM on a new instance; malformed bytes or invalid UTF-8
        // in title or summary end as InvalidProtocolBufferException.
        return (ExceptionReport) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        Object result;
        ExceptionReport other;
        GeneratedMessageLite.Visitor visitor;
        CodedInputStream input;
        ExtensionRegistryLite extensionRegistry;
        boolean done;
        int tag;
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                result = new ExceptionReport();
                break;
            case IS_INITIALIZED:
                result = DEFAULT_INSTANCE;
                break;
            case MAKE_IMMUTABLE:
                result = null;
                break;
            case NEW_BUILDER:
                result = new EnvelopeBuilder();
                break;
            case VISIT:
                visitor = (GeneratedMessageLite.Visitor) arg0;
                other = (ExceptionReport) arg1;
                // The flags say whether each side's string is non-empty; under a merge visitor,
                // other's non-empty value wins and an empty one keeps this value.
                this.title_ = visitor.visitString(!this.title_.isEmpty(), this.title_, !other.title_.isEmpty(), other.title_);
                this.summary_ = visitor.visitString(!this.summary_.isEmpty(), this.summary_, !other.summary_.isEmpty(), other.summary_);
                // The raw detail_ fields are passed, so null on either side is seen as absent.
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
                        // Tag 0 ends the loop at end of input; a repeated string tag overwrites,
                        // so the last title or summary read is kept.
                        tag = input.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            case 10:
                                this.title_ = input.readStringRequireUtf8();
                                break;
                            case 18:
                                this.summary_ = input.readStringRequireUtf8();
                                break;
                            case 26:
                                // A second field-3 occurrence is merged into the detail already
                                // read instead of replacing it.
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
                                // Tags outside the three known ones are kept in unknownFields and
                                // written back out by writeTo; a false return stops parsing.
                                if (!parseUnknownField(tag, input)) {
                                    done = true;
                                }
                                break;
                        }
                    }
                } catch (InvalidProtocolBufferException e) {
                    // Checked exceptions cannot leave this method, so they leave wrapped in
                    // RuntimeException. An IOException is first turned into an InvalidProtocolBufferException that carries its
                    // message.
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
                    synchronized (ExceptionReport.class) {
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
        // DEFAULT_INSTANCE is declared above, so it already exists when this runs, and it is
        // frozen before any builder or parser uses it.
        DEFAULT_INSTANCE.makeImmutable();
    }
}
