package app.ui.callback;

import com.zalnera.ease_lib.a11y.accessibility_settings.view.activity.ErrorActivity;
import com.zalnera.ease_lib.action_generator.view.DragActionView;

import app.controller.GestureController;
import app.actions.DragAndDropView;
import app.actions.PinchActionView;
import app.actions.ScrollActionView;
import app.actions.ScrollModeView;
import app.access.core.settings.SettingsMessage;

/**
 * Callbacks for the state changes of the different views.
 */
public interface UiCallback {
    /**
     * @param view the DragAndDropView triggering the callback
     */
    void onStateChanged(DragAndDropView view);

    /**
     * @param view the PinchActionView triggering the callback
     */
    void onEntry(PinchActionView view);

    /**
     * @param view the ScrollActionView triggering the callback
     */
    void onUpdate(ScrollActionView view);

    /**
     * @param view the ScrollModeView triggering the callback
     */
    void onEvent(ScrollModeView view);

    /**
     * @param controller the GestureController triggering the callback
     */
    void onSettingsChanged(GestureController controller);

    /**
     * @param view the DragActionView triggering the callback
     */
    void onDragAction(DragActionView view);

    /**
     * Asks the implementer to present the given error screen; the interface leaves how it is shown
     * to the implementer.
     */
    void showErrorActivity(ErrorActivity errorActivity);
    /**
     * Delivers a settings message to the implementer; each implementer decides how to react to it.
     */
    void onMessage(SettingsMessage settingsMessage);
}
