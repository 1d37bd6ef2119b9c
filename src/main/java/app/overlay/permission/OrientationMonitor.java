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
     * Set once from the configuration at construction and never updated here.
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

    public interface OrientationListener {
        void onOrientationChanged(int screenOrientation);
    }


}
