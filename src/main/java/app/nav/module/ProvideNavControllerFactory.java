package app.nav.module;

import androidx.navigation.Navigation;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.NavController;

import app.R;
import dagger.internal.Preconditions;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Requires the activity's view hierarchy to contain nav_host_fragment; requireViewById throws if
 * the view is absent.
 */
public final class ProvideNavControllerFactory implements Factory<NavController> {

    public final Provider<FragmentActivity> activityProvider;

    public final NavModule module;

    public ProvideNavControllerFactory(NavModule module, Provider<FragmentActivity> activityProvider) {
        this.module = module;
        this.activityProvider = activityProvider;
    }

    @Override
    public NavController get() {
        FragmentActivity activity = activityProvider.get();
        // Looks up the NavController attached to the activity's navigation host view. A view
        // without a NavController raises IllegalStateException naming the activity and view id.
        NavController controller = Navigation.findNavController(activity, R.id.nav_host_fragment);
        Preconditions.checkNotNull(controller, "Cannot return null from a non-@Nullable @Provides method");
        return controller;
    }
}
