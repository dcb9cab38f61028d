// Stand-in for the Google Mobile Ads SDK (not served here): the error of a failed load; every load here ends in "no fill".
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;
import java.util.function.Consumer;

public class LoadAdError extends AdError {
    public static final int ERROR_CODE_NO_FILL = 3;

    public LoadAdError(int code, String message) { super(code, message); }

    /** Hands a "no fill" error to the failure callback on the main thread. */
    public static void postNoFill(Consumer<LoadAdError> onFailure) {
        new Handler(Looper.getMainLooper()).post(() -> onFailure.accept(new LoadAdError(ERROR_CODE_NO_FILL, "No fill.")));
    }
}
