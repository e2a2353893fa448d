// Stand-in for the mobile-ads SDK's feature flags (shrunk name j5.nr): p8, the flag that lets
// initialization leave the calling thread, off. b(ctx) would load overrides; there are none.
package j5;

import android.content.Context;

public final class nr {
    public static final nr p8 = new nr(Boolean.FALSE);

    /** The flag's default value. */
    public final Object a;

    private nr(Object defaultValue) {
        this.a = defaultValue;
    }

    /** Loads flag overrides for context: none in this build. */
    public static void b(Context context) {
    }
}
