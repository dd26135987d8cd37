/*
 * Defines the outer protobuf-lite message, plus its builder. It holds three strings, two int32
 * counters and two nested messages: Metrics at field 6 and Result at field 7. The nested ones
 * start as null and stay null until set or parsed. writeTo and getSerializedSize emit them only
 * when non-null, while getMetrics and getResult substitute the nested default instances so readers
 * never see null. When a nested message appears more than once in the input, MERGE_FROM_STREAM
 * merges each new copy into the one already held. TraceBuilder setters call copyOnWrite() before
 * delegating to the message's setters.
 */
package com.networkbench.proto;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.networkbench.proto.Metrics.MetricsBuilder;
import com.networkbench.proto.Result.ResultBuilder;

import java.io.IOException;

public final class Trace extends GeneratedMessageLite<Trace, Trace.TraceBuilder> implements MessageLiteOrBuilder {

    /**
     * Tags are (field << 3) | wire type. Strings and nested messages use type 2 (10, 18, 42, 50,
     * 58), and the two int32 fields use type 0 (24, 32).
     */
    public static final int URL_FIELD_NUMBER = 1;
    public static final int NAME_FIELD_NUMBER = 2;
    public static final int COUNT_FIELD_NUMBER = 3;
    public static final int TOTAL_FIELD_NUMBER = 4;
    public static final int MESSAGE_FIELD_NUMBER = 5;
    public static final int METRICS_FIELD_NUMBER = 6;
    public static final int RESULT_FIELD_NUMBER = 7;
    /**
     * Created on the first GET_PARSER call. It is volatile, so a thread that sees it non-null sees
     * the finished parser.
     */
    private static volatile Parser<Trace> PARSER;
    static final Trace DEFAULT_INSTANCE = new Trace();
    /**
     * 0 is the default for both counters and counts as unset.
     */
    private int count;
    private int total;
    /**
     * Null means not set, which the null tests in writeTo and getSerializedSize rely on.
     * getMetrics and getResult hide the null behind the nested default instances.
     */
    private Metrics metrics;
    private Result result;
    private String url = "";
    private String name = "";
    private String message = "";

    static {
        // Static initializers run in text order, so DEFAULT_INSTANCE is already assigned when makeImmutable()
        // is called on it.
        DEFAULT_INSTANCE.makeImmutable();
    }

    private Trace() {
    }

    /**
     * Merges trace into a fresh builder through VISIT. Strings and counters are copied only when
     * non-empty or non-zero, and the nested messages go through visitMessage.
     */
    public static TraceBuilder newBuilder(Trace trace) {
        return (TraceBuilder) ((TraceBuilder) DEFAULT_INSTANCE.toBuilder()).mergeFrom(trace);
    }

