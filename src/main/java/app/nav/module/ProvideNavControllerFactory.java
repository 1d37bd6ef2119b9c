package app.nav.module;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.NavController;

import app.R;
import d.c.b.b.b.i.j_2;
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
        int navHostFragment = R.id.nav_host_fragment;
        // Looks up the NavController attached to the activity's navigation host view.
        NavController controller = e.a.a.a.v.E(ActivityCompat.requireViewById(activity, navHostFragment));
        // A view without a NavController raises IllegalStateException naming the activity and view
        // id.
        if (controller == null) {
            throw new IllegalStateException("Activity " + activity + " does not have a NavController set on "
                    + navHostFragment);
        }
        j_2.A(controller, "Cannot return null from a non-@Nullable @Provides method");
        return controller;
    }
}
