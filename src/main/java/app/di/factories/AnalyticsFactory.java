/*
 * Dagger factory that, on each get(), takes a Context from its provider, gets the
 * FirebaseAnalytics instance for that context and wraps it in a new FirebaseEventLogger. The
 * module is only null-checked and adds nothing to the result.
 */
package app.di.factories;

import android.content.Context;

import app.analytics.FirebaseEventLogger;

import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlin.jvm.internal.Intrinsics;

public final class AnalyticsFactory implements Factory {
    public final AppModule module;
    public final Provider<Context> contextProvider;

    public AnalyticsFactory(AppModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public Object get() {
        AppModule module = this.module;
        // The context provider runs before the module check, so it is called even when get() then
        // throws NullPointerException for a null module.
        Context context = contextProvider.get();
        if (module == null) {
            throw null;
        }
        // Kotlin's parameter check throws at once on a null context, with "context" in the
        // message.
        Intrinsics.checkNotNullParameter(context, "context");
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(context);
        FirebaseEventLogger firebaseEventLogger = new FirebaseEventLogger(firebaseAnalytics);
        Preconditions.checkNotNull(firebaseEventLogger, "Cannot return null from a non-@Nullable @Provides method");
        return firebaseEventLogger;
    }
}
