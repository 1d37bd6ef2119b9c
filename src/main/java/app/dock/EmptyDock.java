/*
 * Placeholder dock for NONE mode: it holds an empty View, ignores lifecycle calls and reports that
 * no touch ever hits it.
 */
package app.dock;

import android.content.Context;
import android.view.View;

public class EmptyDock implements Dock {
    public final View view;

    @Override
    public void destroy() {
    }

    @Override
    public void dismiss() {
    }

    @Override
    public void expand() {
    }

    public EmptyDock(Context context) {
        this.view = new View(context);
    }

    @Override
    public View getView() {
        return this.view;
    }

    @Override
    public int dispatchTouch(int x, int y) {
        // Same "nothing hit" value that DockedLayout returns when no view is found.
        return -1;
    }

    @Override
    public boolean isTouchOnToggle(int x, int y) {
        // There is no toggle, so no point ever counts as on one.
        return false;
    }

    @Override
    public Dock.Mode getType() {
        return Dock.Mode.NONE;
    }
}
