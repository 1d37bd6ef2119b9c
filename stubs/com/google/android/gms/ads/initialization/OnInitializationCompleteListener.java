// Stand-in for Google Mobile Ads' OnInitializationCompleteListener (com.google.android.gms:play-services-ads is
// not served by any Maven repository here). Told when MobileAds.initialize has finished.
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus status);
}
