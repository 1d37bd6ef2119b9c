// Stand-in for Google Mobile Ads' AdView, the banner (com.google.android.gms:play-services-ads is not served by
// any Maven repository here). A view showing a placeholder marked "Ad" at the banner's size; loadAd reports
// onAdLoaded on the main thread, and a tap reports onAdClicked, onAdOpened and onAdLeftApplication, as an ad
// would. Only the members the app calls.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public final class AdView extends FrameLayout {
    private static final String TAG = "Ads";

    private final Handler handler = new Handler(Looper.getMainLooper());
    private AdListener adListener;
    private String adUnitId;

    public AdView(Context context) {
        super(context);
        TextView label = new TextView(context);
        label.setText("Ad");
        label.setGravity(Gravity.CENTER);
        addView(label, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setOnClickListener(v -> {
            if (adListener != null) {
                adListener.onAdClicked();
                adListener.onAdOpened();
                adListener.onAdLeftApplication();
            }
        });
    }

    public void setAdSize(AdSize adSize) {
        setMinimumHeight(Math.round(adSize.height * getResources().getDisplayMetrics().density));
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /**
     * Loads even with no ad size or ad unit id set; the library throws IllegalStateException for
     * that.
     */
    public void loadAd(AdRequest request) {
        Log.i(TAG, "loading banner " + adUnitId);
        handler.post(() -> {
            if (adListener != null) adListener.onAdLoaded();
        });
    }
}
