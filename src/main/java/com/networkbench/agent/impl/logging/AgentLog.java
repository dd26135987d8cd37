package com.networkbench.agent.impl.logging;

/**
 * Static shortcuts to the agent's logger.
 */
public class AgentLog {
    public static void error(String message) {
        LogFactory.getLogger().error(message);
    }

    public static void debug(String message) {
        LogFactory.getLogger().d(message);
    }
}
