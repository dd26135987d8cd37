package com.networkbench.agent.impl.network;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;

public class StringUtils2 {
    /**
     * Writes the JSON as text, on several indented lines when pretty is set.
     */
    public static String format(JsonElement json, boolean pretty) {
        GsonBuilder builder = new GsonBuilder();
        if (pretty) {
            builder.setPrettyPrinting();
        }
        return builder.create().toJson(json);
    }
}
