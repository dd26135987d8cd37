/*
 * Answers two questions about this process through ActivityManager: whether the given context runs
 * in the app's main process, and whether the process is in the foreground.
 */
package com.networkbench.agent.impl.network;

import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.content.Context;
import android.os.Process;

import java.util.List;

public class DeviceUtils {
    /**
     * The agent traces only the application's main process, whose name is the package name.
     */
    public static boolean isSupportedContext(Context context) {
        if (context == null) {
            return false;
        }
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // A null context manager or process list gives false, and so does a list without this pid.
        List<RunningAppProcessInfo> processes = manager == null ? null : manager.getRunningAppProcesses();
        if (processes != null) {
            for (RunningAppProcessInfo process : processes) {
                if (process.pid == Process.myPid()) {
                    // For example, package "a.b" running in process "a.b:remote" gives false.
                    return context.getPackageName().equals(process.processName);
                }
            }
        }
        return false;
    }

    public static boolean isAppForeground() {
        RunningAppProcessInfo state = new RunningAppProcessInfo();
        // This fills state for this process, and only IMPORTANCE_FOREGROUND counts as foreground.
        ActivityManager.getMyMemoryState(state);
        return state.importance == RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
    }
}
