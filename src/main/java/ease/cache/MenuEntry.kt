package ease.cache

/**
 * One menu entry: its preference key, its title string in titleResId, whether the settings list it
 * (listedInSettings) and whether it is on until the user turns it off (enabledByDefault).
 */
class MenuEntry(
  @JvmField val key: String,
  @JvmField val titleResId: Int,
  @JvmField val listedInSettings: Boolean = true,
  @JvmField val enabledByDefault: Boolean = true
)
