package com.networkbench.agent.impl.network;

import com.google.gson.JsonObject;

import java.util.UUID;

/**
 * Holds the session of this process: an id and the time it began.
 */
public class AgentManager {
    private static final AgentManager INSTANCE = new AgentManager();
    private final JsonObject sessionInfo = new JsonObject();

    private AgentManager() {
        sessionInfo.addProperty("sessionId", UUID.randomUUID().toString());
        sessionInfo.addProperty("startTime", System.currentTimeMillis());
    }

    public static AgentManager getInstance() {
        return INSTANCE;
    }

    public JsonObject getSessionInfo() {
        return sessionInfo;
    }
}
