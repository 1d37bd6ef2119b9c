/*
 * Runnable that uses g_2's builder to turn the stored code and message into a g_2, and gives it to
 * the b listener of the c0 that created it.
 */
package d.b.a.a;

public final class d0 implements Runnable {
    public final c0 f;
    public final int d_5;
    public final String e;

    public d0(c0 task, int responseCode, String debugMessage) {
        this.f = task;
        this.d_5 = responseCode;
        this.e = debugMessage;
    }

    @Override
    public final void run() {
        b listener = f.b;
        g_2.a builder = g_2.a();
        builder.a = d_5;
        builder.b = e;
        listener.a(builder.a());
    }
}
