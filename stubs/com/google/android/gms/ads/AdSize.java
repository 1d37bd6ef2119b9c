// Stand-in for Google Mobile Ads' AdSize (com.google.android.gms:play-services-ads is not served by any Maven
// repository here). Only the banner size the app uses, 320 x 50 dp.
package com.google.android.gms.ads;

public final class AdSize {
    public static final AdSize BANNER = new AdSize(320, 50);

    /** Height in dp. */
    final int height;

    /**
     * The width is dropped here; the library's AdSize keeps it.
     */
    private AdSize(int width, int height) {
        this.height = height;
    }
}
