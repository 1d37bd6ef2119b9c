package app.main.presenter;

import android.content.Context;
import android.view.View;
import android.widget.Button;

import app.license.check.LicenseChecker;
import app.overlay.permission.AppInfo;
import app.component.StringIds;
import app.launcher.contract.LauncherListener;

import com.zalnera.ease_apps_common.ui.view.dialog_fragment.LicenseDialogFragment;

import f.l.d.c;

public class NavigationFacade {

    public final Context context;
    public final NavigationFacade.Navigator navigator;
    public final AppInfo settings;
    public final LicenseChecker license;
    public LauncherListener dialog;

    //////////////////////////////////////////////////////////////////
    /// Public Members

    public NavigationFacade(Context context, Navigator navigator, AppInfo settings,
                            LicenseChecker license) {
        this.context = context;
        this.navigator = navigator;
        this.settings = settings;
        this.license = license;
    }

    /**
     * With no license check needed, goes straight to the main activity. Otherwise it fills an
     * attached dialog and subscribes to status changes; with no dialog it does nothing.
     */
    public void showLicenseState() {
        if (!license.needsLicenseCheck()) {
            openMainActivity();
            return;
        }

        if (dialog == null) return;
        String subject = settings.getAppLabel();
        LicenseDialogFragment fragment = (LicenseDialogFragment) dialog;
        fragment.appName = subject;
        fragment.mSummary.setText(fragment.M(StringIds.billing_license_summary, subject));
        fragment.mSummary.setVisibility(View.VISIBLE);
        String statusMsg = context.getString(license.getStatusResId());
        fragment.mLicenseStatus.setText(statusMsg);
        fragment.mLicenseStatus.setVisibility(View.VISIBLE);
        Button actionButton = fragment.actionButton;
        if (actionButton != null) {
            // The action button is enabled only while the license reports restricted.
            actionButton.setEnabled(license.isRestricted());
        }
        // The listener is added on every call that reaches this point and is not removed here.
        license.listeners.add(licenseListener);
    }

    /**
     * Dismisses the dialog, if one is attached, before the navigator opens the main activity.
     */
    public void openMainActivity() {
        if (dialog != null) {
            ((c) dialog).Q0(false, false);
        }
        navigator.openMainActivity();
    }

    /**
     * Acts only while a license check is still needed; otherwise the call is ignored.
     */
    public void onLicenseRequired() {
        if (license.needsLicenseCheck()) {
            if (dialog != null) {
                ((c) dialog).Q0(false, false);
            }
            navigator.onLicenseRequired();
        }
    }

    public final LicenseChecker.LicenseStatusListener licenseListener = new LicenseChecker.LicenseStatusListener() {
        @Override
        public void onLicenseStatusChanged(LicenseChecker checker) {
            // Updates arriving with no dialog attached are dropped. Once no check is needed, this
            // leaves for the main activity.
            if (dialog == null) return;

            if (license.needsLicenseCheck()) {
                String statusMsg = context.getString(license.getStatusResId());
                LicenseDialogFragment fragment = (LicenseDialogFragment) dialog;
                fragment.mLicenseStatus.setText(statusMsg);
                fragment.mLicenseStatus.setVisibility(View.VISIBLE);
                Button actionButton = ((LicenseDialogFragment) dialog).actionButton;
                if (actionButton != null) {
                    actionButton.setEnabled(license.isRestricted());
                }
            } else {
                openMainActivity();
            }
        }
    };

    public interface Navigator {
        void openMainActivity();
        void onLicenseRequired();
    }
}
