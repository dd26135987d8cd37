/*
 * Stand-in for the vendor speech SDK's synthesizer (the SDK is not on Maven Central): it hands the
 * text on to Android's own TextToSpeech engine and passes that engine's init status to the listener.
 */
package com.iflytek.cloud;

import android.content.Context;
import android.speech.tts.TextToSpeech;

public class SpeechSynthesizer {
    private final TextToSpeech textToSpeech;

    private SpeechSynthesizer(Context context, final InitListener listener) {
        textToSpeech = new TextToSpeech(context, status -> {
            if (listener != null) {
                listener.onInit(status);
            }
        });
    }

    public static SpeechSynthesizer createSynthesizer(Context context, InitListener listener) {
        return new SpeechSynthesizer(context, listener);
    }

    /** Reads text aloud, replacing what is being read; returns TextToSpeech's status code. */
    public int startSpeaking(String text) {
        return textToSpeech.speak(text, TextToSpeech.QUEUE_FLUSH, null, "sxczapp");
    }
}
