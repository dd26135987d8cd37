/*
 * Wraps a DeviceStats message for protobuf lite, starting from its default instance. Its seventeen
 * setters are named only by field number and type: ints for fields 1 and 4 through 15, and strings
 * for 2, 3, 16 and 17. The builder has no getters.
 */
package com.networkbench.core.transport.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Builder for DeviceStats. Each setter calls copyOnWrite first, so a DeviceStats already built
 * keeps its values, and returns this for chaining.
 */
public final class DeviceStatsBuilder extends GeneratedMessageLite.Builder<DeviceStats, DeviceStatsBuilder>
    implements MessageLiteOrBuilder
{
    /**
     * Package-private, so only code in this package creates builders, and each starts from
     * DEFAULT_INSTANCE's values.
     */
    DeviceStatsBuilder()
    {
        super(DeviceStats.DEFAULT_INSTANCE);
    }

    /**
     * Repeated calls overwrite the field, so setIntField1(1) followed by setIntField1(2) leaves 2.
     */
    public final DeviceStatsBuilder setIntField1(int value)
    {
        // copyOnWrite must come before the write. In protobuf lite it gives the builder its own
        // copy when its instance is shared with the default instance or a built message, so those
        // keep their values.
        copyOnWrite();
        // After the copy, instance is the builder's private working message, and writing it leaves
        // DEFAULT_INSTANCE unchanged.
        this.instance.setIntField1(value);
        return this;
    }

    public final DeviceStatsBuilder setStringField2(String value)
    {
        copyOnWrite();
        this.instance.setStringField2(value);
        return this;
    }

    public final DeviceStatsBuilder setStringField3(String value)
    {
        copyOnWrite();
        this.instance.setStringField3(value);
        return this;
    }

    public final DeviceStatsBuilder setIntField4(int value)
    {
        copyOnWrite();
        this.instance.setIntField4(value);
        return this;
    }

    public final DeviceStatsBuilder setIntField5(int value)
    {
        copyOnWrite();
        this.instance.setIntField5(value);
        return this;
    }

    public final DeviceStatsBuilder setIntField6(int value)
    {
        copyOnWrite();
        this.instance.setIntField6(value);
        return this;
    }

    public final DeviceStatsBuilder setIntField7(int value)
    {
        copyOnWrite();
        this.instance.setIntField7(value);
        return this;
    }

    public final DeviceStatsBuilder setIntField8(int value)
    {
        copyOnWrite();
        this.instance.setIntField8(value);
        return this;
    }

    public final DeviceStatsBuilder setIntField9(int value)
    {
        copyOnWrite();
        this.instance.setIntField9(value);
        return this;
    }

    public final DeviceStatsBuilder setIntField10(int value)
    {
        copyOnWrite();
        this.instance.setIntField10(value);
        return this;
    }

    public final DeviceStatsBuilder setIntField11(int value)
    {
        copyOnWrite();
        this.instance.setIntField11(value);
        return this;
    }

    public final DeviceStatsBuilder setIntField12(int value)
    {
        copyOnWrite();
        this.instance.setIntField12(value);
        return this;
    }

    public final DeviceStatsBuilder setIntField13(int value)
    {
        copyOnWrite();
        this.instance.setIntField13(value);
        return this;
    }

    public final DeviceStatsBuilder setIntField14(int value)
    {
        copyOnWrite();
        this.instance.setIntField14(value);
        return this;
    }

    public final DeviceStatsBuilder setIntField15(int value)
    {
        copyOnWrite();
        this.instance.setIntField15(value);
        return this;
    }

    /**
     * The string fields resume at 16, after the int run 4 to 15, and they take the same
     * copy-then-write path.
     */
    public final DeviceStatsBuilder setStringField16(String value)
    {
        copyOnWrite();
        this.instance.setStringField16(value);
        return this;
    }

    public final DeviceStatsBuilder setStringField17(String value)
    {
        copyOnWrite();
        this.instance.setStringField17(value);
        return this;
    }
}
