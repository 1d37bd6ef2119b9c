/*
 * Touch handler for the hold input mode. The pointer follows a finger inside the rect. On lift the
 * position is passed to setPoint at once, and then a hold period runs during which touches inside
 * the rect are ignored. States go IDLE to FOLLOWING on a down or move, FOLLOWING to WAITING on an
 * up, and WAITING to IDLE when the timer expires. Any touch outside the rect resets to IDLE. The
 * hold length comes from a preference and is refreshed when that preference changes.
 */
package app.touch2;

import android.content.SharedPreferences;
import android.graphics.Rect;
import android.view.MotionEvent;

import com.zalnera.ease_touch.App;

import app.di.component.AppComponent;
import app.engine.overlay.PointerOverlay;
import app.engine.overlay.CrosshairView;
import app.engine.overlay.RepeatingTouchHandler;
import app.settings.PreferenceKeys;
import app.core.main.prefs.AppSettings;
import d.a.b.touch.ElapsedTimer;

public class HoldMode extends RepeatingTouchHandler implements SharedPreferences.OnSharedPreferenceChangeListener {
    public enum State { IDLE, FOLLOWING, WAITING }

    /**
     * Timer length for WAITING, equal to 100 times the stored wait-time value. For example, a
     * stored 3 gives 300.
     */
    public long holdDelay;
    public State state = State.IDLE;
    /**
     * This field is initialised before the constructor body runs, so it is ready for registration
     * there. Inside the constructor the this. prefix selects this field, not the AppSettings
     * parameter of the same name, which goes to super.
     */
    public final PreferenceKeys settings = ((AppComponent) App.component).getPreferences();

    public HoldMode(PointerOverlay listener, AppSettings settings) {
        super(listener, settings);
        // Unregistered in onStop.
        this.settings.preferences.registerOnSharedPreferenceChangeListener(this);
        // The multiplication is done in int arithmetic before widening to long, so a stored value
        // above Integer.MAX_VALUE / 100 overflows.
        holdDelay = 100 * this.settings.preferences.getInt(this.settings.waitTimeAfterKey,
                this.settings.waitTimeAfterDefault);
    }

    @Override public void onTouch(Rect rect, MotionEvent event) {
        final CrosshairView view = listener.getView();
        final int xCoordinate = (int)event.getRawX();
        final int yCoordinate = (int)event.getRawY();
        if (rect.contains(xCoordinate, yCoordinate)) {
            final int action = event.getAction();
            switch (state) {
                case IDLE:
                    if (MotionEvent.ACTION_DOWN == action ||
                            MotionEvent.ACTION_MOVE == action) {
                        if (null != view) {
                            // The view's point changes only while idle-to-following or following;
                            // WAITING leaves it where the lift was.
                            view.setPoint(xCoordinate, yCoordinate);
                        }
                        listener.updatePoint(xCoordinate, yCoordinate);
                        setState(State.FOLLOWING);
                    }
                    else if (MotionEvent.ACTION_UP == action) {
                        // A lift while idle only updates the offset and starts no hold period.
                        listener.setOffset(xCoordinate, yCoordinate);
                    }
                    break;
                case FOLLOWING:
                    if (null != view) {
                        view.setPoint(xCoordinate, yCoordinate);
                    }
                    listener.updatePoint(xCoordinate, yCoordinate);
                    if (MotionEvent.ACTION_UP == action) {
                        listener.setOffset(xCoordinate, yCoordinate);
                        // Unlike follow mode, the lifted position goes to setPoint immediately,
                        // and the WAITING timer afterwards only drives the hold progress display.
                        listener.setPoint(xCoordinate, yCoordinate);
                        setState(State.WAITING);
                    }
                    break;
                case WAITING:
                    // Events inside the rect are ignored until the timer expires, so a new touch
                    // during the hold does nothing. A touch outside the rect still resets to IDLE.
                    break;
            }
        }
        else {
            // The early return skips the invalidate below, though setState has already updated the
            // view.
            setState(State.IDLE);
            return;
        }
        if (null != view) {
            view.invalidate();
        }
    }

    @Override public void onTick(ElapsedTimer timer) {
        final CrosshairView view = listener.getView();
        switch (state) {
            case WAITING: {
                if (!timer.isExpired()) {
                    if (null != view) {
                        // The timer's progress is shown while waiting. On expiry the value is set
                        // to 100 regardless of what the last tick reported.
                        view.setHoldProgress(timer.getProgress());
                    }
                }
                else {
                    if (null != view) {
                        view.setHoldProgress(100);
                    }
                    setState(State.IDLE);
                }
            } break;
            default:
                break;
        }
        if (null != view) {
            view.invalidate();
        }
    }

    /**
     * Hold progress is reset to 100 before entering IDLE. Only entering WAITING sets it back to 0.
     */
    @Override public void onStart() {
        final CrosshairView view = listener.getView();
        if (null != view) {
            view.setHoldProgress(100);
        }
        setState(State.IDLE);
    }

    @Override public void onStop() {
        // Reuses onStart's reset and then stops listening for changes to the wait-time preference.
        onStart();
        settings.preferences.unregisterOnSharedPreferenceChangeListener(this);
    }

    /**
     * IDLE and FOLLOWING stop the timer. WAITING starts it with holdDelay instead of the inherited
     * interval and restarts hold progress at 0. Both IDLE and WAITING dim the view.
     */
    public final void setState(State s) {
        final CrosshairView view = listener.getView();
        state = s;
        switch (state) {
            case IDLE: {
                stop();
                if (null != view) {
                    view.setDimmed();
                }
            } break;
            case FOLLOWING: {
                stop();
                if (null != view) {
                    view.clearDim();
                }
            } break;
            case WAITING: {
                start(holdDelay);
                if (null != view) {
                    view.setDimmed();
                    view.setHoldProgress(0);
                }
            } break;
        }
    }

    @Override public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // Only the wait-time key matters here. holdDelay is recomputed as in the constructor and
        // is read the next time setState enters WAITING.
        if (settings.waitTimeAfterKey.equals(key)) {
            holdDelay = 100 * settings.preferences.getInt(settings.waitTimeAfterKey,
                    settings.waitTimeAfterDefault);
        }
    }
}
