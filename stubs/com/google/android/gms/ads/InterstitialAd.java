// Stand-in for Google Mobile Ads' InterstitialAd (com.google.android.gms:play-services-ads is not served by any
// Maven repository here). loadAd "loads" at once on the main thread (onAdLoaded); show starts this stand-in's
// AdActivity, a full-screen placeholder marked "Ad" that tells the listener it opened, was clicked and was
// closed, as an ad would. An ad shows once. Only the members the app calls.
package com.google.android.gms.ads;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public final class InterstitialAd {
    private static final String TAG = "Ads";

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private String adUnitId;
    private AdListener adListener;
    private boolean loaded;

    public InterstitialAd(Context context) {
        this.context = context;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    AdListener getAdListener() {
        return adListener;
    }

    public boolean isLoaded() {
        return loaded;
    }

    /**
     * There is no ad unit id check here; the library throws IllegalStateException when it is
     * unset.
     */
    public void loadAd(AdRequest request) {
        Log.i(TAG, "loading interstitial " + adUnitId);
        handler.post(() -> {
            loaded = true;
            if (adListener != null) adListener.onAdLoaded();
        });
    }

    public void show() {
        if (!loaded) {
            Log.w(TAG, "The interstitial has not loaded.");
            return;
        }
        loaded = false;
        AdActivity.showing = this;
        Intent intent = new Intent(context, AdActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
