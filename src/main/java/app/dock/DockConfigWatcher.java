/*
 * Records the orientation when constructed, after which the instance registers for configuration
 * callbacks and replaces that value on each change before notifying the listener. The items and
 * the active flag are read by the docks; DockedLayout uses active to route its toggle to
 * DockListener.onCollapse and to pick the collapsed toggle icon.
 */
package app.dock;

import android.content.ComponentCallbacks;
import android.content.Context;
import android.content.res.Configuration;

import java.util.List;

/**
 * Tracks screen orientation and holds the dock item list and the active flag that the items share.
 */
public class DockConfigWatcher implements ComponentCallbacks {
    public final List<ActionMenuItem> items;
    public Listener listener;
    public final Context context;
    public boolean active = false;
    public int orientation;

    public DockConfigWatcher(Context context, List<ActionMenuItem> items) {
        this.items = items;
        this.context = context;
        this.orientation = context.getResources().getConfiguration().orientation;
        this.context.registerComponentCallbacks(this);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        this.orientation = newConfig.orientation;
        Listener listener = this.listener;
        if (listener != null) {
            ((ActionMenuBig) listener).onOrientationChanged();
        }
    }

    @Override
    public void onLowMemory() {
    }

    public interface Listener {
    }
}
