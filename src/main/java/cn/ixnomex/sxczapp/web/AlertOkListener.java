/*
 * Handles the alert's OK button. It confirms the pending JsResult so alert() returns, then closes
 * the dialog with cancel().
 */
package cn.ixnomex.sxczapp.web;

import android.content.DialogInterface;
import android.webkit.JsResult;

final class AlertOkListener implements DialogInterface.OnClickListener {
    final JsDialogChromeClient owner;
    private final JsResult result;

    AlertOkListener(JsDialogChromeClient owner, JsResult result) {
        this.owner = owner;
        this.result = result;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        this.result.confirm();
        dialog.cancel();
    }
}
