/*
 * Defines a protobuf-lite message of four UTF-8 string fields numbered 1 to 4, plus its builder.
 * DimensionBuilder setters call copyOnWrite() and then the message's own setters, each of which
 * rejects null. The MERGE_FROM_STREAM case of dynamicMethod fills the same four fields from tags
 * 10, 18, 26 and 34. writeTo and getSerializedSize emit and measure only the non-empty ones. A
 * frozen DEFAULT_INSTANCE seeds builders and the lazily created parser.
 */
package com.networkbench.proto;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.IOException;

public final class Dimension extends GeneratedMessageLite<Dimension, Dimension.DimensionBuilder> implements MessageLiteOrBuilder {
    /**
     * All four fields are strings, so each tag has wire type 2: (1 << 3) | 2 = 10, then 18, 26 and
     * 34 for fields 2 to 4.
     */
    public static final int KEY_FIELD_NUMBER = 1;
    public static final int VALUE_FIELD_NUMBER = 2;
    public static final int HOST_FIELD_NUMBER = 3;
    public static final int PATH_FIELD_NUMBER = 4;
    /**
     * Created on the first GET_PARSER call. It is volatile, so a thread that reads it as non-null
     * also sees the finished parser.
     */
    private static volatile Parser<Dimension> PARSER;
    /**
     * Shared template behind getDefaultInstance, every builder and every parse; frozen by the
     * static block below.
     */
    static final Dimension DEFAULT_INSTANCE = new Dimension();
    /**
     * Each field starts as an empty string and is never null afterward, so the isEmpty() tests in
     * VISIT, writeTo and getSerializedSize cannot fail. An empty value counts as unset.
     */
    private String key = "";
    private String value = "";
    private String host = "";
    private String path = "";

    static {
        DEFAULT_INSTANCE.makeImmutable();
    }

    private Dimension() {
    }

    /**
     * Merges dimension into a fresh builder through the VISIT case, so only its non-empty fields
     * are copied.
     */
    public static DimensionBuilder newBuilder(Dimension dimension) {
        return (DimensionBuilder) ((DimensionBuilder) DEFAULT_INSTANCE.toBuilder()).mergeFrom(dimension);
    }

