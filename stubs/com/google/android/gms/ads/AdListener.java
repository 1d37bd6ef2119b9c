// Stand-in for Google Mobile Ads' AdListener (com.google.android.gms:play-services-ads is not served by any
// Maven repository here). The app extends it to hear about an ad's life; every callback does nothing by
// default. Only the members the app uses.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdClosed() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdLeftApplication() {
    }

    public void onAdOpened() {
    }

    public void onAdLoaded() {
    }

    public void onAdClicked() {
    }

    public void onAdImpression() {
    }
}
