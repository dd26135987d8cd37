package cn.ixnomex.sxczapp.util;

import android.content.Context;
import android.content.pm.PackageManager;

public final class AppInstallChecker {
    /** Whether an app with this package id is installed on the device. */
    public static boolean isInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
