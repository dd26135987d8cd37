/*
 * Collects the timed units of one app-start trace and turns them into the JSON "stacks" tree, with
 * times in milliseconds relative to the root's start. Completed units enter the unitsByUuid map
 * through putUnit. toJson walks down from rootTrace through each unit's child UUIDs and skips
 * children that were never put. Under units entered as BLANK, as the root is, it also appends
 * pending network requests that ended within two seconds after the root's exit. complete stamps
 * that exit time, and the pending set is static, so every trace shares it.
 */
package com.networkbench.agent.impl.appstart;

import com.networkbench.agent.impl.harvest.type.HarvestableObject;
import com.networkbench.agent.impl.instrumentation.NBSUnit;
import com.networkbench.agent.impl.logging.AgentLog;
import com.networkbench.agent.impl.logging.LogFactory;
import com.networkbench.agent.impl.logging.LogFactoryBase;
import com.networkbench.agent.impl.measurement.http.NetworkTransaction;
import com.networkbench.agent.impl.request.RequestKey;
import com.networkbench.agent.impl.request.RequestRecord;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 这里上报的都是毫秒
 */
public class AppStartTrace extends HarvestableObject {

    /**
     * Serialization starts here, and its startTime is the absolute clock that toRelativeTime
     * subtracts from every reported time.
     */
    public MethodTrace rootTrace;//根节点
    /**
     * Holds completed units keyed by UUID; toJson resolves child UUIDs through it, so a child that
     * is not here is left out of the output.
     */
    private final ConcurrentHashMap<UUID, NBSUnit> unitsByUuid = new ConcurrentHashMap<>();
    /**
     * Holds UUIDs of children that were created but not yet put; putUnit removes them, and
     * hasMissingChildren tells whether any are still open.
     */
    public final Set<UUID> missingChildren = Collections.synchronizedSet(new HashSet<UUID>());

    private boolean completed = false;

    private final LogFactoryBase log = LogFactory.getLogger();
    /**
     * How many ms past the root's exit a network request may end and still be reported.
     */
    private static final int SLOW_WINDOW_MS = 2000;

    /**
     * Static, so every trace instance reads the same entries; nothing in this class removes them.
     */
    public static Set<PendingNetworkEntry> pendingEvents = Collections.synchronizedSet(new HashSet<PendingNetworkEntry>());
    private Map<RequestKey, Collection<RequestRecord>> networkRequests;

    public AppStartTrace(MethodTrace rootTrace) {
        this.rootTrace = rootTrace;
        // Measured from the root's own startTime, so it is near 0 when startTime was set just
        // before, as startSegment2 does.
        this.rootTrace.entryTimestamp = toRelativeTime(System.currentTimeMillis());
    }


    private long toRelativeTime(long time) {
        return time - rootTrace.startTime;
    }

    private boolean isWithinWindow(NetworkTransaction request) {
        long absoluteEndTime = request.getEndTime();
        long relTime = toRelativeTime(absoluteEndTime);
        // This is negative when the request ended before the root exited, and such requests always
        // pass. Example: with root exit 1500, an end at 3200 gives 1700 and is kept, while 3600
        // gives 2100 and is dropped.
        long relTimeFromDrawer = relTime - rootTrace.exitTimestamp;
        return relTimeFromDrawer <= SLOW_WINDOW_MS;
    }

    /**
     * Lays a request out in the same slot order as a method unit: the request id goes in the name
     * slot, NETWORK in the category slot and ASYNC in the flag slot, with an empty child list.
     */
    private JsonArray buildNetworkEvent(NetworkTransaction request) {
        JsonArray sr = new JsonArray();

        sr.add(new JsonPrimitive(toRelativeTime(request.getStartTime())));
        // The first two slots both carry the start time, as a child method unit repeats its entry
        // time.
        sr.add(new JsonPrimitive(toRelativeTime(request.getStartTime())));
        sr.add(new JsonPrimitive(toRelativeTime(request.getEndTime())));

        sr.add(new JsonPrimitive(request.getRequestId().toString()));

        MetricType type = MetricType.NETWORK;
        sr.add(new JsonPrimitive(type.getValue()));

        CallMode mode = CallMode.ASYNC;
        sr.add(new JsonPrimitive(mode.getValue()));

        sr.add(buildThreadInfo(request.threadId, request.threadName));

        JsonObject ni = new JsonObject();
        ni.add("host", new JsonPrimitive(request.getHost()));
        ni.add("url", new JsonPrimitive(request.getUrl()));
        ni.add("httpStatus", new JsonPrimitive(request.getHttpStatus()));
        ni.add("errorCode", new JsonPrimitive(request.getErrorCode()));
        ni.add("bytesSent", new JsonPrimitive(request.getBytesSent()));
        ni.add("bytesReceived", new JsonPrimitive(request.getBytesReceived()));
        ni.add("dns", new JsonPrimitive(request.getDnsTime()));
        ni.add("conn", new JsonPrimitive(request.getConnTime()));
        ni.add("fp", new JsonPrimitive(request.getFpTime()));
        ni.add("ssl", new JsonPrimitive(request.getSslTime()));
        ni.add("txData", request.getTxData() == null ? null : new JsonPrimitive(request.getTxData()));

        sr.add(ni);
        sr.add(new JsonArray());

        return sr;
    }

