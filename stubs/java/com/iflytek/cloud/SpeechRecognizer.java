// Stand-in for the iFlytek MSC speech recognizer: the speech service is absent here, so creating a recognizer reports error 20001 (no network) to its InitListener and listening fails with the same code.
package com.iflytek.cloud;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class SpeechRecognizer {

    private static final int ERROR_NO_NETWORK = 20001;

    private SpeechRecognizer() {
    }

    public static SpeechRecognizer createRecognizer(Context context, InitListener listener) {
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(() -> listener.onInit(ERROR_NO_NETWORK));
        }
        return new SpeechRecognizer();
    }

    public boolean setParameter(String key, String value) {
        return true;
    }

    public int startListening(RecognizerListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onError(new SpeechError(ERROR_NO_NETWORK)));
        return ERROR_NO_NETWORK;
    }

    public void stopListening() {
    }

    public void cancel() {
    }

    public boolean destroy() {
        return true;
    }
}
