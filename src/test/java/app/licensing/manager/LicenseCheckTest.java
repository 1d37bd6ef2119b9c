package app.licensing.manager;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.Signature;
import java.time.Duration;
import java.util.Base64;
import java.util.List;

import app.a11y.AppRunner;
import app.di.component.AppComponent;
import app.license.check.LicenseChecker;
import app.license.check.LicenseCheckerFactory;
import app.license.check.LicenseChecker.LicenseStatus;
import app.nav.module.NetworkModule;
import app.nav.module.ProvideBillingClientFactory;
import ease.billing.BillingManager;
import ease.billing.BillingSetupListener;
import ease.billing.Labeled;

/**
 * Checks the licence state after start for Play answers signed with this test's key, with another
 * key, or not given at all.
 */
@RunWith(RobolectricTestRunner.class)
public class LicenseCheckTest {

    /** This test's licence key pair; its public half goes where the component puts the app's key. */
    public static final KeyPair KEYS = keyPair();
    /**
     * Base64 of the public key's X.509 encoding. Only purchases signed with the private half of
     * KEYS verify against it.
     */
    public static final Labeled KEY = () -> Base64.getEncoder().encodeToString(KEYS.getPublic().getEncoded());

    /**
     * Makes a fresh 2048-bit RSA pair on each call, so a second call gives a key whose signatures
     * the app does not accept. RSA is always present on the JVM, so an AssertionError here means a
     * broken runtime, not a test failure.
     */
    public static KeyPair keyPair() {
        try {
            KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
            generator.initialize(2048);
            return generator.generateKeyPair();
        } catch (GeneralSecurityException e) {
            throw new AssertionError(e);
        }
    }

    public static String sign(String data, KeyPair keys) throws Exception {
        // Must be the digest and padding the app verifies with. With any other algorithm every
        // purchase signed here reads as unsigned.
        Signature signature = Signature.getInstance("SHA1withRSA");
        signature.initSign(keys.getPrivate());
        // The signature covers the exact UTF-8 bytes of the JSON. Changing any character after
        // signing breaks verification.
        signature.update(data.getBytes(StandardCharsets.UTF_8));
        return Base64.getEncoder().encodeToString(signature.sign());
    }

    /** A purchase as Play returns it: its JSON and the signature made with the given keys. */
    public static Purchase purchase(String sku, KeyPair signer) throws Exception {
        // purchaseState 0 is a completed purchase, unlike the pending 4 used below. The token
        // carries the product id, so each product gets its own token.
        String json = "{\"orderId\":\"GPA.1\",\"packageName\":\"com.zalnera.ease_touch\",\"productId\":\"" + sku
                + "\",\"purchaseTime\":1600000000000,\"purchaseState\":0,\"purchaseToken\":\"t-" + sku
                + "\",\"acknowledged\":true}";
        return new Purchase(json, sign(json, signer));
    }

    /** The billing manager as the component's factory builds it, with this test's key as the licence key. */
    public static BillingManager billing() {
        AppComponent c = AppRunner.component();
        // Builds the billing manager through the factory directly, so the licence-key provider can
        // be swapped for KEY.
        return new ProvideBillingClientFactory(new NetworkModule(), c.contextProvider, () -> KEY, c.crashLoggerProvider).get();
    }

    /** Starts licensing through the component's own factory, with this test's key as the licence key. */
    public static LicenseManager startLicensing(LicenseChecker checker, BillingManager billing) {
        AppComponent c = AppRunner.component();
        // The checker, key and billing manager are passed as providers, so null billing goes
        // through the same factory.
        return new TrialTimerFactory(c.contextProvider, () -> checker, c.licenseStoreProvider, () -> KEY, () -> billing).get();
    }

    /** The state after licensing starts and Play answers with these purchases (null: no answer yet). */
    private static LicenseStatus check(List<Purchase> playAnswer) {
        LicenseChecker checker = LicenseCheckerFactory.INSTANCE.get();
        BillingManager billing = billing();
        startLicensing(checker, billing);
        // With null, handlePurchases is never called, so the state shows only what the stored
        // token gives before Play answers.
        if (playAnswer != null) billing.handlePurchases(playAnswer);
        return checker.state;
    }

    @Test
    public void licenceStateAtStartFollowsBillingAndSignatures() throws Exception {
        // No Play Store: billing is unavailable, so the app's own check leaves the user unpaid.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        // 11 s of idle outlasts billing's retry, so with no answer the check ends in TIMEOUT.
        assertEquals(LicenseStatus.TIMEOUT, AppRunner.component().getLicenseChecker().state);

        assertEquals(LicenseStatus.LICENSED, check(List.of(purchase("monthly_subscription", KEYS))));
        assertEquals(LicenseStatus.LICENSED, check(List.of(purchase("yearly_subscription", KEYS))));
        // Signed with another key: not licensed.
        assertEquals(LicenseStatus.DEMO, check(List.of(purchase("lifetime_license", keyPair()))));
        assertEquals(LicenseStatus.LICENSED, check(List.of(purchase("lifetime_license", KEYS))));
        // Next start: the stored signed lifetime token licenses before Play answers.
        assertEquals(LicenseStatus.LICENSED, check(null));

        // Below API 24 the billing factory gives no billing manager.
        LicenseChecker checker = LicenseCheckerFactory.INSTANCE.get();
        startLicensing(checker, null);
        // Without billing, licensing is switched off rather than left checking.
        assertEquals(LicenseStatus.NO_LICENSING, checker.state);
    }

    @Test
    public void aTransientSetupFailureConnectsAgainOnlyAfterTheRetryInterval() {
        BillingManager billing = billing();
        BillingClient client = billing.getBillingClient();
        // SERVICE_UNAVAILABLE counts as transient. The same client is kept, and the reconnect is
        // posted as a delayed callback instead of running at once.
        new BillingSetupListener(billing).onBillingSetupFinished(
                BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE).build());
        assertSame(client, billing.getBillingClient());
        assertTrue(billing.getHandler().hasCallbacks(billing.getQueryRunnable()));
    }

    @Test
    public void onlyPurchasedProductsOfTheAppLicenseAndLicensedIsNeverTakenBack() throws Exception {
        // A minimal JSON that is correctly signed but pending (purchaseState 4). Pending purchases
        // must not license.
        String pending = "{\"productId\":\"lifetime_license\",\"purchaseState\":4,\"purchaseToken\":\"p\"}";
        assertEquals(LicenseStatus.DEMO, check(List.of(new Purchase(pending, sign(pending, KEYS)))));

        LicenseChecker checker = LicenseCheckerFactory.INSTANCE.get();
        BillingManager billing = billing();
        startLicensing(checker, billing);
        // A product that is none of the app's three leaves the check pending, not DEMO.
        billing.handlePurchases(List.of(purchase("other_product", KEYS)));
        assertEquals(LicenseStatus.CHECKING_LICENSE, checker.state);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));   // billing's retry ends the check unpaid
        assertEquals(LicenseStatus.TIMEOUT, checker.state);

        billing.handlePurchases(List.of(purchase("yearly_subscription", KEYS)));
        assertEquals(LicenseStatus.LICENSED, checker.state);
        // An empty answer followed by a reconnect must not take LICENSED back.
        billing.handlePurchases(List.of());
        billing.reconnect();
        assertEquals(LicenseStatus.LICENSED, checker.state);
    }
}
