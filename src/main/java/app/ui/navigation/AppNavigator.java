package app.ui.navigation;

import android.content.Intent;
import android.os.Bundle;

import androidx.navigation.NavController;

import com.zalnera.ease_apps_common.ui.view.activity.MainActivity;

import app.component.IdResources;
import app.main.presenter.NavigationFacade;
import app.main.presenter.RouteFactory;

import f.l.d.e_2;
import f.r.o_2;

import javax.inject.Provider;

/**
 * Both routing interfaces end in MainActivity, except onLicenseRequired, which moves within the
 * navigation graph.
 */
public class AppNavigator implements
    RouteFactory.Callbacks,
    NavigationFacade.Navigator {

    public final Provider<NavController> navController;
    public final e_2 activity;

    public AppNavigator(Provider<NavController> navController, e_2 activity) {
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
        // Navigation happens only from the license dialog destination; from anywhere else the call
        // is ignored.
        if (navController.get().c().f_4 != IdResources.licenseDialogFragment) {
            // InvalidDestination
            return;
        }
        NavController controller = navController.get();
        int requestedId = IdResources.purchaseOptionsDialogFragment;
        // Resolve the requested id as an action of the current node, falling back to a plain destination
        f.r.j_2 currentNode;
        // An empty back stack falls back to controller.d; having no node at all is an error.
        if (controller.h.isEmpty()) {
            currentNode = controller.d;
        } else {
            currentNode = controller.h.getLast().d;
        }
        if (currentNode == null) {
            throw new IllegalStateException("no current navigation node");
        }
        f.r.c action = currentNode.d(requestedId);
        o_2 navOptions;
        int destinationId;
        Bundle args;
        if (action != null) {
            navOptions = action.b;
            destinationId = action.a;
            Bundle defaultArgs = action.c;
            if (defaultArgs != null) {
                // Default arguments are copied into a new Bundle, so the action's own Bundle is
                // not passed on.
                args = new Bundle();
                args.putAll(defaultArgs);
            } else {
                args = null;
            }
        } else {
            destinationId = requestedId;
            navOptions = null;
            args = null;
        }
        // Destination 0 means pop only. With a popUpTo other than -1, it pops and returns, calling
        // controller.a() only when the pop returns true.
        if (destinationId == 0 && navOptions != null) {
            int popUpTo = navOptions.b;
            if (popUpTo != -1) {
                if (controller.f(popUpTo, navOptions.c)) {
                    controller.a();
                }
                return;
            }
        }
        // Destination 0 without a usable popUpTo is rejected.
        if (destinationId == 0) {
            throw new IllegalArgumentException("Destination id == 0 can only be used in conjunction with a valid navOptions.popUpTo");
        }
        f.r.j_2 destination = controller.b(destinationId);
        if (destination == null) {
            String destinationName = f.r.j_2.e(controller.a_5, destinationId);
            // The message names the action when the id resolved through one, otherwise only the
            // destination.
            if (action != null) {
                throw new IllegalArgumentException("Navigation destination " + destinationName + " referenced from action "
                        + f.r.j_2.e(controller.a_5, requestedId)
                        + " cannot be found from the current destination " + currentNode);
            }
            throw new IllegalArgumentException("Navigation action/destination " + destinationName
                    + " cannot be found from the current destination " + currentNode);
        }
        controller.d(destination, args, navOptions, null);
    }

    @Override
    public void openMainActivity() {
        // finish() only schedules the close, so the following startActivity still runs from this
        // activity.
        activity.finish();
        Intent startActivityIntent = new Intent(activity, MainActivity.class);
        activity.startActivity(startActivityIntent);
    }
}
