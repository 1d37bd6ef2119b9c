/*
 * Gives subclasses an onTick call about every 50 ms from start until stop or onEnd, along with a
 * timer restarted by each start. It also keeps interval in step with the wait-time preference by
 * listening for changes until onEnd unregisters it.
 */
package app.engine.overlay;

import android.content.SharedPreferences;
import android.os.Handler;

import app.core.main.prefs.AppSettings;
import d.a.b.touch.ElapsedTimer;

public abstract class RepeatingTouchHandler implements TouchHandler, SharedPreferences.OnSharedPreferenceChangeListener {

    private static final int LISTENER_DELAY = 50;

    public final Handler handler = new Handler();
    public final PointerOverlay listener;

    public final AppSettings settings;

    /**
     * Holds a 1000 ms duration until start sets its own.
     */
    public final ElapsedTimer timer = new ElapsedTimer(1000L);

    public long interval;

    public RepeatingTouchHandler(PointerOverlay listener,
                                 AppSettings settings) {

        this.listener = listener;
        this.settings = settings;

        this.settings.preferences.registerOnSharedPreferenceChangeListener(this);

        // The preference value is multiplied by 100, so 5 gives 500.
        interval = this.settings.preferences.getInt(settings.waitTimeKey, settings.waitTimeDefault)*100;
    }

    @Override
    public void onEnd() {
        settings.preferences.unregisterOnSharedPreferenceChangeListener(this);

        // Ticking is cancelled before onStop, so no tick follows the subclass's teardown.
        stop();

        onStop();
    }

    public abstract void onTick(ElapsedTimer timer);

    public abstract void onStop();

    public final Runnable repeatRunnable = new Runnable() {
        @Override
        public void run() {
            // Reposting before onTick keeps the cadence steady, and lets onTick call stop to
            // remove the post it was just given.
            handler.postDelayed(repeatRunnable, LISTENER_DELAY);
            onTick(timer);
        }
    };

    public void start(long durationMillis) {
        // Clearing pending posts first stops repeated start calls from running two tick chains at
        // once.
        handler.removeCallbacks(repeatRunnable);

        handler.postDelayed(repeatRunnable, LISTENER_DELAY);

        // Restart the timer from now with the given duration.
        timer.startTime = System.currentTimeMillis();
        // A negative duration throws AssertionError; by this point the first tick is already
        // posted and startTime updated.
        if (durationMillis < 0L) {
            throw new AssertionError();
        }
        timer.duration = durationMillis;
    }

    public void stop() {
        handler.removeCallbacks(repeatRunnable);

        timer.startTime = 0L;
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        if (settings.waitTimeKey.equals(key)) {
            interval = settings.preferences.getInt(settings.waitTimeKey, settings.waitTimeDefault)*100;
        }
    }

}
