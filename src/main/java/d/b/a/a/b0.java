/*
 * Callable whose call returns null and does nothing else.
 */
package d.b.a.a;

import android.os.Bundle;

import java.util.concurrent.Callable;

public final class b0 implements Callable<Bundle> {
    @Override
    public final Bundle call() {
        return null;
    }
}
