/*
 * Reacts to billing connection results by choosing one of three paths: continue the query chain,
 * rerun it later on the same client, or do a full reconnect through BillingManager. A successful
 * setup continues only when the client also supports subscriptions.
 */
package ease.billing

import android.util.Log
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult

class BillingSetupListener(
  private val manager: BillingManager
) : BillingClientStateListener {
  companion object {
    private const val TAG = "billing: GoogleBilling"
  }

  /**
   * Codes that match no branch are reported with no retry, so the chain stays stopped until
   * something runs the query again.
   */
  override fun onBillingSetupFinished(billingResult: BillingResult) {
    val response = billingResult.responseCode
    val log = "onBillingSetupFinished: " + billingResult.debugMessage
    Log.d(TAG, log)

    // By default a failed setup tries to connect again after a delay; fullRetry also rebuilds the
    // client.
    var softRetry = true
    var fullRetry = false

    // response codes as in BillingClient.BillingResponseCode
    when (response) {
      3,
      6,
      5-> {
        manager.crashLogger.logException(IllegalStateException(log))
        softRetry = false
        fullRetry = true
      }
      0 -> {
        // A connection alone is not enough: a client without subscription support gets a full
        // reconnect instead of continuing.
        val result: BillingResult =
            manager.billingClient.isFeatureSupported(BillingClient.FeatureType.SUBSCRIPTIONS)
        val code = result.responseCode
        if (result.responseCode != 0) {
          Log.w(TAG, "areSubscriptionsSupported():" + result.debugMessage)
        }
        when (code) {
          0 -> {
            softRetry = false
            // The client is now ready, so the next run goes past connecting to the first missing
            // details or to the purchases.
            manager.handler.post(manager.queryRunnable)
          }
          else -> {
            manager.crashLogger.logException(UnsupportedOperationException(log))
            softRetry = false
            fullRetry = true
          }
        }
      }

      -3,
      -1,
      2 -> {
        // Transient failures: connect again later on the same client.
        softRetry = true
        fullRetry = false
      }
      -2 -> {
        manager.crashLogger.logException(UnsupportedOperationException(log))
        softRetry = false
        fullRetry = true
      }

      else -> {
        Log.e(TAG, log)
        softRetry = false
        manager.crashLogger.logException(IllegalArgumentException(log))
      }
    }

    if (fullRetry) {
      manager.reconnect()
    } else if (softRetry) {
      // The delayed query connects again, as the client is not ready.
      Log.i(TAG, "soft retry in (ms): $INTERVAL_QUERY_RETRY")
      manager.handler.postDelayed(manager.queryRunnable, INTERVAL_QUERY_RETRY)
    }

  }

  /**
   * Acts only when the client has actually dropped. It cancels pending runs and runs the runnable
   * at once, which calls startConnection on the same client.
   */
  override fun onBillingServiceDisconnected() {
    Log.w(TAG, "onBillingServiceDisconnected")
    if (!manager.billingClient.isReady) {
      Log.i(TAG, "billing client not ready: reconnecting")
      manager.handler.removeCallbacks(manager.queryRunnable)
      manager.queryRunnable.run()
    }
  }
}
