/*
 * Dagger factory that builds a new HapticFeedback from a Context and the PreferenceKeys settings,
 * each taken from its own provider. Both providers are called before the module is null-checked.
 * Both values are then checked for null before construction.
 */
package app.di.factories;

import android.content.Context;

import app.feedback.HapticFeedback;
import app.settings.PreferenceKeys;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlin.jvm.internal.Intrinsics;

public final class FeedbackFactory implements Factory {
    public final AppModule module;
    public final Provider<Context> contextProvider;
    public final Provider<PreferenceKeys> settingsProvider;

    public FeedbackFactory(AppModule module, Provider<Context> contextProvider, Provider<PreferenceKeys> settingsProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.settingsProvider = settingsProvider;
    }

    @Override
    public Object get() {
        AppModule module = this.module;
        Context context = contextProvider.get();
        PreferenceKeys preferences = settingsProvider.get();
        if (module == null) {
            throw null;
        }
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(preferences, "preferences");
        // HapticFeedback registers itself as a preference-change listener in its constructor, so
        // each get() adds one more registered listener.
        HapticFeedback hapticFeedback = new HapticFeedback(context, preferences);
        Preconditions.checkNotNull(hapticFeedback, "Cannot return null from a non-@Nullable @Provides method");
        return hapticFeedback;
    }
}
