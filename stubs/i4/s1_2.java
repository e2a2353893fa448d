// Stand-in for the mobile-ads SDK's internal utilities (shrunk name i4.s1_2): n starts an
// activity intent.
package i4;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class s1_2 {

    /**
     * Starts intent from context. When no installed activity handles it (this build has no ad
     * activity), the failure is logged instead of thrown.
     */
    public static void n(Context context, Intent intent) {
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Log.w("Ads", "No activity to open " + intent, e);
        }
    }
}
