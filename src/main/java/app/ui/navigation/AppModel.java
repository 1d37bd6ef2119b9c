package app.ui.navigation;

import androidx.fragment.app.Fragment;

import app.launcher.contract.LauncherView;
import app.launcher.fragment.AccessibilityFragment;
import app.launcher.fragment.LauncherMainFragment;

import f.l.d.a0;
import f.l.d.e_2;
import f.l.d.r;

/**
 * Replaces the fragment in android.R.id.content of the held activity; while activity is null, both
 * methods do nothing.
 */
public class AppModel {
    public LauncherView currentFragment;
    public e_2 activity;

    //////////////////////////////////////////////////////////////////
    /// Public Methods

    public void showPurchaseFragment() {
        if (activity == null) {
            return;
        }
        // The purchase fragment instance is reused across calls. showLicenseFragment clears it, so
        // the next call here creates a new one.
        if (currentFragment == null) {
            currentFragment = new LauncherMainFragment();
        }
        r fragmentManager = activity.p();
        a0 transaction = new f.l.d.a(fragmentManager);
        transaction.h(android.R.id.content, (Fragment) currentFragment);
        transaction.d();
    }

    public void showLicenseFragment() {
        if (activity == null) {
            return;
        }
        currentFragment = null;
        r fragmentManager = activity.p();
        a0 transaction = new f.l.d.a(fragmentManager);
        transaction.h(android.R.id.content, new AccessibilityFragment());
        transaction.d();
    }
}
