/*
 * Drives a Play Billing client through a query chain: connect, load the in-app and then the
 * subscription SKU details, then collect and verify purchases. Each step is one run of
 * queryRunnable on handler. The setup and SKU detail listeners post the runnable again on success,
 * so the next run takes the next missing step. Failures are reported and, depending on the code,
 * either rerun the chain after a delay or call reconnect, which rebuilds the client and clears all
 * cached state.
 */
package ease.billing

import android.content.Context
import android.os.Handler
import android.util.Log
import app.overlay.permission.CrashLogger
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import lib.shared.core.app.AppHolder
import java.io.IOException

/**
 * Waits 10 s before a retried query; the setup and SKU detail listeners use the same delay.
 */
const val INTERVAL_QUERY_RETRY = 10000L

class BillingManager(
  private val context: Context,
  private val publicKey: String,
  private val inAppSkuIds: List<String>,
  private val subscriptionsSkuIds: List<String>,
  val crashLogger: CrashLogger
) {
  /**
   * onQueryDone fires after each handlePurchases call and onRetry on each reconnect, while
   * onInAppResult and onSubsResult fire on purchase-update codes 1 and 6.
   */
  var onQueryDone: (() -> Unit)? = null
  var onRetry: (() -> Unit)? = null
  var onInAppResult: (() -> Unit)? = null
  var onSubsResult: (() -> Unit)? = null


  companion object {
    private const val TAG = "billing: GoogleBilling"
  }

  /**
   * Cancels pending runs and clears every cache before the delayed rerun, so the chain restarts
   * from connecting and reloads all details.
   */
  fun reconnect() {
    Log.i(TAG, "full retry in (ms): $INTERVAL_QUERY_RETRY")
    handler.removeCallbacks(queryRunnable)
    billingClient.endConnection()
    inAppDetails.clear()
    subsDetails.clear()
    purchases.clear()
    billingClient = createBillingClient()
    onRetry?.invoke()
    handler.postDelayed(queryRunnable, INTERVAL_QUERY_RETRY)
  }

  private var billingDisabled: Boolean = false
  val inAppDetails = mutableListOf<SkuDetails>()
  val subsDetails = mutableListOf<SkuDetails>()
  val purchases = mutableListOf<Purchase>()

  /**
   * Handler() uses the Looper of the constructing thread, so the manager must be built on a Looper
   * thread, which is where every queued run executes.
   */
  val handler = Handler()

  var billingClient = createBillingClient()

  // Loads the SKU details first, then the purchases; connects if needed.
  val queryRunnable: Runnable = object : Runnable {
    // A details step counts as done once its list is non-empty, and a type with no configured ids
    // is skipped.
    override fun run() {
      if (billingDisabled) {
        crashLogger.logException(IllegalStateException(
            "queryServiceEntryPoint: billing disabled: ignore request"))
      } else if (billingClient.isReady) {
        if (inAppSkuIds.isNotEmpty() && inAppDetails.isEmpty()) {
          queryDetails(BillingClient.SkuType.INAPP, inAppDetails)
        } else if (subscriptionsSkuIds.isNotEmpty() && subsDetails.isEmpty()) {
          queryDetails(BillingClient.SkuType.SUBS, subsDetails)
        } else {
          collectPurchases()
        }
      } else {
        startConnection()
      }
    }
  }

  /**
   * Must stay after the property declarations, because run() reads them and Kotlin initializes
   * properties in declaration order.
   */
  init {
    queryRunnable.run()
  }

  /**
   * Keeps purchased, signature-verified purchases and sends the unacknowledged ones for
   * acknowledgement. onQueryDone fires at the end, even for an empty list.
   */
  fun handlePurchases(purchases: List<Purchase>) {
    purchases.forEach {
      val validate = it.run {
        purchaseState == Purchase.PurchaseState.PURCHASED &&
            verifySignature(publicKey, originalJson, signature)
      }
      if (validate) {
        // Qualified because the parameter shadows the field of the same name.
        this@BillingManager.purchases.add(it)
        if (it.isAcknowledged) return@forEach
        val params = AcknowledgePurchaseParams.newBuilder()
            .setPurchaseToken(it.purchaseToken)
            .build()
        billingClient.acknowledgePurchase(params, AcknowledgeListener(this))

      } else {
        crashLogger.logException(IllegalStateException(
            "Got a purchase: $it but signature is bad. Skipping..."))
      }
    }
    onQueryDone?.invoke()
  }

  /**
   * Only an IOException becomes false; any other exception propagates to the caller.
   */
  fun verifySignature(pubKey: String, signedData: String, signature: String): Boolean {
    return try {
      AppHolder.verifyPurchase(pubKey, signedData, signature)
    } catch (e: IOException) {
      Log.e(TAG, "Got an exception trying to validate a purchase: $e")
      false
    }
  }

  fun startConnection() {
    Log.d(TAG, "startConnection")
    billingClient.startConnection(BillingSetupListener(this))
  }

  /**
   * In-app purchases are queried only if the subscription query succeeds; a null result means
   * queryPurchases has already acted on the code.
   */
  fun collectPurchases() {
    val result = queryPurchases(BillingClient.SkuType.SUBS)
    if (result != null) {
      val result2 = queryPurchases(BillingClient.SkuType.INAPP)
      if (result2 != null) {
        val purchases = mutableListOf<Purchase>().apply {
          addAll(result.purchasesList ?: listOf())
          addAll(result2.purchasesList ?: listOf())
        }
        // The update listener calls handlePurchases without this clear, so on that path new
        // purchases are appended.
        this@BillingManager.purchases.clear()
        handlePurchases(purchases)
      }
    }
  }

  private fun createBillingClient(): BillingClient {
    val puchasesUpdatedListener = PurchasesUpdatedListener { billingResult, list ->

      val response = billingResult.responseCode

      when (response) {
        0 -> handlePurchases(list!!)
        6 -> onSubsResult?.invoke()
        1 -> onInAppResult?.invoke()
        else -> {
          Log.w(TAG, billingResult.debugMessage)
        }
      }
    }
    return BillingClient.newBuilder(context)
        .setListener(puchasesUpdatedListener)
        .enablePendingPurchases()
        .build()
  }

  fun queryDetails(skuType: String, outDetails: MutableList<SkuDetails>) {
    // Both id lists are sent for either type, e.g. in-app [a] plus subscriptions [b] sends [a, b].
    val skus = ArrayList(inAppSkuIds + subscriptionsSkuIds)
    // The outDetails argument decides which cache the listener fills.
    val listener = SkuDetailsListener(this, outDetails)

    val params = SkuDetailsParams.newBuilder()
        .setSkusList(skus)
        .setType(skuType)
        .build()
    billingClient.querySkuDetailsAsync(params, listener)
  }


  fun queryPurchases(type: String): Purchase.PurchasesResult? {
    val result = billingClient.queryPurchases(type)
    val code = result.billingResult.responseCode
    val log = "queryPurchases: " + type + ": " + result.billingResult.debugMessage
    if (result.billingResult.responseCode == 0) Log.i(TAG, "$log: OK") else Log.e(TAG, log)

    return when (code) {
      0 -> result

      // These codes force a full reconnect.
      6,
      3,
      -2 -> {
        crashLogger.logException(IllegalArgumentException(log))
        reconnect()
        null
      }

      -1,
      -3,
      2 -> {
        // Removing before posting leaves at most one pending retry.
        crashLogger.logException(IllegalArgumentException(log))
        handler.removeCallbacks(queryRunnable)
        handler.postDelayed(queryRunnable, INTERVAL_QUERY_RETRY)
        null
      }

      // These are reported without a retry, so the chain stops here.
      1,
      4,
      7,
      8 -> {
        crashLogger.logException(IllegalArgumentException(log))
        null
      }

      5 -> throw IllegalStateException()

      else -> null
    }
  }
}
