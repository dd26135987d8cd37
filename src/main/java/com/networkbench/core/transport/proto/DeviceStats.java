/*
 * Holds seventeen numbered values, thirteen ints and four strings, as a protocol-buffer message,
 * and converts them to and from the protobuf wire format with protobuf-lite. Package-private
 * setters fill the fields. writeTo() and getSerializedSize() encode only the non-zero ints and
 * non-empty strings. dynamicMethod() answers the library's requests for new instances, builders,
 * field-by-field visiting, stream parsing and the parser. A single immutable DEFAULT_INSTANCE is
 * the prototype for builders, parseFrom() and the lazily created shared PARSER.
 */
package com.networkbench.core.transport.proto;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.IOException;

/**
 * The generic parameters tie this message to DeviceStatsBuilder, the builder type returned by
 * newBuilder() and by the NEW_BUILDER case.
 */
public final class DeviceStats extends GeneratedMessageLite<DeviceStats, DeviceStatsBuilder>
  implements MessageLiteOrBuilder
{
    /**
     * These are the field numbers encoded in the tags of the stream case and passed to the writer
     * calls in writeTo(). Renumbering one without changing both of those places breaks reading of data
     * already written.
     */
    public static final int FIELD_1 = 1;
    public static final int FIELD_2 = 2;
    public static final int FIELD_3 = 3;
    public static final int FIELD_4 = 4;
    public static final int FIELD_5 = 5;
    public static final int FIELD_6 = 6;
    public static final int FIELD_7 = 7;
    public static final int FIELD_8 = 8;
    public static final int FIELD_9 = 9;
    public static final int FIELD_10 = 10;
    public static final int FIELD_11 = 11;
    public static final int FIELD_12 = 12;
    public static final int FIELD_13 = 13;
    public static final int FIELD_14 = 14;
    public static final int FIELD_15 = 15;
    public static final int FIELD_16 = 16;
    public static final int FIELD_17 = 17;
    /**
     * Built by the private constructor, so every field holds 0 or "". The static block at the end
     * freezes it, and getDefaultInstance(), GET_DEFAULT_INSTANCE, newBuilder(), parseFrom() and
     * the parser all start from it.
     */
    static final DeviceStats DEFAULT_INSTANCE = new DeviceStats();
    private int intField1;
    private String stringField2 = "";
    /**
     * Declaration order has no effect on the encoding, because writeTo() writes fields in field-number
     * order 1, 2, 3, 4 and so on.
     */
    private int intField4;
    private String stringField3 = "";
    private int intField5;
    private int intField6;
    private int intField7;
    private int intField8;
    private int intField9;
    private int intField10;
    private int intField11;
    private int intField12;
    private int intField13;
    private int intField14;
    private int intField15;
    private String stringField16 = "";
    private String stringField17 = "";
    /**
     * Created on the first GET_PARSER request while holding a lock on DeviceStats.class. Being
     * volatile makes the fully built parser visible to threads that read it without taking the
     * lock.
     */
    private static volatile Parser<DeviceStats> PARSER;

    /**
     * Private, so instances are created only inside this class: by DEFAULT_INSTANCE's initializer
     * and by the NEW_MUTABLE_INSTANCE case.
     */
    private DeviceStats()
    {
    }

    /**
     * The setters have package visibility, so code outside this package can read the values
     * through the public getters but cannot change them.
     */
    void setIntField1(int paramInt)
    {
        this.intField1 = paramInt;
    }

    public final int getIntField1()
    {
        return this.intField1;
    }

    void setStringField2(String paramString)
    {
        // Nulls are rejected so that the isEmpty() checks in writeTo(), getSerializedSize() and the VISIT case never see
        // null. The "" initial values keep the same rule before any setter runs.
        if (paramString == null)
            throw new NullPointerException();
        this.stringField2 = paramString;
    }

    public final String getStringField2()
    {
        return this.stringField2;
    }

    void setIntField4(int paramInt)
    {
        this.intField4 = paramInt;
    }

    public final int getIntField4()
    {
        return this.intField4;
    }

    void setStringField3(String paramString)
    {
        if (paramString == null)
            throw new NullPointerException();
        this.stringField3 = paramString;
    }

    public final String getStringField3()
    {
        return this.stringField3;
    }

    void setIntField5(int paramInt)
    {
        this.intField5 = paramInt;
    }

    public final int getIntField5()
    {
        return this.intField5;
    }

    void setStringField16(String paramString)
    {
        if (paramString == null)
            throw new NullPointerException();
        this.stringField16 = paramString;
    }

    public final String getStringField16()
    {
        return this.stringField16;
    }

    void setIntField6(int paramInt)
    {
        this.intField6 = paramInt;
    }

    public final int getIntField6()
    {
        return this.intField6;
    }

    void setStringField17(String paramString)
    {
        if (paramString == null)
            throw new NullPointerException();
        this.stringField17 = paramString;
    }

    public final String getStringField17()
    {
        return this.stringField17;
    }

    /**
     * From here on the setters are also declared final, but they behave the same as the ones
     * above, since the class itself is final.
     */
    final void setIntField7(int paramInt)
    {
        this.intField7 = paramInt;
    }

    public final int getIntField7()
    {
        return this.intField7;
    }

    final void setIntField8(int paramInt)
    {
        this.intField8 = paramInt;
    }

    public final int getIntField8()
    {
        return this.intField8;
    }

    final void setIntField9(int paramInt)
    {
        this.intField9 = paramInt;
    }

    public final int getIntField9()
    {
        return this.intField9;
    }

    final void setIntField10(int paramInt)
    {
        this.intField10 = paramInt;
    }

    public final int getIntField10()
    {
        return this.intField10;
    }

    final void setIntField11(int paramInt)
    {
        this.intField11 = paramInt;
    }

    public final int getIntField11()
    {
        return this.intField11;
    }

    final void setIntField12(int paramInt)
    {
        this.intField12 = paramInt;
    }

    public final int getIntField12()
    {
        return this.intField12;
    }

    final void setIntField13(int paramInt)
    {
        this.intField13 = paramInt;
    }

    public final int getIntField13()
    {
        return this.intField13;
    }

    final void setIntField14(int paramInt)
    {
        this.intField14 = paramInt;
    }

    public final int getIntField14()
    {
        return this.intField14;
    }

    final void setIntField15(int paramInt)
    {
        this.intField15 = paramInt;
    }

    public final int getIntField15()
    {
        return this.intField15;
    }

    /**
     * Writes each present field as a tag followed by its value, then any unknown fields kept from
     * parsing, so fields this class does not know survive a parse-and-write round trip.
     */
    @Override
    public final void writeTo(CodedOutputStream paramX)
        throws IOException
    {
        // A zero int or an empty string is never written, so such a value reads back the same as
        // an absent field. getSerializedSize() must skip exactly the same fields, or its size will disagree with
        // the bytes written here.
        if (this.intField1 != 0)
            paramX.writeInt32(1, this.intField1);
        if (!this.stringField2.isEmpty())
            paramX.writeString(2, getStringField2());
        if (!this.stringField3.isEmpty())
            paramX.writeString(3, getStringField3());
        // Example: with intField4 = 300, writeInt32(4, 300) emits the tag (4 << 3) | 0 = 32 and
        // the two-byte varint of 300, three bytes in all.
        if (this.intField4 != 0)
            paramX.writeInt32(4, this.intField4);
        if (this.intField5 != 0)
            paramX.writeInt32(5, this.intField5);
        if (this.intField6 != 0)
            paramX.writeInt32(6, this.intField6);
        if (this.intField7 != 0)
            paramX.writeInt32(7, this.intField7);
        if (this.intField8 != 0)
            paramX.writeInt32(8, this.intField8);
        if (this.intField9 != 0)
            paramX.writeInt32(9, this.intField9);
        if (this.intField10 != 0)
            paramX.writeInt32(10, this.intField10);
        if (this.intField11 != 0)
            paramX.writeInt32(11, this.intField11);
        if (this.intField12 != 0)
            paramX.writeInt32(12, this.intField12);
        if (this.intField13 != 0)
            paramX.writeInt32(13, this.intField13);
        if (this.intField14 != 0)
            paramX.writeInt32(14, this.intField14);
        if (this.intField15 != 0)
            paramX.writeInt32(15, this.intField15);
        // Field numbers 16 and up need a two-byte tag. For field 16 the tag is (16 << 3) | 2 =
        // 130, which does not fit in the seven value bits of a one-byte varint.
        if (!this.stringField16.isEmpty())
            paramX.writeString(16, getStringField16());
        if (!this.stringField17.isEmpty())
            paramX.writeString(17, getStringField17());
        // unknownFields holds the raw data of tags that parseUnknownField() took while parsing.
        // Writing it last keeps that data in the output after the known fields.
        this.unknownFields.writeTo(paramX);
    }

    @Override
    public final int getSerializedSize()
    {
        // The computed total is stored in memoizedSerializedSize and returned directly on later calls while memoizedSerializedSize is not
        // -1. Any change to the checks below must match writeTo() field for field.
        int i1 = this.memoizedSerializedSize;
        if (i1 == -1)
        {
            i1 = 0;
            // Each term is tag size plus value size. computeInt32Size(1, 5) is 1 + 1 = 2 bytes,
            // while -1 takes 1 + 10 = 11 bytes, because negative int32 values are sign-extended to
            // a 64-bit varint.
            if (this.intField1 != 0)
                i1 += CodedOutputStream.computeInt32Size(1, this.intField1);
            // computeStringSize counts the tag, a varint length prefix and the UTF-8 bytes, so
            // "ab" in field 2 costs 1 + 1 + 2 = 4 bytes.
            if (!this.stringField2.isEmpty())
                i1 += CodedOutputStream.computeStringSize(2, getStringField2());
            if (!this.stringField3.isEmpty())
                i1 += CodedOutputStream.computeStringSize(3, getStringField3());
            if (this.intField4 != 0)
                i1 += CodedOutputStream.computeInt32Size(4, this.intField4);
            if (this.intField5 != 0)
                i1 += CodedOutputStream.computeInt32Size(5, this.intField5);
            if (this.intField6 != 0)
                i1 += CodedOutputStream.computeInt32Size(6, this.intField6);
            if (this.intField7 != 0)
                i1 += CodedOutputStream.computeInt32Size(7, this.intField7);
            if (this.intField8 != 0)
                i1 += CodedOutputStream.computeInt32Size(8, this.intField8);
            if (this.intField9 != 0)
                i1 += CodedOutputStream.computeInt32Size(9, this.intField9);
            if (this.intField10 != 0)
                i1 += CodedOutputStream.computeInt32Size(10, this.intField10);
            if (this.intField11 != 0)
                i1 += CodedOutputStream.computeInt32Size(11, this.intField11);
            if (this.intField12 != 0)
                i1 += CodedOutputStream.computeInt32Size(12, this.intField12);
            if (this.intField13 != 0)
                i1 += CodedOutputStream.computeInt32Size(13, this.intField13);
            if (this.intField14 != 0)
                i1 += CodedOutputStream.computeInt32Size(14, this.intField14);
            if (this.intField15 != 0)
                i1 += CodedOutputStream.computeInt32Size(15, this.intField15);
            // Fields 16 and 17 have two-byte tags, so "x" in field 16 costs 2 + 1 + 1 = 4 bytes.
            if (!this.stringField16.isEmpty())
                i1 += CodedOutputStream.computeStringSize(16, getStringField16());
            if (!this.stringField17.isEmpty())
                i1 += CodedOutputStream.computeStringSize(17, getStringField17());
            i1 += this.unknownFields.getSerializedSize();
            this.memoizedSerializedSize = i1;
        }
        return i1;
    }

    /**
     * Starting from DEFAULT_INSTANCE.toBuilder() gives a builder whose fields all hold 0 or "".
     */
    public static DeviceStatsBuilder newBuilder()
    {
        return DEFAULT_INSTANCE.toBuilder();
    }

    /**
     * The inner cast narrows toBuilder()'s result and the outer one narrows mergeFrom()'s return,
     * so callers get the concrete DeviceStatsBuilder type after the given message is merged in.
     */
    public static DeviceStatsBuilder newBuilder(DeviceStats paramDeviceStats)
    {
        return (DeviceStatsBuilder)((DeviceStatsBuilder)DEFAULT_INSTANCE.toBuilder()).mergeFrom(paramDeviceStats);
    }

    /**
     * Parses the whole array using DEFAULT_INSTANCE as the prototype. The MERGE_FROM_STREAM loop
     * in dynamicMethod() fills in the fields.
     */
    public static DeviceStats parseFrom(byte[] paramArrayOfByte)
        throws InvalidProtocolBufferException
    {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, paramArrayOfByte);
    }

    /**
     * The returned instance is shared and frozen by the static block, so every caller gets the
     * same all-defaults value.
     */
    public static DeviceStats getDefaultInstance()
    {
        return DEFAULT_INSTANCE;
    }

    /**
     * Returns the same lazily created PARSER that the GET_PARSER case builds.
     */
    public static Parser<DeviceStats> parser()
    {
        return DEFAULT_INSTANCE.getParserForType();
    }

    // Protobuf-lite dispatch for the generated message operations.
    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke paramK, Object paramObject1, Object paramObject2)
    {
        // localObject stays this, so a case that breaks instead of returning, such as VISIT, hands
        // back this message.
        Object localObject = this;
        // Each MethodToInvoke constant the library passes selects one branch. A constant with no
        // case ends in UnsupportedOperationException.
        switch (paramK)
        {
        default:
            throw new UnsupportedOperationException();
        // A fresh all-default instance, separate from DEFAULT_INSTANCE, so it can be changed
        // without touching the shared default.
        case NEW_MUTABLE_INSTANCE:
            return new DeviceStats();
        case IS_INITIALIZED:
            return DEFAULT_INSTANCE;
        // The fields are only ints and Strings, so there are no nested collections to freeze here.
        case MAKE_IMMUTABLE:
            return null;
        case NEW_BUILDER:
            return new DeviceStatsBuilder();
        // paramObject1 is the visitor and paramObject2 the other message. Each field is passed
        // with a presence flag for each side, using the same zero-or-empty test as writeTo(), and
        // the visitor's result replaces this message's value.
        case VISIT:
            GeneratedMessageLite.Visitor localM = (GeneratedMessageLite.Visitor)paramObject1;
            DeviceStats localDeviceStats = (DeviceStats)paramObject2;
            // Example with the merge visitor: intField1 = 0 here and 7 in the other message gives
            // flags false and true, and the result is 7. A 0 in the other message leaves this
            // value unchanged.
            this.intField1 = localM.visitInt(this.intField1 != 0, this.intField1, localDeviceStats.intField1 != 0, localDeviceStats.intField1);
            this.stringField2 = localM.visitString(!this.stringField2.isEmpty(), this.stringField2, !localDeviceStats.stringField2.isEmpty(), localDeviceStats.stringField2);
            this.stringField3 = localM.visitString(!this.stringField3.isEmpty(), this.stringField3, !localDeviceStats.stringField3.isEmpty(), localDeviceStats.stringField3);
            this.intField4 = localM.visitInt(this.intField4 != 0, this.intField4, localDeviceStats.intField4 != 0, localDeviceStats.intField4);
            this.intField5 = localM.visitInt(this.intField5 != 0, this.intField5, localDeviceStats.intField5 != 0, localDeviceStats.intField5);
            this.intField6 = localM.visitInt(this.intField6 != 0, this.intField6, localDeviceStats.intField6 != 0, localDeviceStats.intField6);
            this.intField7 = localM.visitInt(this.intField7 != 0, this.intField7, localDeviceStats.intField7 != 0, localDeviceStats.intField7);
            this.intField8 = localM.visitInt(this.intField8 != 0, this.intField8, localDeviceStats.intField8 != 0, localDeviceStats.intField8);
            this.intField9 = localM.visitInt(this.intField9 != 0, this.intField9, localDeviceStats.intField9 != 0, localDeviceStats.intField9);
            this.intField10 = localM.visitInt(this.intField10 != 0, this.intField10, localDeviceStats.intField10 != 0, localDeviceStats.intField10);
            this.intField11 = localM.visitInt(this.intField11 != 0, this.intField11, localDeviceStats.intField11 != 0, localDeviceStats.intField11);
            this.intField12 = localM.visitInt(this.intField12 != 0, this.intField12, localDeviceStats.intField12 != 0, localDeviceStats.intField12);
            this.intField13 = localM.visitInt(this.intField13 != 0, this.intField13, localDeviceStats.intField13 != 0, localDeviceStats.intField13);
            this.intField14 = localM.visitInt(this.intField14 != 0, this.intField14, localDeviceStats.intField14 != 0, localDeviceStats.intField14);
            this.intField15 = localM.visitInt(this.intField15 != 0, this.intField15, localDeviceStats.intField15 != 0, localDeviceStats.intField15);
            this.stringField16 = localM.visitString(!this.stringField16.isEmpty(), this.stringField16, !localDeviceStats.stringField16.isEmpty(), localDeviceStats.stringField16);
            this.stringField17 = localM.visitString(!this.stringField17.isEmpty(), this.stringField17, !localDeviceStats.stringField17.isEmpty(), localDeviceStats.stringField17);
            GeneratedMessageLite.MergeFromVisitor localMergeFromVisitor = GeneratedMessageLite.MergeFromVisitor.INSTANCE;
            break;
        // paramObject1 is the CodedInputStream. Each recognised field is assigned directly on this
        // instance, so a field that appears twice keeps its last value.
        case MERGE_FROM_STREAM:
            CodedInputStream localH = (CodedInputStream)paramObject1;
            // done is an int flag: 0 keeps the loop running and 1 ends it.
            int done = 0;
            while (done == 0)
            {
                try
                {
                    // readTag() returns 0 at the end of input, which the first case uses to stop.
                    // Any other tag is the field number shifted left three bits, ORed with the
                    // wire type.
                    int i1 = localH.readTag();
                    switch (i1)
                    {
                    case 0:
                        done = 1;
                        break;
                    // 8 = (1 << 3) | 0, which is field 1 as a varint. The int tags step by 8 per
                    // field number, up to 120 for field 15.
                    case 8:
                        this.intField1 = localH.readInt32();
                        break;
                    // 18 = (2 << 3) | 2, which is field 2 as a length-delimited string.
                    // readStringRequireUtf8() rejects bytes that are not valid UTF-8 with
                    // InvalidProtocolBufferException.
                    case 18:
                        this.stringField2 = localH.readStringRequireUtf8();
                        break;
                    case 26:
                        this.stringField3 = localH.readStringRequireUtf8();
                        break;
                    case 32:
                        this.intField4 = localH.readInt32();
                        break;
                    case 40:
                        this.intField5 = localH.readInt32();
                        break;
                    case 48:
                        this.intField6 = localH.readInt32();
                        break;
                    case 56:
                        this.intField7 = localH.readInt32();
                        break;
                    case 64:
                        this.intField8 = localH.readInt32();
                        break;
                    case 72:
                        this.intField9 = localH.readInt32();
                        break;
                    case 80:
                        this.intField10 = localH.readInt32();
                        break;
                    case 88:
                        this.intField11 = localH.readInt32();
                        break;
                    case 96:
                        this.intField12 = localH.readInt32();
                        break;
                    case 104:
                        this.intField13 = localH.readInt32();
                        break;
                    case 112:
                        this.intField14 = localH.readInt32();
                        break;
                    case 120:
                        this.intField15 = localH.readInt32();
                        break;
                    // 130 = (16 << 3) | 2 and 138 = (17 << 3) | 2, the two-byte string tags for
                    // fields 16 and 17.
                    case 130:
                        this.stringField16 = localH.readStringRequireUtf8();
                        break;
                    case 138:
                        this.stringField17 = localH.readStringRequireUtf8();
                        break;
                    // A known field number with an unexpected wire type also lands here, because
                    // its tag differs. Field 1 sent as a string has tag (1 << 3) | 2 = 10, not 8.
                    default:
                        // Any tag not listed goes to parseUnknownField(i1, localH). When that returns false the
                        // loop stops, and the fields read so far are kept.
                        if (!parseUnknownField(i1, localH))
                            done = 1;
                        break;
                    }
                }
                catch (InvalidProtocolBufferException localT)
                {
                    // dynamicMethod() cannot throw checked exceptions, so parse errors are wrapped
                    // in a RuntimeException, with this partly filled message attached through
                    // setUnfinishedMessage().
                    throw new RuntimeException(localT.setUnfinishedMessage(this));
                }
                catch (IOException localIOException)
                {
                    // Plain I/O failures are first turned into an InvalidProtocolBufferException
                    // with the same message, so the wrapped cause has one type either way.
                    throw new RuntimeException(new InvalidProtocolBufferException(localIOException.getMessage()).setUnfinishedMessage(this));
                }
            }
        case GET_DEFAULT_INSTANCE:
            return DEFAULT_INSTANCE;
        // Double-checked locking. The unlocked test avoids taking the lock once PARSER exists. The
        // second test inside the lock stops two threads that both saw null from creating two
        // parsers.
        case GET_PARSER:
            if (PARSER == null)
                synchronized (DeviceStats.class)
                {
                    if (PARSER == null)
                        PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                }
            return PARSER;
        }
        return localObject;
    }

    /**
     * Runs after DEFAULT_INSTANCE's initializer, because static initializers run in textual order,
     * so the instance already exists when it is frozen.
     */
    static
    {
        DEFAULT_INSTANCE.makeImmutable();
    }
}
