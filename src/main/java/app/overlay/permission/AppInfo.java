/*
 * Reads this app's label, package name and version from the context once, at construction. If the
 * package lookup fails, packageInfo stays null and the getters return an empty string or 0 instead
 * of throwing.
 */
package app.overlay.permission;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * Wrapper for {@link ApplicationInfo} and {@link PackageInfo}
 */
public class AppInfo {
    public final Context context;
    public final ApplicationInfo applicationInfo;
    public final PackageInfo packageInfo;

    public AppInfo(Context context) {
        this.context = context;
        this.applicationInfo = context.getApplicationInfo();

        PackageManager packageManager = context.getPackageManager();
        PackageInfo packageInfo;
        try {
            // Flags 0 asks for the basic package fields only, which is enough for the name and
            // version getters.
            packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            packageInfo = null;
            e.printStackTrace();
        }
        this.packageInfo = packageInfo;
    }

    public String getAppLabel() {
        // labelRes 0 means there is no string resource, so the raw nonLocalizedLabel is used.
        // Otherwise the resource is resolved for the current locale. The result is null when there
        // is no label.
        CharSequence label = applicationInfo.labelRes == 0 ?
                applicationInfo.nonLocalizedLabel :
                context.getString(applicationInfo.labelRes);

        return label == null ? null : label.toString();
    }

    public String getPackageName() {
        return packageInfo != null ? packageInfo.packageName : "";
    }

    public int getVersionCode() {
        return packageInfo != null ? packageInfo.versionCode : 0;
    }

    public String getVersionName() {
        return packageInfo != null ? packageInfo.versionName : "";
    }
}
