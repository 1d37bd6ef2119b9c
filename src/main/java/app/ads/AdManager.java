package app.ads;

import android.content.Context;
import android.os.RemoteException;

import app.license.check.LicenseChecker;
import app.model.Pair;
import d.c.b.b.a.e_2;
import d.c.b.b.a.k_2;
import d.c.b.b.a.o_2;
import d.c.b.b.b.i.j_2;
import d.c.b.b.e.a.hg2;
import d.c.b.b.e.a.i_2;
import d.c.b.b.e.a.na;
import d.c.b.b.e.a.nj2;
import d.c.b.b.e.a.s;
import d.c.b.b.e.a.sa;
import d.c.b.b.e.a.si2;
import d.c.b.b.e.a.sm;
import d.c.b.b.e.a.ti2;
import d.c.b.b.e.a.ui2;
import d.c.b.b.e.a.vi2;

/**
 * Sets up the mobile ads SDK once per process and prepares an ad loader whose request depends on
 * the license state read at creation time.
 */
public class AdManager {
    // Member variables
    public final Context context;
    public final Pair settings;
    public final LicenseStatusHolder licenseStatus;
    public k_2 adLoader;

    public AdManager(Context context, Pair settings, LicenseStatusHolder licenseStatus) {
        this.context = context;
        this.settings = settings;
        this.licenseStatus = licenseStatus;

        // The listener ignores the initialization status; it only has to be non-null for the setup
        // calls below.
        d.c.b.b.a.w.c listener = initializationStatus -> {
        };
        ti2 settingManager = ti2.c();
        // Locking the shared settings object keeps two managers created at once from initializing
        // the SDK twice.
        synchronized (settingManager.a_5) {
            // The flag is set inside the try, so a later manager skips setup even if a remote call
            // below failed.
            if (!settingManager.c) {
                if (context == null) {
                    throw new IllegalArgumentException("Context cannot be null.");
                }

                try {
                    if (na.b == null) {
                        na.b = new na();
                    }
                    na.b.b(context, null);
                    settingManager.b(context);
                    settingManager.c = true;
                    settingManager.b.Y1(settingManager.new a(listener, null));
                    settingManager.b.i2(new sa());
                    settingManager.b.K0();
                    settingManager.b.n7(null, new d.c.b.b.c.b<>(new si2(settingManager, context)));
                    // A value of -1 in both fields means no request configuration was set, so
                    // nothing is sent.
                    if (settingManager.e.a != -1 || settingManager.e.b != -1) {
                        o_2 requestConfiguration = settingManager.e;
                        try {
                            settingManager.b.V6(new nj2(requestConfiguration));
                        } catch (RemoteException e2) {
                            j_2.H4("Unable to set request configuration parcel.", e2);
                        }
                    }
                    s.a(context);
                    i_2<Boolean> disableMobileAdsInitializationWithoutApplicationId = s.v2;
                    if (!hg2.j.f.a(disableMobileAdsInitializationWithoutApplicationId)
                            && !settingManager.a().endsWith("0")) {
                        j_2.g5("Google Mobile Ads SDK initialization functionality unavailable for this session. Ad requests can be made at any time.");
                        settingManager.f = new ui2(settingManager);
                        sm.b.post(new vi2(settingManager, listener));
                    }
                } catch (RemoteException e3) {
                    j_2.N4("MobileAdsSettingManager initialization failed", e3);
                }
            }
        }
        // The loader is built after SDK setup so it sees an initialized SDK.
        adLoader = createAdLoader();
    }

    /**
     * The license state is read only here, so a later change of state does not affect an existing
     * loader.
     */
    public final k_2 createAdLoader() {
        k_2 loader = new k_2(context);

        LicenseChecker.LicenseStatus licenseStatus = this.licenseStatus.licenseInfo.state;
        boolean licensed = licenseStatus == LicenseChecker.LicenseStatus.LICENSED;
        boolean noLicenseKeyPresent = licenseStatus == LicenseChecker.LicenseStatus.NO_LICENSING;
        // Ads are only loaded while the app is neither licensed nor running without licensing
        if (!licensed && !noLicenseKeyPresent) {
            // The ad unit comes from the second element of the settings pair; with LICENSED or
            // NO_LICENSING the returned loader has no ad unit and no request.
            loader.c(settings.second);

            // Set up ad request
            e_2 request = new e_2.a()
                    .a();
            loader.a(request);
        }
        return loader;
    }

}
