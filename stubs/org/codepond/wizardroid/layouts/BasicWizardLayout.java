// Stand-in for WizarDroid's BasicWizardLayout (org.codepond.wizardroid.layouts; the library is not served by
// any Maven repository here). A Fragment showing the steps of the WizardFlow that onSetup() returns, one at a
// time, in a step container above a bar with Back and Next buttons; Next on the last step completes the
// wizard. Only the members the app's wizard uses. The views are built in code; their ids and texts are the
// app's resources (ids step_container, wizard_button_bar, wizard_previous_button, wizard_next_button;
// strings action_previous, action_next, action_finish).
package org.codepond.wizardroid.layouts;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.zalnera.ease_touch.R;

import org.codepond.wizardroid.WizardFlow;

public abstract class BasicWizardLayout extends Fragment implements View.OnClickListener {

    private WizardFlow flow;
    private int position;
    private Button previousButton;
    private Button nextButton;

    /** The steps to show. */
    public abstract WizardFlow onSetup();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = inflater.getContext();
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);

        FrameLayout stepContainer = new FrameLayout(context);
        stepContainer.setId(R.id.step_container);
        root.addView(stepContainer, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));

        LinearLayout buttonBar = new LinearLayout(context);
        buttonBar.setId(R.id.wizard_button_bar);
        buttonBar.setOrientation(LinearLayout.HORIZONTAL);
        previousButton = new Button(context);
        previousButton.setId(R.id.wizard_previous_button);
        previousButton.setText(R.string.action_previous);
        previousButton.setOnClickListener(this);
        buttonBar.addView(previousButton, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        nextButton = new Button(context);
        nextButton.setId(R.id.wizard_next_button);
        nextButton.setText(R.string.action_next);
        nextButton.setOnClickListener(this);
        buttonBar.addView(nextButton, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        root.addView(buttonBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        flow = onSetup();
        showStep(0);
    }

    private void showStep(int newPosition) {
        position = newPosition;
        FragmentManager fragmentManager = getChildFragmentManager();
        Fragment step = fragmentManager.getFragmentFactory().instantiate(
                requireContext().getClassLoader(), flow.getStep(position).getName());
        fragmentManager.beginTransaction().replace(R.id.step_container, step).commit();
        onStepChanged();
    }

    /** Called after the current step changed; updates the buttons. */
    public void onStepChanged() {
        previousButton.setEnabled(position > 0);
        nextButton.setText(position == flow.getStepsCount() - 1 ? R.string.action_finish : R.string.action_next);
    }

    /** Called when Next is pressed on the last step. */
    public void onWizardComplete() {
    }

    @Override
    public void onClick(View view) {
        if (view == nextButton) {
            if (position == flow.getStepsCount() - 1) {
                onWizardComplete();
            } else {
                showStep(position + 1);
            }
        } else if (view == previousButton && position > 0) {
            showStep(position - 1);
        }
    }
}
