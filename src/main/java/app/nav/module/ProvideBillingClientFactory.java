/*
 * Builds a BillingManager from the context, the label of the Labeled binding, two fixed string
 * lists and the crash logger. Each get() constructs a new manager. All three dependencies are
 * resolved before the API level is checked, even when the result is then null.
 */
package app.nav.module;

import android.content.Context;
import android.os.Build;

import ease.billing.BillingManager;
import ease.billing.Labeled;
import app.overlay.permission.CrashLogger;
import dagger.internal.Preconditions;
import dagger.internal.Factory;
import javax.inject.Provider;

import java.util.Arrays;
import java.util.Collections;

public final class ProvideBillingClientFactory implements Factory<BillingManager> {

    public final Provider<Context> contextProvider;

    public final Provider<Labeled> publicKeyProvider;

    public final Provider<CrashLogger> crashLoggerProvider;

    public final NetworkModule module;

    public ProvideBillingClientFactory(NetworkModule module,
                                       Provider<Context> contextProvider,
                                       Provider<Labeled> publicKeyProvider,
                                       Provider<CrashLogger> crashLoggerProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.publicKeyProvider = publicKeyProvider;
        this.crashLoggerProvider = crashLoggerProvider;
    }

    @Override
    public BillingManager get() {
        Context context = contextProvider.get();
        Labeled keyProvider = publicKeyProvider.get();
        CrashLogger crashLogger = crashLoggerProvider.get();
        // Below API 24 no billing manager is provided.
        return Build.VERSION.SDK_INT >= 24
                ? new BillingManager(context, keyProvider.getLabel(), Collections.singletonList("lifetime_license"),
                Arrays.asList("monthly_subscription", "yearly_subscription"), crashLogger)
                : null;
    }
}
