/*
 * Holds one error's message, stack trace and occurrence count, and serializes them either into a
 * protobuf Identity builder or into a three-element JSON array. The message is capped at 1024
 * characters when set. getKey and incrementCount let a container merge repeats of the same error
 * into one counted entry.
 */
package com.networkbench.agent.impl.error;

import android.text.TextUtils;

import com.networkbench.proto.Identity;
import com.networkbench.proto.IdentityBuilder;
import com.networkbench.agent.impl.harvest.type.HarvestableArray;
import com.google.protobuf.GeneratedMessageLite;
import com.google.gson.JsonArray;
import com.google.gson.JsonPrimitive;

public class ErrorSummary extends HarvestableArray implements ErrorData {
    private static final int MAX_MESSAGE_LENGTH = 1024;
    private String message = "";
    private String stackTrace = "";
    private int count = 0;

    public String getMessage() {
        return this.message;
    }

    public void setCount(int count) {
        this.count = count;
    }

    /**
     * A null or empty message is ignored and the previous value, initially empty, is kept; a
     * 1,500-character message keeps only its first 1,024.
     */
    public void setMessage(String message) {
        if (!TextUtils.isEmpty(message)) {
            if (message.length() > MAX_MESSAGE_LENGTH) {
                this.message = message.substring(0, MAX_MESSAGE_LENGTH);
            } else {
                this.message = message;
            }
        }

    }

    public GeneratedMessageLite.Builder<?, ?> asDataFormat() {
        IdentityBuilder builder = Identity.newBuilder();
        // Identity's generic fields carry the data: name holds the message, value the stack trace
        // and priority the count.
        builder.setName(this.message);
        builder.setValue(this.stackTrace);
        builder.setPriority(this.count);
        return builder;
    }

    public JsonArray asJsonArray() {
        JsonArray array = new JsonArray();
        array.add(new JsonPrimitive(this.message));
        array.add(new JsonPrimitive(this.stackTrace));
        array.add(new JsonPrimitive(this.count));
        return array;
    }

    public String getStackTrace() {
        return this.stackTrace;
    }

    public void setStackTrace(String stackTrace) {
        this.stackTrace = stackTrace;
    }

    public int getCount() {
        return this.count;
    }

    /**
     * The same message with the same stack trace is the same error.
     */
    public String getKey() {
        return this.message + '\n' + this.stackTrace;
    }

    public void incrementCount() {
        this.count++;
    }
}
