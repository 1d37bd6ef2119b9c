/*
 * Defines a two-step getting-started wizard, showing the welcome step and then the basic-operation
 * step, on top of the wizardroid layout. The constructor builds the step list into a WizardFlow,
 * onSetup hands that flow to the layout, and completing the wizard finishes the hosting activity.
 */
package com.zalnera.ease_touch.wizard.wizard_getting_started;

import android.app.Activity;
import android.view.View;

import app.ui.wizard.WelcomeStepFragment;
import app.wizard.BasicOperationStepFragment;

import java.util.ArrayList;

import org.codepond.wizardroid.WizardFlow;
import org.codepond.wizardroid.layouts.BasicWizardLayout;

public class GettingStartedWizard extends BasicWizardLayout {

    public final WizardFlow wizardFlow;

    public GettingStartedWizard(){
        {
            // Steps appear in the order they are added to this list.
            ArrayList<Class<? extends org.codepond.wizardroid.WizardStep>> wizardSteps = new ArrayList<>();

            wizardSteps.add(
                    WelcomeStepFragment.class);

            wizardSteps.add(
                    BasicOperationStepFragment.class);

            if (wizardSteps.size() <= 0) {
                throw new RuntimeException(
                    "Cannot create WizardFlow. No step has been added! " +
                    "Call Builder#addStep(stepClass) to add steps to the wizard flow.");
            }
            wizardFlow = new WizardFlow(wizardSteps);
        }
    }

    @Override
    public WizardFlow onSetup(){
        // The same flow instance built in the constructor is returned on every call.
        return wizardFlow;
    }

    @Override
    public void onStepChanged(){
        super.onStepChanged();
    }

    @Override
    public void onDestroyView(){
        super.onDestroyView();
    }

    @Override
    public void onWizardComplete(){
        super.onWizardComplete();
        // getActivity() may return null, so the activity is finished only when one is present.
        Activity wizardActivity = getActivity();
        if(wizardActivity != null)
            wizardActivity.finish();
    }

    @Override
    public void onClick(View view){
        super.onClick(view);
    }
}
