/*
 * Carries nine session and screen settings, seven int32 and two strings, as an immutable
 * protobuf-lite message along with its wire encoding. SessionConfigBuilder edits a copied instance
 * through the setters here: width, height, sessionId and appKey go through static package-level
 * bridges to private setters, while density, orientation, batteryLevel, memoryMb and storageMb
 * have package-level instance setters. Bytes come in through parseFrom or parser, which run the
 * MERGE_FROM_STREAM branch of dynamicMethod over a fresh instance. writeTo and getSerializedSize
 * must stay in step, both skipping zero ints and empty strings.
 */
package com.networkbench.proto;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.IOException;

public final class SessionConfig extends GeneratedMessageLite<SessionConfig, SessionConfigBuilder> implements MessageLiteOrBuilder
{
    /**
     * Fields 1 to 7 are int32 values where zero means unset; none is range-checked here, so any
     * int, negatives included, is stored and encoded.
     */
    private int      width;
    private int      height;
    private int      density;
    private int      orientation;
    private int      batteryLevel;
    private int      memoryMb;
    private int      storageMb;
    /**
     * Both strings start empty and their setters reject null, which keeps the isEmpty calls in
     * writeTo, getSerializedSize and VISIT from throwing.
     */
    private String   sessionId = "";
    private String   appKey = "";
    public static final int  WIDTH_FIELD_NUMBER         = 1;
    public static final int  HEIGHT_FIELD_NUMBER        = 2;
    public static final int  DENSITY_FIELD_NUMBER       = 3;
    public static final int  ORIENTATION_FIELD_NUMBER   = 4;
    public static final int  BATTERY_LEVEL_FIELD_NUMBER = 5;
    public static final int  MEMORY_MB_FIELD_NUMBER     = 6;
    public static final int  STORAGE_MB_FIELD_NUMBER    = 7;
    public static final int  SESSION_ID_FIELD_NUMBER    = 8;
    public static final int  APP_KEY_FIELD_NUMBER       = 9;

    /**
     * Shared frozen template with all fields at default, built in the static block and used by
     * newBuilder, parseFrom and parser.
     */
    static final SessionConfig      defaultInstance;
    /**
     * Built lazily in GET_PARSER; volatile so its double-checked lock publishes a complete object.
     */
    private static volatile Parser<SessionConfig> parser;

    private void setWidth(int value)
    {
        this.width = value;
    }

    // Lets the builder reach the private setter.
    static void setWidth(SessionConfig config, int value)
    {
        config.setWidth(value);
    }

    // Lets the builder reach the private setter.
    static void setSessionId(SessionConfig config, String value)
    {
        config.setSessionId(value);
    }

    private void setSessionId(String value)
    {
        // A null throws before the field changes, so the previous sessionId stays in place.
        if (value == null) {
            throw new NullPointerException();
        }
        this.sessionId = value;
    }

    private void setHeight(int value)
    {
        this.height = value;
    }

    // Lets the builder reach the private setter.
    static void setHeight(SessionConfig config, int value)
    {
        config.setHeight(value);
    }

    // Lets the builder reach the private setter.
    static void setAppKey(SessionConfig config, String value)
    {
        config.setAppKey(value);
    }

    private void setAppKey(String value)
    {
        // Same null rule as setSessionId; an empty string is accepted and then counts as unset on
        // the wire.
        if (value == null) {
            throw new NullPointerException();
        }
        this.appKey = value;
    }

    /**
     * Unlike width and height, these five setters are package-level instance methods that the
     * builder calls directly; like them, they expect the builder to have already copied the
     * instance.
     */
    final void setDensity(int value)
    {
        this.density = value;
    }

    final void setOrientation(int value)
    {
        this.orientation = value;
    }

    final void setBatteryLevel(int value)
    {
        this.batteryLevel = value;
    }

    final void setMemoryMb(int value)
    {
        this.memoryMb = value;
    }

    final void setStorageMb(int value)
    {
        this.storageMb = value;
    }

    private SessionConfig() {
        this.appKey            = "";
    }

    public static SessionConfigBuilder newBuilder(SessionConfig prototype)
    {
        // Copies the prototype's non-default fields into a new builder started from the default
        // instance.
        return (SessionConfigBuilder)((SessionConfigBuilder)defaultInstance.toBuilder()).mergeFrom(prototype);
    }

