/*
 * Collects AppStart records for one harvest and wraps them in a JSON envelope with the type name,
 * harvest interval, current time in seconds, device data and the serialized starts. The list is a
 * CopyOnWriteArrayList, so other threads can add or remove entries while toJsonArray iterates over
 * a snapshot, without a ConcurrentModificationException.
 */
package com.networkbench.agent.impl.appstart;

import com.networkbench.agent.impl.NBSAgent;
import com.networkbench.agent.impl.harvest.HarvestConfiguration;
import com.networkbench.agent.impl.harvest.type.HarvestableObject;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.Collection;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

public class AppStarts extends HarvestableObject {
    private static final String typeName = "appStarts";
    /**
     * Public and mutable, so callers can change it directly, bypassing addStart and removeStart.
     */
    public final Collection<AppStart> starts = new CopyOnWriteArrayList();

    public AppStarts() {
    }

    public void clear() {
        this.starts.clear();
    }

    public void addStart(AppStart start) {
        this.starts.add(start);
    }

    public JsonObject asJsonObject() {
        JsonObject object = new JsonObject();
        object.add("type", new JsonPrimitive(this.getTypeName()));
        object.add("interval", new JsonPrimitive(HarvestConfiguration.getDefaultHarvestConfiguration().getInterval()));
        // TimeUnit.convert truncates, so 5,999 ms becomes 5 s.
        object.add("timestamp", new JsonPrimitive(TimeUnit.SECONDS.convert(System.currentTimeMillis(), TimeUnit.MILLISECONDS)));
        object.add("dev", NBSAgent.getDeviceData().asJson());
        object.add("starts", this.toJsonArray());
        return object;
    }

    public JsonArray toJsonArray() {
        JsonArray array = new JsonArray();
        Iterator<AppStart> iterator = this.starts.iterator();

        while (iterator.hasNext()) {
            AppStart start = iterator.next();
            array.add(start.asJson());
        }

        return array;
    }

    public void removeStart(AppStart start) {
        this.starts.remove(start);
    }

    public String getTypeName() {
        return "appStarts";
    }

    /**
     * count and size both report the number of stored starts.
     */
    public int count() {
        return this.starts.size();
    }

    public int size() {
        return this.starts.size();
    }
}
