/*
 * Dagger factory that builds a new AppNavigator on each get. It resolves the activity at once but
 * passes the NavController provider itself, so the controller is looked up only when needed.
 */
package app.ui.navigation;

import androidx.navigation.NavController;

import dagger.internal.Factory;

import androidx.fragment.app.FragmentActivity;

public final class AppNavigatorFactory implements Factory {
    public final javax.inject.Provider<NavController> navControllerProvider;
    public final javax.inject.Provider<FragmentActivity> activityProvider;

    public AppNavigatorFactory(javax.inject.Provider<NavController> navControllerProvider, javax.inject.Provider<FragmentActivity> activityProvider) {
        this.navControllerProvider = navControllerProvider;
        this.activityProvider = activityProvider;
    }

    @Override
    public Object get() {
        return new AppNavigator(navControllerProvider, activityProvider.get());
    }
}
