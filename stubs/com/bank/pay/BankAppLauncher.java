/*
 * Stand-in for the payment app's launcher SDK. The payment app is another app with the package id
 * PACKAGE: it counts as installed only when the PackageManager knows that package (never here unless
 * a test installs it), and startBankApp launches it with the caller's package, the Activity it is to
 * return to, the method and the JSON as extras.
 */
package com.bank.pay;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;

public final class BankAppLauncher {
    public static final String PACKAGE = "com.bank.pay";

    public static boolean isBankAppInstalled(Activity activity) {
        try {
            activity.getPackageManager().getPackageInfo(PACKAGE, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static void startBankApp(Activity activity, String callerPackage, String callerActivity, String method, String json) {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(PACKAGE);
        intent.putExtra("callerPackage", callerPackage);
        intent.putExtra("callerActivity", callerActivity);
        intent.putExtra("method", method);
        intent.putExtra("json", json);
        activity.startActivity(intent);
    }
}
