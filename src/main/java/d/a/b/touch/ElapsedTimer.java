package d.a.b.touch;

/**
 * Measures how far a span of time has run, from startTime (System.currentTimeMillis) over
 * duration milliseconds.
 */
public class ElapsedTimer {
    /**
     * Stays 0 until set, so a timer that was never started counts from the epoch and reads as
     * expired.
     */
    public long startTime;
    public long duration;

    public ElapsedTimer(long duration) {
        this.duration = duration;
    }

    public boolean isExpired() {
        return System.currentTimeMillis() - startTime >= duration;
    }

    /**
     * Percentage of the duration gone by, 0 to 100.
     */
    public int getProgress() {
        // A zero or negative duration counts as complete, which also avoids dividing by zero.
        if (duration <= 0) {
            return 100;
        }
        // For example, 250 ms into 1000 ms gives 25. A clock set backwards clamps to 0.
        long progress = (System.currentTimeMillis() - startTime) * 100 / duration;
        return (int) Math.max(0, Math.min(100, progress));
    }
}
