/*
 * Robolectric tests of how MainActivity's chrome client turns the page's alert, confirm and prompt
 * into native dialogs. Each test passes the client a JsPromptResult whose receiver records its
 * first completion, then presses a dialog button. click reports the outcome as "confirm <text>",
 * "cancel" or "open".
 */
package cn.ixnomex.sxczapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.JsPromptResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.EditText;

import cn.ixnomex.sxczapp.activity.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowJsResult;

import java.util.IdentityHashMap;
import java.util.Map;

/** The page's alert, confirm and prompt, as the WebView hands them to MainActivity's chrome client. */
@RunWith(RobolectricTestRunner.class)
public class JsDialogTest {
    private WebView webView;
    private WebChromeClient client;
    /** The text each result was confirmed with (the WebView takes a result's first completion). */
    private final Map<JsPromptResult, String> confirmed = new IdentityHashMap<>();

    @Before
    public void start() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The WebView is the first child of the activity's content view.
        webView = (WebView) ((ViewGroup) main.findViewById(android.R.id.content)).getChildAt(0);
        client = shadowOf(webView).getWebChromeClient();
    }

    private JsPromptResult result() {
        // The receiver records "confirm " plus the entered text; putIfAbsent keeps only the first
        // completion, and alert or confirm give "confirm null" because they carry no text.
        return new JsPromptResult(r -> confirmed.putIfAbsent((JsPromptResult) r, "confirm " + ((JsPromptResult) r).getStringResult()));
    }

    /** Clicks a button of the dialog shown last and tells how the result ended (Robolectric's cancel only marks it). */
    private String click(int button, JsPromptResult result) {
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        // Idling the main looper runs the work the click posted before the outcome is read.
        shadowOf(Looper.getMainLooper()).idle();
        // Without a recorded confirm, the shadow's cancel flag decides between "cancel" and
        // "open".
        return confirmed.getOrDefault(result, ((ShadowJsResult) Shadow.extract(result)).wasCancelled() ? "cancel" : "open");
    }

    @Test
    public void alertShowsTheMessageAndOkConfirms() {
        JsPromptResult result = result();
        // Returning true tells the WebView that the client shows the dialog itself.
        assertTrue(client.onJsAlert(webView, "http://127.0.0.1/", "saved", result));
        assertEquals("saved", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertEquals("confirm null", click(AlertDialog.BUTTON_POSITIVE, result));
    }

    @Test
    public void confirmOkConfirmsAndCancelCancels() {
        JsPromptResult ok = result();
        client.onJsConfirm(webView, "http://127.0.0.1/", "delete?", ok);
        assertEquals("confirm null", click(AlertDialog.BUTTON_POSITIVE, ok));
        JsPromptResult cancel = result();
        client.onJsConfirm(webView, "http://127.0.0.1/", "delete?", cancel);
        assertEquals("cancel", click(AlertDialog.BUTTON_NEGATIVE, cancel));
    }

    @Test
    public void promptOffersTheDefaultAndReturnsTheEnteredText() {
        JsPromptResult result = result();
        client.onJsPrompt(webView, "http://127.0.0.1/", "name?", "guest", result);
        // The prompt dialog's custom view is an EditText already filled with the page's default
        // value.
        EditText input = (EditText) shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView();
        assertEquals("guest", input.getText().toString());
        // The edited text, not the default, is what the confirmation carries back.
        input.setText("Li Lei");
        assertEquals("confirm Li Lei", click(AlertDialog.BUTTON_POSITIVE, result));
    }
}
