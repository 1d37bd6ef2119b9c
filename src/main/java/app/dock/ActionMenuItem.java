package app.dock;

import android.view.View;
import android.widget.TextView;

import com.zalnera.ease_touch.R;

/**
 * One entry of the action menu: its view id, preference key, icon and title, and the action a
 * click on its button runs. An item with a toggleAction is checkable: the first click only arms
 * it and asks for confirmation, the second one runs it.
 */
public class ActionMenuItem {

    /**
     * Called by perform() just before the action runs, and only for an item that is already armed.
     */
    public interface Callback {
        void disable(ActionMenuItem item);
    }

    public final int id;
    public final String key;
    public final int iconRes;
    public final int titleRes;

    /** The docks the item is shown in; null means every dock. */
    public Dock.Mode menuType;

    /** False hides the item from every dock. */
    public boolean enabled = true;

    /** Set while a checkable item waits for its confirming click. */
    public boolean checked = false;

    public Runnable action;
    public Callback toggleAction;

    /**
     * Starts as titleRes. setTitle changes only this field, so titleRes keeps the constructor's
     * value.
     */
    private int title;
    private View view;

    public ActionMenuItem(int id, String key, int iconRes, int titleRes) {
        this(id, key, iconRes, titleRes, null);
    }

    public ActionMenuItem(int id, String key, int iconRes, int titleRes, Dock.Mode menuType) {
        this.id = id;
        this.key = key;
        this.iconRes = iconRes;
        this.titleRes = titleRes;
        this.title = titleRes;
        this.menuType = menuType;
    }

    public int getTitle() {
        return title;
    }

    /**
     * Changes the title string and shows it on the bound button, if it has a label.
     */
    public void setTitle(int title) {
        this.title = title;
        if (view != null) {
            TextView label = view.findViewById(R.id.label);
            if (label != null) {
                label.setText(title);
            }
            // The content description follows the title, so accessibility services read the same
            // text that is shown.
            view.setContentDescription(view.getContext().getText(title));
        }
    }

    public boolean isVisibleIn(Dock.Mode mode) {
        // The item must be enabled, and it must either have no menuType or have the asked mode.
        return enabled && (menuType == null || menuType == mode);
    }

    /**
     * Makes the button run this item when clicked.
     */
    public void bindView(View view) {
        this.view = view;
        // Only the last bound view is remembered. Binding replaces any click listener the view
        // had.
        view.setOnClickListener(v -> perform());
    }

    /**
     * Forgets the bound button.
     */
    public void reset() {
        if (view != null) {
            // Clearing the listener stops a view that is no longer bound from running this item.
            view.setOnClickListener(null);
            view = null;
        }
    }

    /**
     * Runs the action. A checkable item that is not armed yet is only armed, shows the
     * confirmation title and returns false; otherwise its toggleAction is told before the action
     * runs, and true is returned.
     */
    public boolean perform() {
        // A disabled item does nothing and returns false, even if it is armed.
        if (!enabled) {
            return false;
        }
        if (toggleAction != null) {
            if (!checked) {
                // Nothing in this class clears checked, so after arming, every later click runs
                // the action.
                checked = true;
                setTitle(R.string.action_disable_confirmation);
                return false;
            }
            toggleAction.disable(this);
        }
        if (action != null) {
            action.run();
        }
        return true;
    }
}
