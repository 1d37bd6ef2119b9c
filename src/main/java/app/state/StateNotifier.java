/*
 * Holds three boolean flags, all starting false, and tells registered listeners when one changes.
 * Each setter ignores a value equal to the current one. Otherwise it stores the value and posts
 * one callback per listener to the handler, so listeners run later on the handler's thread rather
 * than inside the setter. getInstance returns the shared instance from the app component.
 */
package app.state;

import android.os.Handler;

import app.core.AppHolder;
import app.nav.component.AppComponent;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class StateNotifier {
    public static StateNotifier getInstance() {
        AppComponent component = AppHolder.appComponent;
        Objects.requireNonNull(component);
        return component.getStateNotifier();
    }

    public interface Listener {
        void onFirstChanged(boolean value);

        void onThirdChanged(boolean value);

        void onSecondChanged(boolean value);
    }

    public final List<Listener> listeners = new ArrayList<>();
    /**
     * Created with no Looper argument, so it binds to the Looper of the thread that builds it.
     * Construct this object on a thread that has a Looper, such as the main thread.
     */
    public final Handler handler = new Handler();

    public boolean firstFlag = false;

    public boolean secondFlag = false;

    public boolean thirdFlag = false;

    public StateNotifier() {
    }

    public void setFirstFlag(boolean state) {
        // For example, calling setFirstFlag(true) twice posts callbacks only the first time.
        if (firstFlag != state) {
            firstFlag = state;
            for (Listener listener : listeners) {
                handler.post(() -> listener.onFirstChanged(state));
            }
        }
    }

    public void setSecondFlag(boolean state) {
        if (secondFlag != state) {
            secondFlag = state;
            for (Listener listener : listeners) {
                handler.post(() -> listener.onSecondChanged(state));
            }
        }
    }

    public void setThirdFlag(boolean state) {
        if (thirdFlag != state) {
            thirdFlag = state;
            for (Listener listener : listeners) {
                handler.post(() -> listener.onThirdChanged(state));
            }
        }
    }
}
