/*
 * Defines a protobuf-lite message with a bool at field 1 and an int32 at field 2, plus its
 * builder. ResultBuilder setters call copyOnWrite() and then the private setters.
 * MERGE_FROM_STREAM in dynamicMethod fills the same fields from tags 8 and 16. writeTo and
 * getSerializedSize skip false and zero under the same tests, and the size is cached after the
 * first call. A frozen DEFAULT_INSTANCE seeds builders and the lazily created parser.
 */
package com.networkbench.proto;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.IOException;

public final class Result extends GeneratedMessageLite<Result, Result.ResultBuilder> implements MessageLiteOrBuilder {
    /**
     * Both fields are varints, so their tags are (1 << 3) | 0 = 8 and (2 << 3) | 0 = 16.
     */
    public static final int SUCCESS_FIELD_NUMBER = 1;
    public static final int CODE_FIELD_NUMBER = 2;
    private static volatile Parser<Result> PARSER;
    /**
     * Shared template for getDefaultInstance, builders, parsing and Trace.getResult when no result
     * is set; frozen in the static block.
     */
    static final Result DEFAULT_INSTANCE = new Result();
    /**
     * false and 0 are the defaults and count as unset. A Result with success false and code 0
     * therefore serializes to no bytes apart from unknown fields.
     */
    private boolean success;
    private int code;

    static {
        DEFAULT_INSTANCE.makeImmutable();
    }

    private Result() {
    }

    /**
     * Merges result into a fresh builder through VISIT. Only a true success and a non-zero code
     * are copied; otherwise the values already equal the defaults.
     */
    public static ResultBuilder newBuilder(Result result) {
        return (ResultBuilder) ((ResultBuilder) DEFAULT_INSTANCE.toBuilder()).mergeFrom(result);
    }

    public static Result parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return (Result) parseFrom(DEFAULT_INSTANCE, data);
    }

    /**
     * Only ResultBuilder.setCode calls it, after copyOnWrite(). Any int is accepted, with 0
     * meaning unset.
     */
    private void setCode(int i) {
        this.code = i;
    }

    private void setSuccess(boolean z) {
        this.success = z;
    }

    public static ResultBuilder newBuilder() {
        return (ResultBuilder) DEFAULT_INSTANCE.toBuilder();
    }

    public static Result getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<Result> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public final boolean isSuccess() {
        return this.success;
    }

    public final int getCode() {
        return this.code;
    }

    // Generated-message operations: construction, merging, stream parsing and parser lookup.
    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new Result();
            // Returns non-null unconditionally, so the message always reports as initialized.
            case IS_INITIALIZED:
                return DEFAULT_INSTANCE;
            case MAKE_IMMUTABLE:
                return null;
            case NEW_BUILDER:
                return new ResultBuilder();
            case VISIT:
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                Result result = (Result) arg1;
                // For a boolean, the presence flag is the value itself, so false counts as absent.
                // Merging a Result with success false leaves a true success here unchanged.
                this.success = visitor.visitBoolean(this.success, this.success, result.success, result.success);
                this.code = visitor.visitInt(this.code != 0, this.code, result.code != 0, result.code);
                return this;
            case MERGE_FROM_STREAM:
                CodedInputStream input = (CodedInputStream) arg0;
                boolean done = false;
                while (!done) {
                    try {
                        // readTag yields 0 at end of input, which exits the loop through case 0.
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            case 8:
                                // readBool takes any non-zero varint as true, and a repeated tag 8
                                // overwrites the earlier value.
                                this.success = input.readBool();
                                break;
                            case 16:
                                this.code = input.readInt32();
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
                        // Failures leave as a RuntimeException. An IOException is first turned
                        // into an InvalidProtocolBufferException carrying its message; anything else is rethrown unchanged.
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
                // Double-checked locking keeps racing threads from each creating a parser; the
                // volatile field publishes it fully built.
                if (PARSER == null) {
                    synchronized (Result.class) {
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
        // Must test the same conditions as getSerializedSize(), or the memoized size will not match the bytes
        // written.
        if (this.success) {
            output.writeBool(1, this.success);
        }
        if (this.code != 0) {
            output.writeInt32(2, this.code);
        }
        // Unknown fields from parseUnknownField go out last, so unlisted tags survive a round
        // trip.
        this.unknownFields.writeTo(output);
    }

    // Serialized size, memoized in memoizedSerializedSize.
    @Override
    public final int getSerializedSize() {
        int size = 0;
        int memoized = this.memoizedSerializedSize;
        // -1 means not computed; later calls return the stored value without rereading the fields.
        if (memoized != -1) {
            return memoized;
        }
        if (this.success) {
            // Example: success true and code 300 give 2 (tag plus one byte) plus 3 (tag plus two
            // varint bytes), so 5. A negative code alone costs 11.
            size = CodedOutputStream.computeBoolSize(1, this.success) + 0;
        }
        if (this.code != 0) {
            size += CodedOutputStream.computeInt32Size(2, this.code);
        }
        size += this.unknownFields.getSerializedSize();
        this.memoizedSerializedSize = size;
        return size;
    }

    /**
     * Setters call copyOnWrite() before changing instance and return this; getters read instance directly.
     */
    public static final class ResultBuilder extends GeneratedMessageLite.Builder<Result, ResultBuilder> implements MessageLiteOrBuilder {
        /**
         * Package-private; reached from newBuilder() through toBuilder() on DEFAULT_INSTANCE and
         * the NEW_BUILDER case.
         */
        ResultBuilder() {
            super(Result.DEFAULT_INSTANCE);
        }

        public final ResultBuilder setCode(int i) {
            copyOnWrite();
            ((Result) this.instance).setCode(i);
            return this;
        }

        public final ResultBuilder setSuccess(boolean z) {
            copyOnWrite();
            ((Result) this.instance).setSuccess(z);
            return this;
        }

        public final boolean isSuccess() {
            return ((Result) this.instance).isSuccess();
        }

        public final int getCode() {
            return ((Result) this.instance).getCode();
        }
    }
}
