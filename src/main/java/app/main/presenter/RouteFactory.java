/*
 * Handles the choices made in the purchase options dialog: closing it, or buying one of three
 * products through the billing flow. Each purchase method follows the same order: read the host
 * activity from the attached dialog, dismiss the dialog, finish its host, then launch billing for
 * one product from the repository. onDone buys the yearly subscription, purchaseFirstOption the
 * lifetime licence and purchaseSecondOption the monthly subscription. Only onClose reports back
 * through Callbacks.
 */
package app.main.presenter;

import androidx.fragment.app.Fragment;

import app.license.check.LicenseChecker;
import app.overlay.permission.AppInfo;
import app.license.factory.LaunchBillingFlow;
import app.license.factory.LicenseQueries;
import app.launcher.contract.Presenter;

import com.zalnera.ease_apps_common.ui.view.dialog_fragment.PurchaseOptionsDialogFragment;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

public class RouteFactory {

    public final Callbacks callbacks;
    public final LicenseChecker billingConfig;
    public final AppInfo settings;
    public final LaunchBillingFlow purchaseFlow;
    public final LicenseQueries purchaseRepository;
    /**
     * Set from outside once the dialog exists; it is cast to DialogFragment, Fragment and
     * PurchaseOptionsDialogFragment, so it must be a PurchaseOptionsDialogFragment.
     */
    public Presenter purchaseOptionsView;

    //////////////////////////////////////////////////////////////////
    /// Public Members

    public RouteFactory(LicenseChecker billingConfig, LicenseQueries purchaseRepository,
                        AppInfo settings, Callbacks callbacks, LaunchBillingFlow purchaseFlow) {
        this.billingConfig = billingConfig;
        this.settings = settings;
        this.callbacks = callbacks;
        this.purchaseFlow = purchaseFlow;
        this.purchaseRepository = purchaseRepository;
    }

    public void onClose() {
        if (purchaseOptionsView != null) {
            ((DialogFragment) purchaseOptionsView).dismiss();
        }
        callbacks.onClose();
    }

    public void onDone() {
        // Without an attached dialog or a host activity nothing happens, not even a dismiss,
        // because the billing flow needs the activity.
        if (purchaseOptionsView == null) return;
        FragmentActivity activity = ((Fragment) purchaseOptionsView).getActivity();
        if (activity == null) return;
        ((DialogFragment) purchaseOptionsView).dismiss();
        ((PurchaseOptionsDialogFragment) purchaseOptionsView).finishHostActivity();
        // The activity captured before dismissing and finishing is the one the billing flow is
        // launched on.
        purchaseFlow.launchBillingFlow(activity, purchaseRepository.getYearlySubscription());
    }

    public void purchaseFirstOption() {
        if (purchaseOptionsView == null) return;
        FragmentActivity activity = ((Fragment) purchaseOptionsView).getActivity();
        if (activity == null) return;
        ((DialogFragment) purchaseOptionsView).dismiss();
        ((PurchaseOptionsDialogFragment) purchaseOptionsView).finishHostActivity();
        purchaseFlow.launchBillingFlow(activity, purchaseRepository.getLifetimeLicense());
    }

    public void purchaseSecondOption() {
        if (purchaseOptionsView == null) return;
        FragmentActivity activity = ((Fragment) purchaseOptionsView).getActivity();
        if (activity == null) return;
        ((DialogFragment) purchaseOptionsView).dismiss();
        ((PurchaseOptionsDialogFragment) purchaseOptionsView).finishHostActivity();
        purchaseFlow.launchBillingFlow(activity, purchaseRepository.getMonthlySubscription());
    }

    public interface Callbacks {
        void onClose();

        void onDone();
    }
}
