// Stand-in for the mobile-ads SDK's internal utilities (shrunk name i4.s1_2): n starts an
// activity intent.
package i4;

import android.content.Context;
import android.content.Intent;

public class s1_2 {

    /** Starts intent from context. */
    public static void n(Context context, Intent intent) {
        context.startActivity(intent);
    }
}
