/*
 * Snapshot of remote update settings plus the installed version, answering whether an update is
 * forced and whether its deadline has passed.
 */
package app.update.model;

import java.util.Date;

public class UpdateInfo {

    public boolean forceUpdateRequired;

    public long minimumVersion;

    public Date limitDate;

    public long currentVersion;

    public String storeAppId;

    public UpdateInfo(boolean forceUpdateRequiredDebug, boolean forceUpdateRequired, String storeAppId, long minimumVersion, Date limitDate, long currentVersion) {
        this.forceUpdateRequired = forceUpdateRequired;
        this.minimumVersion = minimumVersion;
        this.limitDate = limitDate;
        this.currentVersion = currentVersion;
        this.storeAppId = storeAppId;
    }

    public boolean isForceUpdateRequired() {
        // Forced only when the flag is set and the installed version is below the minimum: flag
        // true, current 10, minimum 12 gives true; current 12 gives false.
        return forceUpdateRequired && (currentVersion < minimumVersion);
    }

    public boolean isLimitDatePassed() {
        // No forced update, or no parsed limit date, means the deadline never counts as passed.
        if (!isForceUpdateRequired() || (limitDate == null)) return false;

        return (new Date()).after(limitDate);
    }

}
