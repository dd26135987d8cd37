package com.networkbench.agent.impl.network;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Shared agent state.
 */
public class ConfigHolder {
    /**
     * Code of the agent's RunState; 0 until NBSAgent.start.
     */
    public static final AtomicInteger stateCode = new AtomicInteger();
}
