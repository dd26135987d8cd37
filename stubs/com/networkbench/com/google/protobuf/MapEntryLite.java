package com.networkbench.com.google.protobuf;

import com.networkbench.com.google.a.z;

import java.io.IOException;

/**
 * Stand-in for the shaded protobuf-lite runtime: reads, writes and sizes one map entry, a nested
 * message with the key as field 1 and the value as field 2. Instances are the obfuscated twin
 * {@link z}.
 */
public class MapEntryLite<K, V> {
    private final WireFormat.FieldType keyType;
    private final K defaultKey;
    private final WireFormat.FieldType valueType;
    private final V defaultValue;

    protected MapEntryLite(WireFormat.FieldType keyType, K defaultKey, WireFormat.FieldType valueType, V defaultValue) {
        this.keyType = keyType;
        this.defaultKey = defaultKey;
        this.valueType = valueType;
        this.defaultValue = defaultValue;
    }

    public static <K, V> z<K, V> newDefaultInstance(WireFormat.FieldType keyType, K defaultKey, WireFormat.FieldType valueType, V defaultValue) {
        return new z<>(keyType, defaultKey, valueType, defaultValue);
    }

    public static <K, V> z<K, V> a(WireFormat.FieldType keyType, K defaultKey, WireFormat.FieldType valueType, V defaultValue) {
        return newDefaultInstance(keyType, defaultKey, valueType, defaultValue);
    }

    private static int fieldSize(WireFormat.FieldType type, int fieldNumber, Object value) {
        return type == WireFormat.FieldType.STRING ? CodedOutputStream.computeStringSize(fieldNumber, (String) value)
                : CodedOutputStream.h(fieldNumber, (Integer) value);
    }

    private static void writeField(CodedOutputStream output, WireFormat.FieldType type, int fieldNumber, Object value) throws IOException {
        if (type == WireFormat.FieldType.STRING) {
            output.writeString(fieldNumber, (String) value);
        } else {
            output.b(fieldNumber, (Integer) value);
        }
    }

    private static Object readField(CodedInputStream input, WireFormat.FieldType type) throws IOException {
        return type == WireFormat.FieldType.STRING ? input.readStringRequireUtf8() : (Object) input.h();
    }

    private int entrySize(K key, V value) {
        return fieldSize(keyType, 1, key) + fieldSize(valueType, 2, value);
    }

    /** Size of the entry key/value written as field fieldNumber. */
    public final int computeMessageSize(int fieldNumber, K key, V value) {
        int size = entrySize(key, value);
        return com.google.protobuf.CodedOutputStream.computeTagSize(fieldNumber)
                + com.google.protobuf.CodedOutputStream.computeUInt32SizeNoTag(size) + size;
    }

    /** Writes the entry key/value as field fieldNumber. */
    public final void serializeTo(CodedOutputStream output, int fieldNumber, K key, V value) throws IOException {
        output.out.writeTag(fieldNumber, com.google.protobuf.WireFormat.WIRETYPE_LENGTH_DELIMITED);
        output.out.writeUInt32NoTag(entrySize(key, value));
        writeField(output, keyType, 1, key);
        writeField(output, valueType, 2, value);
    }

    /** Reads one entry and puts it into map; missing parts take their defaults. */
    @SuppressWarnings("unchecked")
    public final void parseInto(MapFieldLite<K, V> map, CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        int oldLimit = input.in.pushLimit(input.in.readRawVarint32());
        K key = defaultKey;
        V value = defaultValue;
        for (int tag = input.readTag(); tag != 0; tag = input.readTag()) {
            if (tag == (1 << 3 | wireType(keyType))) {
                key = (K) readField(input, keyType);
            } else if (tag == (2 << 3 | wireType(valueType))) {
                value = (V) readField(input, valueType);
            } else if (!input.in.skipField(tag)) {
                break;
            }
        }
        input.in.checkLastTagWas(0);
        input.in.popLimit(oldLimit);
        map.put(key, value);
    }

    public final int a(int fieldNumber, K key, V value) {
        return computeMessageSize(fieldNumber, key, value);
    }

    public final void a(CodedOutputStream output, int fieldNumber, K key, V value) throws IOException {
        serializeTo(output, fieldNumber, key, value);
    }

    public final void a(MapFieldLite<K, V> map, CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        parseInto(map, input, extensionRegistry);
    }

    private static int wireType(WireFormat.FieldType type) {
        return type == WireFormat.FieldType.STRING ? com.google.protobuf.WireFormat.WIRETYPE_LENGTH_DELIMITED
                : com.google.protobuf.WireFormat.WIRETYPE_VARINT;
    }
}
