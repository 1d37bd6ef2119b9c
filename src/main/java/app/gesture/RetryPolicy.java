package app.gesture;

import android.os.Handler;

/***
 * Retry policy regulates the automatic behavior of re-submitting
 * a gesture when it has been cancelled
 */
public class RetryPolicy {
    /** Token for the callbacks posted to the handler */
    public final Object lock = this;
    /** Reference to the handler to schedule re-runs of gestures */
    public final Handler handler;
    /** The number of retry attempts */
    public int retryCount = 0;
    /** The timestamp of the first retry request */
    public long firstRetryTime = -1L;

    /**
     * Constructor
     * @param handler the {@link RetryPolicy#handler}
     */
    public RetryPolicy(Handler handler) {
        // Retries post on this handler, which the dispatcher also uses.
        this.handler = handler;
    }

    /**
     * Resets {@link RetryPolicy#retryCount} and
     * {@link RetryPolicy#firstRetryTime}
     */
    public void reset() {
        retryCount = 0;
        // -1 means no retry window has started yet.
        firstRetryTime = -1L;
        // Removes only retries queued under this policy's lock.
        handler.removeCallbacksAndMessages(lock);
    }

}
