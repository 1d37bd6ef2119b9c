/*
 * Wraps a string in a JSON envelope tied to this device and checks such envelopes when they are
 * read back. sign prefixes the content with the current epoch milliseconds and '#', then stores
 * the SHA-256 hex of that payload joined with deviceId as the signature. verifyPayload recomputes
 * the same digest and returns the content only on an exact match, so an envelope signed where
 * deviceId differs does not verify.
 */
package app.licensing.storage;

import android.content.Context;
import android.provider.Settings;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Date;
import java.util.Objects;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

public class LicenseSigner {
    public final Context context;

    public LicenseSigner(Context context) {
        this.context = context;
    }

    /**
     * Returns 64 lowercase hex characters; masking with 0xff turns negative bytes into values from
     * 0 to 255.
     */
    public static String sha256Hex(String input) {
        try {
            MessageDigest md = MessageDigest.getInstance("SHA-256");
            byte[] messageDigest = md.digest(input.getBytes(StandardCharsets.UTF_8));
            StringBuilder hexString = new StringBuilder();

            for (byte aMessageDigest : messageDigest) {
                // Convert the byte to hex format
                String hex = Integer.toHexString(0xff & aMessageDigest);

                // toHexString drops the leading zero, so 0x0a gives "a", which is padded to "0a".
                if (hex.length() == 1) {
                    hexString.append('0');
                }
                hexString.append(hex);
            }

            return hexString.toString();
        } catch (Exception e) {
            // Wrapped in an unchecked exception so callers need no handling; SHA-256 is a required
            // algorithm on Java platforms.
            throw new RuntimeException(e);
        }
    }

    public String verifyPayload(String content) {
        String string;
        try {
            JSONObject object = new JSONObject(content);
            String payload = object.getString("payload");
            String signature = object.getString("signature");
            String myHashedSignature = sha256Hex(payload + deviceId());
            if (Objects.equals(signature, myHashedSignature)) {
                // Only the segment between the first and second '#' is returned, which is the
                // whole content when the content has no '#'. A payload with nothing after '#'
                // yields no second element and reaches the null return.
                string = payload.split("#")[1];
            } else {
                string = null;
            }
        } catch (JSONException | ArrayIndexOutOfBoundsException t) {
            return null;
        }
        return string;
    }

    public  String deviceId() {
        String string = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // The fixed seed makes the fallback the same on every call, so sign and verifyPayload
        // still agree. The fallback is 0 to 29 characters long, with codes from 32 through 127.
        if (string == null || string.length() == 0) {
            long seed = 8233194L;
            Random rand = new Random(seed);

            StringBuilder ret = new StringBuilder();
            int characterLimit = rand.nextInt(30);
            for (int i = 0; i < characterLimit; ++i) {
                char c = (char) (' ' + rand.nextInt(96));
                ret.append(c);
            }
            string = ret.toString();
        }
        return string;
    }

    public String sign(String content) {
        JSONObject jsonObject = new JSONObject();
        try {
            // The timestamp makes each signing of the same content produce a different envelope;
            // verifyPayload discards it.
            String payload = new Date().getTime() + "#" + content;
            String hashedSignature = sha256Hex(payload + deviceId());
            jsonObject.put("payload", payload);
            jsonObject.put("signature", hashedSignature);
        } catch (org.json.JSONException t) {
            return null;
        }
        return jsonObject.toString();
    }
}
