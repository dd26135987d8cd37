package com.networkbench.agent.impl.harvest;

/**
 * Harvest settings; the default one applies until the collector sends others.
 */
public class HarvestConfiguration {
    private static final HarvestConfiguration DEFAULT = new HarvestConfiguration();

    /**
     * Seconds between two harvests.
     */
    private final int interval = 60;

    public static HarvestConfiguration getDefaultHarvestConfiguration() {
        return DEFAULT;
    }

    public int getInterval() {
        return interval;
    }
}
