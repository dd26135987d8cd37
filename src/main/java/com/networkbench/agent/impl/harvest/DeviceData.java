package com.networkbench.agent.impl.harvest;

import android.os.Build;

import com.google.gson.JsonArray;
import com.networkbench.agent.impl.harvest.type.HarvestableArray;

/**
 * The device the agent runs on: [manufacturer, model, os, os version, api level].
 */
public class DeviceData extends HarvestableArray {
    @Override
    public JsonArray asJsonArray() {
        JsonArray array = new JsonArray();
        array.add(Build.MANUFACTURER);
        array.add(Build.MODEL);
        array.add("Android");
        array.add(Build.VERSION.RELEASE);
        array.add(Build.VERSION.SDK_INT);
        return array;
    }
}
