/*
 * Counts a trial period down in one-minute steps on an Android Handler, saving the signed
 * remaining time through LicenseStore after every tick, pause and reset so the count survives
 * restarts. remainingMillis holds the time left as of the last tick, and startedAt holds the
 * elapsedRealtime of that tick, or -1 while stopped; getRemaining combines the two into a live
 * value. RemoteLicenseConfig supplies the duration and pushes later changes through setDuration.
 * The tick that brings the count to zero calls the ExpiryListener.
 */
package app.licensing.manager;

import android.os.Handler;
import android.os.SystemClock;

import app.licensing.storage.LicenseStore;
import app.support.RemoteLicenseConfig;

public class CountdownTimer {
        /**
         * Built with the no-argument constructor, so it posts to the Looper of the thread that
         * creates the timer, and every tick runs on that thread.
         */
        public final Handler handler = new Handler();
        public final LicenseStore store;

        public ExpiryListener listener;

        /**
         * A startedAt of -1 is the stopped marker that isRunning tests; any other value is the
         * elapsedRealtime at which the pending tick was posted.
         */
        public long remainingMillis, startedAt = -1;
        public long durationMillis;

        public final RemoteLicenseConfig.LicenseListener timeListener;

        public final Runnable tickTask = new Runnable() {

            @Override
            public void run() {
                // Each tick charges a full 60000 ms even when it was posted with a shorter delay,
                // then clamps at zero. Example with 150000 ms left at start: the ticks leave
                // 90000, then 30000 with the next delay set to 30000, then -30000, which becomes
                // 0, stops the timer and calls onFinished.
                long elapsed = 60000;

                remainingMillis -= elapsed;

                if (0 < remainingMillis) {
                    elapsed = (remainingMillis < 60000)
                            ? remainingMillis : 60000;
                    handler.postDelayed(tickTask, elapsed);
                    // Refreshed to the posting time so that getRemaining measures from this tick.
                    startedAt = SystemClock.elapsedRealtime();
                } else {
                    remainingMillis = 0;
                    startedAt = -1;
                }

                // The final 0 is saved too, so a timer restored at 0 will not start again.
                store.saveRemainingSeconds(remainingMillis);

                if (0 == remainingMillis) {
                    if (null != listener) listener.onFinished();
                }
            }
        };

        /**
         * durationMillis is read before the restore so that a missing or unverifiable stored value
         * falls back to the full trial length. The lambda stays in remoteConfig.listeners, so
         * later config changes reach setDuration.
         */
        public CountdownTimer(LicenseStore store,
                              RemoteLicenseConfig remoteConfig) {
            this.store = store;
            this.durationMillis = remoteConfig.getTrialTimeMs();
            this.timeListener = () -> setDuration(remoteConfig.getTrialTimeMs());
            remoteConfig.listeners.add(this.timeListener);
            // Restore the signed remaining time; -1 when missing or not verifiable
            String stored = store.preferences.getString("remaining_seconds", null);
            long parsed;
            if (stored != null) {
                String verified = store.signer.verifyPayload(stored);
                if (verified != null) {
                    try {
                        parsed = Long.parseLong(verified);
                    } catch (NumberFormatException e) {
                        parsed = -1;
                    }
                } else {
                    parsed = -1;
                }
            } else {
                parsed = -1;
            }
            // A stored 0 is kept rather than replaced, so start() then returns at once.
            this.remainingMillis = parsed;
            if (remainingMillis == -1)
                remainingMillis = durationMillis;
        }

        public long getRemaining() {
            if (!isRunning())
                return remainingMillis;

            // Example: remainingMillis of 90000 with 20000 ms since the last tick gives 70000; max
            // keeps a late tick from showing a negative value.
            long elapsed = SystemClock.elapsedRealtime() - startedAt;

            return Math.max(0, remainingMillis - elapsed);
        }

        public boolean isRunning() {
            return -1 != startedAt;
        }

        public void pause() {
            if(!isRunning())
                return;

            // The pending tick is removed first so it cannot charge another minute after the value
            // is frozen.
            handler.removeCallbacks(tickTask);
            remainingMillis = getRemaining();
            startedAt = -1;
            store.saveRemainingSeconds(remainingMillis);
        }

        /**
         * A negative duration throws before anything changes. When running, pause subtracts the
         * time since the last tick from the new full value and saves it, then start posts a fresh
         * tick against that value.
         */
        public void reset() {
            if (0 > durationMillis) {
                throw new IllegalArgumentException();
            } else {
                remainingMillis = durationMillis;
            }
            if (isRunning()) {
                pause();
                start();
            } else {
                store.saveRemainingSeconds(remainingMillis);
            }
        }

        public void start() {
            long elapsed;
            // When already running or at zero nothing is posted, so a finished timer needs reset
            // before it can start again.
            if ((isRunning()) || 0 == remainingMillis) return;
            // The first delay is a full minute, or the whole remainder when less is left; for
            // example, 30000 left posts a tick in 30000 ms.
            elapsed = remainingMillis >= 60000
                    ? 60000 : remainingMillis;
            handler.postDelayed(tickTask, elapsed);
            startedAt = SystemClock.elapsedRealtime();
        }

        /**
         * Negative values throw and an unchanged value does nothing. While running, a duration
         * longer than the time left restarts the count from it, and a shorter one is only stored
         * while the current count goes on: with 90000 left, 120000 restarts at 120000 and 60000
         * leaves 90000 counting. While stopped, the new duration replaces the remaining time at
         * once.
         */
        public void setDuration(long durationMillis) {
            if (0 <= durationMillis) {
                if (durationMillis != this.durationMillis) {
                    if (isRunning()) {
                        if (durationMillis > getRemaining()) {
                            this.durationMillis = durationMillis;
                            reset();
                        } else {
                            this.durationMillis = durationMillis;
                        }
                    } else {
                        this.durationMillis = durationMillis;
                        reset();
                    }
                }
            } else {
                throw new IllegalArgumentException();
            }
        }

        /**
         * Called on the Handler's thread, from the tick that brings the count to zero.
         */
        public interface ExpiryListener {
            void onFinished();
        }
    }
