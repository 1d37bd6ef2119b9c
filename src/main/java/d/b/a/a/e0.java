/*
 * Runnable for a failed c0 call: it passes a message with the exception's text to d.c.b.b.e.e.a.g,
 * then gives v.m to the task's b listener.
 */
package d.b.a.a;

public final class e0 implements Runnable {
    public final c0 e;
    public final Exception d_5;

    public e0(c0 task, Exception exception) {
        this.e = task;
        this.d_5 = exception;
    }

    @Override
    public final void run() {
        String error = String.valueOf(d_5);
        // Capacity is the error length plus 32, the exact length of the fixed prefix, so the
        // builder never grows.
        d.c.b.b.e.e.a.g("BillingClient",
                new StringBuilder(error.length() + 32).append("Error acknowledge purchase; ex: ").append(error).toString());
        e.b.a(v.m);
    }
}
