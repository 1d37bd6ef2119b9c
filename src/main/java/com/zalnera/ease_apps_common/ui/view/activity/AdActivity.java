package com.zalnera.ease_apps_common.ui.view.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.RemoteException;

import app.ads.AdManager;
import core.common.app.di.AppHolder;
import app.nav.component.AppComponent;
import app.navigation.Navigator;
import app.licensing.setup.TrialController;
import core.common.app.ui.contract.ads.AdDismissListener;
import app.launcher.component.LauncherComponents;

import d.c.b.b.a.k_2;
import d.c.b.b.b.i.j_2;
import d.c.b.b.e.a.qi2;

/**
 * Shown only while the trial is active; otherwise it sends the user back to the main screen and
 * shows no ad.
 */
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

		boolean loaded = false;
		if (controller.appModel.trialState.isActive()) {
			// Swap in a fresh interstitial and show the current one once it is loaded.
			AdManager manager = controller.licenseManager;
			k_2 interstitialAd = manager.interstitialAd;
			// The replacement is created before the old ad is checked, so the next visit gets a
			// new instance even when this one is never shown.
			manager.interstitialAd = manager.createInterstitialAd();
			qi2 adDelegate = interstitialAd.a;
			try {
				// A missing delegate or a RemoteException leaves loaded false, so no ad is shown
				// and the activity stays open.
				if (adDelegate.e != null) {
					loaded = adDelegate.e.p0();
				}
			} catch (RemoteException e) {
				j_2.T4("#007 Could not call remote method.", e);
			}
			if (loaded) {
				// The dismiss listener is attached before the ad is shown, so it is in place for
				// the dismissal.
				interstitialAd.b(new AdDismissListener(controller));
				interstitialAd.e();
			}
	    }
	    else {
		    ((Navigator) controller.callbacks).restartMainScreen(false);
		}
    }
}
