package com.networkbench.agent.impl.network;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Shared agent state.
 */
public class ConfigHolder {
    /**
     * Code of the agent's RunState.
     */
    public static final AtomicInteger stateCode = new AtomicInteger();
}
