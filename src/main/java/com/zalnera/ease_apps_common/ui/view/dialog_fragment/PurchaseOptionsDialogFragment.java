/*
 * Shows a purchase dialog with close, monthly, yearly and lifetime buttons whose clicks go to a
 * RouteFactory taken from the host activity's navigation component. onCreate resolves that
 * factory, and Android calls it before onCreateDialog, so the factory is set when the dialog is
 * built. onCreateDialog wires the buttons, registers this fragment as the factory's
 * purchaseOptionsView and then either closes at once when no license check is needed or fills in
 * the title and prices. onDetach clears that registration, and onCancel uses it to decide whether
 * to dismiss before reporting a close.
 */
package com.zalnera.ease_apps_common.ui.view.dialog_fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import app.component.IdResources;
import app.component.LayoutRes;
import app.component.StringIds;
import lib.shared.common.di.ComponentHolder;
import app.nav.component.NavComponent;
import app.main.presenter.RouteFactory;
import app.launcher.contract.Presenter;
import app.launcher.base.BaseDialogFragment;

public class PurchaseOptionsDialogFragment extends BaseDialogFragment implements Presenter {
    /**
     * Assigned in onCreate, so every use in onCreateDialog, onDetach and onCancel relies on
     * onCreate having run first.
     */
    public RouteFactory presenter; // dependency injection

    // Not injected
    public Button monthlyButton, yearlyButton, lifetimeButton;
    /**
     * Set to the app label in onCreateDialog; this class does not read it back.
     */
    public String title;

    @NonNull @Override public Dialog onCreateDialog(Bundle savedInstanceState) {
        Activity activity = getActivity();
        View view = activity.getLayoutInflater().inflate(LayoutRes.purchase_options_dialog, null);

        AlertDialog dialog = new AlertDialog.Builder (activity)
                .setTitle (presenter.settings.getAppLabel())
                .setView (view)
                .create();


        // Close button
        ((Button) view.findViewById(IdResources.close_button))
            .setOnClickListener (v -> this.presenter.onClose());

        // Monthly button
        (this.monthlyButton = view.findViewById(IdResources.monthly_subscription))
            .setText (activity.getString (StringIds.billing_monthly_payment, ""));
        // The buttons start with an empty price argument; the price blocks below replace it with a
        // real price when one is known.
        this.monthlyButton.setOnClickListener(v -> this.presenter.purchaseSecondOption());

        // Yearly button
        (this.yearlyButton = view.findViewById(IdResources.yearly_subscription))
            .setText (activity.getString (StringIds.billing_yearly_payment, ""));
        this.yearlyButton.setOnClickListener(v -> this.presenter.onDone());

        // Lifetime button
        (this.lifetimeButton = view.findViewById(IdResources.lifetime_license))
            .setText (activity.getString (StringIds.billing_one_time_payment, ""));
        this.lifetimeButton.setOnClickListener(v -> this.presenter.purchaseFirstOption());


        // Notify facade that the view is ready and initialize the state
        presenter.purchaseOptionsView = this;

        // When no license check is needed the dialog is dismissed at once and the main
        // activity opened; the dialog is still returned because this method must not return null.
        if (!presenter.billingConfig.needsLicenseCheck()) {
            ((DialogFragment) this.presenter.purchaseOptionsView).dismiss();
            this.presenter.callbacks.onDone();
            // Returning here skips the title and price updates below.
            return dialog;
        }


        // Update title and prices
        ((PurchaseOptionsDialogFragment) presenter.purchaseOptionsView).title = presenter.settings.getAppLabel();

        // Each product is checked on its own, so a missing subscription or license leaves only
        // that button with its empty-price text; for example, if only the yearly subscription is
        // known, only the yearly button shows a price.
        if (presenter.purchaseRepository.getMonthlySubscription() != null) {
            String price = presenter.purchaseRepository.getMonthlySubscription().getPrice();
            // This cast succeeds because purchaseOptionsView was just set to this fragment.
            PurchaseOptionsDialogFragment fragment = (PurchaseOptionsDialogFragment) presenter.purchaseOptionsView;
            Activity host = fragment.getActivity();
            // Without a host activity there is nothing to format the string with, so that button
            // keeps its placeholder text.
            if (host != null)
                fragment.monthlyButton.setText (host.getString (StringIds.billing_monthly_payment, price));
        }
        if (presenter.purchaseRepository.getYearlySubscription() != null) {
            String price = presenter.purchaseRepository.getYearlySubscription().getPrice();
            PurchaseOptionsDialogFragment fragment = (PurchaseOptionsDialogFragment) presenter.purchaseOptionsView;
            Activity host = fragment.getActivity();
            if (host != null)
                fragment.yearlyButton.setText (host.getString (StringIds.billing_yearly_payment, price));
        }
        if (presenter.purchaseRepository.getLifetimeLicense() != null) {
            String price = presenter.purchaseRepository.getLifetimeLicense().getPrice();
            PurchaseOptionsDialogFragment fragment = (PurchaseOptionsDialogFragment) presenter.purchaseOptionsView;
            Activity host = fragment.getActivity();
            if (host != null)
                fragment.lifetimeButton.setText (host.getString (StringIds.billing_one_time_payment, price));
        }

        return dialog;
    }

    /** Close the activity having started this fragment. */
    public void finishHostActivity() {
        Activity activity = getActivity();
        // After detach getActivity returns null, so this does nothing in that case.
        if (activity == null) return;
        activity.finish();
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.presenter = NavComponent.class.cast(ComponentHolder.class.cast(getActivity()).getNavComponent()).routeFactory();
    }

    @Override public void onDetach() {
        super.onDetach();
        // Clearing the view makes onCancel skip the dismiss once the fragment is no longer
        // attached.
        this.presenter.purchaseOptionsView = null;
    }

    @Override public void onCancel (DialogInterface dialog) {
        if (this.presenter.purchaseOptionsView != null) {
            // Dismiss the dialog if it is still attached
            ((DialogFragment) this.presenter.purchaseOptionsView).dismiss();
        }
        // The close callback runs whether or not the dialog was still registered.
        this.presenter.callbacks.onClose();
    }
}