    public static SessionConfig parseFrom(byte[] data)
            throws InvalidProtocolBufferException
    {
        // Parses the full array; a bad tag, truncated input or invalid UTF-8 in sessionId or
        // appKey throws InvalidProtocolBufferException.
        return (SessionConfig)GeneratedMessageLite.parseFrom(defaultInstance, data);
    }

    public static SessionConfigBuilder newBuilder()
    {
        return defaultInstance.toBuilder();
    }

    public static SessionConfig getDefaultInstance()
    {
        return defaultInstance;
    }

    public static Parser<SessionConfig> parser()
    {
        return defaultInstance.getParserForType();
    }

    public final int getWidth()
    {
        return this.width;
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1)
    {
        // Any operation not handled below throws UnsupportedOperationException.
        Object result = this;
        switch (method)
        {
            default:
                throw new UnsupportedOperationException();
            case NEW_MUTABLE_INSTANCE:
                result = new SessionConfig();
                break;
            case IS_INITIALIZED:
                result = defaultInstance;
                break;
            case MAKE_IMMUTABLE:
                result = null;
                break;
            case NEW_BUILDER:
                result = new SessionConfigBuilder();
                break;
            case VISIT:
            {
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor)arg0;
                SessionConfig other = (SessionConfig)arg1;
                // Zero ints and empty strings count as absent, so a merging visitor keeps this
                // side's value where other's field is zero or empty; merging width 0 into width
                // 720 keeps 720.
                this.width = visitor.visitInt(this.width != 0, this.width, other.width != 0, other.width);

                this.height = visitor.visitInt(this.height != 0, this.height, other.height != 0, other.height);

                this.density = visitor.visitInt(this.density != 0, this.density, other.density != 0, other.density);

                this.orientation = visitor.visitInt(this.orientation != 0, this.orientation, other.orientation != 0, other.orientation);

                this.batteryLevel = visitor.visitInt(this.batteryLevel != 0, this.batteryLevel, other.batteryLevel != 0, other.batteryLevel);

                this.memoryMb = visitor.visitInt(this.memoryMb != 0, this.memoryMb, other.memoryMb != 0, other.memoryMb);

                this.storageMb = visitor.visitInt(this.storageMb != 0, this.storageMb, other.storageMb != 0, other.storageMb);

                this.sessionId = visitor.visitString(!this.sessionId.isEmpty(), this.sessionId, !other.sessionId.isEmpty(), other.sessionId);

                this.appKey = visitor.visitString(!this.appKey.isEmpty(), this.appKey, !other.appKey.isEmpty(), other.appKey);

                result = this;
                break;
            }
            case MERGE_FROM_STREAM:
            {
                CodedInputStream input = (CodedInputStream)arg0;
                int done = 0;
                while (done == 0)
                {
                    try
                    {
                        // Tags are field number * 8 plus wire type: 8 through 56 are fields 1 to 7
                        // as varints (type 0), while 66 and 74 are fields 8 and 9 as
                        // length-delimited strings (type 2); 0 signals end of input.
                        int tag = input.readTag();
                        switch (tag)
                        {
                            case 0:
                                done = 1;
                                break;
                            case 8:
                                this.width = input.readInt32();
                                break;
                            case 16:
                                this.height = input.readInt32();
                                break;
                            case 24:
                                this.density = input.readInt32();
                                break;
                            case 32:
                                this.orientation = input.readInt32();
                                break;
                            case 40:
                                this.batteryLevel = input.readInt32();
                                break;
                            case 48:
                                this.memoryMb = input.readInt32();
                                break;
                            case 56:
                                this.storageMb = input.readInt32();
                                break;
                            case 66:
                                // Malformed UTF-8 throws here and is wrapped by the catch below; a
                                // repeated tag replaces the earlier value.
                                this.sessionId = input.readStringRequireUtf8();
                                break;
                            case 74:
                                this.appKey = input.readStringRequireUtf8();
                                break;
                            default:
                                // Unknown tags are stored so writeTo can emit them again; a false
                                // return ends the loop.
                                if (!parseUnknownField(tag, input)) {
                                    done = 1;
                                }
                                break;
                        }
                    }
                    catch (InvalidProtocolBufferException e)
                    {
                        // Wrapped because dynamicMethod cannot throw checked exceptions;
                        // setUnfinishedMessage attaches the fields read so far.
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    }
                    catch (IOException e)
                    {
                        // Plain I/O errors become InvalidProtocolBufferException first, so every
                        // failure carries the partial message the same way.
                        throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                    }
                }
            }
            // continues into GET_DEFAULT_INSTANCE
            case GET_DEFAULT_INSTANCE:
                result = defaultInstance;
                break;
            case GET_PARSER:
                // The first check avoids locking once the parser exists; the second, under the
                // class lock, makes sure only one is created.
                if (parser == null) {
                    synchronized (SessionConfig.class)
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

    @Override
    public final void writeTo(CodedOutputStream output)
            throws IOException
    {
        // Fields are written in ascending field number and only when non-default; width 1080, for
        // example, encodes as tag byte 8 plus a two-byte varint, three bytes in all.
        if (this.width != 0) {
            output.writeInt32(1, this.width);
        }
        if (this.height != 0) {
            output.writeInt32(2, this.height);
        }
        if (this.density != 0) {
            output.writeInt32(3, this.density);
        }
        if (this.orientation != 0) {
            output.writeInt32(4, this.orientation);
        }
        if (this.batteryLevel != 0) {
            output.writeInt32(5, this.batteryLevel);
        }
        if (this.memoryMb != 0) {
            output.writeInt32(6, this.memoryMb);
        }
        if (this.storageMb != 0) {
            output.writeInt32(7, this.storageMb);
        }
        if (!this.sessionId.isEmpty()) {
            output.writeString(8, getSessionId());
        }
        if (!this.appKey.isEmpty()) {
            output.writeString(9, getAppKey());
        }
        // Unknown fields kept from parsing follow the known ones.
        this.unknownFields.writeTo(output);
    }

    public final int getHeight()
    {
        return this.height;
    }

    public final int getDensity()
    {
        return this.density;
    }

    @Override
    public final int getSerializedSize()
    {
        // Cached result; -1 means not yet computed.
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        // Each branch must match its counterpart in writeTo, or the reported size and the bytes
        // written disagree; a negative int32 such as -1 costs eleven bytes, one for the tag and
        // ten for the varint.
        if (this.width != 0) {
            size += CodedOutputStream.computeInt32Size(1, this.width);
        }
        if (this.height != 0) {
            size += CodedOutputStream.computeInt32Size(2, this.height);
        }
        if (this.density != 0) {
            size += CodedOutputStream.computeInt32Size(3, this.density);
        }
        if (this.orientation != 0) {
            size += CodedOutputStream.computeInt32Size(4, this.orientation);
        }
        if (this.batteryLevel != 0) {
            size += CodedOutputStream.computeInt32Size(5, this.batteryLevel);
        }
        if (this.memoryMb != 0) {
            size += CodedOutputStream.computeInt32Size(6, this.memoryMb);
        }
        if (this.storageMb != 0) {
            size += CodedOutputStream.computeInt32Size(7, this.storageMb);
        }
        if (!this.sessionId.isEmpty()) {
            // A ten-character ASCII sessionId adds 12 bytes: tag byte, length byte and ten data
            // bytes.
            size += CodedOutputStream.computeStringSize(8, getSessionId());
        }
        if (!this.appKey.isEmpty()) {
            size += CodedOutputStream.computeStringSize(9, getAppKey());
        }
        size += this.unknownFields.getSerializedSize();
        this.memoizedSerializedSize = size;
        return size;
    }

    public final int getOrientation()
    {
        return this.orientation;
    }

    public final int getBatteryLevel()
    {
        return this.batteryLevel;
    }

    public final int getMemoryMb()
    {
        return this.memoryMb;
    }

    public final int getStorageMb()
    {
        return this.storageMb;
    }

    public final String getSessionId()
    {
        return this.sessionId;
    }

    public final String getAppKey()
    {
        return this.appKey;
    }

    static
    {
        // Frozen right after creation so the template handed to builders and parsers stays at its
        // defaults.
        SessionConfig instance = new SessionConfig();
        defaultInstance = instance;
        instance.makeImmutable();
    }
}
