/*
 * On the prompt's OK button, confirms the JsPromptResult with the EditText's current text and then
 * closes the dialog. prompt() returns that string, which is empty if the field was cleared.
 */
package cn.ixnomex.sxczapp.web;

import android.content.DialogInterface;
import android.webkit.JsPromptResult;
import android.widget.EditText;

final class PromptOkListener implements DialogInterface.OnClickListener {
    final JsDialogChromeClient owner;
    private final JsPromptResult result;
    /**
     * The same EditText that JsDialogChromeClient placed in the dialog. It is read only when OK is
     * clicked.
     */
    private final EditText input;

    PromptOkListener(JsDialogChromeClient owner, JsPromptResult result, EditText input) {
        this.owner = owner;
        this.result = result;
        this.input = input;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        this.result.confirm(this.input.getText().toString());
        dialog.cancel();
    }
}
