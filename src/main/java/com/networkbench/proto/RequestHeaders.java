/*
 * Holds version, host, path, scheme, query and fragment plus a string-to-string header map as a
 * protobuf-lite message, with the same builder, parse and write paths as MetricData. The map is
 * the only part with shared mutable state. It begins as the library's empty map field, is frozen
 * by MAKE_IMMUTABLE and is copied before writes, so built messages and DEFAULT_INSTANCE never see
 * later edits. Header entries travel as one field-7 entry message each, handled through
 * HeadersDefaultEntryHolder. Fields at 0 or "" produce no output, and an empty map produces none.
 */
package com.networkbench.proto;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite.MethodToInvoke;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MapFieldLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.util.Collections;
import java.util.Map;

public final class RequestHeaders extends GeneratedMessageLite<RequestHeaders, RequestHeadersBuilder> implements MessageLiteOrBuilder {
    /**
     * Wire field numbers; a tag is the field number times 8 plus the wire type, e.g. HEADERS 7
     * with length-delimited type 2 gives tag 58.
     */
    public static final int VERSION_FIELD_NUMBER = 1;
    public static final int HOST_FIELD_NUMBER = 2;
    public static final int PATH_FIELD_NUMBER = 3;
    public static final int SCHEME_FIELD_NUMBER = 4;
    public static final int QUERY_FIELD_NUMBER = 5;
    public static final int FRAGMENT_FIELD_NUMBER = 6;
    public static final int HEADERS_FIELD_NUMBER = 7;
    /**
     * Frozen shared prototype, map included, from which every builder and parse starts; it must
     * never be changed.
     */
    static final RequestHeaders DEFAULT_INSTANCE;
    /**
     * Created lazily in GET_PARSER; volatile so the double-checked lock there publishes a fully
     * built parser.
     */
    private static volatile Parser<RequestHeaders> PARSER;

    static {
        DEFAULT_INSTANCE = new RequestHeaders();
        DEFAULT_INSTANCE.makeImmutable();
    }

    /**
     * This map starts as MapFieldLite.emptyMapField(). Every write to it first passes the isMutable()/mutableCopy() check,
     * either in ensureMutableHeaders or in the stream merge.
     */
    private MapFieldLite<String, String> headers;
    private String scheme;
    private String query;
    private String fragment;
    private String host;
    private String path;
    /**
     * Touched only in the VISIT merge, where the bits of other are ORed in.
     */
    private int bitField0_;
    private int version;

    /**
     * Strings start empty and headers starts as the library's empty map field, so the field checks
     * never meet null and the first header write must copy the map.
     */
    private RequestHeaders() {
        this.headers = MapFieldLite.emptyMapField();
        this.host = "";
        this.path = "";
        this.scheme = "";
        this.query = "";
        this.fragment = "";
    }

    /**
     * Copies the default, then merges prototype through VISIT, so the non-default scalars and the
     * header entries of prototype are taken over.
     */
    public static RequestHeadersBuilder newBuilder(RequestHeaders prototype) {
        return (RequestHeadersBuilder) ((RequestHeadersBuilder) DEFAULT_INSTANCE.toBuilder()).mergeFrom(prototype);
    }

    public static RequestHeaders parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    private void setVersion(int value) {
        this.version = value;
    }

    /**
     * Package-private mutators for RequestHeadersBuilder, to be called after copyOnWrite(); null
     * is rejected so the isEmpty() checks elsewhere never see null.
     */
    void setHost(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.host = value;
    }

    void setPath(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.path = value;
    }

    final void setScheme(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.scheme = value;
    }

    final void setQuery(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.query = value;
    }

    final void setFragment(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.fragment = value;
    }

