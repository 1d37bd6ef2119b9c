package com.zalnera.ease_touch.wizard.wizard_getting_started;

import android.app.Activity;
import android.view.View;

import app.ui.wizard.WelcomeStepFragment;
import app.core.touch.wizard.step.GettingStartedStep;

import java.util.ArrayList;

import o.a.a.g_2;
import o.a.a.l.a;

/**
 * Wizard of two steps: a welcome screen followed by the getting-started step.
 */
public class GettingStartedWizard extends a {

    public final g_2 wizardFlow;

    public GettingStartedWizard(){
        {
            ArrayList<g_2.b> wizardSteps = new ArrayList<>();

            wizardSteps.add(new g_2.b(
                    false, WelcomeStepFragment.class, null));

            wizardSteps.add(new g_2.b(
                    false, GettingStartedStep.class, null));

            // Two steps are always added just above, so this check cannot fail.
            if (wizardSteps.size() <= 0) {
                throw new RuntimeException(
                    "Cannot create WizardFlow. No step has been added! " +
                    "Call Builder#addStep(stepClass) to add steps to the wizard flow.");
            }
            wizardFlow = new g_2(wizardSteps, null);
        }
    }

    @Override
    public void e(){
        super.e();
    }

    @Override
    public void f0(){
        H = true;
    }

    @Override
    public void l(){
        a0.a(this);
        // a() may return null, so the activity is finished only when one is present.
        Activity wizardActivity = a();
        if(wizardActivity != null)
            wizardActivity.finish();
    }

    @Override
    public void onClick(View view){
        super.onClick(view);
    }
}
