/*
 * Makes one call through the client's g field with the package name and params.a. It hands d_2.f a
 * d0 built from values read out of the returned Bundle, or an e0 holding the thrown exception.
 */
package d.b.a.a;

import android.os.Bundle;

import java.util.concurrent.Callable;

public final class c0 implements Callable {
    public final d_2 c;
    public final a a_5;
    public final b b;

    public c0(d_2 client, a params, b listener) {
        this.c = client;
        this.a_5 = params;
        this.b = listener;
    }

    @Override
    public final Object call() {
        Bundle bundle;
        try {
            bundle = c.g.N6(9, c.f.getPackageName(), a_5.a, d.c.b.b.e.e.a.c(a_5, c.b_3));
        } catch (Exception exception) {
            d_2.f(c, new e0(this, exception));
            // Returns right after posting the e0, so no d0 is built when there is no Bundle.
            return null;
        }

        int responseCode = d.c.b.b.e.e.a.a(bundle, "BillingClient");
        String debugMessage = d.c.b.b.e.e.a.f(bundle, "BillingClient");
        d_2.f(c, new d0(this, responseCode, debugMessage));
        return null;
    }
}
