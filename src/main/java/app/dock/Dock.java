/*
 * Common contract for the dock variants that DockManager creates, attaches, swaps and destroys.
 */
package app.dock;

import android.view.View;

public interface Dock {

    enum Mode {
        BIG,
        DOCKED,
        NONE
    }

    void destroy();

    int dispatchTouch(int x, int y);

    void dismiss();

    void expand();

    Mode getType();

    View getView();

    boolean isTouchOnToggle(int x, int y);
}
