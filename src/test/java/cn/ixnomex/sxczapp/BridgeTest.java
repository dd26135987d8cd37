/*
 * Robolectric tests that call the bridge object directly, as the page would. Each test builds a
 * fresh MainActivity and takes the bridge it registered. Before calling the bridge, a test sets up
 * the shadow of the system part it uses: package manager, telephony, location, text-to-speech or
 * toasts. It then checks the bridge's return value or the intent it started.
 */
package cn.ixnomex.sxczapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.widget.Toast;

import cn.ixnomex.sxczapp.activity.MainActivity;
import cn.ixnomex.sxczapp.bean.JavaScriptObject;
import cn.ixnomex.sxczapp.service.LocationService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

/** The bridge's jobs that answer the page directly, called on the object MainActivity registered. */
@RunWith(RobolectricTestRunner.class)
public class BridgeTest {
    private MainActivity main;
    private JavaScriptObject bridge;

    @Before
    public void start() {
        // setup() runs the activity through create, start and resume, so the WebView and its
        // registered bridge exist before any test.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        bridge = MainActivityTest.bridge(main);
    }

    /**
     * Adds the package only to the shadow package manager, which is what isAppInstalled and
     * startBankABC consult.
     */
    private void install(String packageName) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        shadowOf(main.getPackageManager()).installPackage(info);
    }

    @Test
    public void savedDataIsReadBackWithItsType() {
        assertTrue(bridge.saveStringData("name", "Li"));
        assertTrue(bridge.saveIntData("age", 30));
        // 1L << 40 is beyond the int range, so this proves a true long round trip.
        assertTrue(bridge.saveLongData("time", 1L << 40));
        assertTrue(bridge.saveFloatData("score", 2.5f));
        assertTrue(bridge.saveBooleanData("vip", true));
        assertEquals("Li", bridge.getStringData("name"));
        assertEquals(30, bridge.getIntData("age"));
        assertEquals(1L << 40, bridge.getLongData("time"));
        assertEquals(2.5f, bridge.getFloatData("score"), 0);
        // A float saved as 2.5 can also be read back as a double; 2.5 is exact in both types, so a
        // zero delta holds.
        assertEquals(2.5, bridge.getDoubleData("score"), 0);
        assertTrue(bridge.getBooleanData("vip"));
    }

    @Test
    public void isAppInstalledAsksThePackageManager() {
        assertFalse(bridge.isAppInstalled("com.example.maps"));
        install("com.example.maps");
        assertTrue(bridge.isAppInstalled("com.example.maps"));
    }

    @Test
    public void getImsiFallsBackToTheDeviceIdWhenTheImsiIsZeros() {
        TelephonyManager telephony = (TelephonyManager) main.getSystemService(Context.TELEPHONY_SERVICE);
        shadowOf(telephony).setDeviceId("860000000000001");
        shadowOf(telephony).setSubscriberId("460001234567890");
        assertEquals("460001234567890", bridge.getImsi());
        // An IMSI of all zeros is treated as missing, and the device id is returned in its place.
        shadowOf(telephony).setSubscriberId("000000000000000");
        assertEquals("860000000000001", bridge.getImsi());
    }

    @Test
    public void versionsComeFromThePackageInfo() {
        // Editing the shadow's own PackageInfo changes what the bridge reads without reinstalling
        // the app.
        PackageInfo info = shadowOf(main.getPackageManager()).getInternalMutablePackageInfo(main.getPackageName());
        info.versionCode = 7;
        info.versionName = "2.3";
        assertEquals(7, bridge.getVersionCode());
        assertEquals("2.3", bridge.getVersionName());
    }

    @Test
    public void startLocationServiceStoresTheLocationItReceives() {
        // Before any fix is received, hasLocation returns null rather than "false".
        assertNull(bridge.hasLocation());
        bridge.startLocationService("5000");
        Intent started = shadowOf(main).getNextStartedService();
        assertEquals(LocationService.class.getName(), started.getComponent().getClassName());
        // The interval comes in as the string "5000" and is stored as a number in a static field
        // of the service.
        assertEquals(5000, LocationService.interval);
        // The service is created and started from the intent the bridge sent, as the system would
        // do.
        Robolectric.buildService(LocationService.class, started).create().startCommand(0, 1);
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(30.5);
        location.setLongitude(114.25);
        shadowOf((LocationManager) main.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(location);
        // Idling the main looper runs the posted location callbacks before the stored values are
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        // Coordinates are returned as strings, e.g. 30.5 comes back as "30.5".
        assertEquals("30.5", bridge.getLocationLatitude());
        assertEquals("114.25", bridge.getLocationLongitude());
        assertEquals("true", bridge.hasLocation());
    }

    @Test
    public void speakingHandsTheTextToTextToSpeech() {
        bridge.speaking("你好");
        assertEquals("你好", shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getLastSpokenText());
    }

    @Test
    public void startBankAbcLaunchesThePaymentAppOnlyOnceInstalled() {
        // With the payment app absent, the call returns false and starts no activity.
        assertFalse(bridge.startBankABC("{\"amount\":1}"));
        assertNull(shadowOf(main).getNextStartedActivity());
        install(com.bank.pay.BankAppLauncher.PACKAGE);
        assertTrue(bridge.startBankABC("{\"amount\":1}"));
        Intent pay = shadowOf(main).getNextStartedActivity();
        assertEquals(com.bank.pay.BankAppLauncher.PACKAGE, pay.getPackage());
    }

    @Test
    public void showToastShowsTheMessageLongUnlessDurationIsZero() {
        // A duration of 1 shows the toast long and 0 shows it short.
        bridge.showToast("saved", 1);
        assertEquals("saved", ShadowToast.getTextOfLatestToast());
        assertEquals(Toast.LENGTH_LONG, ShadowToast.getLatestToast().getDuration());
        bridge.showToast("saved", 0);
        assertEquals(Toast.LENGTH_SHORT, ShadowToast.getLatestToast().getDuration());
    }
}
