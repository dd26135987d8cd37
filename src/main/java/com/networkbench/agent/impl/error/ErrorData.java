package com.networkbench.agent.impl.error;

import com.google.gson.JsonElement;

/**
 * One error record of ErrorDatas; records with equal keys are counted as one.
 */
public interface ErrorData {
    String getKey();

    void incrementCount();

    JsonElement asJson();
}
