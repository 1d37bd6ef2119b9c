/*
 * Drives the licence dialog: it either fills the dialog with the current licence state or skips
 * straight to the main activity, and it keeps the dialog up to date as the checker changes.
 * showLicenseState renders the state once and subscribes licenseListener to the checker. The
 * listener repeats that rendering on each change and hands off to openMainActivity once no check
 * is needed. All three paths share the dialog field and cast it to LicenseDialogFragment, so it
 * must hold one.
 */
package app.main.presenter;

import android.content.Context;
import android.view.View;
import android.widget.Button;

import app.license.check.LicenseChecker;
import app.overlay.permission.AppInfo;
import app.component.StringIds;
import app.launcher.contract.LauncherListener;

import com.zalnera.ease_apps_common.ui.view.dialog_fragment.LicenseDialogFragment;

import androidx.fragment.app.DialogFragment;

public class NavigationFacade {

    public final Context context;
    public final NavigationFacade.Navigator navigator;
    public final AppInfo settings;
    public final LicenseChecker license;
    /**
     * Null until a view attaches; while it is null, showLicenseState and the listener leave the
     * screen alone, but openMainActivity still navigates.
     */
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

    public void showLicenseState() {
        if (!license.needsLicenseCheck()) {
            openMainActivity();
            return;
        }

        // With no dialog set the subscription below is skipped too, so no state changes are
        // delivered until a later call finds a dialog.
        if (dialog == null) return;
        String subject = settings.getAppLabel();
        LicenseDialogFragment fragment = (LicenseDialogFragment) dialog;
        fragment.title = subject;
        fragment.mSummary.setText(fragment.getString(StringIds.billing_license_summary, subject));
        fragment.mSummary.setVisibility(View.VISIBLE);
        String statusMsg = context.getString(license.getStatusResId());
        fragment.mLicenseStatus.setText(statusMsg);
        fragment.mLicenseStatus.setVisibility(View.VISIBLE);
        Button actionButton = fragment.positiveButton;
        if (actionButton != null) {
            // The action button is enabled only while the checker reports a restricted state;
            // positiveButton may be null, hence the guard.
            actionButton.setEnabled(license.isRestricted());
        }
        license.stateListeners.add(licenseListener);
    }

    public void openMainActivity() {
        if (dialog != null) {
            ((DialogFragment) dialog).dismiss();
        }
        // Runs whether or not a dialog was dismissed, so this method always leaves for the main
        // activity.
        navigator.openMainActivity();
    }

    /**
     * Acts only while a license check is still needed; otherwise the call is ignored. The navigator
     * takes the dialog off the navigation back stack.
     */
    public void onLicenseRequired() {
        if (license.needsLicenseCheck()) {
            navigator.onLicenseRequired();
        }
    }

    public final LicenseChecker.LicenseStatusListener licenseListener = new LicenseChecker.LicenseStatusListener() {
        @Override
        public void onStateChanged(LicenseChecker checker) {
            if (dialog == null) return;

            if (license.needsLicenseCheck()) {
                String statusMsg = context.getString(license.getStatusResId());
                LicenseDialogFragment fragment = (LicenseDialogFragment) dialog;
                fragment.mLicenseStatus.setText(statusMsg);
                fragment.mLicenseStatus.setVisibility(View.VISIBLE);
                Button actionButton = ((LicenseDialogFragment) dialog).positiveButton;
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