    public static RequestHeadersBuilder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static RequestHeaders getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<RequestHeaders> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    /**
     * Single dispatch point the lite runtime calls for creating, freezing, merging, parsing and
     * parser lookup.
     */
    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new RequestHeaders();
            // No field is checked, so every instance gives the same answer.
            case IS_INITIALIZED:
                return DEFAULT_INSTANCE;
            // Freezes the header map so that any later write must copy it first; the scalar fields
            // need no such step.
            case MAKE_IMMUTABLE:
                this.headers.makeImmutable();
                return null;
            case NEW_BUILDER:
                return new RequestHeadersBuilder();
            // Each scalar is passed with a flag telling whether it differs from its default, so a
            // merge cannot reset a set field to 0 or ""; e.g. this.host "a" merged with other.host
            // "" keeps "a".
            case VISIT: {
                Visitor visitor = (Visitor) arg0;
                RequestHeaders other = (RequestHeaders) arg1;
                boolean z = this.version != 0;
                int i = this.version;
                boolean z2 = other.version != 0;
                this.version = visitor.visitInt(z, i, z2, other.version);
                this.host = visitor.visitString(!this.host.isEmpty(), this.host, !other.host.isEmpty(), other.host);
                this.path = visitor.visitString(!this.path.isEmpty(), this.path, !other.path.isEmpty(), other.path);
                this.scheme = visitor.visitString(!this.scheme.isEmpty(), this.scheme, !other.scheme.isEmpty(), other.scheme);
                this.query = visitor.visitString(!this.query.isEmpty(), this.query, !other.query.isEmpty(), other.query);
                this.fragment = visitor.visitString(!this.fragment.isEmpty(), this.fragment, !other.fragment.isEmpty(), other.fragment);
                // The visitor combines both maps; with MergeFromVisitor the entries of other are
                // added, and a key present in both takes the value from other.
                this.headers = visitor.visitMap(this.headers, other.getRawHeaders());
                // bitField0_ is combined only for MergeFromVisitor.INSTANCE. Any other visitor leaves it
                // unchanged.
                if (visitor == MergeFromVisitor.INSTANCE) {
                    this.bitField0_ |= other.bitField0_;
                }
                return this;
            }
            // Reads tags until 0 or until parseUnknownField returns false; for scalar fields the
            // last occurrence wins, while each tag 58 adds one map entry.
            case MERGE_FROM_STREAM: {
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
                            // Tag 8 is field 1 with varint type 0; tags 18 to 50 are fields 2 to
                            // 6, each length-delimited (e.g. 3*8+2 = 26).
                            case 8:
                                this.version = input.readInt32();
                                break;
                            case 18:
                                this.host = input.readStringRequireUtf8();
                                break;
                            case 26:
                                this.path = input.readStringRequireUtf8();
                                break;
                            case 34:
                                this.scheme = input.readStringRequireUtf8();
                                break;
                            case 42:
                                this.query = input.readStringRequireUtf8();
                                break;
                            case 50:
                                this.fragment = input.readStringRequireUtf8();
                                break;
                            // The map is copied if it is frozen, and the starting empty map field
                            // always is, so the first entry triggers a copy and later entries
                            // reuse it.
                            case 58:
                                if (!this.headers.isMutable()) {
                                    this.headers = this.headers.mutableCopy();
                                }
                                // Reads one entry message whose key and value default to "" and
                                // puts it into headers, so a repeated key replaces the earlier
                                // value.
                                HeadersDefaultEntryHolder.HEADERS_DEFAULT_ENTRY.parseInto(this.headers, input, extensionRegistry);
                                break;
                            default:
                                if (!parseUnknownField(tag, input)) {
                                    done = true;
                                }
                                break;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Errors are wrapped in RuntimeException with the partly parsed message
                        // attached through setUnfinishedMessage.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e2) {
                        throw new RuntimeException(new InvalidProtocolBufferException(e2.getMessage()).setUnfinishedMessage(this));
                    }
                }
            }
            // after merging, falls through to return the default instance
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            // Double-checked locking keeps the common path free of locking and creates at most one
            // parser.
            case GET_PARSER:
                if (PARSER == null) {
                    synchronized (RequestHeaders.class) {
                        if (PARSER == null) {
                            PARSER = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            default:
                throw new UnsupportedOperationException();
        }
    }

    /**
     * Returns the map itself, without a wrapper, for internal reads, visiting and serialization.
     */
    private MapFieldLite<String, String> getRawHeaders() {
        return this.headers;
    }

    /**
     * All writes to headers go through this check, so none lands in a map for which isMutable() is false.
     */
    private MapFieldLite<String, String> ensureMutableHeaders() {
        if (!this.headers.isMutable()) {
            this.headers = this.headers.mutableCopy();
        }
        return this.headers;
    }

    /**
     * Hands the writable map to RequestHeadersBuilder.putAllHeaders; writes through it change this
     * instance directly, so the caller must hold a copy made by copyOnWrite().
     */
    final Map<String, String> mutableHeaders() {
        return ensureMutableHeaders();
    }

    public final int getVersion() {
        return this.version;
    }

    /**
     * Returns defaultValue when the key is absent, e.g. getHeader("Host", "none") on an empty map
     * gives "none".
     */
    public final String getHeader(String key, String defaultValue) {
        if (key == null) {
            throw new NullPointerException();
        }
        Map<String, String> headerMap = getRawHeaders();
        return headerMap.containsKey(key) ? (String) headerMap.get(key) : defaultValue;
    }

    /**
     * Writes the scalars in field-number order, then one field-7 entry per header in the map's
     * iteration order, then unknown fields; getSerializedSize must walk the same entries.
     */
    @Override
    public final void writeTo(CodedOutputStream output) throws IOException {
        if (this.version != 0) {
            output.writeInt32(1, this.version);
        }
        if (!this.host.isEmpty()) {
            output.writeString(2, getHost());
        }
        if (!this.path.isEmpty()) {
            output.writeString(3, getPath());
        }
        if (!this.scheme.isEmpty()) {
            output.writeString(4, getScheme());
        }
        if (!this.query.isEmpty()) {
            output.writeString(5, getQuery());
        }
        if (!this.fragment.isEmpty()) {
            output.writeString(6, getFragment());
        }
        // Each entry is a nested length-delimited message holding the key as field 1 and the value
        // as field 2.
        for (Map.Entry<String, String> entry : getRawHeaders().entrySet()) {
            HeadersDefaultEntryHolder.HEADERS_DEFAULT_ENTRY.serializeTo(output, 7, entry.getKey(), entry.getValue());
        }
        this.unknownFields.writeTo(output);
    }

    public final String getHost() {
        return this.host;
    }

    public final String getPath() {
        return this.path;
    }

    @Override
    public final int getSerializedSize() {
        // Any value other than -1 in memoizedSerializedSize is returned as is. The checks and the header loop below
        // must mirror writeTo exactly, or the size will not match the bytes written.
        int size2 = this.memoizedSerializedSize;
        if (size2 != -1) {
            return size2;
        }
        // Sums tag and payload bytes per field; e.g. version 1 counts 2 bytes and host "ab" counts
        // 4 (tag, length, two bytes).
        int size3 = 0;
        if (this.version != 0) {
            size3 = 0 + CodedOutputStream.computeInt32Size(1, this.version);
        }
        if (!this.host.isEmpty()) {
            size3 += CodedOutputStream.computeStringSize(2, getHost());
        }
        if (!this.path.isEmpty()) {
            size3 += CodedOutputStream.computeStringSize(3, getPath());
        }
        if (!this.scheme.isEmpty()) {
            size3 += CodedOutputStream.computeStringSize(4, getScheme());
        }
        if (!this.query.isEmpty()) {
            size3 += CodedOutputStream.computeStringSize(5, getQuery());
        }
        if (!this.fragment.isEmpty()) {
            size3 += CodedOutputStream.computeStringSize(6, getFragment());
        }
        // Each entry adds its own tag and length prefix plus the key and value sizes, as computed
        // by the entry holder.
        for (Map.Entry<String, String> entry : getRawHeaders().entrySet()) {
            size3 = HeadersDefaultEntryHolder.HEADERS_DEFAULT_ENTRY.computeMessageSize(7, entry.getKey(), entry.getValue()) + size3;
        }
        int size = size3 + this.unknownFields.getSerializedSize();
        // Cached; stays correct only while neither the fields nor the map change after this call.
        this.memoizedSerializedSize = size;
        return size;
    }

    public final String getScheme() {
        return this.scheme;
    }

    public final String getQuery() {
        return this.query;
    }

    public final String getFragment() {
        return this.fragment;
    }

    @Deprecated
    public final Map<String, String> getHeaders() {
        return getHeadersMap();
    }

    /**
     * Read-only view: any write through it throws UnsupportedOperationException.
     */
    public final Map<String, String> getHeadersMap() {
        return Collections.unmodifiableMap(getRawHeaders());
    }

}
