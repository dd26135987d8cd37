package com.networkbench.agent.impl.harvest.type;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.protobuf.GeneratedMessageLite;

/**
 * A harvest record sent as a JSON array, and as a protobuf builder when it has a message form.
 */
public abstract class HarvestableArray {
    public abstract JsonArray asJsonArray();

    public JsonElement asJson() {
        return asJsonArray();
    }

    /**
     * Null for records that travel only as JSON.
     */
    public GeneratedMessageLite.Builder<?, ?> asDataFormat() {
        return null;
    }
}
