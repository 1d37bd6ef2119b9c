package app.licensing.storage;

import static org.junit.Assert.*;

import android.provider.Settings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.a11y.AppRunner;
import app.license.key.StringPair;

@RunWith(RobolectricTestRunner.class)
public class LicenseStoreTamperTest {

    @Test
    public void storedTokenReadsBackOnlyUntouchedAndOnTheSameDevice() {
        LicenseStore store = AppRunner.component().licenseStoreProvider.get();
        // A store with nothing saved reads back null.
        assertNull(store.findLicense());

        store.saveLicense(new StringPair("{\"productId\":\"lifetime_license\"}", "c2ln"));
        StringPair found = store.findLicense();
        assertEquals("{\"productId\":\"lifetime_license\"}", found.first);
        assertEquals("c2ln", found.second);

        String stored = store.preferences.getString("license", null);
        // The stored entry keeps the signature text as it was given. Changing one character of it
        // must make the whole entry unreadable.
        store.preferences.edit().putString("license", stored.replace("c2ln", "c2lo")).commit();
        assertNull(store.findLicense());
        // An unparseable entry reads as null rather than throwing.
        store.preferences.edit().putString("license", "garbage").commit();
        assertNull(store.findLicense());

        // A token copied from another device does not verify here.
        store.preferences.edit().putString("license", stored).commit();
        // The device's ANDROID_ID is part of what is checked. The same stored bytes fail once the
        // id changes.
        Settings.Secure.putString(store.signer.context.getContentResolver(), Settings.Secure.ANDROID_ID, "other-device");
        assertNull(store.findLicense());
    }
}
