// Stand-in for WizarDroid's WizardFlow (org.codepond.wizardroid; the library is not served by any Maven
// repository here). The ordered list of step classes a wizard shows. Only the members the app's wizard uses.
package org.codepond.wizardroid;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class WizardFlow {

    private final List<Class<? extends WizardStep>> steps;

    public WizardFlow(List<Class<? extends WizardStep>> steps) {
        this.steps = Collections.unmodifiableList(new ArrayList<>(steps));
    }

    public int getStepsCount() {
        return steps.size();
    }

    public Class<? extends WizardStep> getStep(int position) {
        return steps.get(position);
    }
}
