package app.support;

import android.os.Handler;
import android.util.Log;

import app.update.provider.ForceUpdateProvider;

import app.overlay.permission.AppInfo;

import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/** Fetches the remote license configuration and notifies listeners */
public class RemoteLicenseConfig {
    /**
     * The log tag is taken from the force-update provider class, so these logs appear under its
     * name.
     */
    public static final String TAG = ForceUpdateProvider.class.getSimpleName();

    public final Handler handler = new Handler();

    /** Access to Firebase remote configuration API */
    public final FirebaseRemoteConfig remoteConfig;

    /** Object that reacts on fetch of the remote configuration */
    public interface LicenseListener {
        /** Invoked after fetching of the configuration */
        void onLicenseFetched();
    }

    /** List of listeners to configuration data */
    public final List<LicenseListener> listeners = new ArrayList<>();

    public RemoteLicenseConfig(AppInfo appInfo) {
        remoteConfig = FirebaseRemoteConfig.getInstance();

        //  Configure settings first
        FirebaseRemoteConfigSettings.Builder builder = new FirebaseRemoteConfigSettings.Builder();
        // Minimum fetch interval of 12 hours, in seconds: 12 * 60 * 60 = 43200.
        builder.setMinimumFetchIntervalInSeconds(12 * 60 * 60);
        FirebaseRemoteConfigSettings settings = builder.build();
        remoteConfig.setConfigSettingsAsync(settings);

        //
        //  Create defaults
        //
        HashMap<String, Object> DEFAULTS = new HashMap<>();
        //  Can be set from the server
        DEFAULTS.put("force_update_required", false);
        DEFAULTS.put("force_update_required_debug", false);
        // One below the installed version code, so by default the installed build counts as newer
        // than the required one.
        DEFAULTS.put("force_update_current_version", appInfo.getVersionCode() - 1);
        DEFAULTS.put("force_update_store_app_id", appInfo.getPackageName());
        DEFAULTS.put("force_update_limit_date", "2222/01/01");
        //  Override times
        DEFAULTS.put("trial_time_ms", 15 * 60 * 1000L);
        // Default 5 minutes: 5 * 60 * 1000 = 300000 ms.
        DEFAULTS.put("wait_time_ms", 5 * 60 * 1000L);

        //  Set defaults
        remoteConfig.setDefaultsAsync(DEFAULTS);

        //
        //  Initially fetch remote configuration
        //
        fetchLicenseConfig();
    }

    public void fetchLicenseConfig() {
        remoteConfig.fetchAndActivate().addOnCompleteListener(this::onFetchComplete);
    }

    /**
     * Completion of the fetch operation (maybe unsuccessfull)
     *
     * @param task result of the operation
     */
    public void onFetchComplete(Task<Boolean> task) {
        // Listeners are notified only on success; a failure is logged without any callback.
        if (task.isSuccessful()) {
            Log.d(TAG, "remote license config is fetched");
            for (LicenseListener listener : listeners) {
                listener.onLicenseFetched();
            }
        } else {
            Log.d(TAG, "failed to fetch license config data");
        }

        //  Schedule next fetch
        handler.postDelayed(this::fetchLicenseConfig, 12 * 60 * 60 * 1000L + 2000L);
    }

    //region Configuration settings
    public long getTrialTimeMs() {
        // Returns the server value, falling back to the 15-minute default.
        return remoteConfig.getLong("trial_time_ms");
    }
    //endregion
}