    /**
     * Malformed input is reported as the checked InvalidProtocolBufferException declared here.
     */
    public static Trace parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return (Trace) parseFrom(DEFAULT_INSTANCE, data);
    }

    /**
     * Only TraceBuilder.setCount calls it, after copyOnWrite(); 0 means unset on the wire.
     */
    private void setCount(int i) {
        this.count = i;
    }

    /**
     * No explicit null check: a null builder throws NullPointerException on the build() call.
     */
    private void setMetrics(MetricsBuilder metricsBuilder) {
        this.metrics = (Metrics) metricsBuilder.build();
    }

    /**
     * Stores the given Metrics reference itself. Null throws before assignment, so an explicit
     * null cannot clear a set field.
     */
    private void setMetrics(Metrics metrics) {
        if (metrics == null) {
            throw new NullPointerException();
        }
        this.metrics = metrics;
    }

    private void setResult(ResultBuilder resultBuilder) {
        this.result = (Result) resultBuilder.build();
    }

    private void setResult(Result result) {
        if (result == null) {
            throw new NullPointerException();
        }
        this.result = result;
    }

    /**
     * String fields start empty and every string setter throws on null. So the isEmpty() calls in
     * writeTo(output), getSerializedSize() and VISIT never meet a null.
     */
    private void setUrl(String str) {
        if (str == null) {
            throw new NullPointerException();
        }
        this.url = str;
    }

    private void setTotal(int i) {
        this.total = i;
    }

    private void setName(String str) {
        if (str == null) {
            throw new NullPointerException();
        }
        this.name = str;
    }

    /**
     * Package-visible, unlike the other string setters; TraceBuilder.setMessage calls it after
     * copyOnWrite().
     */
    final void setMessage(String str) {
        if (str == null) {
            throw new NullPointerException();
        }
        this.message = str;
    }

    public static TraceBuilder newBuilder() {
        return (TraceBuilder) DEFAULT_INSTANCE.toBuilder();
    }

    public static Trace getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<Trace> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    // Generated-message operations: construction, merging, stream parsing and parser lookup.
    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new Trace();
            // Returns non-null unconditionally, so the message always reports as initialized; the
            // nested messages are not checked here.
            case IS_INITIALIZED:
                return DEFAULT_INSTANCE;
            // Nothing to freeze at this level: the fields are Strings, ints and message
            // references.
            case MAKE_IMMUTABLE:
                return null;
            case NEW_BUILDER:
                return new TraceBuilder();
            case VISIT:
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                Trace trace = (Trace) arg1;
                this.url = visitor.visitString(!this.url.isEmpty(), this.url, !trace.url.isEmpty(), trace.url);
                this.name = visitor.visitString(!this.name.isEmpty(), this.name, !trace.name.isEmpty(), trace.name);
                // Presence for the counters is value != 0, so a 0 in trace never overwrites a set
                // count or total.
                this.count = visitor.visitInt(this.count != 0, this.count, trace.count != 0, trace.count);
                this.total = visitor.visitInt(this.total != 0, this.total, trace.total != 0, trace.total);
                this.message = visitor.visitString(!this.message.isEmpty(), this.message, !trace.message.isEmpty(), trace.message);
                // visitMessage receives null for an unset nested field. With the merge visitor, a
                // metrics set on both sides is combined rather than replaced.
                this.metrics = (Metrics) visitor.visitMessage(this.metrics, trace.metrics);
                this.result = (Result) visitor.visitMessage(this.result, trace.result);
                return this;
            case MERGE_FROM_STREAM:
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                boolean done = false;
                while (!done) {
                    try {
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            case 10:
                                // Rejects invalid UTF-8 with InvalidProtocolBufferException, and a
                                // repeated tag 10 overwrites the earlier url.
                                this.url = input.readStringRequireUtf8();
                                break;
                            case 18:
                                this.name = input.readStringRequireUtf8();
                                break;
                            case 24:
                                this.count = input.readInt32();
                                break;
                            case 32:
                                this.total = input.readInt32();
                                break;
                            case 42:
                                this.message = input.readStringRequireUtf8();
                                break;
                            case 50:
                                // When metrics is already set, its builder is taken before the new
                                // message is read, and the new message is merged into it. Two
                                // field-6 records therefore combine: first kind 1, then errorCode
                                // 2, end as kind 1 with errorCode 2. Lists from both records are
                                // kept, first record's elements first.
                                MetricsBuilder metricsBuilder = this.metrics != null ? this.metrics.toBuilder() : null;
                                this.metrics = (Metrics) input.readMessage(Metrics.parser(), extensionRegistry);
                                if (metricsBuilder == null) {
                                    break;
                                } else {
                                    metricsBuilder.mergeFrom(this.metrics);
                                    // buildPartial() returns the merged message without an
                                    // initialization check; Metrics has no required fields that
                                    // this could leave missing.
                                    this.metrics = (Metrics) metricsBuilder.buildPartial();
                                    break;
                                }
                            case 58:
                                // Same merge as for metrics: with two field-7 records, success
                                // true then code 5, the result ends with both set.
                                ResultBuilder resultBuilder = this.result != null ? this.result.toBuilder() : null;
                                this.result = (Result) input.readMessage(Result.parser(), extensionRegistry);
                                if (resultBuilder == null) {
                                    break;
                                } else {
                                    resultBuilder.mergeFrom(this.result);
                                    this.result = (Result) resultBuilder.buildPartial();
                                    break;
                                }
                            default:
                                // Tags not listed go to parseUnknownField(tag, input); a false result stops the
                                // loop exactly like tag 0.
                                if (!parseUnknownField(tag, input)) {
                                    done = true;
                                    break;
                                } else {
                                    break;
                                }
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Every parse failure leaves as a RuntimeException. An InvalidProtocolBufferException is wrapped after
                        // e.setUnfinishedMessage(this); an IOException is first turned into an InvalidProtocolBufferException with the same
                        // message; anything else is rethrown unchanged.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e) {
                        throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                    } catch (Throwable error) {
                        throw error;
                    }
                }
                break;
            case GET_DEFAULT_INSTANCE:
                // Falls out of the switch to the final return, which yields DEFAULT_INSTANCE, the
                // same answer the other messages return directly.
                break;
            case GET_PARSER:
                // Double-checked locking keeps racing threads from each creating a parser; the
                // volatile field publishes it fully built.
                if (PARSER == null) {
                    synchronized (Trace.class) {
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

    public final String getUrl() {
        return this.url;
    }

    // Writes the non-default fields, then the unknown fields.
    @Override
    public final void writeTo(CodedOutputStream output) throws IOException {
        // Fields go out in field-number order, with defaults skipped. getSerializedSize() must test the same
        // conditions, or the memoized size will not match the bytes written.
        if (!this.url.isEmpty()) {
            output.writeString(1, getUrl());
        }
        if (!this.name.isEmpty()) {
            output.writeString(2, getName());
        }
        if (this.count != 0) {
            output.writeInt32(3, this.count);
        }
        if (this.total != 0) {
            output.writeInt32(4, this.total);
        }
        if (!this.message.isEmpty()) {
            output.writeString(5, getMessage());
        }
        // Tested on the field, not on getMetrics(). A Metrics explicitly set to the empty default
        // still writes a tag and a zero length, while an unset one writes nothing.
        if (this.metrics != null) {
            output.writeMessage(6, getMetrics());
        }
        if (this.result != null) {
            output.writeMessage(7, getResult());
        }
        // Unknown fields from parseUnknownField go out last, so unlisted tags survive a round
        // trip.
        this.unknownFields.writeTo(output);
    }

    public final String getName() {
        return this.name;
    }

    public final int getCount() {
        return this.count;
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
        if (!this.url.isEmpty()) {
            size = CodedOutputStream.computeStringSize(1, getUrl()) + 0;
        }
        if (!this.name.isEmpty()) {
            size += CodedOutputStream.computeStringSize(2, getName());
        }
        if (this.count != 0) {
            size += CodedOutputStream.computeInt32Size(3, this.count);
        }
        if (this.total != 0) {
            size += CodedOutputStream.computeInt32Size(4, this.total);
        }
        if (!this.message.isEmpty()) {
            size += CodedOutputStream.computeStringSize(5, getMessage());
        }
        if (this.metrics != null) {
            // Example: a set but empty Metrics costs 2 bytes (tag 50 plus a zero length) and an
            // unset one costs 0; url "u" adds 3 more.
            size += CodedOutputStream.computeMessageSize(6, getMetrics());
        }
        if (this.result != null) {
            size += CodedOutputStream.computeMessageSize(7, getResult());
        }
        // The local total shadows the field of the same name. This sum of fields plus unknown
        // fields is what gets cached and returned.
        int total = size + this.unknownFields.getSerializedSize();
        this.memoizedSerializedSize = total;
        return total;
    }

    public final int getTotal() {
        return this.total;
    }

    public final String getMessage() {
        return this.message;
    }

    public final Metrics getMetrics() {
        // Returns the shared Metrics default when unset, so this getter cannot tell unset from an
        // empty message. writeTo and getSerializedSize read the field itself.
        return this.metrics == null ? Metrics.getDefaultInstance() : this.metrics;
    }

    /**
     * Same null substitution with the Result default, so an unset result and one with success
     * false and code 0 look identical here.
     */
    public final Result getResult() {
        return this.result == null ? Result.getDefaultInstance() : this.result;
    }

    /**
     * Every setter calls copyOnWrite() before changing the wrapped message instance, and returns this for chaining.
     * Getters read instance without calling copyOnWrite().
     */
    public static final class TraceBuilder extends GeneratedMessageLite.Builder<Trace, TraceBuilder> implements MessageLiteOrBuilder {
        /**
         * Package-private; reached from newBuilder() through toBuilder() on DEFAULT_INSTANCE and
         * the NEW_BUILDER case.
         */
        TraceBuilder() {
            super(Trace.DEFAULT_INSTANCE);
        }

        public final TraceBuilder setCount(int i) {
            copyOnWrite();
            ((Trace) this.instance).setCount(i);
            return this;
        }

        /**
         * copyOnWrite() runs before metricsBuilder.build(), so a null builder throws after the
         * copy has been made.
         */
        public final TraceBuilder setMetrics(MetricsBuilder metricsBuilder) {
            copyOnWrite();
            ((Trace) this.instance).setMetrics(metricsBuilder);
            return this;
        }

        public final TraceBuilder setMetrics(Metrics metrics) {
            copyOnWrite();
            ((Trace) this.instance).setMetrics(metrics);
            return this;
        }

        public final TraceBuilder setResult(ResultBuilder resultBuilder) {
            copyOnWrite();
            ((Trace) this.instance).setResult(resultBuilder);
            return this;
        }

        public final TraceBuilder setResult(Result result) {
            copyOnWrite();
            ((Trace) this.instance).setResult(result);
            return this;
        }

        public final TraceBuilder setUrl(String str) {
            copyOnWrite();
            ((Trace) this.instance).setUrl(str);
            return this;
        }

        public final String getUrl() {
            return ((Trace) this.instance).getUrl();
        }

        public final TraceBuilder setTotal(int i) {
            copyOnWrite();
            ((Trace) this.instance).setTotal(i);
            return this;
        }

        public final TraceBuilder setName(String str) {
            copyOnWrite();
            ((Trace) this.instance).setName(str);
            return this;
        }

        public final String getName() {
            return ((Trace) this.instance).getName();
        }

        public final int getCount() {
            return ((Trace) this.instance).getCount();
        }

        public final TraceBuilder setMessage(String str) {
            copyOnWrite();
            ((Trace) this.instance).setMessage(str);
            return this;
        }

        public final int getTotal() {
            return ((Trace) this.instance).getTotal();
        }

        public final String getMessage() {
            return ((Trace) this.instance).getMessage();
        }

        /**
         * Returns the Metrics default instance when none is set, never null, by way of
         * Trace.getMetrics.
         */
        public final Metrics getMetrics() {
            return ((Trace) this.instance).getMetrics();
        }

        public final Result getResult() {
            return ((Trace) this.instance).getResult();
        }
    }
}
