/*
 * Shows one page in a WebView built by MainActivity.createWebView, with a new JavaScriptObject
 * bridge of its own, and titles the activity from the "title" extra when it is present. Activity
 * results go to MainActivity.onBridgeResult, so gallery, camera and openUrl results reach this
 * page.
 */
package cn.ixnomex.sxczapp.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;

import cn.ixnomex.sxczapp.bean.JavaScriptObject;

/** A page opened by the bridge's openUrl ("url" and "title" extras); the payment app returns here too. */
public class WebViewActivity extends Activity {
    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String title = getIntent().getStringExtra("title");
        if (title != null) {
            setTitle(title);
        }
        // createWebView reads this activity's own "url" extra and loads the home page when it is
        // absent.
        webView = MainActivity.createWebView(this, new JavaScriptObject(this));
        setContentView(webView);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        MainActivity.onBridgeResult(webView, requestCode, resultCode, data);
    }
}
