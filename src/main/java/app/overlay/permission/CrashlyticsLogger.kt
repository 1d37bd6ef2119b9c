/*
 * Implements CrashLogger by recording each throwable as a non-fatal exception on the shared
 * FirebaseCrashlytics instance.
 */
package app.overlay.permission

import com.google.firebase.crashlytics.FirebaseCrashlytics

class CrashlyticsLogger: CrashLogger {
  override fun logException(exception: Throwable) {
    val firebaseCrashlytics = FirebaseCrashlytics.getInstance()
    firebaseCrashlytics.recordException(exception)
  }
}
