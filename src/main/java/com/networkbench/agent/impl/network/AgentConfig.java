package com.networkbench.agent.impl.network;

import android.content.Context;

/**
 * The agent's settings. getInstance() gives the one config the agent runs with.
 */
public class AgentConfig {
    /**
     * Nothing is traced until NBSAgent.start turns this on.
     */
    public static volatile boolean enabled;
    private static final AgentConfig INSTANCE = new AgentConfig(null);
    /**
     * Starts lasting at least this many ms are reported with their session info and trace.
     */
    private static final long START_TIME_THRESHOLD = 3000;

    /**
     * Clock time that app-start unit times are measured from: the root start of the current trace.
     */
    public volatile long timeOffset;

    /**
     * Every application gets the default settings, until the collector sends others.
     */
    public AgentConfig(Context context) {
    }

    public static AgentConfig getInstance() {
        return INSTANCE;
    }

    public long getStartTimeThreshold() {
        return START_TIME_THRESHOLD;
    }
}
