package app.gesture;

import android.accessibilityservice.AccessibilityService;
import android.accessibilityservice.GestureDescription;
import android.os.Handler;
import android.os.SystemClock;
import android.util.Log;

import app.overlay.compat.CompatView;

import java.util.ArrayDeque;
import java.util.Queue;

/**
 * Class to dispatch gestures
 */
public class GestureDispatcher {

    /**
     * Log tag shared with GestureCallback.
     */
    public static final String TAG = "g";
    /**
     * Created with no explicit Looper, so it binds to the thread constructing the dispatcher.
     */
    public final Handler handler = new Handler();
    public final AccessibilityService service;
    /** Token for the callbacks posted to {@link #handler} */
    public final Object lock = this;
    public final CompatView strategy;
    /**
     * Steps after the current gesture, consumed from the front; cleared by reset().
     */
    public Queue<GestureStep> pending = new ArrayDeque<>();
    public boolean gestureInProgress;
    /**
     * Checked only between steps and on cancellation, then cleared by reset().
     */
    public boolean cancelRequested; // gets set if cancel has been requested
    public GestureDispatcher.GestureListener listener;
    public final boolean retryEnabled;

    public final AccessibilityService.GestureResultCallback gestureCallback;
    public final RetryPolicy retryPolicy;

    /**
     * Constructor of the {@link GestureDispatcher}
     * @param service see {@link #service}
     * @param retry see {@link #retryEnabled}
     */
    public GestureDispatcher(AccessibilityService service, boolean retry) {
        this.service = service;
        this.retryEnabled = retry;
        // strategy is always null from this constructor.
        this.strategy = null;
        this.gestureCallback = new GestureCallback(this);
        // Shares this dispatcher's handler, so retries run on the same thread as queue steps.
        this.retryPolicy = new RetryPolicy(handler);
    }

    /**
     * Re-submits a gesture, as scheduled by the retry handling
     * @param dispatcher the {@link GestureDispatcher} dispatcher
     * @param description the description of the gesture which was cancelled.
     */
    public static void dispatchFromRetry(GestureDispatcher dispatcher, GestureDescription description) {
        dispatcher.submitGesture(description);
    }

    /**
     * Tries to send a new gesture, handle any errors, advance the queue
     * correspondingly
     *
     * @param gesture the next {@link GestureDescription}
     */
    public final void submitGesture(GestureDescription gesture) {
        try {
            // A false return is turned into an exception so both failure kinds share one cleanup
            // path.
            boolean dispatchStatus = service.dispatchGesture(gesture, gestureCallback, null);
            if (!dispatchStatus) {
                throw new DispatchException(null);
            }
        } catch (DispatchException | NullPointerException exception) {
            Log.e(GestureDispatcher.TAG, "doSubmitGesture: cannot dispatch gesture: "
                    + exception);
            reset();
            if (listener != null) {
                listener.onFinished(false);
            }
        }
    }

    /**
     * Submits directly without touching the queue or gestureInProgress.
     */
    public void dispatch(GestureDescription gesture) {
        submitGesture(gesture);
    }

    /**
     * Process next step in {@link #pending} operations
     */
    public final void processNextGesture() {
        // Guards against a stale delayed callback running after reset().
        if (!gestureInProgress) {
            Log.e(TAG, "processNextGesture: called but without on-going gesture");
            return;
        }
        if (pending.isEmpty()) {
            reset();
            if (listener != null) {
                listener.onQueueEmpty();
            }
        } else {
            if (cancelRequested) {
                reset();
                if (listener != null) {
                    listener.onFinished(false);
                }
            } else {
                // fetch next step
                final GestureStep step = pending.remove();
                // check if delay is requested
                final boolean wait = (step.gesture == null);
                // The pause is scheduled, not blocked; the next step runs from the handler.
                if (wait) {
                    Runnable r = this::processNextGesture;
                    handler.postAtTime(r, lock, SystemClock.uptimeMillis() + step.delay);
                } else { // a new gesture pending
                    submitGesture(step.gesture);
                }
            }
        }
    }

    /**
     * Cleans up the status of the class
     */
    public final void reset() {
        // Pending steps and both sets of posted callbacks are dropped, so no delayed step or retry
        // survives a reset.
        pending.clear();
        retryPolicy.reset();
        handler.removeCallbacksAndMessages(lock);
        gestureInProgress = false;
        cancelRequested = false;
    }


    /**
     * Callback for the gesture dispatch chain, informing
     * that the gesture pending operations have ended
     */
    public interface GestureListener {
        /**
         * Called when the gesture queue has been exhausted
         */
        void onQueueEmpty();

        /**
         * Called when the gesture processing stopped before the queue was exhausted
         *
         * @param cancelled false when stopped on a cancel request or after a dispatch failure
         */
        void onFinished(boolean cancelled);
    }

    /**
     * If system dispatchGesture() returns false
     */
    public static class DispatchException extends RuntimeException {
        /**
         * The callback argument is ignored and no message is kept.
         */
        public DispatchException(GestureCallback callback) {

        }
    }

}
