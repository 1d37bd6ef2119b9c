package app.component

import android.provider.Settings
import android.util.Log
import app.overlay.permission.EaseApplication
import com.google.firebase.FirebaseApp
import com.google.firebase.crashlytics.FirebaseCrashlytics

/**
 * Custom global state of the application for release mode.
 *
 * Should be declared in the Manifest as the application's implementation class.
 */
open class CrashlyticsApplication : EaseApplication() {
    override fun onCreate() {
        // Firebase is initialized after the base application setup has run.
        super.onCreate()
        Log.i("AppBase", "Release mode: enabling Firebase Crashlytics")
        FirebaseApp.initializeApp(this)
        val crashlytics = FirebaseCrashlytics.getInstance()
        // Collection is switched on explicitly here, so crash reports are sent even if the
        // manifest default leaves collection off.
        crashlytics.setCrashlyticsCollectionEnabled(true)
        val androidId = Settings.Secure.getString(
            contentResolver, Settings.Secure.ANDROID_ID
        )
        // Reports are keyed by the device's ANDROID_ID so crashes from one device can be grouped
        // together.
        crashlytics.setUserId(androidId)
    }
}
