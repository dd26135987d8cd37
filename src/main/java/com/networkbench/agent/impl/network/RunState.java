package com.networkbench.agent.impl.network;

/**
 * States of the agent, with the codes kept in ConfigHolder.stateCode.
 */
public enum RunState {
    RUNNING(1);

    private final int stateCode;

    RunState(int stateCode) {
        this.stateCode = stateCode;
    }

    public int getStateCode() {
        return stateCode;
    }
}
