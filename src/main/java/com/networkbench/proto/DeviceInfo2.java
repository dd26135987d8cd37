/*
 * Holds device attributes and converts them to and from the protobuf wire format. Brand, model,
 * serial number, locale and timezone are strings; API level, screen width and height, dpi and
 * battery level are 32-bit ints. Package-private setters change a mutable instance and are reached
 * through DeviceInfo2Builder, and the static block freezes the shared DEFAULT_INSTANCE. writeTo
 * and getSerializedSize apply the same per-field presence tests in the same order, and the size is
 * cached after the first count. dynamicMethod serves the library's requests for new instances,
 * builders, merges, stream parsing and the lazily created parser.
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
 * Message with ten optional fields: six strings (brand 1, model 2, serial number 4, locale 7,
 * timezone 8) and five ints (api level 3, width 5, height 6, dpi 9, battery level 10). Outside
 * this package it is changed only through DeviceInfo2Builder.
 */
public final class DeviceInfo2
        extends GeneratedMessageLite<DeviceInfo2, DeviceInfo2Builder>
        implements MessageLiteOrBuilder {
    /**
     * Tags read in MERGE_FROM_STREAM are (field << 3) | wire type. String fields use type 2: brand
     * 10, model 18, serial number 34, locale 58, timezone 66. Int fields use type 0: api level 24,
     * width 40, height 48, dpi 72, battery level 80.
     */
    public static final int BRAND_FIELD_NUMBER = 1;
    private String brand_ = "";
    public static final int MODEL_FIELD_NUMBER = 2;
    private String model_ = "";
    public static final int API_LEVEL_FIELD_NUMBER = 3;
    private int apiLevel_;
    public static final int SERIAL_NUMBER_FIELD_NUMBER = 4;
    private String serialNumber_ = "";
    public static final int WIDTH_FIELD_NUMBER = 5;
    private int width_;
    public static final int HEIGHT_FIELD_NUMBER = 6;
    private int height_;
    public static final int LOCALE_FIELD_NUMBER = 7;
    private String locale_ = "";
    public static final int TIMEZONE_FIELD_NUMBER = 8;
    private String timezone_ = "";

    public static final int DPI_FIELD_NUMBER = 9;
    private int dpi_;
    public static final int BATTERY_LEVEL_FIELD_NUMBER = 10;
    private int batteryLevel_;
    /**
     * Builders start from this shared instance and the parser uses it as its prototype; the static
     * block makes it immutable.
     */
    static final DeviceInfo2 DEFAULT_INSTANCE = new DeviceInfo2();
    /**
     * Filled on the first GET_PARSER request under double-checked locking; volatile so other
     * threads see the fully built parser.
     */
    private static volatile Parser<DeviceInfo2> PARSER;

    private DeviceInfo2() {
    }

    /**
     * Null throws before any change. An empty string is accepted and, like every empty string
     * here, is left out by writeTo.
     */
    void setBrand(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.brand_ = value;
    }

    public final String getBrand() {
        return this.brand_;
    }

    @Override
    public final void writeTo(CodedOutputStream output)
            throws IOException {
        // Fields are written in ascending number, skipping empty strings and zero ints. getSerializedSize()
        // repeats these ten conditions exactly; a field added here must be added there too, or the
        // size will not match the output.
        if (!this.brand_.isEmpty()) {
            output.writeString(1, getBrand());
        }
        if (!this.model_.isEmpty()) {
            output.writeString(2, getModel());
        }
        // Zero is the value skipped for ints, so an api level of 0 and an unset one encode the
        // same way and both parse back as 0.
        if (this.apiLevel_ != 0) {
            output.writeInt32(3, this.apiLevel_);
        }
        if (!this.serialNumber_.isEmpty()) {
            output.writeString(4, getSerialNumber());
        }
        if (this.width_ != 0) {
            output.writeInt32(5, this.width_);
        }
        if (this.height_ != 0) {
            output.writeInt32(6, this.height_);
        }
        if (!this.locale_.isEmpty()) {
            output.writeString(7, getLocale());
        }
        if (!this.timezone_.isEmpty()) {
            output.writeString(8, getTimezone());
        }
        if (this.dpi_ != 0) {
            output.writeInt32(9, this.dpi_);
        }
        if (this.batteryLevel_ != 0) {
            output.writeInt32(10, this.batteryLevel_);
        }
        this.unknownFields.writeTo(output);
    }

    public final String getModel() {
        return this.model_;
    }

    void setModel(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.model_ = value;
    }

    public final int getApiLevel() {
        return this.apiLevel_;
    }

    /**
     * Any int is accepted, negatives included; writeInt32 encodes a negative value as a 10-byte
     * varint.
     */
    void setApiLevel(int value) {
        this.apiLevel_ = value;
    }

    @Override
    public final int getSerializedSize() {
        // memoizedSerializedSize equal to -1 means "not yet computed". Once memoizedSerializedSize holds a size, later calls return it
        // without recounting.
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        // Example: with only width = 1080 set, computeInt32Size(5, 1080) = 1 tag byte + 2 varint
        // bytes = 3, because 1080 needs 11 bits at 7 bits per byte.
        int size2 = 0;
        if (!this.brand_.isEmpty()) {
            size2 += CodedOutputStream.computeStringSize(1, getBrand());
        }
        if (!this.model_.isEmpty()) {
            size2 += CodedOutputStream.computeStringSize(2, getModel());
        }
        if (this.apiLevel_ != 0) {
            size2 += CodedOutputStream.computeInt32Size(3, this.apiLevel_);
        }
        if (!this.serialNumber_.isEmpty()) {
            size2 += CodedOutputStream.computeStringSize(4, getSerialNumber());
        }
        if (this.width_ != 0) {
            size2 += CodedOutputStream.computeInt32Size(5, this.width_);
        }
        if (this.height_ != 0) {
            size2 += CodedOutputStream.computeInt32Size(6, this.height_);
        }
        if (!this.locale_.isEmpty()) {
            size2 += CodedOutputStream.computeStringSize(7, getLocale());
        }
        if (!this.timezone_.isEmpty()) {
            size2 += CodedOutputStream.computeStringSize(8, getTimezone());
        }
        if (this.dpi_ != 0) {
            size2 += CodedOutputStream.computeInt32Size(9, this.dpi_);
        }
        if (this.batteryLevel_ != 0) {
            size2 += CodedOutputStream.computeInt32Size(10, this.batteryLevel_);
        }
        // Unknown fields kept from parsing are counted too, matching the unknownFields.writeTo
        // call at the end of writeTo.
        size2 += this.unknownFields.getSerializedSize();
        this.memoizedSerializedSize = size2;
        return size2;
    }

    public final String getSerialNumber() {
        return this.serialNumber_;
    }

    void setSerialNumber(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.serialNumber_ = value;
    }

    public final int getWidth() {
        return this.width_;
    }

    /**
     * No range check is made; width, height, dpi and battery level each take any int.
     */
    void setWidth(int value) {
        this.width_ = value;
    }

    public final int getHeight() {
        return this.height_;
    }

    void setHeight(int value) {
        this.height_ = value;
    }

    public final String getLocale() {
        return this.locale_;
    }

    void setLocale(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.locale_ = value;
    }

    public final String getTimezone() {
        return this.timezone_;
    }

    void setTimezone(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.timezone_ = value;
    }

    public final int getDpi() {
        return this.dpi_;
    }

    void setDpi(int value) {
        this.dpi_ = value;
    }

    public final int getBatteryLevel() {
        return this.batteryLevel_;
    }

    void setBatteryLevel(int value) {
        this.batteryLevel_ = value;
    }

    public static DeviceInfo2Builder newBuilder() {
        // toBuilder on the default instance goes through NEW_BUILDER and gives a
        // DeviceInfo2Builder that starts from that default.
        return ((DeviceInfo2Builder) DEFAULT_INSTANCE.toBuilder());
    }

    public static DeviceInfo2Builder toBuilder(DeviceInfo2 prototype) {
        // A fresh builder is merged with prototype, so it starts with the prototype's non-empty
        // and non-zero fields.
        return ((DeviceInfo2Builder) ((DeviceInfo2Builder) DEFAULT_INSTANCE.toBuilder()).mergeFrom(prototype));
    }

    public static DeviceInfo2 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<DeviceInfo2> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static DeviceInfo2 parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        // Decoding runs MERGE_FROM_STREAM on a new instance. Invalid UTF-8 in any string field, or
        // malformed input, surfaces as InvalidProtocolBufferException.
        return (DeviceInfo2) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        Object result;
        DeviceInfo2 other;
        GeneratedMessageLite.Visitor visitor;
        CodedInputStream input;
        boolean done;
        int tag;
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                result = new DeviceInfo2();
                break;
            case IS_INITIALIZED:
                result = DEFAULT_INSTANCE;
                break;
            case MAKE_IMMUTABLE:
                result = null;
                break;
            case NEW_BUILDER:
                result = new DeviceInfo2Builder();
                break;
            case VISIT:
                visitor = (GeneratedMessageLite.Visitor) arg0;
                other = (DeviceInfo2) arg1;
                // Presence flags mean non-empty or non-zero on each side. Under a merge visitor a
                // present value in other overrides this one, so a merge never clears a field back
                // to empty or 0.
                this.brand_ = visitor.visitString(!this.brand_.isEmpty(), this.brand_, !other.brand_.isEmpty(), other.brand_);
                this.model_ = visitor.visitString(!this.model_.isEmpty(), this.model_, !other.model_.isEmpty(), other.model_);
                this.apiLevel_ = visitor.visitInt(this.apiLevel_ != 0, this.apiLevel_, other.apiLevel_ != 0, other.apiLevel_);
                this.serialNumber_ = visitor.visitString(!this.serialNumber_.isEmpty(), this.serialNumber_, !other.serialNumber_.isEmpty(), other.serialNumber_);
                this.width_ = visitor.visitInt(this.width_ != 0, this.width_, other.width_ != 0, other.width_);
                this.height_ = visitor.visitInt(this.height_ != 0, this.height_, other.height_ != 0, other.height_);
                this.locale_ = visitor.visitString(!this.locale_.isEmpty(), this.locale_, !other.locale_.isEmpty(), other.locale_);
                this.timezone_ = visitor.visitString(!this.timezone_.isEmpty(), this.timezone_, !other.timezone_.isEmpty(), other.timezone_);
                this.dpi_ = visitor.visitInt(this.dpi_ != 0, this.dpi_, other.dpi_ != 0, other.dpi_);
                this.batteryLevel_ = visitor.visitInt(this.batteryLevel_ != 0, this.batteryLevel_, other.batteryLevel_ != 0, other.batteryLevel_);
                GeneratedMessageLite.MergeFromVisitor visitorConstant = GeneratedMessageLite.MergeFromVisitor.INSTANCE;
                result = this;
                break;
            case MERGE_FROM_STREAM:
                input = (CodedInputStream) arg0;
                done = false;
                try {
                    while (!done) {
                        // Tag 0 marks end of input. A field seen twice keeps its last value, since
                        // each case assigns over the field.
                        tag = input.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            case 10:
                                this.brand_ = input.readStringRequireUtf8();
                                break;
                            case 18:
                                this.model_ = input.readStringRequireUtf8();
                                break;
                            case 24:
                                // readInt32 reads a varint and keeps its low 32 bits, which
                                // matches what writeInt32 produced.
                                this.apiLevel_ = input.readInt32();
                                break;
                            case 34:
                                this.serialNumber_ = input.readStringRequireUtf8();
                                break;
                            case 40:
                                this.width_ = input.readInt32();
                                break;
                            case 48:
                                this.height_ = input.readInt32();
                                break;
                            case 58:
                                this.locale_ = input.readStringRequireUtf8();
                                break;
                            case 66:
                                this.timezone_ = input.readStringRequireUtf8();
                                break;
                            case 72:
                                this.dpi_ = input.readInt32();
                                break;
                            case 80:
                                this.batteryLevel_ = input.readInt32();
                                break;
                            default:
                                // Unrecognised tags go here and are kept in unknownFields,
                                // including a known field number sent with another wire type. For
                                // example, field 3 sent as a string arrives as tag 26 and lands
                                // here. A false return ends the loop like tag 0.
                                if (!parseUnknownField(tag, input)) {
                                    done = true;
                                }
                                break;
                        }
                    }
                } catch (InvalidProtocolBufferException e) {
                    // The method declares no checked exceptions, so parse errors are rethrown
                    // wrapped in RuntimeException. An IOException is first turned into an InvalidProtocolBufferException
                    // carrying its message.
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
                    // The second null check inside the lock stops two threads that both saw null
                    // from each creating a parser.
                    synchronized (DeviceInfo2.class) {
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
