package app.gesture;

import android.accessibilityservice.AccessibilityService;
import android.accessibilityservice.GestureDescription;
import android.os.SystemClock;
import android.util.Log;

/**
 * A {@link android.accessibilityservice.AccessibilityService.GestureResultCallback} to
 * handle gesture cancellation or completion
 */
public class GestureCallback extends AccessibilityService.GestureResultCallback {
    /**
     * Dispatcher whose queue, retry and listener state this callback drives.
     */
    public final GestureDispatcher owner;

    public GestureCallback(GestureDispatcher owner) {
        this.owner = owner;
    }

    /**
     * Called when the gesture has been completed. Processing of the next {@link GestureStep} will
     * occur, if any
     *
     * @param description the description of the gesture which completed.
     */
    @Override
    public void onCompleted(GestureDescription description) {
        // Any completion clears the retry state, so later cancellations start a new retry window.
        super.onCompleted(description);

        final GestureDispatcher service = owner;

        Log.i(GestureDispatcher.TAG, "gesture completed");

        // Reset happens before the in-progress check, so even a stray completion clears retries.
        service.retryPolicy.reset();

        if (!service.gestureInProgress) {
            Log.e(GestureDispatcher.TAG, "processNextGesture: called but without on-going gesture");
            return;
        }
        // An empty queue ends the run normally and notifies onQueueEmpty.
        if (service.pending.isEmpty()) {
            service.reset();
            if (service.listener != null) {
                service.listener.onQueueEmpty();
            }
        } else {
            // A pending cancel is honoured only between steps, never in the middle of a gesture.
            if (service.cancelRequested) {
                service.reset();
                if (service.listener != null) {
                    service.listener.onFinished(false);
                }
            } else {
                // fetch next step
                final GestureStep step = service.pending.remove();
                // check if delay is requested
                final boolean wait = (step.gesture == null);
                // A pause step reschedules queue processing after step.delay ms, tagged with lock
                // so reset() can remove it.
                if (wait) {
                    Runnable r = () -> service.processNextGesture();
                    service.handler.postAtTime(r, service.lock, SystemClock.uptimeMillis() + step.delay);
                } else { // a new gesture pending
                    service.submitGesture(step.gesture);
                }
            }
        }
    }

    /**
     * Called when the gesture was cancelled
     *
     * @param description A description of the gesture that was cancelled.
     */
    @Override
    public void onCancelled(final GestureDescription description) {
        // Cancellations arriving after reset or before any run are ignored.
        super.onCancelled(description);

        Log.i(GestureDispatcher.TAG, "gesture cancelled");

        final GestureDispatcher service = owner;

        if (!service.gestureInProgress) {
            return;
        }

        // A requested cancel always wins over retrying, even when retries are enabled.
        final boolean noRetries = service.cancelRequested
                || !service.retryEnabled;

        if (noRetries) {
            Log.i(GestureDispatcher.TAG, "no retries");
            // Captured before reset(), which clears cancelRequested; a requested cancel reports
            // false and a disabled retry reports true.
            final boolean police = service.cancelRequested;
            service.reset();
            if (service.listener != null) {
                service.listener.onFinished(!police);
            }
        } else {
            final Runnable r = () -> GestureDispatcher.dispatchFromRetry(service, description);
            // retry at most 5 times, within 4 seconds of the first retry
            final RetryPolicy policy = service.retryPolicy;
            // The first retry starts the 4000 ms window; retries after that measure from this
            // time.
            if (policy.retryCount == 0) {
                policy.firstRetryTime = SystemClock.uptimeMillis();
            }
            policy.retryCount++;
            boolean status = false;
            // The sixth cancellation exceeds the limit; e.g. count 6 > 5 drops the gesture.
            if (policy.retryCount > 5) {
                Log.w("h", "gesture cancelled: max retry count exceeded");
                policy.reset();
            } else if (SystemClock.uptimeMillis() > policy.firstRetryTime + 4000L) {
                Log.w("h", "gesture cancelled: retry time timeout");
                policy.reset();
            } else {
                Log.w("h", "gesture cancelled: retrying after 150");
                // Re-dispatches the same description 150 ms later, tagged with the policy's lock
                // so a policy reset removes it.
                policy.handler.postAtTime(r, policy.lock, SystemClock.uptimeMillis() + 150L);
                status = true;
            }
            // Giving up after exhausting retries reports true to the listener, the same as a
            // disabled retry.
            if (!status) {
                Log.e(GestureDispatcher.TAG, "no more retries. forget gesture.");
                service.reset();
                if (service.listener != null) {
                    service.listener.onFinished(true);
                }
            } else {
                Log.i(GestureDispatcher.TAG, "retry gesture");
            }
        }
    }
}
