/*
 * Supplies the FragmentActivity held in ActivityModule's activity field, reading it on each get()
 * and throwing NullPointerException if it is null.
 */
package app.nav.module;

import androidx.fragment.app.FragmentActivity;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class ProvideActivityFactory implements Factory<FragmentActivity> {

    public final ActivityModule module;

    public ProvideActivityFactory(ActivityModule module) {
        this.module = module;
    }

    @Override
    public FragmentActivity get() {
        FragmentActivity activity = this.module.activity;
        Preconditions.checkNotNull(activity, "Cannot return null from a non-@Nullable @Provides method");
        return activity;
    }
}