    /**
     * Converts a unit and its recorded descendants into nested arrays; a unit that is not a
     * MethodTrace becomes an empty array.
     */
    private JsonArray toJson(NBSUnit unit) {
        if (unit instanceof MethodTrace) {
            MethodTrace methodTrace = (MethodTrace) unit;
            // The root, the one unit with rootFlag 1, reports 0 in the first slot.
            JsonArray sr = new JsonArray();
            ///[FS,ES,EE,MN,TY,CS,TD,NI,CT]
            sr.add(new JsonPrimitive(methodTrace.rootFlag == 1 ? 0 : methodTrace.entryTimestamp));
            sr.add(new JsonPrimitive(methodTrace.entryTimestamp));
            sr.add(new JsonPrimitive(methodTrace.exitTimestamp));
            sr.add(new JsonPrimitive(methodTrace.metricName));
            sr.add(new JsonPrimitive(methodTrace.categoryCode));
            sr.add(new JsonPrimitive(methodTrace.rootFlag));
            sr.add(buildThreadInfo(methodTrace.threadId, methodTrace.threadName));
            sr.add(methodTrace.buildNetworkInfo());

            JsonArray child = new JsonArray();
            if (!methodTrace.getChildren().isEmpty()) {
                // A UUID that is missing from unitsByUuid, because that unit never completed, is
                // skipped together with its whole subtree.
                for (UUID uuid : unit.getChildren()) {
                    NBSUnit childUnit = unitsByUuid.get(uuid);
                    if (childUnit != null) {
                        child.add(toJson(childUnit));
                    }
                }
            }

            // startSegment2 gives the root BLANK, so the filtered network requests follow the
            // root's method children.
            if (methodTrace.getEnterType() == EnterType.BLANK) {
                //append network data to app start
                for (PendingNetworkEntry entry : pendingEvents) {
                    if (isWithinWindow(entry.request)) {
                        child.add(buildNetworkEvent(entry.request));
                    }
                }
            }

            sr.add(child);
            return sr;
        }
        return new JsonArray();
    }

    /**
     * A null name is written as an empty string, so both slots always hold a value.
     */
    public JsonArray buildThreadInfo(long tid, String name) {
        JsonArray ti = new JsonArray();

        ti.add(new JsonPrimitive(tid));
        ti.add(new JsonPrimitive(name == null ? "" : name));

        return ti;
    }

    public void addMissingChild(NBSUnit unit) {
        missingChildren.add(unit.myUUID);
    }

    public boolean hasMissingChildren() {
        return !missingChildren.isEmpty();
    }

    @Override
    public JsonObject asJsonObject() {
        // cpu and mem are always sent empty; only stacks carries data.
        JsonObject jsonObject = new JsonObject();
        jsonObject.add("cpu", new JsonArray());
        jsonObject.add("mem", new JsonArray());
        jsonObject.add("stacks", toJson(this.rootTrace));
        return jsonObject;
    }

    /**
     * Add the given unit to this trace. Unless this unit is equal to rootTrace, it needs to be either directly or indirectly
     * added as a child to rootTrace for it to be part of the issued trace.
     */
    public void putUnit(NBSUnit unit) {
        // Remove reference from missing list
        missingChildren.remove(unit.myUUID);

        // Add to map
        unitsByUuid.put(unit.myUUID, unit);

        AgentLog.error("Added trace " + unit.myUUID.toString() + ", missing children: " + missingChildren.size());
    }

    public boolean isCompleted() {
        return completed;
    }

    /**
     * Sets the root's relative exit time, which isWithinWindow measures from, and returns this so
     * the caller can use the trace directly.
     */
    public AppStartTrace complete() {
        AgentLog.error("Completing slowStartTrace trace size of " + unitsByUuid.size());
        this.completed = true;

        rootTrace.exitTimestamp = toRelativeTime(System.currentTimeMillis());
        return this;
    }
}
