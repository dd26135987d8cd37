package com.networkbench.agent.impl.logging;

/**
 * Hands out the agent's one logger.
 */
public class LogFactory {
    private static final LogFactoryBase LOGGER = new LogFactoryBase("NBSAgent");

    public static LogFactoryBase getLogger() {
        return LOGGER;
    }
}
