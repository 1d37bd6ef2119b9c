package app.ui.callback;

import com.zalnera.ease_lib.a11y.accessibility_settings.view.activity.ErrorActivity;
import com.zalnera.ease_lib.action_generator.view.DragActionView;

import app.controller.GestureController;
import app.actions.DragAndDropView;
import app.actions.ScrollModeView;

/**
 * Callbacks for the state changes of the different views.
 */
public interface UiCallback {
    /**
     * @param view the DragAndDropView triggering the callback
     */
    void inject(DragAndDropView view);

    /**
     * @param view the ScrollModeView triggering the callback
     */
    void inject(ScrollModeView view);

    /**
     * @param controller the GestureController triggering the callback
     */
    void inject(GestureController controller);

    /**
     * @param view the DragActionView triggering the callback
     */
    void inject(DragActionView view);

    /**
     * @param errorActivity the ErrorActivity whose app info is filled in
     */
    void inject(ErrorActivity errorActivity);
}
