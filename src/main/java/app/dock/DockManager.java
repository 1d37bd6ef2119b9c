/*
 * Owns the one current dock inside a TouchOverlayView. It reads the mode preference, builds the
 * matching Dock and inserts or removes that dock's view at a fixed child index. Any later write to
 * the mode key tears the dock down and builds a new one through switchMode. switchMode also
 * decides whether the view goes on screen, from the attached and shown flags. One
 * DockConfigWatcher is created here and handed to every big or docked dock, so the item list and
 * active flag carry over across mode switches.
 */
package app.dock;

import android.content.SharedPreferences;
import android.view.View;

import app.overlay.TouchOverlayView;
import app.core.common.prefs.CommonPreferences;

import java.util.List;

public class DockManager implements SharedPreferences.OnSharedPreferenceChangeListener {
    public boolean attached = false;
    public final DockConfigWatcher configWatcher;
    public Dock currentDock;
    public final DockListener listener;
    public final TouchOverlayView parent;
    public final CommonPreferences prefs;
    /**
     * Child index in parent at which attachDock inserts the dock view.
     */
    public final int position;
    public boolean shown = false;
    public boolean destroyed = false;

    public DockManager(TouchOverlayView parent, DockListener listener, List<ActionMenuItem> items, CommonPreferences prefs, int position) {
        this.parent = parent;
        this.listener = listener;
        this.position = position;
        this.prefs = prefs;
        this.configWatcher = new DockConfigWatcher(parent.getContext(), items);
        // The manager reacts only to the mode key; gravity and scale changes are handled inside
        // DockedLayout itself.
        this.prefs.preferences.registerOnSharedPreferenceChangeListener(this);
        // 0 selects the big menu, 1 the docked one, anything else no dock
        int mode = CommonPreferences.parseMode(this.prefs.preferences.getString(this.prefs.modeKey, this.prefs.defaultMode));
        switchMode(mode != 0 ? mode != 1 ? Dock.Mode.NONE : Dock.Mode.DOCKED : Dock.Mode.BIG);
    }

    /**
     * Removes the view only while parent still holds it, so calling this twice, or with no dock
     * yet, does nothing.
     */
    public final void detachDock() {
        Dock dock = this.currentDock;
        if (dock != null) {
            View view = dock.getView();
            if (this.parent.indexOfChild(view) != -1) {
                this.parent.deleteView(view);
            }
        }
    }

    /**
     * Inserts at position only when the view is not already a child, so repeated calls never add
     * it twice.
     */
    public final void attachDock() {
        Dock dock = this.currentDock;
        if (dock != null) {
            View view = dock.getView();
            if (this.parent.indexOfChild(view) == -1) {
                this.parent.insertView(view, this.position);
            }
        }
    }

    public final void switchMode(Dock.Mode mode) {
        Dock newDock;
        // The old view leaves parent before the old dock is destroyed, so a destroyed dock is
        // never left on screen.
        detachDock();
        Dock dock = this.currentDock;
        if (dock != null) {
            dock.destroy();
        }
        // BIG and DOCKED docks receive the shared configWatcher and prefs; any other mode gets an
        // EmptyDock whose view is a plain empty View.
        switch (mode) {
            case BIG:
                newDock = new ActionMenuBig(this, this.parent, this.listener, this.configWatcher, this.prefs);
                break;
            case DOCKED:
                newDock = new DockedLayout(this.parent.getContext(), this.configWatcher, this.listener, this.prefs);
                break;
            default:
                newDock = new EmptyDock(this.parent.getContext());
                break;
        }
        this.currentDock = newDock;
        // The new dock is shown only once the manager is both attached and shown; otherwise its
        // view stays out of parent.
        if (this.attached && this.shown) {
            attachDock();
        } else {
            detachDock();
        }
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // Every write to the mode key rebuilds the dock, even when the new value parses to the
        // current mode; the value-to-mode mapping is the same as in the constructor.
        if (this.prefs.modeKey.equals(key)) {
            int mode = CommonPreferences.parseMode(this.prefs.preferences.getString(this.prefs.modeKey, this.prefs.defaultMode));
            switchMode(mode != 0 ? mode != 1 ? Dock.Mode.NONE : Dock.Mode.DOCKED : Dock.Mode.BIG);
        }
    }
}
