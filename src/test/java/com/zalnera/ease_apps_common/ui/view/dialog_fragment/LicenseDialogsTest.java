package com.zalnera.ease_apps_common.ui.view.dialog_fragment;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.Button;
import android.widget.TextView;

import com.android.billingclient.api.*;
import com.zalnera.ease_apps_common.ui.view.activity.MainActivity;
import com.zalnera.ease_apps_common.ui.view.activity.NewMainActivity;
import com.zalnera.ease_touch.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.a11y.AppRunner;
import app.component.IdResources;
import app.component.StringIds;
import app.di.component.AppComponent;
import app.license.check.LicenseChecker;
import ease.billing.BillingManager;

/**
 * The test walks one licence flow in order: Play's answer, the product list, the purchase, then a
 * second start where the user declines.
 */
@RunWith(RobolectricTestRunner.class)
public class LicenseDialogsTest {

    /** Play's part in one purchase flow: notes the product asked for; there is no store, so nothing is bought. */
    static final class PlayWithoutStore extends BillingClient {
        /**
         * Product id of the first entry in the last launched flow; stays null until
         * launchBillingFlow runs.
         */
        String launched;

        @Override public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
            // Reads the product list out of the params: the ArrayList-typed field is taken as that
            // list, and if several fields have that type the last one wins.
            for (Field f : BillingFlowParams.class.getDeclaredFields()) {
                if (f.getType() != ArrayList.class) continue;
                f.setAccessible(true);
                try {
                    // Throws when the list is empty or holds anything other than SkuDetails.
                    launched = ((SkuDetails) ((List<?>) f.get(params)).get(0)).getSku();
                } catch (IllegalAccessException e) {
                    throw new AssertionError(e);
                }
            }
            // Nothing is bought, so the licence stays DEMO and the host finishes, as asserted
            // below.
            return BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.BILLING_UNAVAILABLE).build();
        }
        /**
         * Reports a ready, connected client; startConnection here never calls its listener, so
         * nothing that waits for a connection gets one.
         */
        @Override public boolean isReady() { return true; }
        @Override public int getConnectionState() { return 2; }
        /**
         * These return null or do nothing; a flow that reaches them gets no purchases and no
         * callbacks.
         */
        @Override public BillingResult isFeatureSupported(String feature) { return null; }
        @Override public Purchase.PurchasesResult queryPurchases(String type) { return null; }
        @Override public void acknowledgePurchase(AcknowledgePurchaseParams p, AcknowledgePurchaseResponseListener l) {}
        @Override public void consumeAsync(ConsumeParams p, ConsumeResponseListener l) {}
        @Override public void endConnection() {}
        @Override public void launchPriceChangeConfirmationFlow(Activity a, PriceChangeFlowParams p, PriceChangeConfirmationListener l) {}
        @Override public void queryPurchaseHistoryAsync(String type, PurchaseHistoryResponseListener l) {}
        @Override public void queryPurchasesAsync(String type, PurchasesResponseListener l) {}
        @Override public void querySkuDetailsAsync(SkuDetailsParams p, SkuDetailsResponseListener l) {}
        @Override public void startConnection(BillingClientStateListener l) {}
    }

    /**
     * Values go into the JSON unescaped, so they must not contain quotes; the constructor rejects
     * malformed JSON, hence the throws clause.
     */
    private static SkuDetails details(String sku, String type, String price) throws Exception {
        return new SkuDetails("{\"productId\":\"" + sku + "\",\"type\":\"" + type + "\",\"price\":\"" + price + "\"}");
    }

    private static String text(AlertDialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    @Test
    public void licenceDialogFollowsTheStateAndPurchaseOptionsLaunchTheChosenProduct() throws Exception {
        AppComponent c = AppRunner.component();
        BillingManager billing = c.billingManagerProvider.get();
        String label = c.getAppInfo().getAppLabel();
        NewMainActivity host = Robolectric.buildActivity(NewMainActivity.class).setup().get();
        AlertDialog licence = (AlertDialog) ShadowDialog.getLatestDialog();
        Button purchase = licence.getButton(DialogInterface.BUTTON_POSITIVE);
        assertEquals(label, shadowOf(licence).getTitle().toString());
        // Until Play answers, the status reads "checking" and purchase stays disabled.
        assertEquals(host.getString(R.string.billing_checking_license), text(licence, IdResources.license_status));
        assertFalse(purchase.isEnabled());

        billing.handlePurchases(Collections.emptyList());   // Play answers: nothing bought
        // An empty purchase list means demo mode and enables purchase.
        assertEquals(host.getString(R.string.billing_demo_mode), text(licence, IdResources.license_status));
        assertTrue(purchase.isEnabled());
        // Products are added after Play's answer and before the click; the options dialog reads
        // them when it opens, so each price must land in its own row.
        billing.getInAppDetails().add(details("lifetime_license", "inapp", "€30.00"));
        billing.getSubsDetails().add(details("monthly_subscription", "subs", "€2.00"));
        billing.getSubsDetails().add(details("yearly_subscription", "subs", "€15.00"));

        purchase.performClick();
        AppRunner.idle();
        AlertDialog options = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(label, shadowOf(options).getTitle().toString());
        assertEquals(host.getString(StringIds.billing_monthly_payment, "€2.00"), text(options, IdResources.monthly_subscription));
        assertEquals(host.getString(StringIds.billing_yearly_payment, "€15.00"), text(options, IdResources.yearly_subscription));
        assertEquals(host.getString(StringIds.billing_one_time_payment, "€30.00"), text(options, IdResources.lifetime_license));

        // The client is swapped only now, after the options dialog is built, so just the launch
        // goes through it.
        PlayWithoutStore play = new PlayWithoutStore();
        billing.setBillingClient(play);
        options.findViewById(IdResources.lifetime_license).performClick();
        AppRunner.idle();
        assertEquals("lifetime_license", play.launched);
        assertTrue(host.isFinishing());
        assertEquals(LicenseChecker.LicenseStatus.DEMO, c.getLicenseChecker().state);

        // A fresh start shows the licence dialog again; declining it opens MainActivity and
        // finishes this one.
        NewMainActivity again = Robolectric.buildActivity(NewMainActivity.class).setup().get();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        AppRunner.idle();
        assertEquals(MainActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        assertTrue(again.isFinishing());
    }
}
