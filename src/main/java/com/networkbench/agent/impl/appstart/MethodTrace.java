/*
 * Holds one timed unit of an app-start trace. It carries entry and exit times in ms relative to
 * the root, a category code, a root flag, an optional network transaction and an enter type.
 * complete records the unit once through its segment's recordUnit, which is how AppStartTrace
 * learns of it, and buildNetworkInfo fills the network slot of its JSON.
 */
package com.networkbench.agent.impl.appstart;

import com.networkbench.agent.impl.instrumentation.NBSUnit;
import com.networkbench.agent.impl.measurement.http.NetworkTransaction;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.UUID;

public class MethodTrace extends NBSUnit {
    /// 时间
    public long startTime;
    /// 时间
    public long durationMs = 0;
    /// 类型
    public int categoryCode = 0;
    /// 标志位 是否为根结点
    public int rootFlag = 1;
    ///网络请求
    public NetworkTransaction networkInfo = null;
    ///进入类型
    public EnterType enterType;

    /**
     * Example: entry 120 and exit 450 give 330 ms.
     */
    public long getDuration() {
        return exitTimestamp - entryTimestamp;
    }

    /**
     * This constructor leaves enterType null, so toJson appends no network events under such a
     * unit.
     */
    public MethodTrace(long entryTimestamp, long exitTimestamp, String metricName, int categoryCode, int rootFlag, UUID parentUUID, AppStartTracer segment) {
        this.entryTimestamp = entryTimestamp;
        this.exitTimestamp = exitTimestamp;
        this.metricName = metricName;
        this.categoryCode = categoryCode;
        this.rootFlag = rootFlag;
        this.segment = segment;
        this.parentUUID = parentUUID;
        this.threadId = Thread.currentThread().getId();
        this.threadName = Thread.currentThread().getName();
    }

    /**
     * Names the unit "rootTrace" with type OTHER and rootFlag 1, on the calling thread; child
     * creation overwrites the name and clears the flag.
     */
    public MethodTrace() {
        this.enterType = EnterType.OTHER;
        this.metricName = "rootTrace";
        this.threadId = Thread.currentThread().getId();
        this.threadName = Thread.currentThread().getName();
    }

    public void setEnterType(EnterType state) {
        this.enterType = state;
    }

    public EnterType getEnterType() {
        return enterType;
    }

    /**
     * Receives the unit on completion; startSegment2 and createChildTrace set it.
     */
    public AppStartTracer segment;

    /**
     * Returns an empty object when no transaction is attached, so the slot always holds an object.
     */
    public JsonObject buildNetworkInfo() {
        JsonObject ni = new JsonObject();
        if (networkInfo != null) {
            ni.add("host", new JsonPrimitive(networkInfo.getHost()));
            ni.add("url", new JsonPrimitive(networkInfo.getUrl()));
            ni.add("httpStatus", new JsonPrimitive(networkInfo.getHttpStatus()));
            ni.add("errorCode", new JsonPrimitive(networkInfo.getErrorCode()));
            ni.add("bytesSent", new JsonPrimitive(networkInfo.getBytesSent()));
            ni.add("bytesReceived", new JsonPrimitive(networkInfo.getBytesReceived()));
            ni.add("dns", new JsonPrimitive(networkInfo.getDnsTime()));
            ni.add("conn", new JsonPrimitive(networkInfo.getConnTime()));
            ni.add("fp", new JsonPrimitive(networkInfo.getFpTime()));
            ni.add("ssl", new JsonPrimitive(networkInfo.getSslTime()));
            ni.add("txData", networkInfo.getTxData() == null ? null : new JsonPrimitive(networkInfo.getTxData()));
        }
        return ni;
    }


    @Override
    public void complete() {
        // A second call only logs, so a unit is recorded at most once.
        if (isComplete) {
            log.error("Attempted to complete trace doule, uuid is " + myUUID.toString());
            return;
        }
        isComplete = true;
        try {
            // With a null segment this throws, and the catch logs it, leaving the unit marked
            // complete but unrecorded.
            segment.recordUnit(this);
        } catch (Exception e) {
            log.error("not complete the tracer:" + e.getMessage());
        }
    }
}
