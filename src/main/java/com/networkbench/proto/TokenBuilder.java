/*
 * Builds DeviceInfo4 messages from its DEFAULT_INSTANCE template; every setter calls copyOnWrite
 * first so edits land on the builder's own copy, then forwards to the matching DeviceInfo4 setter
 * and returns the builder for chaining.
 */
package com.networkbench.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class TokenBuilder extends GeneratedMessageLite.Builder<DeviceInfo4, TokenBuilder>
        implements MessageLiteOrBuilder
{
    TokenBuilder()
    {
        super(DeviceInfo4.DEFAULT_INSTANCE);
    }

    public final TokenBuilder setStatus(int value)
    {
        copyOnWrite();
        ((DeviceInfo4) this.instance).setStatus(value);
        return this;
    }

    public final TokenBuilder setVersion(String value)
    {
        copyOnWrite();
        ((DeviceInfo4) this.instance).setVersion(value);
        return this;
    }

    /**
     * Reads the version field of the message being built; a read does not copy anything.
     */
    public final String getToken()
    {
        return ((DeviceInfo4) this.instance).getVersion();
    }

    public final int getCount()
    {
        return ((DeviceInfo4) this.instance).getCount();
    }

    public final TokenBuilder setCount(int value)
    {
        copyOnWrite();
        ((DeviceInfo4) this.instance).setCount(value);
        return this;
    }

    public final TokenBuilder setLabel(String value)
    {
        copyOnWrite();
        ((DeviceInfo4) this.instance).setLabel(value);
        return this;
    }

    public final int getLimit()
    {
        // Returns the level value last set through setLevel, read straight from the current
        // instance.
        return ((DeviceInfo4) this.instance).getLevel();
    }

    public final TokenBuilder setLevel(int value)
    {
        copyOnWrite();
        ((DeviceInfo4) this.instance).setLevel(value);
        return this;
    }
}
