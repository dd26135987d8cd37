/*
 * Replaces WebView's built-in alert, confirm and prompt boxes with AlertDialogs titled "提示". Each
 * pending result is answered through the small listener classes in this package. Every handler
 * returns true to tell WebView the dialog is handled here, so the page's script waits until a
 * listener calls confirm or cancel. OK buttons confirm and then cancel the dialog. Listeners
 * attached with setOnCancelListener cancel the result.
 */
package cn.ixnomex.sxczapp.web;

import android.app.AlertDialog;
import android.os.Message;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.EditText;

public final class JsDialogChromeClient extends WebChromeClient {
    @Override
    public final boolean onJsAlert(WebView webView, String url, String message, JsResult result) {
        AlertDialog alertDialog = new AlertDialog.Builder(webView.getContext()).setTitle("提示").setMessage(message).setPositiveButton("确定", new AlertOkListener(this, result)).create();
alertDialog.setOnCancelListener(new AlertCancelListener(this, result));
alertDialog.show();
        return true;
    }

    @Override
    public final boolean onJsConfirm(WebView webView, String url, String message, JsResult result) {
        AlertDialog alertDialog = new AlertDialog.Builder(webView.getContext()).setTitle("提示").setMessage(message).setPositiveButton("确定", new ConfirmOkListener(this, result)).setNegativeButton("取消", new ConfirmCancelButtonListener(this)).create();
alertDialog.setOnCancelListener(new ConfirmCancelListener(this, result));
alertDialog.show();
        return true;
    }

    @Override
    public final boolean onJsPrompt(WebView webView, String url, String message, String defaultValue, JsPromptResult result) {
        // The field starts with the page's default value. PromptOkListener reads it only on click,
        // so the page receives whatever text is there then.
        EditText input = new EditText(webView.getContext());
        input.setText(defaultValue);
        AlertDialog alertDialog = new AlertDialog.Builder(webView.getContext()).setTitle("提示").setMessage(message).setView(input).setPositiveButton("确定", new PromptOkListener(this, result, input)).create();
alertDialog.setOnCancelListener(new PromptCancelListener(this, result));
alertDialog.show();
        return true;
    }

    @Override
    public final boolean onCreateWindow(WebView view, boolean isDialog,
                                        boolean isUserGesture, Message resultMsg) {
// Defers to WebChromeClient, whose default returns false and opens no new window.
return super.onCreateWindow(view, isDialog, isUserGesture, resultMsg);
}
}
