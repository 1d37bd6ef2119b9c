/*
 * Tracks the app's license status and tells registered listeners when it changes. Callers read the
 * status through boolean checks and a string resource id for display, and move it forward through
 * setState.
 */
package app.license.check;

import app.res.StringIds;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the current license state and notifies listeners about its changes.
 */
public class LicenseChecker {
    public enum LicenseStatus {
        CHECKING_LICENSE,
        NO_LICENSING,
        TIMEOUT,
        DEMO,
        LICENSED
    }


    public LicenseStatus state = LicenseStatus.CHECKING_LICENSE;

    public final List<LicenseStatusListener> stateListeners = new ArrayList<>();

    public boolean isRestricted() {
        // True only in DEMO: needsLicenseCheck already rules out NO_LICENSING and LICENSED, and
        // the two checks here rule out TIMEOUT and CHECKING_LICENSE.
        return needsLicenseCheck()
                && LicenseStatus.TIMEOUT != state
                && LicenseStatus.CHECKING_LICENSE != state;
    }

    public int getStatusResId() {
        switch (state) {
            case NO_LICENSING:
                return StringIds.billing_no_licensing_info;
            case LICENSED:
                return StringIds.billing_licensed;
            case DEMO:
                return StringIds.billing_demo_mode;
            case TIMEOUT:
                return StringIds.billing_demo_mode_timeout;
            case CHECKING_LICENSE:
                return StringIds.billing_checking_license;
            default:
                return 0;
        }
    }

    /**
     * @return false when licensing is not used or the app is already licensed
     */
    public boolean needsLicenseCheck() {
        return state != LicenseStatus.NO_LICENSING
                && state != LicenseStatus.LICENSED;
    }

    /**
     * Same condition as needsLicenseCheck, so it is true in CHECKING_LICENSE, TIMEOUT and DEMO.
     */
    public boolean isLicenseRequired() {
        return LicenseStatus.LICENSED != state
                && LicenseStatus.NO_LICENSING != state;
    }

    public void setState(LicenseStatus newState) {
        // Setting the current status again notifies no one. The field is updated before the loop,
        // so listeners read the new status from the checker they are given. The list is iterated
        // directly, so a listener must not add or remove listeners while it is being notified.
        if(newState != this.state) {
            this.state = newState;
            for(LicenseStatusListener l : stateListeners) {
                l.onStateChanged(this);
            }
        }
    }

    public interface LicenseStatusListener {
        void onStateChanged(LicenseChecker checker);
    }
}
