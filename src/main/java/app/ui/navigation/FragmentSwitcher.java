/*
 * Swaps what fills the activity's content view between the launcher main fragment and an
 * accessibility fragment. replace removes whatever fragments are in that container before adding
 * the chosen one. Both methods do nothing until activity is set.
 */
package app.ui.navigation;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.launcher.contract.LauncherView;
import app.launcher.fragment.AccessibilityFragment;
import app.launcher.fragment.LauncherMainFragment;

public class FragmentSwitcher {
    public LauncherView currentFragment;
    public FragmentActivity activity;

    //////////////////////////////////////////////////////////////////
    /// Public Methods

    public void showMainFragment() {
        if (activity == null) {
            return;
        }
        // The main fragment instance is reused across calls. showAccessibilityFragment clears it, so
        // the next call here creates a new one.
        if (currentFragment == null) {
            currentFragment = new LauncherMainFragment();
        }
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(android.R.id.content, (Fragment) currentFragment);
        // commit is asynchronous, and committing after the activity has saved its state makes the
        // fragment manager throw, so these calls must come before that point.
        transaction.commit();
    }

    public void showAccessibilityFragment() {
        if (activity == null) {
            return;
        }
        currentFragment = null;
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(android.R.id.content, new AccessibilityFragment());
        transaction.commit();
    }
}
