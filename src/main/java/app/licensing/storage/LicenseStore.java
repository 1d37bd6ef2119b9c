/*
 * Persists a license pair and the countdown value in SharedPreferences, each as a LicenseSigner
 * envelope, so reads through the signer reject edited or foreign entries. CountdownTimer reads
 * "remaining_seconds" back directly through preferences and signer.
 */
package app.licensing.storage;

import android.content.SharedPreferences;

import app.license.key.StringPair;

import org.json.JSONException;
import org.json.JSONObject;

public class LicenseStore {
    public final SharedPreferences preferences;
    public final LicenseSigner signer;

    public LicenseStore(SharedPreferences preferences, LicenseSigner signer) {
        this.preferences = preferences;
        this.signer = signer;
    }
    public void saveLicense(StringPair pair) {
        JSONObject object = new JSONObject();
        try {
            // The pair is serialized as JSON with the keys lic and sig before signing, matching
            // what findLicense parses.
            object.put("lic", pair.first);
            object.put("sig", pair.second);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        String string = signer.sign(object.toString());
        // apply() updates the in-memory preferences at once and writes to disk in the background.
        preferences.edit().putString("license", string).apply();
    }

    /**
     * Reads back what saveLicense stored; null when nothing is stored or it does not verify.
     */
    public StringPair findLicense() {
        String stored = preferences.getString("license", null);
        if (stored == null) return null;
        String verified = signer.verifyPayload(stored);
        if (verified == null) return null;
        try {
            JSONObject object = new JSONObject(verified);
            // getString throws when either key is absent, which leads to the null return.
            return new StringPair(object.getString("lic"), object.getString("sig"));
        } catch (JSONException e) {
            return null;
        }
    }

    /**
     * Stores the given number unchanged as decimal text; CountdownTimer passes its millisecond
     * count and parses it back as milliseconds.
     */
    public void saveRemainingSeconds(long seconds) {
        String string = signer.sign(String.valueOf(seconds));
        preferences.edit().putString("remaining_seconds", string).apply();
    }
}
