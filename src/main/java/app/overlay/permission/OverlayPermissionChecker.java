package app.overlay.permission;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

/**
 * Wrapper for querying if overlay permission is granted
 */
public class OverlayPermissionChecker {
    public final Context context;

    public OverlayPermissionChecker(Context context) {
        this.context = context;
    }

    /**
     * Before API level 23 the method always returns true, because Settings.canDrawOverlays does
     * not exist there.
     */
    public boolean hasOverlayPermission() {
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            // permission granted by default at these android versions
            return true;
        }

        return Settings.canDrawOverlays(context);
    }
}
