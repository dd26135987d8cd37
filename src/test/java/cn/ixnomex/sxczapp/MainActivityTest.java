/*
 * Robolectric tests of MainActivity's start and of the bridge jobs whose results come back to an
 * activity. Each test builds a fresh MainActivity and takes the bridge it registered on its
 * WebView, reached through the content view. The tests then invoke a bridge call, read the intent
 * it started from the shadow, and hand a result back by hand with receiveResult. Finally they
 * check what the activity did with that result: reloading, evaluating onPaizhao in the page, or
 * starting the installer. The static helpers webView and bridge are shared with the other bridge
 * test classes.
 */
package cn.ixnomex.sxczapp;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PermissionInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.view.ViewGroup;
import android.webkit.WebView;

import cn.ixnomex.sxczapp.activity.MainActivity;
import cn.ixnomex.sxczapp.activity.WebViewActivity;
import cn.ixnomex.sxczapp.bean.JavaScriptObject;

import com.sun.net.httpserver.HttpServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;

/** The start, and the jobs whose results come back to MainActivity. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private MainActivity main;
    private JavaScriptObject bridge;

    @Before
    public void start() throws Exception {
        // FileProvider caches its roots, and each test has other directories.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        // The cache field is private and static, so it must be made accessible and read with a
        // null target.
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        bridge = bridge(main);
    }

    static WebView webView(Activity activity) {
        return (WebView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    /** The object the page sees, as the activity registered it with its WebView. */
    static JavaScriptObject bridge(Activity activity) {
        // The bridge is looked up under the same name MainActivity registers it with.
        return (JavaScriptObject) shadowOf(webView(activity)).getJavascriptInterface(MainActivity.BRIDGE_NAME);
    }

    @Test
    public void startsOnTheHomePageWithTheBridge() {
        String loaded = shadowOf(webView(main)).getLastLoadedUrl();
        System.out.println("MainActivity loaded " + loaded + ", bridge registered as \"" + MainActivity.BRIDGE_NAME + "\"");
        assertEquals(main.getString(R.string.home_url), loaded);
        assertTrue(webView(main).getSettings().getJavaScriptEnabled());
        assertNotNull(bridge);
    }

    @Test
    public void openUrlShowsThePageWhoseRefreshMainReloadsMain() {
        bridge.openUrl("http://127.0.0.1/detail.html", "Detail");
        // The page is started for a result, so its result can come back to main later.
        ShadowActivity.IntentForResult opened = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(WebViewActivity.class.getName(), opened.intent.getComponent().getClassName());
        // The page activity is built from the captured intent, since Robolectric only records
        // started activities.
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, opened.intent).setup().get();
        assertEquals("http://127.0.0.1/detail.html", shadowOf(webView(page)).getLastLoadedUrl());
        assertEquals("Detail", page.getTitle().toString());
        bridge(page).refreshMain();
        bridge(page).finish();
        assertTrue(page.isFinishing());
        // The page's result code is delivered to main by hand; after refreshMain, this makes main
        // reload its WebView exactly once.
        shadowOf(main).receiveResult(opened.intent, shadowOf(page).getResultCode(), null);
        assertEquals(1, shadowOf(webView(main)).getReloadInvocations());
    }

    @Test
    public void showMainActivityOpensMainOnTheGivenUrl() {
        bridge.showMainActivity("http://127.0.0.1/back.html");
        // This start goes through the application context, so its intent is read from the
        // application's shadow.
        Intent intent = shadowOf(main.getApplication()).getNextStartedActivity();
        MainActivity again = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        assertEquals("http://127.0.0.1/back.html", shadowOf(webView(again)).getLastLoadedUrl());
    }

    @Test
    public void paizhaoWithTheCameraHandsThePhotoToThePage() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // "1" opens the camera and "0" the gallery picker, as the next test shows.
        bridge.paizhao("1");
        ShadowActivity.IntentForResult camera = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        // The bridge keeps the photo's target path in a static field.
        File file = new File(JavaScriptObject.fileFullName);
        Uri photo = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals("cn.microvideo.jttoa.fileprovider", photo.getAuthority());
        assertTrue(photo.getPath().endsWith("/DCIM/Camera/" + file.getName()));
        // The write grant lets the camera app write to the FileProvider URI.
        assertTrue((camera.intent.getFlags() & Intent.FLAG_GRANT_WRITE_URI_PERMISSION) != 0);
        assertTrue(file.getParentFile().isDirectory());
        shadowOf(main).receiveResult(camera.intent, Activity.RESULT_OK, null);
        // The evaluated script escapes slashes as "\/", so they are turned back before the
        // comparison; the page is not reloaded.
        assertEquals("onPaizhao(\"" + Uri.fromFile(file) + "\")", shadowOf(webView(main)).getLastEvaluatedJavascript().replace("\\/", "/"));
        assertEquals(0, shadowOf(webView(main)).getReloadInvocations());
    }

    @Test
    public void paizhaoWithTheGalleryHandsThePickedImageToThePage() {
        bridge.paizhao("0");
        ShadowActivity.IntentForResult pick = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        assertEquals("image/*", pick.intent.getType());
        shadowOf(main).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/7")));
        assertEquals("onPaizhao(\"content://media/external/images/media/7\")", shadowOf(webView(main)).getLastEvaluatedJavascript().replace("\\/", "/"));
    }

    @Test
    public void aPageOpenedByOpenUrlGetsItsGalleryResult() {
        bridge.openUrl("http://127.0.0.1/detail.html", "Detail");
        // The page opened by openUrl has its own bridge, and the result of a pick it starts goes
        // back to that page.
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, shadowOf(main).getNextStartedActivityForResult().intent).setup().get();
        bridge(page).paizhao("0");
        ShadowActivity.IntentForResult pick = shadowOf(page).getNextStartedActivityForResult();
        shadowOf(page).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/8")));
        assertEquals("onPaizhao(\"content://media/external/images/media/8\")", shadowOf(webView(page)).getLastEvaluatedJavascript().replace("\\/", "/"));
    }

    @Test
    public void updateAppDownloadsThePackageAndInstallApkHandsItToTheInstaller() throws Exception {
        byte[] body = "apk bytes".getBytes(StandardCharsets.UTF_8);
        // Port 0 lets the system choose a free port, read back for the download URL.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/app.apk", exchange -> {
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        try {
            bridge.updateApp("2", "http://127.0.0.1:" + server.getAddress().getPort() + "/app.apk");
            Intent install = null;
            // The download runs away from the main thread, so the loop idles the main looper every
            // 20 ms, for up to 10 s, until the installer intent appears.
            for (long end = System.currentTimeMillis() + 10000; install == null && System.currentTimeMillis() < end; Thread.sleep(20)) {
                shadowOf(Looper.getMainLooper()).idle();
                install = shadowOf(main).getNextStartedActivity();
            }
            assertEquals(Intent.ACTION_VIEW, install.getAction());
            assertEquals("application/vnd.android.package-archive", install.getType());
            assertEquals("cn.microvideo.jttoa.fileprovider", install.getData().getAuthority());
            assertTrue(install.getData().getPath().endsWith("/update.apk"));
            assertTrue((install.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
            // getMinCode returns the path of the downloaded file, whose bytes must match what the
            // server sent.
            assertArrayEquals(body, Files.readAllBytes(new File(bridge.getMinCode()).toPath()));
        } finally {
            server.stop(0);
        }
    }

    /** Below API 33 a run-time receiver is exported, so only senders signed like this app may reach the update receiver. */
    @Test
    public void belowApi33OnlyThisAppsSignatureReachesTheUpdateReceiver() throws Exception {
        // SDK_INT is set to 32 before a second activity is built, so its receiver registration
        // takes the pre-33 path.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 32);
        Robolectric.buildActivity(MainActivity.class).setup();
        ShadowApplication.Wrapper update = null;
        // The loop keeps the last receiver whose filter has the update action.
        for (ShadowApplication.Wrapper receiver : shadowOf(main.getApplication()).getRegisteredReceivers()) {
            if (receiver.intentFilter.hasAction(MainActivity.UPDATE_ACTION)) {
                update = receiver;
            }
        }
        PermissionInfo permission = main.getPackageManager().getPermissionInfo(update.broadcastPermission, 0);
        assertEquals(PermissionInfo.PROTECTION_SIGNATURE, permission.getProtection());
    }
}
