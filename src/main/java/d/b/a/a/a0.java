/*
 * Runnable that passes v.n and a null list to its k_2 listener.
 */
package d.b.a.a;

final class a0 implements Runnable {
    public final k_2 d_5;

    public a0(k_2 listener) {
        this.d_5 = listener;
    }

    @Override
    public final void run() {
        d_5.a(v.n, null);
    }
}
