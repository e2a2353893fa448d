// Stand-in for the mobile-ads SDK's logger (shrunk name j5.ca0): b logs information, h a
// warning and e an error, to the Android log.
package j5;

import android.util.Log;

public final class ca0 {
    private static final String TAG = "Ads";

    private ca0() {
    }

    public static void b(String message) {
        Log.i(TAG, message);
    }

    public static void e(String message, Throwable throwable) {
        Log.e(TAG, message, throwable);
    }

    public static void h(String message, Throwable throwable) {
        Log.w(TAG, message, throwable);
    }
}
