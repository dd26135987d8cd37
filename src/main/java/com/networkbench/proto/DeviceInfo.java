/*
 * Holds twenty device attributes as a protobuf lite message numbered 1 to 20: fourteen int32
 * fields and six UTF-8 strings. Instances come only from the private constructor. DEFAULT_INSTANCE
 * is frozen at class load, and newBuilder and toBuilder start from it. parseFrom lets the library
 * call dynamicMethod, which creates a mutable instance and fills it from the stream. Only
 * package-private setters change fields. getSerializedSize() and writeTo apply the same skip test
 * in field-number order, then append unknown fields kept while parsing, and the size is cached
 * once computed. One parser instance is built lazily and shared.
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
 * Protobuf lite message with twenty scalar fields. A zero int or an empty string counts as unset:
 * writeTo and getSerializedSize() skip it, and VISIT passes false for it. A field set to 0 or "" therefore reads
 * back the same as one never set.
 */
public final class DeviceInfo extends
        GeneratedMessageLite<DeviceInfo, DeviceInfoBuilder>
        implements
        MessageLiteOrBuilder {
    /**
     * writeTo, getSerializedSize() and the parse switch hard-code these numbers instead of using the constants, so
     * changing a constant here does not change the wire format.
     */
    public static final int APP_NAME_FIELD_NUMBER = 1;
    public static final int APP_VERSION_FIELD_NUMBER = 2;
    public static final int SDK_TYPE_FIELD_NUMBER = 3;
    public static final int OS_TYPE_FIELD_NUMBER = 4;
    public static final int MODEL_FIELD_NUMBER = 5;
    public static final int NET_TYPE_FIELD_NUMBER = 6;
    public static final int SCREEN_WIDTH_FIELD_NUMBER = 7;
    public static final int SCREEN_HEIGHT_FIELD_NUMBER = 8;
    public static final int ORIENTATION_FIELD_NUMBER = 9;
    public static final int CPU_COUNT_FIELD_NUMBER = 10;
    public static final int MEMORY_FIELD_NUMBER = 11;
    public static final int STORAGE_FIELD_NUMBER = 12;
    public static final int BATTERY_FIELD_NUMBER = 13;
    public static final int BANDWIDTH_FIELD_NUMBER = 14;
    public static final int CARRIER_FIELD_NUMBER = 15;
    public static final int MANUFACTURER_FIELD_NUMBER = 16;
    public static final int DENSITY_FIELD_NUMBER = 17;
    public static final int DPI_FIELD_NUMBER = 18;
    public static final int LOCALE_FIELD_NUMBER = 19;
    public static final int TIMEZONE_FIELD_NUMBER = 20;

    /**
     * Shared prototype for newBuilder, toBuilder, parseFrom and the parser. It is immutable after
     * the static block, and GET_DEFAULT_INSTANCE and a finished MERGE_FROM_STREAM both return it.
     */
    static final DeviceInfo DEFAULT_INSTANCE = new DeviceInfo();
    /**
     * Created at most once, in GET_PARSER. It is volatile so that a thread which sees it non-null
     * under double-checked locking also sees the fully built parser.
     */
    private static volatile Parser<DeviceInfo> PARSER;
    /**
     * The int fields are written as int32 varints. A negative value is sign-extended to ten bytes,
     * so -1 in a field numbered up to 15 costs eleven bytes with its one-byte tag.
     */
    private int screenWidth;
    private int screenHeight;
    private int orientation;
    private int cpuCount;
    private int memory;
    private int storage;
    private int battery;
    private int bandwidth;
    private int density;
    private int dpi;
    private int timezone;
    private int sdkType;
    private int osType;
    private int netType;
    /**
     * The string fields start as "" rather than null, and neither the setters nor the parse loop
     * store null, so the isEmpty() checks in VISIT, writeTo and getSerializedSize() do not meet
     * null from those paths.
     */
    private String appName = "";
    private String appVersion = "";
    private String model = "";
    private String carrier = "";
    private String manufacturer = "";
    private String locale = "";

    static {
        // Freezing runs during class initialization, before any static method here can return or
        // copy the default instance.
        DEFAULT_INSTANCE.makeImmutable();
    }

    /**
     * Private, so the class itself makes every new instance: one in the static field and the
     * others in NEW_MUTABLE_INSTANCE.
     */
    private DeviceInfo() {
    }

    public static DeviceInfoBuilder newBuilder() {
        // Returns a builder whose fields all start unset, as in the default instance.
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static DeviceInfoBuilder toBuilder(DeviceInfo origin) {
        // Merges origin into a builder made from the default. Merging skips zero and empty values,
        // so a field that origin leaves at 0 or "" stays unset, which matches origin anyway.
        return (DeviceInfoBuilder) ((DeviceInfoBuilder) DEFAULT_INSTANCE.toBuilder())
                .mergeFrom(origin);
    }

    public static DeviceInfo getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static DeviceInfo parseFrom(byte[] data) throws InvalidProtocolBufferException {
        // Parses with DEFAULT_INSTANCE as the prototype. Malformed bytes or invalid UTF-8 in a
        // string field surface as InvalidProtocolBufferException.
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Parser<DeviceInfo> getParser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    /**
     * Package-private like every setter here, so only code in this package can change a message.
     * Any int is accepted, and 0 makes the field unset.
     */
    void setSdkType(int value) {
        this.sdkType = value;
    }

    void setAppName(String value) {
        // An empty string passes this check and simply leaves the field unset on the wire; only
        // null is refused.
        if (value == null) {
            throw new NullPointerException();
        }
        this.appName = value;
    }

    void setOsType(int value) {
        this.osType = value;
    }

    void setAppVersion(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.appVersion = value;
    }

    void setNetType(int value) {
        this.netType = value;
    }

    void setModel(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.model = value;
    }

    void setScreenWidth(int value) {
        this.screenWidth = value;
    }

    void setCarrier(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.carrier = value;
    }

    void setScreenHeight(int value) {
        this.screenHeight = value;
    }

    void setManufacturer(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.manufacturer = value;
    }

    void setOrientation(int value) {
        this.orientation = value;
    }

    void setLocale(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.locale = value;
    }

    /**
     * The setters from here down are final. They take any int, negatives included, and 0 clears
     * the field.
     */
    final void setCpuCount(int value) {
        this.cpuCount = value;
    }

    final void setMemory(int value) {
        this.memory = value;
    }

    final void setStorage(int value) {
        this.storage = value;
    }

    final void setBattery(int value) {
        this.battery = value;
    }

    final void setBandwidth(int value) {
        this.bandwidth = value;
    }

    final void setDensity(int value) {
        this.density = value;
    }

    final void setDpi(int value) {
        this.dpi = value;
    }

    final void setTimezone(int value) {
        this.timezone = value;
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0,
                                         Object arg1) {
        // Loop flag for MERGE_FROM_STREAM: 0 while reading, and 1 once the end tag is read or
        // parseUnknownField returns false.
        int done = 0;
        DeviceInfo other;
        switch (method) {
            default:
                throw new UnsupportedOperationException();
            // Fresh instance with every field unset, which the library uses as the mutable target
            // for builders and parsing.
            case NEW_MUTABLE_INSTANCE:
                return new DeviceInfo();
            case IS_INITIALIZED:
                return DEFAULT_INSTANCE;
            case MAKE_IMMUTABLE:
                return null;
            case NEW_BUILDER:
                return new DeviceInfoBuilder();
            case VISIT:
                // The visitor decides each result from four arguments: whether this field is set,
                // its value, whether other's field is set, and other's value. With a merge visitor
                // a set field in other wins, so memory=512 merged with other.memory=0 stays 512,
                // while other.memory=1024 replaces it.
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                other = (DeviceInfo) arg1;
                this.appName = visitor.visitString(!this.appName.isEmpty(),
                        this.appName, !other.appName.isEmpty(), other.appName);
                this.appVersion = visitor.visitString(!this.appVersion.isEmpty(),
                        this.appVersion, !other.appVersion.isEmpty(),
                        other.appVersion);
                // sdkType, like every int field, counts as set only when nonzero, matching the
                // tests in writeTo and getSerializedSize().
                this.sdkType = visitor.visitInt(this.sdkType != 0, this.sdkType,
                        other.sdkType != 0, other.sdkType);
                this.osType = visitor.visitInt(this.osType != 0, this.osType,
                        other.osType != 0, other.osType);
                this.model = visitor.visitString(!this.model.isEmpty(), this.model,
                        !other.model.isEmpty(), other.model);
                this.netType = visitor.visitInt(this.netType != 0, this.netType,
                        other.netType != 0, other.netType);
                this.screenWidth = visitor.visitInt(this.screenWidth != 0,
                        this.screenWidth, other.screenWidth != 0,
                        other.screenWidth);
                this.screenHeight = visitor.visitInt(this.screenHeight != 0,
                        this.screenHeight, other.screenHeight != 0,
                        other.screenHeight);
                this.orientation = visitor.visitInt(this.orientation != 0,
                        this.orientation, other.orientation != 0,
                        other.orientation);
                this.cpuCount = visitor.visitInt(this.cpuCount != 0,
                        this.cpuCount, other.cpuCount != 0, other.cpuCount);
                this.memory = visitor.visitInt(this.memory != 0, this.memory,
                        other.memory != 0, other.memory);
                this.storage = visitor.visitInt(this.storage != 0, this.storage,
                        other.storage != 0, other.storage);
                this.battery = visitor.visitInt(this.battery != 0, this.battery,
                        other.battery != 0, other.battery);
                this.bandwidth = visitor.visitInt(this.bandwidth != 0,
                        this.bandwidth, other.bandwidth != 0, other.bandwidth);
                this.carrier = visitor.visitString(!this.carrier.isEmpty(),
                        this.carrier, !other.carrier.isEmpty(), other.carrier);
                this.manufacturer = visitor.visitString(!this.manufacturer.isEmpty(),
                        this.manufacturer, !other.manufacturer.isEmpty(),
                        other.manufacturer);
                this.density = visitor.visitInt(this.density != 0, this.density,
                        other.density != 0, other.density);
                this.dpi = visitor.visitInt(this.dpi != 0, this.dpi,
                        other.dpi != 0, other.dpi);
                this.locale = visitor.visitString(!this.locale.isEmpty(), this.locale,
                        !other.locale.isEmpty(), other.locale);
                this.timezone = visitor.visitInt(this.timezone != 0, this.timezone,
                        other.timezone != 0, other.timezone);
                GeneratedMessageLite.MergeFromVisitor mergeFromVisitor = GeneratedMessageLite.MergeFromVisitor.INSTANCE;
                // Returns this, the same message now holding the visited values.
                return this;
            case MERGE_FROM_STREAM:
                CodedInputStream input = (CodedInputStream) arg0;
                // Reads tag/value pairs until the loop flag is set. A field that appears twice
                // keeps its last value, since each case simply overwrites.
                while (done == 0) {
                    try {
                        int tag = input.readTag();
                        switch (tag) {
                            // readTag() returns 0 at end of input, and 0 is never a valid field
                            // tag, so it serves as the stop signal.
                            case 0:
                                done = 1;
                                break;
                            // Each tag is the field number shifted left three bits plus the wire
                            // type. appName is (1 << 3) | 2 = 10, length-delimited, and sdkType
                            // below is (3 << 3) | 0 = 24, a varint.
                            case 10:
                                this.appName = input.readStringRequireUtf8();
                                break;
                            case 18:
                                this.appVersion = input.readStringRequireUtf8();
                                break;
                            case 24:
                                this.sdkType = input.readInt32();
                                break;
                            case 32:
                                this.osType = input.readInt32();
                                break;
                            case 42:
                                this.model = input.readStringRequireUtf8();
                                break;
                            case 48:
                                this.netType = input.readInt32();
                                break;
                            case 56:
                                this.screenWidth = input.readInt32();
                                break;
                            case 64:
                                this.screenHeight = input.readInt32();
                                break;
                            case 72:
                                this.orientation = input.readInt32();
                                break;
                            case 80:
                                this.cpuCount = input.readInt32();
                                break;
                            case 88:
                                this.memory = input.readInt32();
                                break;
                            case 96:
                                this.storage = input.readInt32();
                                break;
                            case 104:
                                this.battery = input.readInt32();
                                break;
                            case 112:
                                this.bandwidth = input.readInt32();
                                break;
                            case 122:
                                this.carrier = input.readStringRequireUtf8();
                                break;
                            // (16 << 3) | 2 = 130 is the first tag here too large for one varint
                            // byte; fields 16 to 20 all use two-byte tags.
                            case 130:
                                this.manufacturer = input.readStringRequireUtf8();
                                break;
                            case 136:
                                this.density = input.readInt32();
                                break;
                            case 144:
                                this.dpi = input.readInt32();
                                break;
                            case 154:
                                this.locale = input.readStringRequireUtf8();
                                break;
                            // (20 << 3) | 0 = 160 is the highest tag this switch knows.
                            case 160:
                                this.timezone = input.readInt32();
                                break;
                            // Any other tag goes to parseUnknownField, which keeps the field in
                            // unknownFields for writeTo to write back out. That includes a known
                            // number with an unexpected wire type, such as field 3 sent
                            // length-delimited as tag 26. A false return ends the loop.
                            default:
                                if (!parseUnknownField(tag, input)) {
                                    done = 1;
                                }
                                break;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Parse errors leave the loop wrapped in a RuntimeException, with this
                        // partly filled message attached through setUnfinishedMessage.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e2) {
                        // Plain I/O failures are first converted to InvalidProtocolBufferException
                        // with the same message, so callers find one exception type inside the
                        // wrapper.
                        throw new RuntimeException(new InvalidProtocolBufferException(e2
                                .getMessage()).setUnfinishedMessage(this));
                    }
                }
                // falls through: a finished merge returns the default instance
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                // Double-checked locking: the unsynchronized read skips the lock once the parser
                // exists. The second check inside the lock stops two threads that both saw null
                // from building two parsers.
                if (PARSER == null) {
                    synchronized (DeviceInfo.class) {
                        if (PARSER == null) {
                            PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(
                                    DEFAULT_INSTANCE);
                        }
                    }
                }
                // Every caller gets the same parser instance.
                return PARSER;
        }
    }

    /**
     * Returns "" both when the field is unset and when it was set to "", so callers cannot tell
     * the two apart.
     */
    public final String getAppName() {
        return this.appName;
    }

    @Override
    public final void writeTo(CodedOutputStream output) throws IOException {
        // Fields are written in ascending number order, each guarded by the same test
        // getSerializedSize() uses. If the two drift apart, the computed size no longer matches
        // the bytes written.
        if (!this.appName.isEmpty()) {
            // writeString emits the tag, then the UTF-8 byte length as a varint, then the bytes.
            output.writeString(1, getAppName());
        }
        if (!this.appVersion.isEmpty()) {
            output.writeString(2, getAppVersion());
        }
        if (this.sdkType != 0) {
            output.writeInt32(3, this.sdkType);
        }
        if (this.osType != 0) {
            output.writeInt32(4, this.osType);
        }
        if (!this.model.isEmpty()) {
            output.writeString(5, getModel());
        }
        if (this.netType != 0) {
            output.writeInt32(6, this.netType);
        }
        if (this.screenWidth != 0) {
            output.writeInt32(7, this.screenWidth);
        }
        if (this.screenHeight != 0) {
            output.writeInt32(8, this.screenHeight);
        }
        if (this.orientation != 0) {
            output.writeInt32(9, this.orientation);
        }
        if (this.cpuCount != 0) {
            output.writeInt32(10, this.cpuCount);
        }
        if (this.memory != 0) {
            output.writeInt32(11, this.memory);
        }
        if (this.storage != 0) {
            output.writeInt32(12, this.storage);
        }
        if (this.battery != 0) {
            output.writeInt32(13, this.battery);
        }
        if (this.bandwidth != 0) {
            output.writeInt32(14, this.bandwidth);
        }
        if (!this.carrier.isEmpty()) {
            output.writeString(15, getCarrier());
        }
        if (!this.manufacturer.isEmpty()) {
            output.writeString(16, getManufacturer());
        }
        if (this.density != 0) {
            output.writeInt32(17, this.density);
        }
        if (this.dpi != 0) {
            output.writeInt32(18, this.dpi);
        }
        if (!this.locale.isEmpty()) {
            output.writeString(19, getLocale());
        }
        if (this.timezone != 0) {
            output.writeInt32(20, this.timezone);
        }
        // Written after every known field, matching the unknownFields.getSerializedSize() term that getSerializedSize() adds last.
        this.unknownFields.writeTo(output);
    }

    public final String getAppVersion() {
        return this.appVersion;
    }

    public final int getSdkType() {
        return this.sdkType;
    }

    @Override
    public final int getSerializedSize() {
        // -1 means not yet computed. The first call stores its total in memoizedSerializedSize,
        // and later calls return that stored value.
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        if (!this.appName.isEmpty()) {
            // Plain assignment is enough here because size was just reset to 0; every later field
            // adds to it.
            size = 0 + CodedOutputStream.computeStringSize(1, getAppName());
        }
        if (!this.appVersion.isEmpty()) {
            size += CodedOutputStream.computeStringSize(2, getAppVersion());
        }
        if (this.sdkType != 0) {
            // computeInt32Size counts tag and value bytes: sdkType 5 gives 1 + 1 = 2, sdkType 300
            // gives 1 + 2 = 3, and sdkType -1 gives 1 + 10 = 11.
            size += CodedOutputStream.computeInt32Size(3, this.sdkType);
        }
        if (this.osType != 0) {
            size += CodedOutputStream.computeInt32Size(4, this.osType);
        }
        if (!this.model.isEmpty()) {
            size += CodedOutputStream.computeStringSize(5, getModel());
        }
        if (this.netType != 0) {
            size += CodedOutputStream.computeInt32Size(6, this.netType);
        }
        if (this.screenWidth != 0) {
            size += CodedOutputStream.computeInt32Size(7, this.screenWidth);
        }
        if (this.screenHeight != 0) {
            size += CodedOutputStream.computeInt32Size(8, this.screenHeight);
        }
        if (this.orientation != 0) {
            size += CodedOutputStream.computeInt32Size(9, this.orientation);
        }
        if (this.cpuCount != 0) {
            size += CodedOutputStream.computeInt32Size(10, this.cpuCount);
        }
        if (this.memory != 0) {
            size += CodedOutputStream.computeInt32Size(11, this.memory);
        }
        if (this.storage != 0) {
            size += CodedOutputStream.computeInt32Size(12, this.storage);
        }
        if (this.battery != 0) {
            size += CodedOutputStream.computeInt32Size(13, this.battery);
        }
        if (this.bandwidth != 0) {
            size += CodedOutputStream.computeInt32Size(14, this.bandwidth);
        }
        if (!this.carrier.isEmpty()) {
            // computeStringSize counts the tag, the length varint and the UTF-8 bytes, so carrier
            // "abc" gives 1 + 1 + 3 = 5.
            size += CodedOutputStream.computeStringSize(15, getCarrier());
        }
        if (!this.manufacturer.isEmpty()) {
            // Field 16 has a two-byte tag, so manufacturer "abc" gives 2 + 1 + 3 = 6.
            size += CodedOutputStream.computeStringSize(16, getManufacturer());
        }
        if (this.density != 0) {
            size += CodedOutputStream.computeInt32Size(17, this.density);
        }
        if (this.dpi != 0) {
            size += CodedOutputStream.computeInt32Size(18, this.dpi);
        }
        if (!this.locale.isEmpty()) {
            size += CodedOutputStream.computeStringSize(19, getLocale());
        }
        if (this.timezone != 0) {
            size += CodedOutputStream.computeInt32Size(20, this.timezone);
        }
        // Adds the bytes of fields that parseUnknownField kept during parsing, which writeTo
        // appends after the known fields.
        size += this.unknownFields.getSerializedSize();
        this.memoizedSerializedSize = size;
        return size;
    }

    public final int getOsType() {
        return this.osType;
    }

    public final String getModel() {
        return this.model;
    }

    public final int getNetType() {
        return this.netType;
    }

    public final int getScreenWidth() {
        return this.screenWidth;
    }

    public final int getScreenHeight() {
        return this.screenHeight;
    }

    public final int getOrientation() {
        return this.orientation;
    }

    public final int getCpuCount() {
        return this.cpuCount;
    }

    public final int getMemory() {
        return this.memory;
    }

    public final int getStorage() {
        return this.storage;
    }

    public final int getBattery() {
        return this.battery;
    }

    public final int getBandwidth() {
        return this.bandwidth;
    }

    public final String getCarrier() {
        return this.carrier;
    }

    public final String getManufacturer() {
        return this.manufacturer;
    }

    public final int getDensity() {
        return this.density;
    }

    public final int getDpi() {
        return this.dpi;
    }

    public final String getLocale() {
        return this.locale;
    }

    /**
     * Like every int getter here, returns 0 both for an unset field and for one set to 0.
     */
    public final int getTimezone() {
        return this.timezone;
    }
}
