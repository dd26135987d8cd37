package com.networkbench.agent.impl.logging;

import android.util.Log;

/**
 * Writes the agent's messages to the Android log under one tag.
 */
public class LogFactoryBase {
    private final String tag;

    public LogFactoryBase(String tag) {
        this.tag = tag;
    }

    public void error(String message) {
        Log.e(tag, message);
    }

    public void d(String message) {
        Log.d(tag, message);
    }

    public void info(String message) {
        Log.i(tag, message);
    }
}
