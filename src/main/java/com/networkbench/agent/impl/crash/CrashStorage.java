package com.networkbench.agent.impl.crash;

import java.util.List;
import java.util.Map;

/**
 * Keeps crash reports, as JSON strings keyed by their timestamps, until they are sent.
 */
public interface CrashStorage {
    String getOldestTimestamp();

    void deleteCrash(String timeStamp);

    void saveCrash(String timeStamp, String crashJsonInString);

    List<String> getAllCrashes();

    Map<String, ?> getAllEntries();

    int getCount();

    void clearAll();
}
