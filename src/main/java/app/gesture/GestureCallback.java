/*
 * Receives the system's result for each gesture that GestureDispatcher submits and drives the
 * dispatcher's queue from it, reading and changing the dispatcher's public fields directly. On
 * completion it clears the retry state, then takes the next GestureStep, either scheduling a
 * delayed processNextGesture for a pause or submitting the next gesture. On cancellation it either
 * ends the run or schedules a resubmission of the same gesture. Each listener call here follows
 * dispatcher.reset().
 */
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
    public final GestureDispatcher dispatcher;

    public GestureCallback(GestureDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }

    /**
     * Called when the gesture has been completed. Processing of the next {@link GestureStep} will
     * occur, if any
     *
     * @param description the description of the gesture which completed.
     */
    @Override
    public void onCompleted(GestureDescription description) {
        super.onCompleted(description);

        Log.i(GestureDispatcher.TAG, "gesture completed");

        // Clears the count and removes any pending retry, so the five-retry limit applies to each
        // gesture, not to the whole run.
        dispatcher.retryPolicy.reset();

        // Without this guard, a completion arriving after reset() would find the cleared queue
        // empty and report a spurious onQueueEmpty.
        if (!dispatcher.gestureInProgress) {
            Log.e(GestureDispatcher.TAG, "processNextGesture: called but without on-going gesture");
            return;
        }
        // Same branching as GestureDispatcher.processNextGesture, kept inline; an empty queue
        // means the finished gesture was the last step.
        if (dispatcher.pending.isEmpty()) {
            dispatcher.reset();
            if (dispatcher.listener != null) {
                dispatcher.listener.onQueueEmpty();
            }
        } else {
            // A cancel request takes effect only between steps; the remaining queue is dropped.
            if (dispatcher.cancelRequested) {
                dispatcher.reset();
                if (dispatcher.listener != null) {
                    dispatcher.listener.onFinished(false);
                }
            } else {
                // fetch next step
                final GestureStep step = dispatcher.pending.remove();
                // check if delay is requested
                final boolean wait = (step.gesture == null);
                // For a pause step with delay 300 posted at uptime 10000, processNextGesture runs
                // at 10300; the lock token lets reset() remove it.
                if (wait) {
                    Runnable r = () -> dispatcher.processNextGesture();
                    dispatcher.handler.postAtTime(r, dispatcher.lock, SystemClock.uptimeMillis() + step.delay);
                } else { // a new gesture pending
                    // The new gesture's result comes back to this same callback, which continues
                    // the chain.
                    dispatcher.submitGesture(step.gesture);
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
        super.onCancelled(description);

        Log.i(GestureDispatcher.TAG, "gesture cancelled");

        // A late cancellation after reset() is ignored, so the listener is not notified twice.
        if (!dispatcher.gestureInProgress) {
            return;
        }

        final boolean noRetries = dispatcher.cancelRequested
                || !dispatcher.retryEnabled;

        if (noRetries) {
            Log.i(GestureDispatcher.TAG, "no retries");
            // Captured first because reset() clears cancelRequested.
            final boolean wasCancelRequested = dispatcher.cancelRequested;
            dispatcher.reset();
            if (dispatcher.listener != null) {
                // Reports true for a system cancellation and false for a requested one.
                dispatcher.listener.onFinished(!wasCancelRequested);
            }
        } else {
            final Runnable r = () -> GestureDispatcher.dispatchFromRetry(dispatcher, description);
            // retry at most 5 times, within 4 seconds of the first retry
            final RetryPolicy policy = dispatcher.retryPolicy;
            // The four-second window starts at the first retry of this gesture, not at the
            // original dispatch.
            if (policy.retryCount == 0) {
                policy.firstRetryTime = SystemClock.uptimeMillis();
            }
            policy.retryCount++;
            boolean retryScheduled = false;
            // The first five cancellations raise retryCount from 1 to 5 and are retried; the sixth
            // makes it 6 and gives up.
            if (policy.retryCount > 5) {
                Log.w("h", "gesture cancelled: max retry count exceeded");
                policy.reset();
            } else if (SystemClock.uptimeMillis() > policy.firstRetryTime + 4000L) {
                Log.w("h", "gesture cancelled: retry time timeout");
                policy.reset();
            } else {
                Log.w("h", "gesture cancelled: retrying after 150");
                // Posted with the policy's own token, so RetryPolicy.reset(), which
                // dispatcher.reset() also calls, removes a pending retry; the queued steps are
                // kept meanwhile.
                policy.handler.postAtTime(r, policy.lock, SystemClock.uptimeMillis() + 150L);
                retryScheduled = true;
            }
            // Running out of retries ends the whole run and drops any queued steps.
            if (!retryScheduled) {
                Log.e(GestureDispatcher.TAG, "no more retries. forget gesture.");
                dispatcher.reset();
                if (dispatcher.listener != null) {
                    // Reported as a system cancellation (true), unlike a dispatch failure in
                    // submitGesture, which reports false.
                    dispatcher.listener.onFinished(true);
                }
            } else {
                Log.i(GestureDispatcher.TAG, "retry gesture");
            }
        }
    }
}
