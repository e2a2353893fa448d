// Stand-in for the Play Core library's worker thread factory (shrunk name c7.m2_2): a is the
// shared factory OverlayHelper's executors take their threads from.
package c7;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class m2_2 implements ThreadFactory {
    public static final m2_2 a = new m2_2();

    private final AtomicInteger count = new AtomicInteger();

    private m2_2() {
    }

    // Daemon threads, so an executor nobody shuts down does not keep the process alive.
    @Override
    public Thread newThread(Runnable runnable) {
        Thread thread = new Thread(runnable, "play-core-worker-" + count.incrementAndGet());
        thread.setDaemon(true);
        return thread;
    }
}
