// Stand-in for Google Mobile Ads' InitializationStatus (com.google.android.gms:play-services-ads is not served
// by any Maven repository here). Handed to OnInitializationCompleteListener; the app reads nothing from it.
package com.google.android.gms.ads.initialization;

/**
 * Unlike the library's, this has no getAdapterStatusMap.
 */
public interface InitializationStatus {
}
