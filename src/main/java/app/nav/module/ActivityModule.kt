/*
 * Module that carries the FragmentActivity it was constructed with, as a field.
 */
package app.nav.module

import androidx.fragment.app.FragmentActivity

class ActivityModule(@JvmField val activity: FragmentActivity) {
}
