package d.a.b.touch;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

/**
 * While started, calls its callback on the main thread once every period with the milliseconds
 * passed since the previous call (or since start).
 */
public class RepeatingTimer {
    public interface Callback {
        void onTick(long elapsedMillis);
    }

    public final Handler handler = new Handler(Looper.getMainLooper());
    public final long periodMillis;
    public final Callback callback;

    /** Start time, -1 while stopped. */
    public long startedAt = -1;
    public long lastTickAt;

    public final Runnable tickTask = new Runnable() {
        @Override
        public void run() {
            long now = SystemClock.elapsedRealtime();
            // This is the actual gap, which can exceed periodMillis when the main thread is busy.
            long elapsed = now - lastTickAt;
            lastTickAt = now;
            // Reposted before the callback runs, so a stop() from inside onTick removes this post
            // and ends the ticks.
            handler.postDelayed(this, periodMillis);
            callback.onTick(elapsed);
        }
    };

    public RepeatingTimer(long periodMillis, Callback callback) {
        this.periodMillis = periodMillis;
        this.callback = callback;
    }

    /** Does nothing when already started. */
    public void start() {
        if (startedAt != -1) return;
        // elapsedRealtime keeps counting through deep sleep and ignores wall-clock changes.
        startedAt = lastTickAt = SystemClock.elapsedRealtime();
        handler.postDelayed(tickTask, periodMillis);
    }

    /**
     * @return milliseconds since start, 0 when not started
     */
    public long stop() {
        if (startedAt == -1) return 0;
        handler.removeCallbacks(tickTask);
        long elapsed = SystemClock.elapsedRealtime() - startedAt;
        startedAt = -1;
        return elapsed;
    }
}