    /**
     * Parses through the GET_PARSER parser and MERGE_FROM_STREAM; empty input yields a message
     * equal to the default.
     */
    public static Dimension parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return (Dimension) parseFrom(DEFAULT_INSTANCE, data);
    }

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

    /**
     * Package-visible rather than private like setKey and setValue; DimensionBuilder.setHost calls
     * it after copyOnWrite().
     */
    final void setHost(String str) {
        if (str == null) {
            throw new NullPointerException();
        }
        this.host = str;
    }

    final void setPath(String str) {
        if (str == null) {
            throw new NullPointerException();
        }
        this.path = str;
    }

    public static DimensionBuilder newBuilder() {
        return (DimensionBuilder) DEFAULT_INSTANCE.toBuilder();
    }

    public static Dimension getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<Dimension> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public final String getKey() {
        return this.key;
    }

    public final String getValue() {
        return this.value;
    }

    public final String getHost() {
        return this.host;
    }

    // Generated-message operations: construction, merging, stream parsing and parser lookup.
    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        // Each case returns what the named operation expects. MERGE_FROM_STREAM instead fills this
        // and then falls to the final return of DEFAULT_INSTANCE.
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new Dimension();
            case IS_INITIALIZED:
                return DEFAULT_INSTANCE;
            // No lists or maps to freeze, since all four fields are Strings.
            case MAKE_IMMUTABLE:
                return null;
            case NEW_BUILDER:
                return new DimensionBuilder();
            case VISIT:
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                Dimension dimension = (Dimension) arg1;
                // Presence is passed as !isEmpty(). Under a merge, an empty string in dimension
                // never replaces a non-empty one here, but a non-empty one does.
                this.key = visitor.visitString(!this.key.isEmpty(), this.key, !dimension.key.isEmpty(), dimension.key);
                this.value = visitor.visitString(!this.value.isEmpty(), this.value, !dimension.value.isEmpty(), dimension.value);
                this.host = visitor.visitString(!this.host.isEmpty(), this.host, !dimension.host.isEmpty(), dimension.host);
                this.path = visitor.visitString(!this.path.isEmpty(), this.path, !dimension.path.isEmpty(), dimension.path);
                return this;
            case MERGE_FROM_STREAM:
                CodedInputStream input = (CodedInputStream) arg0;
                boolean done = false;
                while (!done) {
                    try {
                        // readTag yields 0 at the end of input, which case 0 turns into the loop's
                        // exit.
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            case 10:
                                // readStringRequireUtf8 rejects invalid UTF-8 with
                                // InvalidProtocolBufferException. A repeated tag 10 overwrites the
                                // earlier key, so the last one wins.
                                this.key = input.readStringRequireUtf8();
                                break;
                            case 18:
                                this.value = input.readStringRequireUtf8();
                                break;
                            case 26:
                                this.host = input.readStringRequireUtf8();
                                break;
                            case 34:
                                this.path = input.readStringRequireUtf8();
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
                // Double-checked locking: once PARSER is set, the lock is skipped. The re-test
                // under the class lock stops two racing threads from each creating a parser.
                if (PARSER == null) {
                    synchronized (Dimension.class) {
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
        // Fields go out in order 1 to 4, with empty strings skipped. getSerializedSize() must add the same terms
        // under the same tests.
        if (!this.key.isEmpty()) {
            output.writeString(1, getKey());
        }
        if (!this.value.isEmpty()) {
            output.writeString(2, getValue());
        }
        if (!this.host.isEmpty()) {
            output.writeString(3, getHost());
        }
        if (!this.path.isEmpty()) {
            output.writeString(4, getPath());
        }
        // Unknown fields saved by parseUnknownField are written last, so unlisted tags survive a
        // parse and rewrite.
        this.unknownFields.writeTo(output);
    }

    // Serialized size, memoized in memoizedSerializedSize.
    @Override
    public final int getSerializedSize() {
        int size = 0;
        int memoized = this.memoizedSerializedSize;
        // -1 means not yet computed. After the first call, the stored value is returned without
        // reading the fields again.
        if (memoized != -1) {
            return memoized;
        }
        if (!this.key.isEmpty()) {
            // Example: key "ab" and host "h" with the others empty. Field 1 costs 1 + 1 + 2 = 4
            // (tag, length, bytes) and field 3 costs 1 + 1 + 1 = 3, so 7 before unknown fields.
            size = CodedOutputStream.computeStringSize(1, getKey()) + 0;
        }
        if (!this.value.isEmpty()) {
            size += CodedOutputStream.computeStringSize(2, getValue());
        }
        if (!this.host.isEmpty()) {
            size += CodedOutputStream.computeStringSize(3, getHost());
        }
        if (!this.path.isEmpty()) {
            size += CodedOutputStream.computeStringSize(4, getPath());
        }
        size += this.unknownFields.getSerializedSize();
        this.memoizedSerializedSize = size;
        return size;
    }

    public final String getPath() {
        return this.path;
    }

    /**
     * Setters call copyOnWrite() before changing instance and return this; a null string throws from the message's
     * setter.
     */
    public static final class DimensionBuilder extends GeneratedMessageLite.Builder<Dimension, DimensionBuilder> implements MessageLiteOrBuilder {
        /**
         * Package-private; builders come from newBuilder(), which calls toBuilder() on
         * DEFAULT_INSTANCE and so reaches the NEW_BUILDER case.
         */
        DimensionBuilder() {
            super(Dimension.DEFAULT_INSTANCE);
        }

        public final DimensionBuilder setKey(String str) {
            copyOnWrite();
            ((Dimension) this.instance).setKey(str);
            return this;
        }

        public final String getKey() {
            return ((Dimension) this.instance).getKey();
        }

        public final DimensionBuilder setValue(String str) {
            copyOnWrite();
            ((Dimension) this.instance).setValue(str);
            return this;
        }

        public final String getValue() {
            return ((Dimension) this.instance).getValue();
        }

        public final DimensionBuilder setHost(String str) {
            copyOnWrite();
            ((Dimension) this.instance).setHost(str);
            return this;
        }

        public final String getHost() {
            return ((Dimension) this.instance).getHost();
        }

        public final DimensionBuilder setPath(String str) {
            copyOnWrite();
            ((Dimension) this.instance).setPath(str);
            return this;
        }

        public final String getPath() {
            return ((Dimension) this.instance).getPath();
        }
    }
}
