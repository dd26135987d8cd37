package cn.ixnomex.sxczapp.util;

import android.content.Context;

import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.SpeechSynthesizer;

public final class SpeechHelper {
    public static SpeechSynthesizer createSynthesizer(Context context, InitListener listener) {
        return SpeechSynthesizer.createSynthesizer(context, listener);
    }

    /** Reads text aloud; a synthesizer that could not be created says nothing. */
    public static void speak(SpeechSynthesizer synthesizer, String text) {
        if (synthesizer != null) {
            synthesizer.startSpeaking(text);
        }
    }
}
