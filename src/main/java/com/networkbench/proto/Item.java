/*
 * Defines a protobuf-lite message with an int32 at field 1 and a UTF-8 string at field 2, plus its
 * builder. ItemBuilder setters call copyOnWrite() and then the private setters. MERGE_FROM_STREAM
 * in dynamicMethod fills the same fields from tags 8 and 18. writeTo and getSerializedSize apply
 * the same non-default tests, and the size is cached after the first call. A frozen
 * DEFAULT_INSTANCE seeds builders and the lazily created parser.
 */
package com.networkbench.proto;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.IOException;

public final class Item extends GeneratedMessageLite<Item, Item.ItemBuilder> implements MessageLiteOrBuilder {
    /**
     * Tags are (field << 3) | wire type: 8 for field 1 as a varint, and 18 for field 2 as a
     * length-delimited string.
     */
    public static final int TYPE_FIELD_NUMBER = 1;
    public static final int VALUE_FIELD_NUMBER = 2;
    private static volatile Parser<Item> PARSER;
    /**
     * Shared template for getDefaultInstance, builders and parsing. It is frozen by the static
     * block, which runs after this assignment.
     */
    static final Item DEFAULT_INSTANCE = new Item();
    /**
     * 0 is the default and counts as unset: it is neither written nor counted in the size.
     */
    private int type;
    private String value = "";

    static {
        DEFAULT_INSTANCE.makeImmutable();
    }

    private Item() {
    }

    /**
     * Merges item into a fresh builder through VISIT, copying only fields that are non-zero or
     * non-empty.
     */
    public static ItemBuilder newBuilder(Item item) {
        return (ItemBuilder) ((ItemBuilder) DEFAULT_INSTANCE.toBuilder()).mergeFrom(item);
    }

    public static Item parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return (Item) parseFrom(DEFAULT_INSTANCE, data);
    }

    /**
     * Only ItemBuilder.setType calls it, after copyOnWrite(). Any int, negative included, is
     * stored as given.
     */
    private void setType(int i) {
        this.type = i;
    }

    /**
     * Null throws before assignment, so value stays non-null for the isEmpty() tests.
     */
    private void setValue(String str) {
        if (str == null) {
            throw new NullPointerException();
        }
        this.value = str;
    }

    public static ItemBuilder newBuilder() {
        return (ItemBuilder) DEFAULT_INSTANCE.toBuilder();
    }

    public static Item getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<Item> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public final int getType() {
        return this.type;
    }

    // Generated-message operations: construction, merging, stream parsing and parser lookup.
    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new Item();
            // Returns non-null unconditionally, so the message always reports as initialized.
            case IS_INITIALIZED:
                return DEFAULT_INSTANCE;
            case MAKE_IMMUTABLE:
                return null;
            case NEW_BUILDER:
                return new ItemBuilder();
            case VISIT:
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                Item item = (Item) arg1;
                // Presence is value != 0 or !isEmpty(), so a merge never lets a 0 or empty value
                // in item replace a set one here.
                this.type = visitor.visitInt(this.type != 0, this.type, item.type != 0, item.type);
                this.value = visitor.visitString(!this.value.isEmpty(), this.value, !item.value.isEmpty(), item.value);
                return this;
            case MERGE_FROM_STREAM:
                CodedInputStream input = (CodedInputStream) arg0;
                boolean done = false;
                while (!done) {
                    try {
                        // readTag yields 0 at end of input, which ends the loop through case 0.
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            case 8:
                                // A later tag 8 overwrites an earlier one: 08 03 08 07 leaves type
                                // as 7.
                                this.type = input.readInt32();
                                break;
                            case 18:
                                this.value = input.readStringRequireUtf8();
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
                // Double-checked locking keeps racing threads from each creating a parser; the
                // volatile field publishes it fully built.
                if (PARSER == null) {
                    synchronized (Item.class) {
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
        if (this.type != 0) {
            output.writeInt32(1, this.type);
        }
        if (!this.value.isEmpty()) {
            output.writeString(2, getValue());
        }
        // Unknown fields from parseUnknownField are written last, so unlisted tags survive a round
        // trip.
        this.unknownFields.writeTo(output);
    }

    public final String getValue() {
        return this.value;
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
        if (this.type != 0) {
            // Example: type 300 and value "ab". Field 1 costs 1 + 2 = 3, since 300 needs two
            // varint bytes, and field 2 costs 1 + 1 + 2 = 4, so 7 in total.
            size = CodedOutputStream.computeInt32Size(1, this.type) + 0;
        }
        if (!this.value.isEmpty()) {
            size += CodedOutputStream.computeStringSize(2, getValue());
        }
        size += this.unknownFields.getSerializedSize();
        this.memoizedSerializedSize = size;
        return size;
    }

    /**
     * Setters call copyOnWrite() before changing instance and return this for chaining; getters read instance directly.
     */
    public static final class ItemBuilder extends GeneratedMessageLite.Builder<Item, ItemBuilder> implements MessageLiteOrBuilder {
        /**
         * Package-private; reached from newBuilder() through toBuilder() on DEFAULT_INSTANCE and
         * the NEW_BUILDER case.
         */
        ItemBuilder() {
            super(Item.DEFAULT_INSTANCE);
        }

        public final int getType() {
            return ((Item) this.instance).getType();
        }

        public final ItemBuilder setType(int i) {
            copyOnWrite();
            ((Item) this.instance).setType(i);
            return this;
        }

        public final ItemBuilder setValue(String str) {
            copyOnWrite();
            ((Item) this.instance).setValue(str);
            return this;
        }

        public final String getValue() {
            return ((Item) this.instance).getValue();
        }
    }
}
