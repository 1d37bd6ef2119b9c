/*
 * Process-wide singleton slot for the AppComponent, null until something assigns it.
 */
package app.core

import app.nav.component.AppComponent

object AppHolder {
    @JvmField
    var appComponent: AppComponent? = null
}
