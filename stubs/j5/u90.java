// Stand-in for the mobile-ads SDK's background executors (shrunk name j5.u90): each task runs
// on a fresh thread that ends with it.
package j5;

import java.util.concurrent.Executor;

public final class u90 {
    public static final Executor a = new Executor() {
        @Override
        public void execute(Runnable command) {
            new Thread(command, "ads-init").start();
        }
    };
    public static final Executor b = a;

    private u90() {
    }
}
