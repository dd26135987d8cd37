/*
 * Checks how one app start is turned into a JSON array, into a protobuf SessionConfig, and into
 * the harvest object that gathers several starts. A start timed at 3000 carries a flag of 1, the
 * agent's session info and its trace; one at 2999 carries 0 and no session or trace. The agent
 * must be started before tracing, and the trace comes from a single empty ActivityCreate segment.
 */
package com.networkbench.agent.impl.appstart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Build;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.networkbench.agent.impl.NBSAgent;
import com.networkbench.agent.impl.network.AgentManager;
import com.networkbench.proto.agent.model.AgentProto.SessionConfig;
import com.networkbench.proto.agent.model.AgentProto.SessionConfig.SessionConfigBuilder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void slowStartsCarryTheirSessionAndTrace() throws Exception {
        NBSAgent.start();
        AppStartTracer.startSegment2(EnterType.ActivityCreate, 0, null, context);
        AppStartTrace trace = AppStartTracer.completeSegment2();
        AppStart slow = new AppStart(1, 3000, 10, 20, 30, 40, trace, context);
        AppStart fast = new AppStart(2, 2999, 1, 2, 3, 4, trace, context);

        JsonArray slowJson = slow.asJsonArray();
        // Removing index 7 twice takes out first the session info and then the trace, leaving the
        // first seven fields to compare as text.
        String sessionInfo = slowJson.remove(7).getAsString();
        assertEquals(AgentManager.getInstance().getSessionInfo(), JsonParser.parseString(sessionInfo));
        assertEquals(trace.asJsonObject(), JsonParser.parseString(slowJson.remove(7).getAsString()));
        assertEquals("[1,3000,10,20,30,40,1]", slowJson.toString());
        // The 2999 start has flag 0, with null in both the session and the trace slots.
        assertEquals("[2,2999,1,2,3,4,0,null,null]", fast.asJsonArray().toString());

        // Building the proto and parsing its bytes checks the fields that survive serialization.
        SessionConfig config = SessionConfig.parseFrom(((SessionConfigBuilder) slow.asDataFormat()).build().toByteArray());
        assertEquals(3000, config.getStartTime());
        assertEquals(40, config.getResumeTime());
        assertEquals(1, config.getInWindow());
        assertEquals(sessionInfo, config.getSessionInfo());
        assertEquals(trace.toJsonString(), config.getTrace());
        SessionConfig fastConfig = ((SessionConfigBuilder) fast.asDataFormat()).build();
        // In the proto, the 2999 start has flag 0 and empty strings where the JSON has nulls.
        assertEquals(Arrays.asList(0, "", ""), Arrays.asList(fastConfig.getInWindow(), fastConfig.getSessionInfo(), fastConfig.getTrace()));

        AppStarts starts = new AppStarts();
        starts.addStart(slow);
        starts.addStart(fast);
        JsonObject harvest = starts.asJsonObject();
        assertEquals("appStarts", harvest.get("type").getAsString());
        assertEquals(60, harvest.get("interval").getAsInt());
        // The timestamp is in seconds and must fall within 5 s of now.
        assertTrue(Math.abs(harvest.get("timestamp").getAsLong() - System.currentTimeMillis() / 1000) < 5);
        assertEquals(Build.MODEL, harvest.getAsJsonArray("dev").get(1).getAsString());
        // The starts keep the order they were added in.
        assertEquals(fast.asJsonArray(), harvest.getAsJsonArray("starts").get(1));
        assertEquals(2, harvest.getAsJsonArray("starts").size());
    }
}
