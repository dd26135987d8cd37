/*
 * Carries the measurements of one HTTP request in public mutable fields, each with a getter. The
 * request id and the thread fields are fixed when the object is created, taken from the creating
 * thread. host and url start empty, txData starts null, and every numeric field stays 0 until it
 * is set.
 */
package com.networkbench.agent.impl.measurement.http;

import java.util.UUID;

/**
 * One measured HTTP request, filled in by the network instrumentation. Times are epoch ms,
 * phase times are ms.
 */
public class NetworkTransaction {
    /**
     * Random for each instance, so two transactions for the same url still differ.
     */
    private final UUID requestId = UUID.randomUUID();
    /**
     * Taken when the object is constructed, not when the request ends.
     */
    public long threadId = Thread.currentThread().getId();
    public String threadName = Thread.currentThread().getName();
    public String host = "";
    public String url = "";
    public String txData;
    public long startTime;
    public long endTime;
    public int httpStatus;
    public int errorCode;
    public long bytesSent;
    public long bytesReceived;
    /**
     * A phase that is never measured reads back as 0.
     */
    public int dnsTime;
    public int connTime;
    public int fpTime;
    public int sslTime;

    public UUID getRequestId() {
        return requestId;
    }

    public String getHost() {
        return host;
    }

    public String getUrl() {
        return url;
    }

    public String getTxData() {
        return txData;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public int getHttpStatus() {
        return httpStatus;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public long getBytesSent() {
        return bytesSent;
    }

    public long getBytesReceived() {
        return bytesReceived;
    }

    public int getDnsTime() {
        return dnsTime;
    }

    public int getConnTime() {
        return connTime;
    }

    public int getFpTime() {
        return fpTime;
    }

    public int getSslTime() {
        return sslTime;
    }
}
