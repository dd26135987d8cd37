package com.networkbench.com.google.protobuf;

import com.networkbench.com.google.a.aa;
import com.networkbench.com.google.a.ag;
import com.networkbench.com.google.a.h;
import com.networkbench.com.google.a.q;
import com.networkbench.com.google.a.s;
import com.networkbench.com.google.a.t;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the shaded protobuf-lite runtime: the base of every message. A message answers the
 * runtime through dynamicMethod (new instance, builder, merge visit, stream merge, freeze, parser)
 * and writes and sizes itself; this class builds parsing, merging and building on top. The
 * obfuscated spelling {@link q} is a subclass, so messages of both spellings nest in each other.
 */
public abstract class GeneratedMessageLite<M extends GeneratedMessageLite<M, B>, B extends GeneratedMessageLite.Builder<M, B>>
        extends AbstractMessageLite {
    /** Fields the parser did not know. I is the same object under its obfuscated name. */
    protected UnknownFieldSetLite unknownFields = new UnknownFieldSetLite();
    protected UnknownFieldSetLite I = unknownFields;
    /** The cached size, -1 until computed; J is the cache of messages using the obfuscated name. */
    protected int memoizedSerializedSize = -1;
    protected int J = -1;

    public enum MethodToInvoke {
        IS_INITIALIZED, VISIT, MERGE_FROM_STREAM, MAKE_IMMUTABLE, NEW_MUTABLE_INSTANCE, NEW_BUILDER, GET_DEFAULT_INSTANCE, GET_PARSER
    }

    /** Messages override dynamicMethod, or its other spelling a. */
    protected Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        return a(method, arg0, arg1);
    }

    protected Object a(MethodToInvoke method, Object arg0, Object arg1) {
        throw new UnsupportedOperationException();
    }

    /** Messages override writeTo, or its other spelling a. */
    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        a(output);
    }

    public void a(CodedOutputStream output) throws IOException {
        throw new UnsupportedOperationException();
    }

    /** Messages override getSerializedSize, or its other spelling d. */
    @Override
    public int getSerializedSize() {
        return d();
    }

    public int d() {
        throw new UnsupportedOperationException();
    }

    @SuppressWarnings("unchecked")
    public final B toBuilder() {
        B builder = (B) dynamicMethod(MethodToInvoke.NEW_BUILDER, null, null);
        builder.mergeFrom((M) this);
        return builder;
    }

    public final B Z() {
        return toBuilder();
    }

    @SuppressWarnings("unchecked")
    public final ag<M> getParserForType() {
        return (ag<M>) dynamicMethod(MethodToInvoke.GET_PARSER, null, null);
    }

    public final ag<M> U() {
        return getParserForType();
    }

    protected final void makeImmutable() {
        dynamicMethod(MethodToInvoke.MAKE_IMMUTABLE, null, null);
    }

    protected final void X() {
        makeImmutable();
    }

    /** Merges other into this message, unknown fields included. */
    final void mergeFromMessage(M other) {
        dynamicMethod(MethodToInvoke.VISIT, MergeFromVisitor.INSTANCE, other);
        unknownFields.mergeFrom(other.unknownFields);
    }

    /** Keeps the field that starts with tag as unknown; false when the tag ends a group. */
    protected final boolean parseUnknownField(int tag, CodedInputStream input) throws IOException {
        return unknownFields.mergeFieldFrom(tag, input);
    }

    protected final boolean a(int tag, CodedInputStream input) throws IOException {
        return parseUnknownField(tag, input);
    }

    protected static <E> s.j<E> emptyProtobufList() {
        return ProtobufArrayList.empty();
    }

    protected static <E> s.j<E> af() {
        return emptyProtobufList();
    }

    protected static <E> s.j<E> mutableCopy(Internal.ProtobufList<E> list) {
        return new ProtobufArrayList<>(new ArrayList<>(list));
    }

    protected static <E> s.j<E> a(Internal.ProtobufList<E> list) {
        return mutableCopy(list);
    }

    @SuppressWarnings("unchecked")
    static <T extends GeneratedMessageLite<T, ?>> T parsePartialFrom(T defaultInstance, CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws t {
        T result = (T) defaultInstance.dynamicMethod(MethodToInvoke.NEW_MUTABLE_INSTANCE, null, null);
        try {
            result.dynamicMethod(MethodToInvoke.MERGE_FROM_STREAM, input, extensionRegistry);
        } catch (RuntimeException e) {
            if (e.getCause() instanceof InvalidProtocolBufferException) {
                throw InvalidProtocolBufferException.of((InvalidProtocolBufferException) e.getCause());
            }
            throw e;
        }
        result.makeImmutable();
        return result;
    }

    /** Parses the whole input, which must end at a message boundary. */
    private static <T extends GeneratedMessageLite<T, ?>> T parse(T defaultInstance, com.google.protobuf.CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws t {
        try {
            T result = parsePartialFrom(defaultInstance, new h(input), extensionRegistry);
            input.checkLastTagWas(0);
            return result;
        } catch (IOException e) {
            throw InvalidProtocolBufferException.of(e);
        }
    }

    public static <T extends GeneratedMessageLite<T, ?>> T a(T defaultInstance, byte[] data) throws t {
        return parse(defaultInstance, com.google.protobuf.CodedInputStream.newInstance(data), ExtensionRegistryLite.EMPTY);
    }

    protected static <T extends GeneratedMessageLite<T, ?>> T parseFrom(T defaultInstance, byte[] data) throws InvalidProtocolBufferException {
        return a(defaultInstance, data);
    }

    protected static <T extends GeneratedMessageLite<T, ?>> T parseFrom(T defaultInstance, byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return parse(defaultInstance, com.google.protobuf.CodedInputStream.newInstance(data), extensionRegistry);
    }

    protected static <T extends GeneratedMessageLite<T, ?>> T parseFrom(T defaultInstance, ByteString data) throws InvalidProtocolBufferException {
        return parseFrom(defaultInstance, data, ExtensionRegistryLite.EMPTY);
    }

    protected static <T extends GeneratedMessageLite<T, ?>> T parseFrom(T defaultInstance, ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return parse(defaultInstance, data.bytes.newCodedInput(), extensionRegistry);
    }

    protected static <T extends GeneratedMessageLite<T, ?>> T parseFrom(T defaultInstance, ByteBuffer data) throws InvalidProtocolBufferException {
        return parseFrom(defaultInstance, data, ExtensionRegistryLite.EMPTY);
    }

    protected static <T extends GeneratedMessageLite<T, ?>> T parseFrom(T defaultInstance, ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return parse(defaultInstance, com.google.protobuf.CodedInputStream.newInstance(data), extensionRegistry);
    }

    protected static <T extends GeneratedMessageLite<T, ?>> T parseFrom(T defaultInstance, InputStream input) throws InvalidProtocolBufferException {
        return parseFrom(defaultInstance, input, ExtensionRegistryLite.EMPTY);
    }

    protected static <T extends GeneratedMessageLite<T, ?>> T parseFrom(T defaultInstance, InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return parse(defaultInstance, com.google.protobuf.CodedInputStream.newInstance(input), extensionRegistry);
    }

    protected static <T extends GeneratedMessageLite<T, ?>> T parseFrom(T defaultInstance, CodedInputStream input) throws InvalidProtocolBufferException {
        return parsePartialFrom(defaultInstance, input, ExtensionRegistryLite.EMPTY);
    }

    protected static <T extends GeneratedMessageLite<T, ?>> T parseFrom(T defaultInstance, CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return parsePartialFrom(defaultInstance, input, extensionRegistry);
    }

    protected static <T extends GeneratedMessageLite<T, ?>> T parseDelimitedFrom(T defaultInstance, InputStream input) throws InvalidProtocolBufferException {
        return parseDelimitedFrom(defaultInstance, input, ExtensionRegistryLite.EMPTY);
    }

    /** Reads a varint length and then a message of that length; null when input is at its end. */
    protected static <T extends GeneratedMessageLite<T, ?>> T parseDelimitedFrom(T defaultInstance, InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        byte[] data;
        try {
            int firstByte = input.read();
            if (firstByte == -1) {
                return null;
            }
            data = input.readNBytes(com.google.protobuf.CodedInputStream.readRawVarint32(firstByte, input));
        } catch (IOException e) {
            throw InvalidProtocolBufferException.of(e);
        }
        return parseFrom(defaultInstance, data, extensionRegistry);
    }

    /**
     * Builds a message on a private mutable instance. build() freezes and returns it; a change after
     * that first copies it. instance, a and a_3 are the same instance under the names the builders use.
     */
    public abstract static class Builder<M extends GeneratedMessageLite<M, B>, B extends Builder<M, B>> {
        private final M defaultInstance;
        protected M instance;
        protected M a;
        protected M a_3;
        protected boolean isBuilt;

        protected Builder(M defaultInstance) {
            this.defaultInstance = defaultInstance;
            setInstance(newMutableInstance());
        }

        @SuppressWarnings("unchecked")
        private M newMutableInstance() {
            return (M) defaultInstance.dynamicMethod(MethodToInvoke.NEW_MUTABLE_INSTANCE, null, null);
        }

        private void setInstance(M message) {
            this.instance = message;
            this.a = message;
            this.a_3 = message;
        }

        /** Called before each change: a built instance is copied so the built message stays as it was. */
        protected final void copyOnWrite() {
            if (isBuilt) {
                M copy = newMutableInstance();
                copy.mergeFromMessage(instance);
                setInstance(copy);
                isBuilt = false;
            }
        }

        protected final void S() {
            copyOnWrite();
        }

        public final M buildPartial() {
            if (!isBuilt) {
                instance.makeImmutable();
                isBuilt = true;
            }
            return instance;
        }

        public final M V() {
            return buildPartial();
        }

        public final M build() {
            return buildPartial();
        }

        public final M W() {
            return build();
        }

        @SuppressWarnings("unchecked")
        public final B mergeFrom(M message) {
            copyOnWrite();
            instance.mergeFromMessage(message);
            return (B) this;
        }

        public final B b(M message) {
            return mergeFrom(message);
        }
    }

    /**
     * What a message's VISIT hands each field to: has/value of this message, then of the other.
     * The a(...) methods are the obfuscated spellings; booleans and floats are visited under it only.
     */
    public interface Visitor {
        int visitInt(boolean thisHas, int thisValue, boolean otherHas, int otherValue);

        long visitLong(boolean thisHas, long thisValue, boolean otherHas, long otherValue);

        String visitString(boolean thisHas, String thisValue, boolean otherHas, String otherValue);

        <T extends MessageLiteOrBuilder> T visitMessage(T thisValue, T otherValue);

        <T> s.j<T> visitList(Internal.ProtobufList<T> thisValue, Internal.ProtobufList<T> otherValue);

        <K, V> aa<K, V> visitMap(MapFieldLite<K, V> thisValue, MapFieldLite<K, V> otherValue);

        boolean a(boolean thisHas, boolean thisValue, boolean otherHas, boolean otherValue);

        default int a(boolean thisHas, int thisValue, boolean otherHas, int otherValue) {
            return visitInt(thisHas, thisValue, otherHas, otherValue);
        }

        default long a(boolean thisHas, long thisValue, boolean otherHas, long otherValue) {
            return visitLong(thisHas, thisValue, otherHas, otherValue);
        }

        float a(boolean thisHas, float thisValue, boolean otherHas, float otherValue);

        default String a(boolean thisHas, String thisValue, boolean otherHas, String otherValue) {
            return visitString(thisHas, thisValue, otherHas, otherValue);
        }

        default <T extends MessageLiteOrBuilder> T a(T thisValue, T otherValue) {
            return visitMessage(thisValue, otherValue);
        }

        default <T> s.j<T> a(Internal.ProtobufList<T> thisValue, Internal.ProtobufList<T> otherValue) {
            return visitList(thisValue, otherValue);
        }

        default <K, V> aa<K, V> a(MapFieldLite<K, V> thisValue, MapFieldLite<K, V> otherValue) {
            return visitMap(thisValue, otherValue);
        }
    }

    /**
     * The one visitor: a field the other message has replaces this one's, nested messages merge,
     * lists append and maps put. INSTANCE and a are the same object, of the obfuscated type q.j.
     */
    public static class MergeFromVisitor implements Visitor {
        public static final q.j INSTANCE = new q.j();
        public static final q.j a = INSTANCE;

        protected MergeFromVisitor() {
        }

        @Override
        public boolean a(boolean thisHas, boolean thisValue, boolean otherHas, boolean otherValue) {
            return otherHas ? otherValue : thisValue;
        }

        @Override
        public int visitInt(boolean thisHas, int thisValue, boolean otherHas, int otherValue) {
            return otherHas ? otherValue : thisValue;
        }

        @Override
        public long visitLong(boolean thisHas, long thisValue, boolean otherHas, long otherValue) {
            return otherHas ? otherValue : thisValue;
        }

        @Override
        public float a(boolean thisHas, float thisValue, boolean otherHas, float otherValue) {
            return otherHas ? otherValue : thisValue;
        }

        @Override
        public String visitString(boolean thisHas, String thisValue, boolean otherHas, String otherValue) {
            return otherHas ? otherValue : thisValue;
        }

        @Override
        @SuppressWarnings({"unchecked", "rawtypes"})
        public <T extends MessageLiteOrBuilder> T visitMessage(T thisValue, T otherValue) {
            if (thisValue != null && otherValue != null) {
                return (T) ((GeneratedMessageLite) thisValue).toBuilder().mergeFrom((GeneratedMessageLite) otherValue).buildPartial();
            }
            return thisValue != null ? thisValue : otherValue;
        }

        @Override
        public <T> s.j<T> visitList(Internal.ProtobufList<T> thisValue, Internal.ProtobufList<T> otherValue) {
            if (otherValue.isEmpty()) {
                return (s.j<T>) thisValue;
            }
            if (thisValue.isEmpty()) {
                return (s.j<T>) otherValue;
            }
            s.j<T> result = thisValue.isModifiable() ? (s.j<T>) thisValue : mutableCopy(thisValue);
            result.addAll(otherValue);
            return result;
        }

        @Override
        public <K, V> aa<K, V> visitMap(MapFieldLite<K, V> thisValue, MapFieldLite<K, V> otherValue) {
            aa<K, V> result = (aa<K, V>) thisValue;
            if (!otherValue.isEmpty()) {
                result = thisValue.d() ? result : thisValue.b();
                result.putAll(otherValue);
            }
            return result;
        }
    }

    /** Parses with the message's own stream merge, starting from a new instance of it. */
    public static class DefaultInstanceBasedParser<T extends GeneratedMessageLite<T, ?>> implements ag<T> {
        private final T defaultInstance;

        public DefaultInstanceBasedParser(T defaultInstance) {
            this.defaultInstance = defaultInstance;
        }

        @Override
        public T parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parsePartialFrom(defaultInstance, input, extensionRegistry);
        }
    }

    /** The list of a repeated field; it can be frozen, after which a change throws. */
    private static final class ProtobufArrayList<E> extends AbstractList<E> implements s.j<E> {
        private static final ProtobufArrayList<Object> EMPTY = new ProtobufArrayList<>(new ArrayList<>(0));
        private final List<E> list;
        private boolean modifiable = true;

        static {
            EMPTY.makeImmutable();
        }

        ProtobufArrayList(List<E> list) {
            this.list = list;
        }

        @SuppressWarnings("unchecked")
        static <E> ProtobufArrayList<E> empty() {
            return (ProtobufArrayList<E>) EMPTY;
        }

        @Override
        public boolean isModifiable() {
            return modifiable;
        }

        @Override
        public void makeImmutable() {
            modifiable = false;
        }

        private void ensureModifiable() {
            if (!modifiable) {
                throw new UnsupportedOperationException();
            }
        }

        @Override
        public E get(int index) {
            return list.get(index);
        }

        @Override
        public int size() {
            return list.size();
        }

        @Override
        public E set(int index, E element) {
            ensureModifiable();
            return list.set(index, element);
        }

        @Override
        public void add(int index, E element) {
            ensureModifiable();
            list.add(index, element);
            modCount++;
        }

        @Override
        public E remove(int index) {
            ensureModifiable();
            modCount++;
            return list.remove(index);
        }
    }
}
