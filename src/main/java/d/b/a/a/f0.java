/*
 * Thread factory that wraps the default factory from Executors and renames each thread it makes
 * with a fixed prefix and a running number.
 */
package d.b.a.a;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class f0 implements ThreadFactory {
    public final ThreadFactory a = Executors.defaultThreadFactory();
    public final AtomicInteger b = new AtomicInteger(1);

    @Override
    public final Thread newThread(Runnable runnable) {
        Thread thread = a.newThread(runnable);
        // getAndIncrement is atomic and starts at 1, so threads made concurrently still get
        // distinct numbers 1, 2, 3 and so on.
        int threadNumber = b.getAndIncrement();
        thread.setName(new StringBuilder(30).append("PlayBillingLibrary-").append(threadNumber).toString());
        return thread;
    }
}
