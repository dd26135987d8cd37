/*
 * Holds eight device fields as an immutable protobuf-lite message and converts them to and from
 * the protobuf wire format. Static factories start from the shared defaultInstance built in the
 * static block: newBuilder hands out a CounterBuilder over it, while parseFrom and parser push
 * bytes through the MERGE_FROM_STREAM branch of dynamicMethod, which fills a fresh instance tag by
 * tag. writeTo and getSerializedSize walk the same fields in the same order and skip empty strings
 * and zero ints, so the two must change together. Of the fields, only code has a setter, which
 * builders reach through the package-level static setCode.
 */
package com.networkbench.proto;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.IOException;

public final class DeviceInfo3 extends GeneratedMessageLite<DeviceInfo3, CounterBuilder>
        implements MessageLiteOrBuilder {
    /**
     * Wire field 3, an int32; zero counts as unset and is neither written nor sized.
     */
    private int          code;
    public static final int  NAME_FIELD_NUMBER = 1;
    public static final int  VERSION_FIELD_NUMBER = 2;
    public static final int  CODE_FIELD_NUMBER = 3;
    public static final int  MODEL_FIELD_NUMBER = 4;
    public static final int  OS_TYPE_FIELD_NUMBER = 5;
    public static final int  OS_VERSION_FIELD_NUMBER = 6;
    public static final int  CARRIER_FIELD_NUMBER = 7;
    public static final int  LOCALE_FIELD_NUMBER = 8;
    private String           name;
    private String           version;
    private String           model;
    private int              osType;
    private int              osVersion;
    private String           carrier;
    private String           locale;

    /**
     * Shared template with every field at its default, built and frozen once in the static block
     * and handed to builders and parsers as their starting point.
     */
    static final DeviceInfo3 defaultInstance;
    /**
     * Created on the first GET_PARSER request; volatile so that the double-checked lock there
     * publishes a fully built parser to other threads.
     */
    private static volatile Parser<DeviceInfo3> parser;

    private DeviceInfo3()
    {
        // Strings start empty rather than null so the isEmpty presence checks in writeTo,
        // getSerializedSize and VISIT work on a new instance; the int fields already start at
        // zero.
        this.name = "";
        this.version = "";
        this.model = "";
        this.carrier = "";
        this.locale = "";
    }

    public static CounterBuilder newBuilder(DeviceInfo3 prototype)
    {
        // Starts from a builder over the default instance and merges the prototype in, so the
        // builder carries the prototype's non-default fields, for example code 7 with every string
        // empty.
        return ((CounterBuilder) defaultInstance.toBuilder()).mergeFrom(prototype);
    }

    public static DeviceInfo3 parseFrom(byte[] data)
            throws InvalidProtocolBufferException
    {
        // Parses the whole array against the default template; malformed bytes or invalid UTF-8 in
        // a string field surface as InvalidProtocolBufferException.
        return (DeviceInfo3) GeneratedMessageLite.parseFrom(defaultInstance, data);
    }

    private void setCode(int value)
    {
        this.code = value;
    }

    // Lets the builder reach the private setter.
    static void setCode(DeviceInfo3 message, int value)
    {
        message.setCode(value);
    }

    public static CounterBuilder newBuilder()
    {
        return defaultInstance.toBuilder();
    }

    public static DeviceInfo3 getDefaultInstance()
    {
        return defaultInstance;
    }

    public static Parser<DeviceInfo3> parser()
    {
        return defaultInstance.getParserForType();
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1)
    {
        // Protobuf-lite routes creation, merging, parsing and parser lookup through this one
        // method; any operation not listed throws UnsupportedOperationException.
        Object result = this;
        switch (method)
        {
            default:
                throw new UnsupportedOperationException();
            case NEW_MUTABLE_INSTANCE:
                result = new DeviceInfo3();
                break;
            case IS_INITIALIZED:
                result = defaultInstance;
                break;
            case MAKE_IMMUTABLE:
                result = null;
                break;
            case NEW_BUILDER:
                result = new CounterBuilder();
                break;
            case VISIT:
            {
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                DeviceInfo3 other = (DeviceInfo3) arg1;
                // Presence is judged by value, with an empty string or zero counting as unset, so
                // a merging visitor keeps this side's value wherever other's is empty or zero.
                this.name = visitor.visitString(!this.name.isEmpty(), this.name, !other.name.isEmpty(), other.name);

                this.version = visitor.visitString(!this.version.isEmpty(), this.version, !other.version.isEmpty(), other.version);

                this.code = visitor.visitInt(this.code != 0, this.code, other.code != 0, other.code);

                this.model = visitor.visitString(!this.model.isEmpty(), this.model, !other.model.isEmpty(), other.model);

                this.osType = visitor.visitInt(this.osType != 0, this.osType, other.osType != 0, other.osType);

                this.osVersion = visitor.visitInt(this.osVersion != 0, this.osVersion, other.osVersion != 0, other.osVersion);

                this.carrier = visitor.visitString(!this.carrier.isEmpty(), this.carrier, !other.carrier.isEmpty(), other.carrier);

                this.locale = visitor.visitString(!this.locale.isEmpty(), this.locale, !other.locale.isEmpty(), other.locale);

                result = this;
                break;
            }
            case MERGE_FROM_STREAM:
            {
                CodedInputStream input = (CodedInputStream) arg0;
                int done = 0;
                while (done == 0)
                {
                    try
                    {
                        // Each tag packs field number and wire type as number * 8 + type, so 10 is
                        // field 1 length-delimited, 24 is field 3 varint and 66 is field 8
                        // length-delimited; a tag of 0 marks end of input.
                        int tag = input.readTag();
                        switch (tag)
                        {
                            case 0:
                                done = 1;
                                break;
                            case 10:
                                this.name = input.readStringRequireUtf8();
                                break;
                            case 18:
                                this.version = input.readStringRequireUtf8();
                                break;
                            case 24:
                                // When a tag repeats, the later value overwrites the earlier one.
                                this.code = input.readInt32();
                                break;
                            case 34:
                                this.model = input.readStringRequireUtf8();
                                break;
                            case 40:
                                this.osType = input.readInt32();
                                break;
                            case 48:
                                this.osVersion = input.readInt32();
                                break;
                            case 58:
                                this.carrier = input.readStringRequireUtf8();
                                break;
                            case 66:
                                this.locale = input.readStringRequireUtf8();
                                break;
                            default:
                                // Unrecognized tags are kept in unknownFields so writeTo can emit
                                // them again; a false return stops the loop.
                                if (!parseUnknownField(tag, input)) {
                                    done = 1;
                                }
                                break;
                        }
                    }
                    catch (InvalidProtocolBufferException e)
                    {
                        // dynamicMethod declares no checked exceptions, so parse errors leave as
                        // RuntimeException, carrying the partly filled message through
                        // setUnfinishedMessage.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    }
                    catch (IOException e)
                    {
                        // Other I/O failures are first turned into InvalidProtocolBufferException
                        // so callers see one parse-error type.
                        throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                    }
                }
            }
            // continues into GET_DEFAULT_INSTANCE
            case GET_DEFAULT_INSTANCE:
                result = defaultInstance;
                break;
            case GET_PARSER:
                // The unlocked test skips the monitor once the parser exists, and the locked
                // retest stops two threads from each building one.
                if (parser == null) {
                    synchronized (DeviceInfo3.class)
                    {
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(defaultInstance);
                        }
                    }
                }
                result = parser;
                break;
        }
        return result;
    }

    public final String getName()
    {
        return this.name;
    }

    @Override
    public final void writeTo(CodedOutputStream output)
            throws IOException
    {
        // Fields go out in ascending field number and only when non-default, so a message with
        // every field at its default writes nothing but its unknown fields.
        if (!this.name.isEmpty()) {
            output.writeString(1, getName());
        }
        if (!this.version.isEmpty()) {
            output.writeString(2, getVersion());
        }
        // A code of 300 costs three bytes, one for tag 24 and two for the varint; a negative value
        // is sign-extended and takes ten varint bytes.
        if (this.code != 0) {
            output.writeInt32(3, this.code);
        }
        if (!this.model.isEmpty()) {
            output.writeString(4, getModel());
        }
        if (this.osType != 0) {
            output.writeInt32(5, this.osType);
        }
        if (this.osVersion != 0) {
            output.writeInt32(6, this.osVersion);
        }
        if (!this.carrier.isEmpty()) {
            output.writeString(7, getCarrier());
        }
        if (!this.locale.isEmpty()) {
            output.writeString(8, getLocale());
        }
        this.unknownFields.writeTo(output);
    }

    public final String getVersion()
    {
        return this.version;
    }

    public final int getCode()
    {
        return this.code;
    }

    @Override
    public final int getSerializedSize()
    {
        // The size is cached in memoizedSerializedSize, where -1 means not yet computed; later
        // calls return the cached value without walking the fields.
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        // Each test mirrors writeTo; for example name "ab" adds 4 bytes: one tag byte, one length
        // byte and two UTF-8 bytes.
        if (!this.name.isEmpty()) {
            size += CodedOutputStream.computeStringSize(1, getName());
        }
        if (!this.version.isEmpty()) {
            size += CodedOutputStream.computeStringSize(2, getVersion());
        }
        if (this.code != 0) {
            size += CodedOutputStream.computeInt32Size(3, this.code);
        }
        if (!this.model.isEmpty()) {
            size += CodedOutputStream.computeStringSize(4, getModel());
        }
        if (this.osType != 0) {
            size += CodedOutputStream.computeInt32Size(5, this.osType);
        }
        if (this.osVersion != 0) {
            size += CodedOutputStream.computeInt32Size(6, this.osVersion);
        }
        if (!this.carrier.isEmpty()) {
            size += CodedOutputStream.computeStringSize(7, getCarrier());
        }
        if (!this.locale.isEmpty()) {
            size += CodedOutputStream.computeStringSize(8, getLocale());
        }
        size += this.unknownFields.getSerializedSize();
        this.memoizedSerializedSize = size;
        return size;
    }

    public final String getModel()
    {
        return this.model;
    }

    public final String getCarrier()
    {
        return this.carrier;
    }

    public final String getLocale()
    {
        return this.locale;
    }

    static
    {
        // The default instance is frozen with makeImmutable right after creation, before any
        // builder or parser can use it as a template.
        DeviceInfo3 instance = new DeviceInfo3();
        defaultInstance = instance;
        instance.makeImmutable();
    }
}
