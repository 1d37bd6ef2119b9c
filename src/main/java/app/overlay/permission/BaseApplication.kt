package app.overlay.permission

import android.app.Application
import lib.shared.core.app.AppHolder

open class BaseApplication: Application() {
  /**
   * Reads the shared AppHolder instance on every access; subclasses may override it.
   */
  open val component get() = AppHolder.instance
}
