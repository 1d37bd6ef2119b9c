/*
 * Application subclass whose component getter rereads AppHolder.appComponent on every access and
 * throws if it is null.
 */
package app.overlay.permission

import android.app.Application
import app.core.AppHolder

open class EaseApplication: Application() {
  open val component get() = AppHolder.appComponent!!
}
