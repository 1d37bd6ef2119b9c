/*
 * Snapshots and reapplies the mode tile state. createState records the event mode, StateNotifier's
 * secondFlag and, when an overlay menu controller exists and is not DISABLED, its dock type and
 * multiplex setting. execute stores the mode and then reconciles the saved enabled flag with the
 * current secondFlag. It either restores menu flags and posts a PinchCommand, or calls
 * startFromAPI and then restores the flags.
 */
package app.ui.settings2;

import com.zalnera.ease_touch.App;

import app.command.PinchCommand;
import app.di.component.AppComponent;
import app.engine.base.EngineComponent;
import app.engine.base.EngineTask;
import app.engine.bus.EventBusManager;
import app.engine.callback.EngineFlags;
import app.engine.callback.OverlayMenuController;
import app.settings.PreferenceKeys;
import app.state.StateNotifier;

public class ModeTile extends EngineTask {

    public final PreferenceKeys settings = ((AppComponent) App.component).getPreferences();

    @Override
    public void execute(EngineComponent component) {
        // Any component other than a ModeState throws ClassCastException here.
        final ModeState parameters = (ModeState) component;
        // The mode is saved first, so it is stored even when neither branch below does anything.
        saveMode(parameters.mode);

        final StateNotifier notifier = StateNotifier.getInstance();
        if (notifier.secondFlag) {
            final OverlayMenuController menuController = OverlayMenuController.instance;
            if (menuController != null) {
                if (parameters.flags != null) menuController.restoreState(parameters.flags);
            }
            // A PinchCommand is posted only when secondFlag is now set but the snapshot had
            // enabled false.
            if (!parameters.enabled) EventBusManager.getInstance().bus.
                    post(new PinchCommand());
        }
        else {
            // When secondFlag is clear and the snapshot was not enabled, nothing beyond the saved
            // mode is applied.
            if (parameters.enabled) {
                appStartup.startFromAPI(null);
                // The controller instance is read only after startFromAPI returns.
                final OverlayMenuController menuController = OverlayMenuController.instance;
                if (menuController != null) {
                    if (parameters.flags != null) menuController.restoreState(parameters.flags);
                }
            }
        }
    }

    public void saveMode(int mode) {
        // The mode is written as a string, for example 2 becomes "2", and apply commits it
        // asynchronously.
        settings.preferences.edit().putString(settings.modeKey, String.valueOf(mode)).apply();
    }

    public ModeState createState() {
        final ModeState mode = new ModeState();
        final StateNotifier notifier = StateNotifier.getInstance();
        // enabled records secondFlag at snapshot time, and execute compares it with the flag's
        // value at that later time.
        mode.enabled = notifier.secondFlag;
        final OverlayMenuController menuController = OverlayMenuController.instance;
        if (menuController != null) {
            EngineFlags flags = null;
            // Flags stay null for a DISABLED controller, and execute skips restoreState when flags
            // are null.
            if (OverlayMenuController.ControllerState.DISABLED != menuController.state) {
                flags = new EngineFlags();
                flags.menuType = menuController.overlayMenu.currentDock.getType();
                flags.multiplexEnabled = menuController.multiplexEnabled;
            }
            mode.flags = flags;
        }

        mode.mode = settings.getEventMode();
        return mode;
    }
}
