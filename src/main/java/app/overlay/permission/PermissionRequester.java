package app.overlay.permission;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.util.Log;

/**
 * Requests the overlay permission through the system settings screen and polls until it is granted
 * or a minute passes.
 */
public class PermissionRequester {
    public final Context context;
    public final OverlayPermissionChecker permissionChecker;

    public final Handler handler = new Handler();
    public long requestStartTime;

    public PermissionRequester(Context context, OverlayPermissionChecker permissionChecker) {
        this.context = context;
        this.permissionChecker = permissionChecker;
    }

    /**
     * Permission request is implemented as a nonblocking call, the result is detected by polling.
     */
    public void requestPermission(Runnable onGranted, Runnable onDenied) {
        // Stored before any early return so a later poll can report the grant to the most recent
        // caller.
        this.grantedCallback = onGranted;

        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            // permission granted by default at these android versions
            cancelPolling();
            onGranted.run();
            return;
        }

        if(permissionChecker.hasOverlayPermission()) {
            // permission is already granted
            cancelPolling();
            onGranted.run();
            return;
        }

        try {
            Intent intent = new Intent(android.provider.Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                    Uri.parse("package:" + context.getPackageName()));

            // application context does not have an activity so we need this flag to start a new activity
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);

            // Taken after startActivity so the 60 second timeout counts from when the settings
            // screen opens.
            this.requestStartTime = System.currentTimeMillis();

            // at this point we do not know if the user granted the permission so we need the polling to check
            handler.postDelayed(pollRunnable, 300);
        } catch (ActivityNotFoundException ex) {
            // no settings screen to grant the permission
            cancelPolling();
            onDenied.run();
        }
    }

    public void cancelPolling() {
        handler.removeCallbacks(pollRunnable);
    }

    public final Runnable pollRunnable = new Runnable() {
        @Override
        public void run() {
            // Runs on the handler thread every 300 ms; a grant noticed here calls only the last
            // stored grantedCallback.
            if (permissionChecker.hasOverlayPermission()) {
                // permission was granted after return from request activity
                Log.d("b", "pollPermissions: permission granted");
                cancelPolling();
                grantedCallback.run();
            } else {
                 long duration = System.currentTimeMillis()
                        - requestStartTime;

                 // After 60000 ms without a grant polling just stops, and onDenied is never called
                 // on timeout.
                 if (duration < 60 * 1000L) {
                    // keep polling until it times out
                    handler.postDelayed(pollRunnable, 300);
                 } else {
                     cancelPolling();
                 }
            }
        }
    };

    public Runnable grantedCallback;
}
