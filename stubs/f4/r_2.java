// Stand-in for the mobile-ads SDK's internal service registry (shrunk name f4.r_2): A is the
// one registry; a opens overlay launch infos, c is the utilities. The launcher's type is named
// here; its shrunk name is not used by the code.
package f4;

import android.content.Context;
import android.content.Intent;

import h4.h_2;
import h4.q_2;

import i4.s1_2;

public final class r_2 {
    public static final r_2 A = new r_2();

    public final Launcher a = new Launcher();
    public final s1_2 c = new s1_2();

    private r_2() {
    }

    public static final class Launcher {

        /**
         * Opens intent (normally info.q) from context and returns true, or returns false when
         * there is no intent. listener is accepted and not called by this stand-in.
         */
        public boolean b(Context context, h_2 info, q_2 listener, Intent intent) {
            if (intent == null) {
                return false;
            }
            s1_2.n(context, intent);
            return true;
        }
    }
}
