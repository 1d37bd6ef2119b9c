package app.ui.callback;

import com.zalnera.ease_lib.a11y.accessibility_settings.view.activity.ErrorActivity;
import com.zalnera.ease_lib.action_generator.view.DragActionView;

import app.controller.GestureController;
import app.actions.DragAndDropView;
import app.actions.ScrollModeView;

/**
 * Fills the injected fields of the different views.
 */
public interface ViewInjector {
    /**
     * @param view the DragAndDropView whose fields are filled
     */
    void inject(DragAndDropView view);

    /**
     * @param view the ScrollModeView whose fields are filled
     */
    void inject(ScrollModeView view);

    /**
     * @param controller the GestureController whose fields are filled
     */
    void inject(GestureController controller);

    /**
     * @param view the DragActionView whose fields are filled
     */
    void inject(DragActionView view);

    /**
     * @param errorActivity the ErrorActivity whose app info is filled in
     */
    void inject(ErrorActivity errorActivity);
}
