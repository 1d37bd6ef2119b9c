/*
 * Forwards every touch callback to a single delegate handler chosen by the event-mode preference,
 * and rebuilds that delegate whenever the mode key changes. It starts with an EmptyTouchHandler,
 * so the first rebuild has a handler to end, and every replacement ends the previous delegate
 * first. onEnd also stops listening for preference changes.
 */
package app.touch2;

import android.content.SharedPreferences;
import android.graphics.Rect;
import android.view.MotionEvent;

import com.zalnera.ease_touch.App;

import app.di.component.AppComponent;
import app.engine.overlay.EmptyTouchHandler;
import app.engine.overlay.PointerOverlay;
import app.engine.overlay.TouchHandler;
import app.settings.PreferenceKeys;

public class TouchController implements TouchHandler, SharedPreferences.OnSharedPreferenceChangeListener {
    public final PointerOverlay host;
    public final PreferenceKeys settings;
    /**
     * Replaced only by rebuildDelegate and never null after construction.
     */
    public TouchHandler delegate;

    public TouchController(PointerOverlay host) {
        this.host = host;
        this.settings = ((AppComponent) App.component).getPreferences();
        delegate = new EmptyTouchHandler();
        // Registration happens before the first build, and onEnd is the only place the listener is
        // removed.
        settings.preferences.registerOnSharedPreferenceChangeListener(this);
        rebuildDelegate();
    }

    @Override public void onStart() {
        delegate.onStart();
    }

    @Override public void onEnd() {
        settings.preferences.unregisterOnSharedPreferenceChangeListener(this);
        delegate.onEnd();
    }

    @Override public void onTouch(Rect rect, MotionEvent event) {
        delegate.onTouch(rect, event);
    }

    @Override public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // Changes to any other key leave the current delegate in place.
        if (settings.modeKey.equals(key)) {
            rebuildDelegate();
        }
    }

    public final void rebuildDelegate() {
        // The old handler is ended before it is replaced. The new one is not started here, so it
        // receives onStart only if the host calls onStart again.
        delegate.onEnd();
        // 0 = hold, 1 = follow, 2 = tap
        switch (settings.getEventMode()) {
            case 0:
                delegate = new HoldMode(host, ((AppComponent) App.component).getPreferences());
                break;
            case 1:
                delegate = new FollowMode(host, ((AppComponent) App.component).getPreferences());
                break;
            case 2:
                delegate = new TapMode(host, ((AppComponent) App.component).getPreferences());
                break;
            default:
                // Any other mode value throws. From the constructor this makes construction fail;
                // from the listener it propagates out of the preference-change callback and leaves
                // the already-ended old delegate in place.
                throw new IllegalStateException("invalid input event mode");
        }
    }
}
