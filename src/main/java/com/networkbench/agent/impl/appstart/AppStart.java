/*
 * Records one app launch's start type and five timestamps and serializes them either into a
 * protobuf SessionConfig builder or into a positional JSON array for harvesting. Both serializers
 * first decide whether the launch is in the reporting window by comparing startTime with the agent
 * config's start-time threshold. Only inside that window do they fetch session info and include
 * the trace. Each call recomputes inWindow and may overwrite sessionInfo, so those fields reflect
 * the latest serialization.
 */
package com.networkbench.agent.impl.appstart;

import android.content.Context;

import com.networkbench.proto.agent.model.AgentProto.SessionConfig;
import com.networkbench.proto.agent.model.AgentProto.SessionConfig.SessionConfigBuilder;
import com.networkbench.agent.impl.NBSAgent;
import com.networkbench.agent.impl.harvest.type.HarvestableArray;
import com.networkbench.agent.impl.network.AgentConfig;
import com.networkbench.agent.impl.network.StringUtils2;
import com.networkbench.agent.impl.network.AgentManager;
import com.google.protobuf.GeneratedMessageLite;
import com.google.gson.JsonArray;
import com.google.gson.JsonPrimitive;

public class AppStart extends HarvestableArray {
    private int startType;
    private long startTime;
    private long foregroundTime;
    private long backgroundTime;
    private long pauseTime;
    private long resumeTime;
    private boolean inWindow;
    private String sessionInfo;
    private AppStartTrace trace;
    private Context context;

    public AppStart(int startType, long startTime, long foregroundTime, long backgroundTime, long pauseTime, long resumeTime, AppStartTrace trace, Context context) {
        this.startType = startType;
        this.startTime = startTime;
        this.foregroundTime = foregroundTime;
        this.backgroundTime = backgroundTime;
        this.pauseTime = pauseTime;
        this.resumeTime = resumeTime;
        this.trace = trace;
        this.context = context;
    }

    /**
     * Uses the running agent's config when both the agent and its config exist, otherwise builds a
     * fresh AgentConfig from the stored context so a threshold is still available.
     */
    private AgentConfig getConfig() {
        return NBSAgent.getImpl() != null && NBSAgent.getImpl().getAgentConfig() != null ? NBSAgent.getImpl().getAgentConfig() : new AgentConfig(this.context);
    }

    /**
     * The comparison is inclusive: with a threshold of 100, a time of 100 is in the window and 99
     * is not.
     */
    private boolean isAfterThreshold(long time) {
        AgentConfig config = this.getConfig();
        return config != null && time >= config.getStartTimeThreshold();
    }

    public GeneratedMessageLite.Builder<?, ?> asDataFormat() {
        SessionConfigBuilder builder = SessionConfig.newBuilder();

        try {
            // Session info is fetched only inside the window; an exception from the lookup or
            // formatting leaves sessionInfo as an empty string instead of aborting the
            // serialization.
            this.inWindow = this.isAfterThreshold(this.startTime);
            if (this.inWindow) {
                this.sessionInfo = StringUtils2.format(AgentManager.getInstance().getSessionInfo(), false);
            }
        } catch (Exception e) {
            this.sessionInfo = "";
        }

        builder.setStartType(this.startType);
        builder.setStartTime((int) this.startTime);
        builder.setForegroundTime((int) this.foregroundTime);
        builder.setBackgroundTime((int) this.backgroundTime);
        builder.setPauseTime((int) this.pauseTime);
        builder.setResumeTime((int) this.resumeTime);
        // inWindow is sent as 1 or 0; outside the window, and also when trace is null, the text
        // fields are sent as empty strings.
        builder.setInWindow(this.inWindow ? 1 : 0);
        builder.setSessionInfo(this.inWindow ? this.sessionInfo : "");
        builder.setTrace(this.inWindow && this.trace != null ? this.trace.toJsonString() : "");
        return builder;
    }

    public JsonArray asJsonArray() {
        JsonArray array = new JsonArray();
        this.inWindow = this.isAfterThreshold(this.startTime);

        try {
            this.inWindow = this.isAfterThreshold(this.startTime);
            if (this.inWindow) {
                this.sessionInfo = StringUtils2.format(AgentManager.getInstance().getSessionInfo(), false);
            }
        } catch (Exception e) {
            this.sessionInfo = "";
        }

        // The layout is positional: type, five timestamps, window flag, session info, trace.
        // Readers go by index, so the order must stay fixed.
        array.add(new JsonPrimitive(this.startType));
        array.add(new JsonPrimitive(this.startTime));
        array.add(new JsonPrimitive(this.foregroundTime));
        array.add(new JsonPrimitive(this.backgroundTime));
        array.add(new JsonPrimitive(this.pauseTime));
        array.add(new JsonPrimitive(this.resumeTime));
        array.add(new JsonPrimitive(this.inWindow ? 1 : 0));
        // Gson stores a null element as JsonNull, so out-of-window entries still have nine slots,
        // with nulls in the last two.
        array.add(this.inWindow ? new JsonPrimitive(this.sessionInfo) : null);
        array.add(this.inWindow && this.trace != null ? new JsonPrimitive(this.trace.toJsonString()) : null);
        return array;
    }
}
