package cn.ixnomex.sxczapp.activity;

import android.app.Activity;
import android.os.Bundle;

import cn.ixnomex.sxczapp.bean.JavaScriptObject;

/** A page opened by the bridge's openUrl ("url" and "title" extras); the payment app returns here too. */
public class WebViewActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String title = getIntent().getStringExtra("title");
        if (title != null) {
            setTitle(title);
        }
        setContentView(MainActivity.createWebView(this, new JavaScriptObject(this)));
    }
}
