// Stand-in for WizarDroid's WizardStep (org.codepond.wizardroid; the library is not served by any Maven
// repository here). One page of a wizard: an androidx Fragment that builds its view in onCreateView and is
// told when it becomes the wizard's current step (onEnter) and when it stops being it (onExit: the user
// went on or back, or the wizard closed). Only the members the app's wizard steps use.
package org.codepond.wizardroid;

import androidx.fragment.app.Fragment;

public abstract class WizardStep extends Fragment {

    private boolean entered;

    /** This step is now the current one and is shown. */
    public abstract void onEnter();

    /** This step is no longer the current one. */
    public abstract void onExit();

    @Override
    public void onResume() {
        super.onResume();
        // The layout makes a new step fragment for each step change, so the first resume is the entry.
        if (!entered) {
            entered = true;
            onEnter();
        }
    }

    @Override
    public void onDestroy() {
        // A step is destroyed when the layout replaces it with another step or when the wizard closes.
        if (entered) {
            entered = false;
            onExit();
        }
        super.onDestroy();
    }
}
