/*
 * Shows a non-cancelable license dialog whose actions are handled by a NavigationFacade taken from
 * the host activity's navigation component. onCreateDialog inflates the layout, fills the three
 * text views through the generated binding, hides them and wires the purchase and close buttons to
 * the facade. Once the dialog is shown, the fragment stores both buttons and registers itself as
 * the facade's dialog before asking it to show the license state. onDetach and onCancel check that
 * registration, so their cleanup runs only while the fragment is registered.
 */
package com.zalnera.ease_apps_common.ui.view.dialog_fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;

import app.component.IdResources;
import app.component.LayoutRes;
import app.component.StringIds;
import lib.shared.common.di.ComponentHolder;
import app.nav.component.NavComponent;
import app.main.presenter.NavigationFacade;
import app.launcher.contract.LauncherListener;
import app.launcher.base.BaseDialogFragment;

public class LicenseDialogFragment extends BaseDialogFragment implements LauncherListener {

    @BindView(IdResources.summary) public TextView mSummary;
    @BindView(IdResources.license_status) public TextView mLicenseStatus;
    @BindView(IdResources.timing) public TextView mTiming;

    public NavigationFacade presenter; // dependency injection
    public Button positiveButton, negativeButton;

    public String title;

    @NonNull @Override public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The host activity must implement ComponentHolder and return a NavComponent, otherwise
        // these casts throw ClassCastException.
        this.presenter = NavComponent.class.cast(ComponentHolder.class.cast(getActivity()).getNavComponent()).navigationFacade();

        Activity activity = getActivity();
        View view = activity.getLayoutInflater().inflate(LayoutRes.ui_license, null);
        // The binding assigns mSummary, mLicenseStatus and mTiming, so it must run before the
        // setVisibility calls below or they would hit null fields.
        new LicenseDialogFragment_ViewBinding(this, view);

        mSummary.setVisibility (View.GONE);
        mLicenseStatus.setVisibility (View.GONE);
        mTiming.setVisibility (View.GONE);

        AlertDialog dialog = new AlertDialog.Builder (activity)
                .setTitle (presenter.settings.getAppLabel())
                .setView (view)
                .setPositiveButton (StringIds.billing_purchase,
                                    (d, w) -> presenter.onLicenseRequired())
                .setNegativeButton (StringIds.billing_close,
                                    (d, w) -> presenter.openMainActivity())
                .create();

        // AlertDialog.getButton only returns the buttons once the dialog is shown, so they are
        // captured in the show listener rather than here.
        dialog.setOnShowListener (this::onDialogShow);

        // Set on the DialogFragment, so back presses and outside touches do not dismiss the
        // dialog.
        setCancelable (false);

        return dialog;
    }

    /**
     * The buttons are stored before the facade is given this fragment, so they are already set
     * when showLicenseState runs.
     */
    public void onDialogShow (DialogInterface dialog) {
        // Keep the buttons and attach this view to the presenter
        AlertDialog alert = (AlertDialog) dialog;
        negativeButton = alert.getButton (DialogInterface.BUTTON_NEGATIVE);
        positiveButton = alert.getButton (DialogInterface.BUTTON_POSITIVE);
        (this.presenter).dialog = LicenseDialogFragment.this;
        (this.presenter).showLicenseState();
    }

    @Override public void onDetach() {
        super.onDetach();
        // Clearing the registration and removing the facade's license listener together stops the
        // license object from calling back into a detached fragment.
        if ((this.presenter).dialog != null) {
            (this.presenter).dialog = null;
            ((this.presenter).license).stateListeners.remove((this.presenter).licenseListener);
        }
    }

    @Override public void onCancel (DialogInterface dialog) {
        if ((this.presenter).dialog != null) {
            // Dismiss this dialog and leave through the router
            ((DialogFragment) (this.presenter).dialog).dismiss();
            (this.presenter).navigator.openMainActivity();
        }
    }
}
