/*
 * Runnable that gives v.n to its b listener's single callback.
 */
package d.b.a.a;

public final class g0 implements Runnable {
    public final b d_5;

    public g0(b listener) {
        this.d_5 = listener;
    }

    @Override
    public final void run() {
        d_5.a(v.n);
    }
}
