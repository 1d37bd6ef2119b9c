/*
 * Holds only a ReleaseNewsStore, exposed as a field that ReleaseNewsClickListener reads.
 */
package app.news.dialog

import app.news.prefs.ReleaseNewsStore

class ReleaseNewsDialog(@JvmField val store: ReleaseNewsStore)
