/*
 * Drives the trial countdown from three event sources: LicenseChecker status changes,
 * StateNotifier flag changes and ListenerRegistry point changes. state moves between DISABLED,
 * TRIAL_STOPPED, TRIAL_COUNTING and TRIAL_EXPIRED. refreshTrialState picks counting or stopped
 * from registry.secondFlag and resets the CountdownTimer to its full duration whenever counting
 * begins. When the timer reaches zero, onTrialExpired marks the trial expired and arms a one-shot
 * point listener that restarts the count and opens the ad screen.
 */
package app.licensing.setup;

import android.os.Handler;

import app.analytics.FirebaseEventLogger;
import app.engine.callback.ListenerRegistry;
import app.license.check.LicenseChecker;
import app.licensing.manager.CountdownTimer;
import app.navigation.Navigator;
import app.state.StateNotifier;

public class TrialController implements StateNotifier.Listener {
    public final ListenerRegistry monitor;
    public final LicenseChecker lifecycle;
    public final StateNotifier registry;
    public final Navigator actions;
    public final CountdownTimer timer;
    /**
     * Bound to the constructing thread; used only to post the ad screen after a point change.
     */
    public final Handler handler;
    public TrialState state;
    public final ListenerRegistry.PointChangeListener monitorListener;
    public final LicenseChecker.LicenseStatusListener lifecycleListener;
    public TrialHost host;

    public TrialController(ListenerRegistry monitor, LicenseChecker lifecycle,
                           StateNotifier registry, Navigator actions, CountdownTimer timer) {
        this.handler = new Handler();
        this.state = TrialState.DISABLED;
        this.monitorListener = new ListenerRegistry.PointChangeListener() {
            @Override
            public void onPointChanged(int second, int third) {
                // The listener removes itself first, which makes it one-shot; onTrialExpired adds
                // it again on the next expiry.
                monitor.changeListeners.remove(monitorListener);
                if (state == TrialState.TRIAL_EXPIRED) {
                    timer.reset();
                    refreshTrialState();
                    // Posted rather than called directly, so navigation runs after this listener
                    // callback has returned.
                    handler.post(actions::openAdScreen);
                }
            }
        };
        this.lifecycleListener = new LicenseChecker.LicenseStatusListener() {
            @Override
            public void onStateChanged(LicenseChecker checker) {
                if (!lifecycle.isLicenseRequired()) {
                    switch (state) {
                        // Falls through to default: a counting trial is paused first, and every
                        // state then ends as DISABLED.
                        case TRIAL_COUNTING:
                            timer.pause();
                        default:
                            if (TrialState.DISABLED != state) {
                                state = TrialState.DISABLED;
                            }
                            break;
                    }
                } else if (state == TrialState.DISABLED) {
                    refreshTrialState();
                }
            }
        };
        this.monitor = monitor;
        this.lifecycle = lifecycle;
        this.registry = registry;
        this.actions = actions;
        this.timer = timer;
        this.lifecycle.stateListeners.add(this.lifecycleListener);
        // The membership check stops a second registration of this controller.
        if (!this.registry.listeners.contains(this)) {
            this.registry.listeners.add(this);
        }
        // Replaces any remaining time restored from storage with the full duration and saves it,
        // before the expiry listener is attached.
        this.timer.reset();
        this.timer.listener = this::onTrialExpired;
        if (this.lifecycle.isLicenseRequired()) {
            this.refreshTrialState();
        } else if (TrialState.DISABLED != state) {
            state = TrialState.DISABLED;
        }
    }

    /**
     * Logging happens only when host is set, and the code casts host to FirebaseEventLogger, so
     * any host set here must also be that type.
     */
    public void onTrialExpired() {
        if (null != host) {
            ((FirebaseEventLogger) host).logDemoExpired();
        }
        if (TrialState.TRIAL_EXPIRED != state) {
            state = TrialState.TRIAL_EXPIRED;
        }
        monitor.changeListeners.add(monitorListener);
    }

    /**
     * Counting starts from the full duration, because reset comes before start. Stopping only
     * pauses the timer, so the time left is kept and saved.
     */
    public final void refreshTrialState() {
        boolean foreground = registry.secondFlag;
        if (foreground) {
            if (foreground) {
                timer.reset();
                timer.start();
                if (TrialState.TRIAL_COUNTING != state) {
                    state = TrialState.TRIAL_COUNTING;
                }
            }
            return;
        }
        if (!foreground) {
            timer.pause();
            if (TrialState.TRIAL_STOPPED != state) {
                state = TrialState.TRIAL_STOPPED;
            }
        }
    }

    @Override
    public void onSecondChanged(boolean isSecond) {
        switch (state) {
            case TRIAL_STOPPED:
                if (isSecond) {
                    refreshTrialState();
                }
                break;
            case TRIAL_COUNTING:
            case TRIAL_EXPIRED:
                if (!isSecond) {
                    refreshTrialState();
                }
                break;
            default :
                break;
        }
    }

    @Override
    public void onFirstChanged(boolean isFourth) {
    }

    @Override
    public void onThirdChanged(boolean isThird) {
    }

    /**
     * Time left in the trial countdown, in milliseconds.
     */
    public long getRemainingTrialTime() {
        return timer.getRemaining();
    }

    public enum TrialState {
        DISABLED,
        TRIAL_STOPPED,
        TRIAL_COUNTING,
        TRIAL_EXPIRED
    }

    public interface TrialHost {}
}
