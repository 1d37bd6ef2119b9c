package lib.shared.core.app;

import static org.junit.Assert.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;

import app.licensing.manager.LicenseCheckTest;

@RunWith(RobolectricTestRunner.class)
public class PurchaseSignatureTest {

    @Test
    public void onlyTheUntouchedDataSignedWithTheMatchingKeyVerifies() throws Exception {
        String key = LicenseCheckTest.KEY.getLabel();
        String data = "{\"productId\":\"lifetime_license\",\"purchaseState\":0}";
        String signature = LicenseCheckTest.sign(data, LicenseCheckTest.KEYS);

        assertTrue(AppHolder.verifyPurchase(key, data, signature));
        assertFalse(AppHolder.verifyPurchase(key, data.replace("lifetime_license", "yearly_subscription"), signature));
        assertFalse(AppHolder.verifyPurchase(key, data, LicenseCheckTest.sign(data, LicenseCheckTest.keyPair())));
        assertFalse(AppHolder.verifyPurchase("", data, signature));
        assertFalse(AppHolder.verifyPurchase(key, "", signature));
        assertFalse(AppHolder.verifyPurchase(key, data, ""));
        assertFalse(AppHolder.verifyPurchase(key, data, "not*base64"));
        assertThrows(IOException.class, () -> AppHolder.verifyPurchase("bm90IGEga2V5", data, signature));
    }
}
