package cn.ixnomex.sxczapp.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.ixnomex.sxczapp.R;
import cn.ixnomex.sxczapp.bean.JavaScriptObject;
import cn.ixnomex.sxczapp.util.Downloader;
import cn.ixnomex.sxczapp.web.JsDialogChromeClient;

import org.json.JSONObject;

import java.io.File;
import java.io.IOException;

/** The launcher: the page of the "url" extra, else the home page, in a WebView with the bridge. */
public class MainActivity extends Activity {
    /** Name under which the pages see the JavaScriptObject bridge. */
    public static final String BRIDGE_NAME = "android";
    /** Sent by the bridge's updateApp with the extras "type" and "url". */
    public static final String UPDATE_ACTION = "cn.ixnomex.android.etc.service.update";
    /** Below API 33 the update receiver takes only senders that hold this signature permission. */
    public static final String UPDATE_PERMISSION = "cn.ixnomex.sxczapp.permission.UPDATE";

    private WebView webView;
    private JavaScriptObject javaScriptObject;

    private final BroadcastReceiver updateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            final String url = intent.getStringExtra("url");
            new Thread(() -> {
                try {
                    File apk = Downloader.download(getApplicationContext(), url);
                    runOnUiThread(() -> javaScriptObject.installApk(apk.getAbsolutePath()));
                } catch (IOException e) {
                    Log.w("MainActivity", "update download failed: " + url, e);
                }
            }).start();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        javaScriptObject = new JavaScriptObject(this);
        webView = createWebView(this, javaScriptObject);
        setContentView(webView);
        IntentFilter filter = new IntentFilter(UPDATE_ACTION);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(updateReceiver, filter, RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(updateReceiver, filter, UPDATE_PERMISSION, null);
        }
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(updateReceiver);
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        onBridgeResult(webView, requestCode, resultCode, data);
    }

    /** Results of the bridge's jobs, for each activity that registers it. Request codes: 1 a page opened by openUrl, 2 the gallery, 3 the camera. */
    static void onBridgeResult(WebView webView, int requestCode, int resultCode, Intent data) {
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == 1) {
            webView.reload();
        } else if (requestCode == 2 && data != null) {
            onPicture(webView, data.getData());
        } else if (requestCode == 3) {
            onPicture(webView, Uri.fromFile(new File(JavaScriptObject.fileFullName)));
        }
    }

    /** Hands the picture taken or picked to the page's onPaizhao(uri), a callback name chosen here (no file names one). */
    private static void onPicture(WebView webView, Uri uri) {
        webView.evaluateJavascript("onPaizhao(" + JSONObject.quote(String.valueOf(uri)) + ")", null);
    }

    static WebView createWebView(Activity activity, JavaScriptObject javaScriptObject) {
        WebView webView = new WebView(activity);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new JsDialogChromeClient());
        webView.addJavascriptInterface(javaScriptObject, BRIDGE_NAME);
        String url = activity.getIntent().getStringExtra("url");
        webView.loadUrl(url != null ? url : activity.getString(R.string.home_url));
        return webView;
    }
}
