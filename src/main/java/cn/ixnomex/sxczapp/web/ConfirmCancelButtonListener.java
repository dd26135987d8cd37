/*
 * Handles the confirm dialog's cancel button only by cancelling the dialog. That fires
 * ConfirmCancelListener, which then answers the JsResult.
 */
package cn.ixnomex.sxczapp.web;

import android.content.DialogInterface;

final class ConfirmCancelButtonListener implements DialogInterface.OnClickListener {
    final JsDialogChromeClient owner;

    ConfirmCancelButtonListener(JsDialogChromeClient owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
