/*
 * Wizard step that, on entry, subscribes to state notices, builds a mode tile with its state and
 * starts it through the tile's startup object. Once the second flag is on, either by notice or
 * because it was already set on entry, it saves mode 2, takes away any overlay dock and changes
 * the Next button's text. On exit it unsubscribes and executes the tile with the state made on
 * entry.
 */
package app.wizard;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalnera.ease_touch.App;
import com.zalnera.ease_touch.R;

import app.di.component.AppComponent;
import app.dock.Dock;
import app.dock.DockManager;
import app.engine.callback.OverlayMenuController;
import app.state.StateNotifier;
import app.ui.settings2.ModeState;
import app.ui.settings2.ModeTile;
import app.ui.settings2.SettingsListener;

import java.util.Objects;

import android.widget.TextView;

public class BasicOperationStepFragment extends org.codepond.wizardroid.WizardStep implements StateNotifier.Listener {
    /**
     * Set only at the end of onEnter, so onSecondChanged ignores any notice that arrives while the
     * tile is still being built.
     */
    public boolean initialized = false;
    public ModeTile basicOperation;
    public ModeState basicOperationState;

    @Override
    public void onExit() {
        // Unsubscribing before executing the tile keeps further second-flag notices from reaching
        // a step that has already left.
        StateNotifier.getInstance().listeners.remove(this);
        Log.d("__LOGME__", "basic_op_deinitialize");
        basicOperation.execute(basicOperationState);
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.wizard_getting_started_basic_operation, container, false);
    }

    @Override
    public void onEnter() {
        Log.d("__LOGME__", "basic_op_init");
        getActivity().getActionBar().setTitle(R.string.wizard_getting_started_basic_operation_title);

        // Subscribe for the state notifier
        StateNotifier notifier = StateNotifier.getInstance();
        // The contains check keeps a single registration if onEnter runs again without an onExit
        // in between.
        if (!notifier.listeners.contains(this)) {
            notifier.listeners.add(this);
        }

        SettingsListener settingsListener = ((AppComponent) App.component).getSettingsListener();
        if (settingsListener == null) {
            throw new NullPointerException();
        }
        // Create an instance of the tile
        basicOperation = new ModeTile();
        // Let's initialize the mode
        basicOperationState = basicOperation.createState();
        // Read before startFromAPI, so it tells whether the flag was already set before this step
        // started the tile.
        boolean wasRunning = notifier.secondFlag;
        basicOperation.appStartup.startFromAPI(null);

        // Must be set before the catch-up call below, which would otherwise return at once on the
        // initialized check.
        initialized = true;
        // An engine that was already running sends no start notice, so the step goes on at once.
        if (wasRunning) onSecondChanged(true);
    }

    @Override
    public void onFirstChanged(boolean isChecked) {}

    @Override
    public void onSecondChanged(boolean isChecked) {
        // Ignores notices that come before onEnter finishes and notices that the flag turned off.
        if (!initialized || !isChecked) return;
        // Stores mode 2, which getMode reports as HOLD_TO_ACCEPT_MODE.
        basicOperation.saveMode(2);

        // Make sure no dock is shown
        Dock.Mode noDock = Dock.Mode.NONE;
        OverlayMenuController controller = OverlayMenuController.instance;
        if (controller != null) {
            DockManager dockManager = controller.overlayMenu;
            if (dockManager.currentDock.getType() != noDock) {
                dockManager.switchMode(noDock);
            }
        }
        OverlayMenuController menuController = OverlayMenuController.instance;
        if (menuController != null) {
            // With no controller instance there is no overlay menu, and both steps are skipped;
            // otherwise the dock is detached and marked not shown even when its mode was already
            // NONE.
            menuController.overlayMenu.detachDock();
            menuController.overlayMenu.shown = false;
        }

        // In this mode a click needs the finger kept down, which the Next button now says.
        TextView nextButton = Objects.requireNonNull(getActivity()).findViewById(R.id.wizard_next_button);
        // requireNonNull throws if the fragment is no longer attached to an activity.
        nextButton.setText(getResources().getString(R.string.wizard_to_continue_keep_your_finger));
    }

    @Override
    public void onThirdChanged(boolean isChecked) {}
}
