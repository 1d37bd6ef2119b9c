// Stand-in for the activity in which Google Mobile Ads shows an interstitial (com.google.android.gms.ads.AdActivity;
// play-services-ads is not served by any Maven repository here, and its manifest would declare this activity).
// A full-screen placeholder marked "Ad" with a Close button: opening tells the interstitial's listener
// onAdOpened, a tap on "Ad" onAdClicked and onAdLeftApplication, Close or Back onAdClosed.
package com.google.android.gms.ads;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

public class AdActivity extends Activity {
    /** The interstitial whose show() started this activity. */
    static InterstitialAd showing;

    private AdListener listener;
    private boolean closed;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        InterstitialAd ad = showing;
        showing = null;
        listener = ad == null ? null : ad.getAdListener();

        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.WHITE);
        TextView label = new TextView(this);
        label.setText("Ad");
        label.setTextSize(48);
        label.setGravity(Gravity.CENTER);
        label.setOnClickListener(v -> {
            if (listener != null) {
                listener.onAdClicked();
                listener.onAdLeftApplication();
            }
        });
        root.addView(label, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        Button close = new Button(this);
        close.setText("Close");
        close.setOnClickListener(v -> close());
        root.addView(close, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.TOP | Gravity.END));
        setContentView(root);

        if (listener != null) listener.onAdOpened();
    }

    @Override
    public void onBackPressed() {
        close();
    }

    private void close() {
        if (closed) return;
        closed = true;
        finish();
        if (listener != null) listener.onAdClosed();
    }
}
