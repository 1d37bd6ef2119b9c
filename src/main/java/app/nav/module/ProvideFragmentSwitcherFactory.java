package app.nav.module;

import app.ui.navigation.FragmentSwitcher;
import dagger.internal.Preconditions;
import dagger.internal.Factory;

/**
 * Creates a fresh FragmentSwitcher per call; scoping comes from the DoubleCheck wrapper.
 */
public final class ProvideFragmentSwitcherFactory implements Factory<FragmentSwitcher> {

    public final NavModule module;

    public ProvideFragmentSwitcherFactory(NavModule module) {
        this.module = module;
    }

    @Override
    public FragmentSwitcher get() {
        // The new FragmentSwitcher has a null activity, so its show methods do nothing until
        // activity is set.
        FragmentSwitcher fragmentSwitcher = new FragmentSwitcher();
        Preconditions.checkNotNull(fragmentSwitcher, "Cannot return null from a non-@Nullable @Provides method");
        return fragmentSwitcher;
    }
}
