/*
 * Callable that makes one call through client.g with the stored API version, the package name,
 * details.a(), the stored type, a null argument and the extras Bundle, and returns that call's
 * result unchanged.
 */
package d.b.a.a;

import android.os.Bundle;

import java.util.concurrent.Callable;

public final class j0 implements Callable {
    public final d_2 f;
    public final int a;
    public final j_2 b;
    public final String c;
    public final f_2 d;
    public final Bundle e;

    public j0(d_2 client, int apiVersion, j_2 details, String type, f_2 request, Bundle extras) {
        this.f = client;
        this.a = apiVersion;
        this.b = details;
        this.c = type;
        this.d = request;
        this.e = extras;
    }

    @Override
    public final Object call() {
        d_2 client = f;
        return client.g.p7(a, client.f.getPackageName(), b.a(), c, null, e);
    }
}
