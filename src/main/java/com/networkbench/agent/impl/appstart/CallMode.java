package com.networkbench.agent.impl.appstart;

/**
 * How a traced call ran relative to the main thread; getValue() is the code sent in the trace.
 */
public enum CallMode {
    ASYNC(1);

    private final int value;

    CallMode(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
