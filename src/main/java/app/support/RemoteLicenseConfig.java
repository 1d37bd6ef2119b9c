package app.support;

import android.os.Handler;
import android.util.Log;

import app.update.provider.ForceUpdateProvider;

import app.overlay.permission.AppInfo;

import d.c.b.b.b.i.j_2;
import d.c.b.b.g.b0;
import d.c.b.b.g.d0;
import d.c.b.b.g.f0;
import d.c.b.b.g.i_2;
import d.c.b.b.g.t;
import d.c.c.p.g_2;
import d.c.c.p.h_2;
import d.c.c.p.k_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;

import org.json.JSONException;
import org.json.JSONObject;

/** Fetches the remote license configuration and notifies listeners */
public class RemoteLicenseConfig {
    /**
     * The log tag is taken from the force-update provider class, so these logs appear under its
     * name.
     */
    public static final String TAG = ForceUpdateProvider.class.getSimpleName();

    public final Handler handler = new Handler();

    /** Access to Firebase remote configuration API */
    public final g_2 remoteConfig;

    /** Object that reacts on fetch of the remote configuration */
    public interface LicenseListener {
        /** Invoked after fetching of the configuration */
        void onLicenseFetched();
    }

    /** List of listeners to configuration data */
    public final List<LicenseListener> listeners = new ArrayList<>();

    public RemoteLicenseConfig(AppInfo appInfo) {
        d.c.c.c firebaseApp = d.c.c.c.b();
        firebaseApp.a();
        remoteConfig = firebaseApp.d_5.a(k_2.class).c();

        //  Configure settings first
        h_2.b builder = new h_2.b();
        // Minimum fetch interval of 12 hours, in seconds: 12 * 60 * 60 = 43200.
        builder.c = 12 * 60 * 60;
        h_2 settings = new h_2(builder, null);
        j_2.l(remoteConfig.b, new d.c.c.p.f_2(remoteConfig, settings));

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

        //  Set defaults, converted to strings
        HashMap<String, String> stringDefaults = new HashMap<>();
        // Defaults are stored as strings, so byte arrays become text and everything else uses
        // toString.
        for (Map.Entry<String, Object> entry : DEFAULTS.entrySet()) {
            Object value = entry.getValue();
            if (value instanceof byte[]) {
                stringDefaults.put(entry.getKey(), new String((byte[]) value));
                continue;
            }
            stringDefaults.put(entry.getKey(), value.toString());
        }
        try {
            d.c.c.p.m.f_2.b containerBuilder = d.c.c.p.m.f_2.b();
            containerBuilder.a = new JSONObject(stringDefaults);
            d.c.c.p.m.f_2 defaultsContainer = containerBuilder.a();
            remoteConfig.e.e(defaultsContainer).k(d.c.c.p.a.a);
        } catch (JSONException e) {
            Log.e("FirebaseRemoteConfig", "The provided defaults map could not be processed.", e);
            j_2.y0(null);
        }

        //
        //  Initially fetch remote configuration
        //
        fetchLicenseConfig();
    }

    public void fetchLicenseConfig() {
        g_2 config = remoteConfig;
        d.c.c.p.m.k_2 fetchHandler = config.f;
        long interval = fetchHandler.h.a.getLong("minimum_fetch_interval_in_seconds", d.c.c.p.m.k_2.j);
        // Developer mode drops the minimum interval to zero so every fetch reaches the server.
        long minimumInterval = fetchHandler.h.a.getBoolean("is_developer_mode_enabled", false) ? 0L : interval;
        d.c.b.b.g.g_2 task = fetchHandler.f.b()
                .f(fetchHandler.c, previous -> d.c.c.p.m.k_2.b(fetchHandler, minimumInterval, previous))
                .k(d.c.c.p.e_2.a)
                .l(config.b, new d.c.c.p.c(config));
        d.c.b.b.g.c completeListener = this::onFetchComplete;
        d0 taskImpl = (d0) task;
        Executor executor = i_2.a;
        b0 listenerQueue = taskImpl.b;
        f0.a(executor);
        listenerQueue.b(new t<>(executor, completeListener));
        taskImpl.p();
    }

    /**
     * Completion of the fetch operation (maybe unsuccessfull)
     *
     * @param task result of the operation
     */
    public void onFetchComplete(d.c.b.b.g.g_2 task) {
        // Listeners are notified only on success; a failure is logged without any callback.
        if (task.j()) {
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
        return remoteConfig.b("trial_time_ms");
    }
    //endregion
}
