/*
 * Keeps the agent instance and one DeviceData shared by the whole process. start() is
 * synchronized, builds a new NBSAgent on each call and then sets AgentConfig.enabled; each
 * instance holds AgentConfig.getInstance().
 */
package com.networkbench.agent.impl;

import com.networkbench.agent.impl.harvest.DeviceData;
import com.networkbench.agent.impl.network.AgentConfig;

/**
 * The running agent. start() turns tracing on; getImpl() is null until then.
 */
public class NBSAgent {
    /**
     * volatile, so getImpl() on any thread sees the instance that start() assigned.
     */
    private static volatile NBSAgent impl;
    private static final DeviceData deviceData = new DeviceData();
    private final AgentConfig agentConfig = AgentConfig.getInstance();

    public static synchronized void start() {
        impl = new NBSAgent();
        AgentConfig.enabled = true;
    }

    public static NBSAgent getImpl() {
        return impl;
    }

    public AgentConfig getAgentConfig() {
        return agentConfig;
    }

    public static DeviceData getDeviceData() {
        return deviceData;
    }
}
