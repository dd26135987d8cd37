package com.networkbench.agent.impl.harvest.type;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * A harvest record sent as a JSON object.
 */
public abstract class HarvestableObject {
    public abstract JsonObject asJsonObject();

    public JsonElement asJson() {
        return asJsonObject();
    }

    public String toJsonString() {
        return asJson().toString();
    }
}
