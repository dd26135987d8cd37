/*
 * Builds SessionConfig messages by editing the builder's own copy of the message held in instance,
 * starting from the shared default. Every setter calls copyOnWrite first, then delegates to
 * SessionConfig: the static bridges for width, height, sessionId and appKey, and the package-level
 * instance setters for the other five fields. Each setter returns the builder so calls can be
 * chained.
 */
package com.networkbench.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class SessionConfigBuilder extends
        GeneratedMessageLite.Builder<SessionConfig, SessionConfigBuilder>
        implements MessageLiteOrBuilder
{
    /**
     * Package-level so that SessionConfig's NEW_BUILDER branch can create it; the default instance
     * serves only as the starting template.
     */
    SessionConfigBuilder()
    {
        super(SessionConfig.defaultInstance);
    }

    public final SessionConfigBuilder setWidth(int value)
    {
        // Without copyOnWrite the setter would write into an instance that may be shared with the
        // default or with an already built message.
        copyOnWrite();
        SessionConfig.setWidth((SessionConfig) this.instance, value);
        return this;
    }

    public final SessionConfigBuilder setSessionId(String value)
    {
        copyOnWrite();
        // A null value makes SessionConfig throw NullPointerException after the copy, leaving
        // sessionId unchanged.
        SessionConfig.setSessionId((SessionConfig) this.instance, value);
        return this;
    }

    public final SessionConfigBuilder setHeight(int value)
    {
        copyOnWrite();
        SessionConfig.setHeight((SessionConfig) this.instance, value);
        return this;
    }

    public final SessionConfigBuilder setAppKey(String value)
    {
        copyOnWrite();
        SessionConfig.setAppKey((SessionConfig) this.instance, value);
        return this;
    }

    public final SessionConfigBuilder setDensity(int value)
    {
        copyOnWrite();
        ((SessionConfig) this.instance).setDensity(value);
        return this;
    }

    public final SessionConfigBuilder setOrientation(int value)
    {
        copyOnWrite();
        ((SessionConfig) this.instance).setOrientation(value);
        return this;
    }

    public final SessionConfigBuilder setBatteryLevel(int value)
    {
        copyOnWrite();
        ((SessionConfig) this.instance).setBatteryLevel(value);
        return this;
    }

    public final SessionConfigBuilder setMemoryMb(int value)
    {
        copyOnWrite();
        ((SessionConfig) this.instance).setMemoryMb(value);
        return this;
    }

    public final SessionConfigBuilder setStorageMb(int value)
    {
        copyOnWrite();
        ((SessionConfig) this.instance).setStorageMb(value);
        return this;
    }
}
