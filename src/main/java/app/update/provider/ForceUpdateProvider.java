/*
 * Builds UpdateInfo from remote configuration values and the installed version code each time get
 * is called. The constructor registers a license listener on the remote config holder that, once a
 * listener has been set, calls refresh on it, so a presenter rereads update info whenever that
 * license listener fires.
 */
package app.update.provider;

import android.util.Log;

import app.overlay.permission.AppInfo;
import app.support.RemoteLicenseConfig;
import app.update.model.UpdateInfo;
import app.update.source.UpdateInfoSource;
import app.update.presenter.UpdatePresenter;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class ForceUpdateProvider implements UpdateInfoSource {

    public final RemoteLicenseConfig settings;
    public final AppInfo deviceInfo;

    public UpdateListener listener;

    public ForceUpdateProvider(RemoteLicenseConfig settings, AppInfo deviceInfo) {
        this.settings = settings;
        this.deviceInfo = deviceInfo;

        RemoteLicenseConfig.LicenseListener licenseListener = () -> {
            // The stored listener is cast to UpdatePresenter, so only a presenter may be set; a
            // listener of another UpdateListener type would throw ClassCastException here.
            if (listener != null) {
                ((UpdatePresenter) listener).refresh();
            }
        };
        settings.listeners.add(licenseListener);
    }


    @Override
    public void setListener(UpdateListener listener) {
        this.listener = listener;
    }

    @Override
    public UpdateInfo get() {
        boolean ffr = settings.remoteConfig.getBoolean("force_update_required_debug");
        boolean fr = settings.remoteConfig.getBoolean("force_update_required");
        String store = settings.remoteConfig.getString("force_update_store_app_id");
        // The value under this key is passed on as the minimum version, not the installed one.
        long minVersion = settings.remoteConfig.getLong("force_update_current_version");
        Date forceUpdateLimitDate = null;
        // If the date string fails to parse, the error is logged and the limit stays null, which
        // makes isLimitDatePassed return false.
        try {
            forceUpdateLimitDate = new SimpleDateFormat("yyyy/MM/dd", Locale.ENGLISH).parse(settings.remoteConfig.getString("force_update_limit_date"));
        } catch (ParseException e) {
            Log.e(RemoteLicenseConfig.TAG, e.toString());
        }
        long currentVersion = deviceInfo.getVersionCode();
        return new UpdateInfo(ffr, fr, store, minVersion, forceUpdateLimitDate, currentVersion);
    }

}
