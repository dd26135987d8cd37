/*
 * Checks the tree AppStartTracer records for one app start and the network requests added to it.
 * Each node is a JSON array: index 0 is its start, 1 its entry, 2 its exit, 3 its name, 4 its
 * metric type, 5 is 1 for the root and 0 otherwise, 7 holds request details, and 8 its children.
 * Times are relative to the root's start. The agent is started before every test, and enter and
 * exit calls must pair up as on a call stack.
 */
package com.networkbench.agent.impl.appstart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.networkbench.agent.impl.NBSAgent;
import com.networkbench.agent.impl.measurement.http.NetworkTransaction;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AppStartTracerTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void startAgent() {
        NBSAgent.start();
    }

    private static List<String> names(JsonArray node) {
        List<String> names = new ArrayList<>();
        // Collects the names of a node's direct children only.
        for (JsonElement child : node.get(8).getAsJsonArray()) {
            names.add(child.getAsJsonArray().get(3).getAsString());
        }
        return names;
    }

    /** Every node below a parent is a non-root unit whose times lie inside the parent's. */
    private static void assertChildrenWithin(JsonArray parent, long from, long to) {
        for (JsonElement element : parent.get(8).getAsJsonArray()) {
            JsonArray child = element.getAsJsonArray();
            long entry = child.get(1).getAsLong(), exit = child.get(2).getAsLong();
            // The node's text is the failure message, so a broken timing shows which node it was.
            assertTrue(child.toString(), from <= entry && entry <= exit && exit <= to);
            assertEquals(entry, child.get(0).getAsLong());
            assertEquals(0, child.get(5).getAsInt());
            // The recursion checks every level down, each child bounded by its own parent's times.
            assertChildrenWithin(child, entry, exit);
        }
    }

    @Test
    public void tracesOneStartAsATreeOfRelativeTimes() throws Exception {
        AppStartTracer.startSegment2(EnterType.AttachBaseContext, 0, "App#attachBaseContext", context);
        // The two 5 ms sleeps make the root last at least 10 ms.
        Thread.sleep(5);
        AppStartTracer.exitMethod2();
        AppStartTracer.enterOtherMethod(EnterType.ActivityCreate, "Main#onCreate", null);
        AppStartTracer.enterOtherMethod(EnterType.OTHER, "Parser#parse", Arrays.asList("a", "b", "json"));
        Thread.sleep(5);
        AppStartTracer.exitMethod2();
        // Not pushed, as its category is not custom, so its exit must leave Main#onCreate open.
        AppStartTracer.enterOtherMethod(EnterType.OTHER, "Main#onCreateView", Arrays.asList("a", "b", "image"));
        AppStartTracer.exitMethod2();
        // Neither pushed, so closing it must not pop Main#onCreate.
        AppStartTracer.enterCustomMethod("<_TY_C_API>load", Arrays.asList("a", "b", "image"));
        AppStartTracer.exitMethodCustom2("<_TY_C_API>load");
        // This exit closes Main#onCreate itself, since the last two methods were not pushed.
        AppStartTracer.exitMethod2();
        // Pushed, as it has no category, so its exit must pop it.
        AppStartTracer.enterOtherMethod(EnterType.OTHER, "Main#onResume", null);
        AppStartTracer.exitMethod2();
        AppStartTrace trace = AppStartTracer.completeSegment2();

        JsonArray root = trace.asJsonObject().getAsJsonArray("stacks");
        assertEquals("rootTrace", root.get(3).getAsString());
        // The root starts at relative time 0 and is the only node flagged 1 at index 5.
        assertEquals(Arrays.asList(0L, 1L), Arrays.asList(root.get(0).getAsLong(), root.get(5).getAsLong()));
        assertEquals(Arrays.asList("App#attachBaseContext", "Main#onCreate", "Main#onResume"), names(root));
        JsonArray onCreate = root.get(8).getAsJsonArray().get(1).getAsJsonArray();
        assertEquals(Arrays.asList("Parser#parse", "Main#onCreateView", "<_TY_C_API>load"), names(onCreate));
        // Parser#parse, listed with "json", is tagged with the JSON metric type.
        assertEquals(MetricType.JSON.getValue(), onCreate.get(8).getAsJsonArray().get(0).getAsJsonArray().get(4).getAsInt());
        long rootExit = root.get(2).getAsLong();
        // The upper bound shows the exit is a relative duration, not an absolute clock time.
        assertTrue(rootExit >= 10 && rootExit < 60000);
        assertChildrenWithin(root, 0, rootExit);
        // An AttachBaseContext unit is timed from the root's start.
        assertEquals(0, root.get(8).getAsJsonArray().get(0).getAsJsonArray().get(1).getAsLong());
    }

    @Test
    public void attachesRequestsEndingWithinTwoSecondsOfTheRootExit() {
        AppStartTracer.startSegment2(EnterType.ActivityCreate, 0, null, context);
        AppStartTrace trace = AppStartTracer.completeSegment2();
        // The root's absolute exit is its start plus its relative exit.
        long rootExitTime = trace.rootTrace.startTime + trace.rootTrace.exitTimestamp;
        NetworkTransaction kept = new NetworkTransaction(), late = new NetworkTransaction();
        kept.url = "http://127.0.0.1/a";
        kept.startTime = rootExitTime + 100;
        kept.endTime = rootExitTime + 2000;
        // Only the end time decides: 2000 ms past the root's exit is kept, while 2001 ms is
        // dropped.
        late.endTime = rootExitTime + 2001;
        // pendingEvents is static and shared, so it is cleared in finally to keep other tests
        // unaffected.
        AppStartTrace.pendingEvents.add(new PendingNetworkEntry(EnterType.OTHER, kept));
        AppStartTrace.pendingEvents.add(new PendingNetworkEntry(EnterType.OTHER, late));
        try {
            JsonArray events = trace.asJsonObject().getAsJsonArray("stacks").get(8).getAsJsonArray();
            assertEquals(1, events.size());
            JsonArray event = events.get(0).getAsJsonArray();
            // The event is named by the request id, and its exit is relative: the root's exit plus
            // 2000.
            assertEquals(kept.getRequestId().toString(), event.get(3).getAsString());
            assertEquals(trace.rootTrace.exitTimestamp + 2000, event.get(2).getAsLong());
            assertEquals(MetricType.NETWORK.getValue(), event.get(4).getAsInt());
            assertEquals("http://127.0.0.1/a", event.get(7).getAsJsonObject().get("url").getAsString());
        } finally {
            AppStartTrace.pendingEvents.clear();
        }
    }
}
