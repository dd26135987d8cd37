/*
 * Builds AgentTrace messages with the protobuf-lite builder pattern, starting from AgentTrace's
 * default instance. Each setter calls copyOnWrite so edits land on the builder's own copy, then
 * forwards to a method on the AgentTrace held in instance; several setters named set forward to
 * add methods there. Getters read that instance directly without copying. The string-to-int map is
 * written only through putValue and read through getValuesMap, which returns a read-only view.
 */
package com.networkbench.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

import java.util.Collections;
import java.util.Map;

public final class SettingsBuilder extends GeneratedMessageLite.Builder<AgentTrace, SettingsBuilder>
        implements MessageLiteOrBuilder
{
    /**
     * Reads the current value without copyOnWrite, so it reflects any setters already called.
     */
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
     * setMetricDataBuilder and setCallMode both forward to setMetadata, one passing a builder and
     * the other a MetricData.
     */
    public final SettingsBuilder setMetricDataBuilder(MetricDataBuilder metricDataBuilder)
    {
        copyOnWrite();
        ((AgentTrace) this.instance).setMetadata(metricDataBuilder);
        return this;
    }

    public final SettingsBuilder setCallMode(MetricData callMode)
    {
        copyOnWrite();
        ((AgentTrace) this.instance).setMetadata(callMode);
        return this;
    }

    /**
     * Forwards to AgentTrace.addEvent; the builder-taking setters below likewise each forward to
     * an add method, one per argument type.
     */
    public final SettingsBuilder setDeviceInfoBuilder(DeviceInfoBuilder deviceInfoBuilder)
    {
        copyOnWrite();
        ((AgentTrace) this.instance).addEvent(deviceInfoBuilder);
        return this;
    }

    public final SettingsBuilder setEnvelopeBuilder(EnvelopeBuilder envelopeBuilder)
    {
        copyOnWrite();
        ((AgentTrace) this.instance).addTimer(envelopeBuilder);
        return this;
    }

    public final SettingsBuilder setActionRecordBuilder(ActionRecordBuilder actionRecordBuilder)
    {
        copyOnWrite();
        ((AgentTrace) this.instance).addMetric(actionRecordBuilder);
        return this;
    }

    public final SettingsBuilder setDeviceInfo2Builder(DeviceInfo2Builder deviceInfo2Builder)
    {
        copyOnWrite();
        ((AgentTrace) this.instance).addFrame(deviceInfo2Builder);
        return this;
    }

    public final SettingsBuilder setErrorRecordBuilder(ErrorRecordBuilder errorRecordBuilder)
    {
        copyOnWrite();
        ((AgentTrace) this.instance).addCounter(errorRecordBuilder);
        return this;
    }

    public final SettingsBuilder setSessionConfigBuilder(SessionConfigBuilder sessionConfigBuilder)
    {
        copyOnWrite();
        ((AgentTrace) this.instance).addResource(sessionConfigBuilder);
        return this;
    }

    public final SettingsBuilder setTokenBuilder(TokenBuilder tokenBuilder)
    {
        copyOnWrite();
        ((AgentTrace) this.instance).addAttribute(tokenBuilder);
        return this;
    }

    public final SettingsBuilder setNetworkInfoBuilder(NetworkInfoBuilder networkInfoBuilder)
    {
        copyOnWrite();
        ((AgentTrace) this.instance).addNetwork(networkInfoBuilder);
        return this;
    }

    public final SettingsBuilder setSessionInfoBuilder(SessionInfoBuilder sessionInfoBuilder)
    {
        copyOnWrite();
        ((AgentTrace) this.instance).addRequest(sessionInfoBuilder);
        return this;
    }

    public final SettingsBuilder setBuilder(SessionBuilder builder)
    {
        copyOnWrite();
        ((AgentTrace) this.instance).addSession(builder);
        return this;
    }

    public final SettingsBuilder putValue(String key, int value)
    {
        // A null key is rejected before copyOnWrite, so a failed call leaves the builder's
        // instance untouched; the int value is boxed to Integer for the map.
        if (key == null) {
            throw new NullPointerException();
        }
        copyOnWrite();
        ((AgentTrace) this.instance).getMutableAttributeMap().put(key, value);
        return this;
    }

    public final MetricData getOptions()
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

    @Deprecated
    public final Map<String, Integer> getValues()
    {
        // Deprecated alias that returns the same read-only view as getValuesMap.
        return getValuesMap();
    }

    public final SettingsBuilder setErrorCount(int value)
    {
        copyOnWrite();
        ((AgentTrace) this.instance).setErrorCount(value);
        return this;
    }

    public final Map<String, Integer> getValuesMap()
    {
        // Wrapped with Collections.unmodifiableMap so callers cannot edit the map behind the
        // builder; a put through the view throws UnsupportedOperationException.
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
