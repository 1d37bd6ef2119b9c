/*
 * Accumulates three lifetime totals in seconds: running, minimized and screen-off time. Each uses
 * a repeating timer whose tick adds its time value divided by 1000, saves the total to AppSettings
 * and buckets it as a user property. StateNotifier callbacks on the second and third flags decide
 * which timer runs, and so do the screen on/off broadcasts that the constructor subscribes to. The
 * totals are seeded from SharedPreferences at construction, so counting continues across restarts.
 */
package app.analytics;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;

import app.core.main.prefs.AppSettings;
import app.state.StateNotifier;
import d.a.b.touch.RepeatingTimer;

public class UsageTimeTracker implements StateNotifier.Listener {
    public final RepeatingTimer runningTimeTracker;
    public long runningTime;
    public final RepeatingTimer minimizedTimeTracker;
    public long minimizedTime;
    public final RepeatingTimer screenOffTimeTracker;
    public long screenOffTime;
    public final AppSettings store;
    public final FirebaseEventLogger analytics;

    public UsageTimeTracker(Context context, AppSettings store, FirebaseEventLogger analytics) {
        StateNotifier notifier = StateNotifier.getInstance();
        if (!notifier.listeners.contains(this)) {
            notifier.listeners.add(this);
        }

        this.store = store;
        this.analytics = analytics;

        // Running time
        runningTime = store.preferences.getLong("total_running_time", 0L);
        // The timer fires every 60,000 ms. A callback time of 60,000 adds 60 seconds, and integer
        // division drops any remainder, so 59,999 adds 59.
        runningTimeTracker = new RepeatingTimer(60 * 1_000, time -> {
            Log.d("g", "mRunningTimeTracker");
            runningTime += time / 1_000;
            this.store.recordRunningTime(runningTime);
            this.analytics.logRunningTime(runningTime);
        });

        // Minimized time
        minimizedTime = store.preferences.getLong("total_minimized_time", 0L);
        minimizedTimeTracker = new RepeatingTimer(60 * 1_000, time -> {
            Log.d("g", "mTotalMinimizedTime");
            minimizedTime += time / 1_000;
            this.store.recordMinimizedTime(minimizedTime);
            this.analytics.logMinimizedTime(minimizedTime);
        });

        // Screen off time
        screenOffTime = store.preferences.getLong("total_screen_off_time", 0L);
        // Screen-off time uses a 15-minute period (900,000 ms), so its total advances in coarser
        // steps than the other two.
        screenOffTimeTracker = new RepeatingTimer(15 * 60 * 1_000, time -> {
            Log.d("g", "mTotalScreenOffTime");
            screenOffTime += time / 1_000;
            this.store.recordScreenOffTime(screenOffTime);
            this.analytics.logScreenOffTime(screenOffTime);
        });

        // Screen off/on intent receiver
        IntentFilter filter = new IntentFilter(Intent.ACTION_SCREEN_ON);
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        // Screen on/off broadcasts have to be registered at runtime. The anonymous receiver
        // forwards them to the static handler with this tracker as host.
        context.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();
                // A broadcast without an action is ignored.
                if (action == null) return;
                if (action.equals(Intent.ACTION_SCREEN_OFF)) {
                    onScreenStateChanged(UsageTimeTracker.this, false);
                } else if (action.equals(Intent.ACTION_SCREEN_ON)) {
                    onScreenStateChanged(UsageTimeTracker.this, true);
                }
            }
        }, filter);
    }

    /**
     * Does nothing unless the second flag is set, so screen events outside that state neither
     * switch timers nor log an event. On screen-on, minimized counting resumes if the third flag
     * is set and running counting otherwise; screen-off pauses both and starts the screen-off
     * timer.
     */
    public static void onScreenStateChanged(UsageTimeTracker host, boolean on) {
        boolean serviceRunning = StateNotifier.getInstance().secondFlag;

        if (!serviceRunning) return;

        if (on) {
            host.screenOffTimeTracker.stop();
            if (StateNotifier.getInstance().thirdFlag) {
                host.minimizedTimeTracker.start();
            } else if (StateNotifier.getInstance().secondFlag) {
                host.runningTimeTracker.start();
            }
        } else {
            host.screenOffTimeTracker.start();
            host.minimizedTimeTracker.stop();
            host.runningTimeTracker.stop();
        }
        Bundle bundle = new Bundle();
        bundle.putBoolean("value", on);
        host.analytics.analytics.logEvent("screen_state_change", bundle);
    }

    @Override
    public void onFirstChanged(boolean connected) {
        // The first flag only produces start/stop events and does not touch any timer.
        if (connected) {
            analytics.analytics.logEvent("start_a11y_service", null);
        } else {
            analytics.analytics.logEvent("stop_a11y_service", null);
        }
    }

    @Override
    public void onThirdChanged(boolean minimized) {
        // seconds stays 0 when minimizing, so "duration" is nonzero only when leaving the
        // minimized state. For example, a stop() result of 125,000 gives 125.
        long seconds = 0L;

        if (minimized) {
            // Start minimized time tracker
            minimizedTimeTracker.start();
            // Stop running/screen off time trackers
            runningTimeTracker.stop();
            screenOffTimeTracker.stop();
        } else {
            // Stop minimized time tracker
            seconds = (int) (minimizedTimeTracker.stop() / 1_000);
            // Running time resumes only while the second flag is set; otherwise no timer runs
            // after un-minimizing.
            if (StateNotifier.getInstance().secondFlag) {
                runningTimeTracker.start();
            }
        }
        Bundle bundle = new Bundle();
        bundle.putBoolean("value", minimized);
        bundle.putLong("duration", seconds);
        analytics.analytics.logEvent("minimize", bundle);
    }

    @Override
    public void onSecondChanged(boolean started) {
        int seconds;
        // Starting switches to running-only counting. Stopping halts all three timers and reports
        // the running stretch in seconds.
        if (started) {
            runningTimeTracker.start();
            minimizedTimeTracker.stop();
            screenOffTimeTracker.stop();

            analytics.analytics.logEvent("start_engine", null);
        } else {
            // The stop() result is divided by 1000 and cast to int, so 3,600,000 becomes a
            // duration of 3600.
            seconds = (int) (runningTimeTracker.stop() / 1_000);
            minimizedTimeTracker.stop();
            screenOffTimeTracker.stop();

            Bundle bundle = new Bundle();
            bundle.putInt("duration", seconds);
            analytics.analytics.logEvent("stop_engine", bundle);
        }
    }

}
