package app.overlay.permission;

import android.content.Context;
import android.content.res.Configuration;

import java.util.ArrayList;
import java.util.List;

/**
 * Util class to track device orientation
 */
public class OrientationMonitor {

    /**
     * Set from the configuration at construction and updated by onConfigurationChanged.
     */
    public int orientation;

    /**
     * OverlayWindow adds and removes its listener here while it is shown.
     */
    public final List<OrientationListener> listeners = new ArrayList<>();


    public OrientationMonitor(Context ctx) {
        Configuration configuration = ctx.getResources()
                .getConfiguration();

        this.orientation = configuration.orientation;
    }

    /**
     * Tells every listener when the orientation differs from the last one seen. The listeners
     * are copied first, since a listener may remove itself while being told.
     */
    public void onConfigurationChanged(Configuration configuration) {
        if (configuration.orientation == this.orientation) {
            return;
        }
        this.orientation = configuration.orientation;
        for (OrientationListener listener : new ArrayList<>(listeners)) {
            listener.onOrientationChanged(this.orientation);
        }
    }

    public interface OrientationListener {
        void onOrientationChanged(int screenOrientation);
    }


}
