package com.networkbench.agent.impl.appstart;

/**
 * Kind of work a unit of the start tree measures; getValue() is the code sent in its TY slot.
 */
public enum MetricType {
    OTHER(0), NETWORK(1), CUSTOM(2), BITMAP(3), JSON(4), DATABASE(5);

    private final int value;

    MetricType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
