/*
 * Receives SKU details of one type into the cache list chosen by BillingManager.queryDetails and
 * decides how the query chain continues. Its handling of each error code matches queryPurchases.
 */
package ease.billing

import android.util.Log
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsResponseListener

class SkuDetailsListener(
  private val manager: BillingManager,
  private val skus: MutableList<SkuDetails>
) : SkuDetailsResponseListener {
  override fun onSkuDetailsResponse(billingResult: BillingResult, list: List<SkuDetails>?) {
    val response = billingResult.responseCode
    val log = "querySkuDetailsAsync: " + billingResult.debugMessage
    if (response != 0) Log.e(TAG, log)
    when (response) {
      0 -> {
        // Replacing rather than appending means a repeated query leaves no duplicates. Posting
        // queryRunnable then moves on to the next missing step.
        skus.clear()
        skus.addAll(list!!)
        if (list.isNotEmpty()) {
          Log.v(TAG, "product: $list")
        }
        manager.handler.post(manager.queryRunnable)
      }

      6,
      3,
      -2 -> {
        manager.crashLogger.logException(IllegalArgumentException(log))
        manager.reconnect()
      }

      -1,
      -3,
      2 -> {
        manager.crashLogger.logException(IllegalArgumentException(log))
        manager.handler.removeCallbacks(manager.queryRunnable)
        manager.handler.postDelayed(manager.queryRunnable, INTERVAL_QUERY_RETRY)
      }

      // These codes are only reported. No rerun is posted, so the chain halts, as it also does for
      // any code not listed.
      7,
      4,
      1,
      8 -> manager.crashLogger.logException(IllegalArgumentException(log))

      5 -> throw IllegalStateException()
    }
  }

  companion object {
    private const val TAG = "billing: GoogleBilling"
  }
}
