package ease.cache

/**
 * Cache options for one key; caching and retry are both enabled unless turned off.
 */
class KeyOptions(
  val key: String,
  val timeout: Int,
  val cacheable: Boolean = true,
  val retryable: Boolean = true
)
