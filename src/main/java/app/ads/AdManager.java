package app.ads;

import android.content.Context;
import android.os.RemoteException;

import app.license.check.LicenseChecker;
import app.model.Pair;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

/**
 * Sets up the mobile ads SDK and prepares an interstitial ad whose request depends on
 * the license state read at creation time.
 */
public class AdManager {
    // Member variables
    public final Context context;
    public final Pair settings;
    public final LicenseStatusHolder licenseStatus;
    public InterstitialAd interstitialAd;

    public AdManager(Context context, Pair settings, LicenseStatusHolder licenseStatus) {
        this.context = context;
        this.settings = settings;
        this.licenseStatus = licenseStatus;

        // The listener ignores the initialization status.
        MobileAds.initialize(context, initializationStatus -> {
        });
        // The ad is built after SDK setup so it sees an initialized SDK.
        interstitialAd = createInterstitialAd();
    }

    /**
     * The license state is read only here, so a later change of state does not affect an existing
     * ad.
     */
    public final InterstitialAd createInterstitialAd() {
        InterstitialAd loader = new InterstitialAd(context);

        LicenseChecker.LicenseStatus licenseStatus = this.licenseStatus.licenseInfo.state;
        boolean licensed = licenseStatus == LicenseChecker.LicenseStatus.LICENSED;
        boolean noLicenseKeyPresent = licenseStatus == LicenseChecker.LicenseStatus.NO_LICENSING;
        // Ads are only loaded while the app is neither licensed nor running without licensing
        if (!licensed && !noLicenseKeyPresent) {
            // The ad unit is the second one of the settings pair; with LICENSED or NO_LICENSING the
            // returned ad has no ad unit and no request.
            loader.setAdUnitId(settings.value);

            // Set up ad request
            AdRequest request = new AdRequest.Builder()
                    .build();
            loader.loadAd(request);
        }
        return loader;
    }

}
