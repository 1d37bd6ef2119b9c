/*
 * Keeps a JSON string and a signature, and parses the JSON once at construction so a() can read
 * productId from it. Equality compares both strings, while the hash uses the JSON string only. The
 * nested a pairs a g_2 result with a list of h_2.
 */
package d.b.a.a;

import android.text.TextUtils;

import java.util.List;

import org.json.JSONObject;

public class h_2 {
    public final String a;
    public final String b;
    public final JSONObject c;

    public h_2(String json, String signature) {
        try {
            a = json;
            b = signature;
            // A malformed string makes JSONObject throw JSONException, which sneakyThrow rethrows
            // unchanged, although the constructor declares no checked exception.
            c = new JSONObject(a);
        } catch (Throwable thrown) {
            // Passes the JSON parsing error on without declaring it
            throw sneakyThrow(thrown);
        }
    }

    public String a() {
        // optString returns an empty string, not null, when productId is missing.
        return c.optString("productId");
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof h_2)) return false;
        else {
            h_2 otherPurchase = (h_2) other;
            return TextUtils.equals(a, otherPurchase.a) && TextUtils.equals(b, otherPurchase.b);
        }
    }

    @Override
    public int hashCode() {
        // Hashing only a stays consistent with equals, because equal objects always share the same
        // a.
        return a.hashCode();
    }

    @Override
    public String toString() {
        String json = String.valueOf(a);
        return json.length() != 0 ? "Purchase. Json: ".concat(json) : new String("Purchase. Json: ");
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original Throwable is thrown as is; the
        // RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }

    public static class a {
        public final List<h_2> a;
        public final g_2 b;

        public a(g_2 result, List<h_2> purchases) {
            this.a = purchases;
            this.b = result;
        }
    }
}
