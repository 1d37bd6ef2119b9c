package ease.cache

/**
 * One menu entry: its preference key, its title string in timeout, whether the settings list it
 * (cacheable) and whether it is on until the user turns it off (retryable).
 */
class KeyOptions(
  @JvmField val key: String,
  @JvmField val timeout: Int,
  @JvmField val cacheable: Boolean = true,
  @JvmField val retryable: Boolean = true
)
