// Stand-in for the mobile-ads SDK's overlay launch info (shrunk name h4.h_2): q, the intent to
// open, and r, whether to open it from the ad's activity instead of the caller's context.
package h4;

import android.content.Intent;

public class h_2 {
    public final Intent q;
    public final boolean r;

    public h_2(Intent intent, boolean useActivityContext) {
        this.q = intent;
        this.r = useActivityContext;
    }
}
