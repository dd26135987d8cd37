/*
 * Receives the speech engine's setup result for a JavaScriptObject. onInit does nothing with the
 * code.
 */
package cn.ixnomex.sxczapp.bean;

import com.iflytek.cloud.InitListener;

final class TtsInitListener implements InitListener {
    final JavaScriptObject javaScriptObject;

    TtsInitListener(JavaScriptObject javaScriptObject) {
        this.javaScriptObject = javaScriptObject;
    }

    @Override
    public void onInit(int code) {
    }
}
