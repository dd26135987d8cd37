package com.networkbench.proto;

import com.networkbench.com.google.protobuf.GeneratedMessageLite;
import com.networkbench.com.google.protobuf.MessageLiteOrBuilder;

import java.util.Collections;
import java.util.Map;

/**
 * Builder for AgentTrace. Every mutator calls copyOnWrite first, so messages already built from
 * this builder keep their values.
 */
public final class SettingsBuilder extends GeneratedMessageLite.Builder<AgentTrace, SettingsBuilder>
        implements MessageLiteOrBuilder
{
    public final int getVersion()
    {
        return ((AgentTrace) this.instance).getVersion();
    }

    SettingsBuilder()
    {
        super(AgentTrace.defaultInstance);
    }

    public final SettingsBuilder setVersion(int value)
    {
        copyOnWrite();
        ((AgentTrace) this.instance).setVersion(value);
        return this;
    }

    /**
     * The static bridge is used because the matching instance setter is not reachable from here.
     */
    public final SettingsBuilder setMetricDataBuilder(MetricDataBuilder metricDataBuilder)
    {
        copyOnWrite();
        AgentTrace.setMetricDataBuilder((AgentTrace) this.instance, metricDataBuilder);
        return this;
    }

    public final SettingsBuilder setCallMode(CallMode callMode)
    {
        copyOnWrite();
        AgentTrace.setCallMode((AgentTrace) this.instance, callMode);
        return this;
    }

    public final SettingsBuilder setDeviceInfoBuilder(DeviceInfoBuilder deviceInfoBuilder)
    {
        copyOnWrite();
        AgentTrace.setDeviceInfoBuilder((AgentTrace) this.instance, deviceInfoBuilder);
        return this;
    }

    public final SettingsBuilder setEnvelopeBuilder(EnvelopeBuilder envelopeBuilder)
    {
        copyOnWrite();
        AgentTrace.setEnvelopeBuilder((AgentTrace) this.instance, envelopeBuilder);
        return this;
    }

    public final SettingsBuilder setActionRecordBuilder(ActionRecordBuilder actionRecordBuilder)
    {
        copyOnWrite();
        AgentTrace.setActionRecordBuilder((AgentTrace) this.instance, actionRecordBuilder);
        return this;
    }

    public final SettingsBuilder setDeviceInfo2Builder(DeviceInfo2Builder deviceInfo2Builder)
    {
        copyOnWrite();
        AgentTrace.setDeviceInfo2Builder((AgentTrace) this.instance, deviceInfo2Builder);
        return this;
    }

    public final SettingsBuilder setErrorRecordBuilder(ErrorRecordBuilder errorRecordBuilder)
    {
        copyOnWrite();
        AgentTrace.setErrorRecordBuilder((AgentTrace) this.instance, errorRecordBuilder);
        return this;
    }

    public final SettingsBuilder setSessionConfigBuilder(SessionConfigBuilder sessionConfigBuilder)
    {
        copyOnWrite();
        AgentTrace.setSessionConfigBuilder((AgentTrace) this.instance, sessionConfigBuilder);
        return this;
    }

    public final SettingsBuilder setTokenBuilder(TokenBuilder tokenBuilder)
    {
        copyOnWrite();
        AgentTrace.setTokenBuilder((AgentTrace) this.instance, tokenBuilder);
        return this;
    }

    public final SettingsBuilder setNetworkInfoBuilder(NetworkInfoBuilder networkInfoBuilder)
    {
        copyOnWrite();
        AgentTrace.setNetworkInfoBuilder((AgentTrace) this.instance, networkInfoBuilder);
        return this;
    }

    public final SettingsBuilder setSessionInfoBuilder(SessionInfoBuilder sessionInfoBuilder)
    {
        copyOnWrite();
        AgentTrace.setSessionInfoBuilder((AgentTrace) this.instance, sessionInfoBuilder);
        return this;
    }

    public final SettingsBuilder setBuilder(Builder builder)
    {
        copyOnWrite();
        AgentTrace.setBuilder((AgentTrace) this.instance, builder);
        return this;
    }

    /**
     * The null check runs before copyOnWrite, so a rejected key leaves the current instance
     * uncopied.
     */
    public final SettingsBuilder putValue(String key, int value)
    {
        if (key == null) {
            throw new NullPointerException();
        }
        copyOnWrite();
        ((AgentTrace) this.instance).getMutableAttributeMap().put(key, value);
        return this;
    }

    public final CallMode getOptions()
    {
        return ((AgentTrace) this.instance).getMetadata();
    }

    public final SettingsBuilder setStartTime(int value)
    {
        copyOnWrite();
        ((AgentTrace) this.instance).setStartTime(value);
        return this;
    }

    public final SettingsBuilder setEndTime(int value)
    {
        copyOnWrite();
        ((AgentTrace) this.instance).setEndTime(value);
        return this;
    }

    /**
     * Same result as getValuesMap.
     */
    @Deprecated
    public final Map<String, Integer> getValues()
    {
        return getValuesMap();
    }

    public final SettingsBuilder setErrorCount(int value)
    {
        copyOnWrite();
        ((AgentTrace) this.instance).setErrorCount(value);
        return this;
    }

    /**
     * Read-only wrapper, so changes must go through putValue, which copies the instance first.
     */
    public final Map<String, Integer> getValuesMap()
    {
        return Collections.unmodifiableMap(((AgentTrace) this.instance).getAttributes());
    }

    public final int getErrorCount()
    {
        return ((AgentTrace) this.instance).getErrorCount();
    }

    public final SettingsBuilder setSampleRate(int value)
    {
        copyOnWrite();
        ((AgentTrace) this.instance).setSampleRate(value);
        return this;
    }
}
