/*
 * When run, it cancels the future with interruption if it has not finished and passes a message to
 * d.c.b.b.e.e.a.g. It then runs the optional action; a future that is already done or cancelled is
 * left alone.
 */
package d.b.a.a;

import java.util.concurrent.Future;

public final class h0 implements Runnable {
    public final Future d_5;
    public final Runnable e;

    public h0(Future future, Runnable timeoutAction) {
        this.d_5 = future;
        this.e = timeoutAction;
    }

    @Override
    public final void run() {
        if (!d_5.isDone() && !d_5.isCancelled()) {
            d_5.cancel(true /* mayInterruptIfRunning */);
            d.c.b.b.e.e.a.g("BillingClient", "Async task is taking too long, cancel it!");
            Runnable timeoutAction = this.e;
            if (timeoutAction != null) timeoutAction.run();
        }
    }
}
