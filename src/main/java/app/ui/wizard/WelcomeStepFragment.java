/*
 * Renders the welcome step of the getting-started wizard: entering the step sets the action bar
 * title, and the view carries a skip checkbox. A click on that box opens a confirmation dialog
 * that back or an outside touch cannot dismiss; yes finishes the host activity, ending the wizard,
 * and no unchecks the box.
 */
package app.ui.wizard;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import app.component.IdResources;
import app.component.LayoutRes;
import app.component.StringIds;

import org.codepond.wizardroid.WizardStep;

public class WelcomeStepFragment extends WizardStep {

    @Override
    public void onExit() {
    }

    @Override
    public void onEnter() {
        getActivity().getActionBar().setTitle(StringIds.wizard_getting_started_welcome_title);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
        // Retrieve the views
        View view = inflater.inflate(LayoutRes.wizard_getting_started_step_welcome, group, false);
        final Resources resources = getResources();
        final CheckBox checkWizard = view.findViewById(IdResources.checkBoxSkipWizard);
        // The listener fires on every click, including one that clears the box, so the question
        // also appears when unchecking.
        checkWizard.setOnClickListener(v -> {
            AlertDialog dialog = new AlertDialog.Builder(getActivity()).create();
            // Non-cancelable, so the box is never left checked without an answer.
            dialog.setCancelable(false);
            dialog.setMessage(resources.getText(StringIds.wizard_getting_started_close_question));
            dialog.setButton(DialogInterface.BUTTON_POSITIVE, resources.getText(android.R.string.yes), this::onSkipConfirmed);
            dialog.setButton(DialogInterface.BUTTON_NEGATIVE, resources.getText(android.R.string.no), (dialog1, which) -> checkWizard.setChecked(false));
            dialog.show();
        });

        return view;
    }

    public void onSkipConfirmed(DialogInterface dialog, int which) {
        Activity activity = getActivity();
        // The dialog can outlive the fragment's attachment, so getActivity may return null here.
        if (activity != null) {
            activity.finish();
        }
    }

}
