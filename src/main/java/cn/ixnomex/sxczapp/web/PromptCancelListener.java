/*
 * Cancels the pending JsPromptResult when the prompt dialog is cancelled, so the page's prompt()
 * call returns null.
 */
package cn.ixnomex.sxczapp.web;

import android.content.DialogInterface;
import android.webkit.JsPromptResult;

final class PromptCancelListener implements DialogInterface.OnCancelListener {
    final JsDialogChromeClient owner;
    private final JsPromptResult result;

    PromptCancelListener(JsDialogChromeClient owner, JsPromptResult result) {
        this.owner = owner;
        this.result = result;
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        this.result.cancel();
    }
}
