/*
 * Callable that makes one call through client.g with the package name, a one-element list holding
 * request.c, details.a() and the string "subs", and returns that call's result.
 */
package d.b.a.a;

import java.util.Arrays;
import java.util.concurrent.Callable;

public final class i0 implements Callable {
    public final d_2 c;
    public final f_2 a;
    public final j_2 b;

    public i0(d_2 client, f_2 request, j_2 details) {
        this.c = client;
        this.a = request;
        this.b = details;
    }

    @Override
    public final Object call() {
        d_2 client = c;
        return client.g.o5(5, client.f.getPackageName(), Arrays.asList(new String[]{a.c}), b.a(), "subs", null);
    }
}
