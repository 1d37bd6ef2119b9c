package app.nav.module

import androidx.fragment.app.FragmentActivity

class ActivityHolder(@JvmField val activity: FragmentActivity) {
}
