/*
 * Implements both the purchase options callbacks and the licence navigator on top of a
 * FragmentActivity and a Navigation component controller. onClose, onDone and the licence facade's
 * openMainActivity all end by replacing this activity with MainActivity. onLicenseRequired instead
 * moves from the licence dialog to the purchase options dialog.
 */
package app.ui.navigation;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.NavOptions;

import com.zalnera.ease_apps_common.ui.view.activity.MainActivity;

import app.component.IdResources;
import app.main.presenter.NavigationFacade;
import app.main.presenter.RouteFactory;

import javax.inject.Provider;

public class AppNavigator implements
    RouteFactory.Callbacks,
    NavigationFacade.Navigator {

    /**
     * A Provider, so the controller is fetched on each onLicenseRequired call rather than at
     * construction.
     */
    public final Provider<NavController> navController;
    public final FragmentActivity activity;

    public AppNavigator(Provider<NavController> navController, FragmentActivity activity) {
        this.navController = navController;
        this.activity = activity;
    }

    @Override
    public void onClose() {
        openMainActivity();
    }

    @Override
    public void onDone() {
        openMainActivity();
    }

    @Override
    public void onLicenseRequired() {
        NavController controller = navController.get();
        NavDestination current = controller.getCurrentDestination();
        if (current == null || current.getId() != IdResources.licenseDialogFragment) {
            // InvalidDestination
            return;
        }
        // The licence dialog leaves the back stack through the navigator, so that its dialog
        // navigator does not pop the new purchase options entry when the licence dialog stops.
        NavOptions navOptions = new NavOptions.Builder()
                .setPopUpTo(IdResources.licenseDialogFragment, true).build();
        controller.navigate(IdResources.purchaseOptionsDialogFragment, null, navOptions);
    }

    @Override
    public void openMainActivity() {
        // finish only schedules the activity to close, so it can still serve as the Context and
        // starter for the new Intent.
        activity.finish();
        Intent startActivityIntent = new Intent(activity, MainActivity.class);
        activity.startActivity(startActivityIntent);
    }
}
