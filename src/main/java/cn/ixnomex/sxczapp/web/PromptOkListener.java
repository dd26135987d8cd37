package cn.ixnomex.sxczapp.web;

import android.content.DialogInterface;
import android.webkit.JsPromptResult;

final class PromptOkListener implements DialogInterface.OnClickListener {
    final JsDialogChromeClient owner;
    private final JsPromptResult result;

    PromptOkListener(JsDialogChromeClient owner, JsPromptResult result) {
        this.owner = owner;
        this.result = result;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        this.result.confirm();
        dialog.cancel();
    }
}
