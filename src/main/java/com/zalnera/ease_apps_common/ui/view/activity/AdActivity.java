/*
 * Runs an ad step when created: it builds a LauncherComponents from the navigator, ad manager and
 * trial controller held in AppHolder.appComponent and keeps it in adController. While the trial
 * state is anything but DISABLED, the ad manager's pending interstitial goes through an
 * AccessibilityStepHandler; otherwise the main screen is restarted with no ad.
 */
package com.zalnera.ease_apps_common.ui.view.activity;

import android.app.Activity;
import android.os.Bundle;

import app.ads.AdManager;
import app.core.AppHolder;
import app.nav.component.AppComponent;
import app.navigation.Navigator;
import app.licensing.setup.TrialController;
import app.launcher.component.AccessibilityStepHandler;
import app.launcher.component.LauncherComponents;

import com.google.android.gms.ads.InterstitialAd;

public class AdActivity extends Activity {
    public LauncherComponents adController;

	@Override
    public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		AppComponent appComponent = AppHolder.appComponent;
		Navigator navigator = appComponent.getNavigator();
		TrialController trialController = AppHolder.appComponent.getTrialController();
		AdManager adManager = AppHolder.appComponent.getAdManager();

		LauncherComponents controller = new LauncherComponents(this, navigator, adManager, trialController);
		adController = controller;

		if (controller.appModel.state != TrialController.TrialState.DISABLED) {
			// Swap in a fresh interstitial and show the current one once it is loaded.
			AdManager manager = controller.licenseManager;
			InterstitialAd interstitialAd = manager.interstitialAd;
			// Replacing the field before showing means the interstitial taken here is used at most
			// once, and later readers of manager.interstitialAd already get the new instance.
			manager.interstitialAd = manager.createInterstitialAd();
			// The same listener serves both branches, so a shown ad and a not-yet-loaded one reach
			// the same handler.
			AccessibilityStepHandler listener = new AccessibilityStepHandler(controller);
			if (interstitialAd.isLoaded()) {
				interstitialAd.setAdListener(listener);
				interstitialAd.show();
			} else {
				// An ad that is not loaded is handled like a closed one.
				listener.onAdClosed();
			}
	    }
	    else {
		    ((Navigator) controller.callbacks).restartMainScreen(false);
		}
    }
}
