/*
 * Cancels the alert's pending JsResult when its dialog is cancelled, for example by the back key.
 * This lets the page's alert() call return.
 */
package cn.ixnomex.sxczapp.web;

import android.content.DialogInterface;
import android.webkit.JsResult;

final class AlertCancelListener implements DialogInterface.OnCancelListener {
    final JsDialogChromeClient owner;
    private final JsResult result;

    AlertCancelListener(JsDialogChromeClient owner, JsResult result) {
        this.owner = owner;
        this.result = result;
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        this.result.cancel();
    }
}
