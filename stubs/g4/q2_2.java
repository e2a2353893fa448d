// Stand-in for one of the mobile-ads SDK's background initialization tasks (shrunk name
// g4.q2_2): runs c(ctx) of the g4.s2_2 it was made for.
package g4;

import android.content.Context;

public final class q2_2 implements Runnable {
    private final s2_2 manager;
    private final Context context;

    public q2_2(s2_2 manager, Context context) {
        this.manager = manager;
        this.context = context;
    }

    @Override
    public void run() {
        manager.c(context);
    }
}
