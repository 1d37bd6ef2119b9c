/*
 * Starts a purchase flow for one product by finding its SkuDetails in the billing manager's in-app
 * list, then its subscription list, and handing them to the billing client. A null product, a
 * missing billing manager or an unknown id ends the call early, and the last two are logged as
 * errors.
 */
package app.license.factory

import android.app.Activity
import android.util.Log
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.SkuDetails
import ease.billing.BillingManager
import app.license.key.Product

class LaunchBillingFlow(
    val billingManager: BillingManager?,
    val getLicenseInfo: LicenseQueries
) {

    fun launchBillingFlow(activity: Activity, product: Product?) {
        // A null product returns without logging anything.
        if (product == null) return
        if (billingManager == null) {
            Log.e(TAG, "launchBillingFlow: Billing Manager not available")
            return
        }
        // In-app details are searched before subscriptions, so an id present in both lists
        // launches the in-app entry.
        var skuDetails: SkuDetails? = billingManager.inAppDetails.firstOrNull {product.id == it.sku}
        if (skuDetails == null) skuDetails = billingManager.subsDetails.firstOrNull {product.id == it.sku}
        if (skuDetails == null) {
            Log.e(TAG, "launchBillingFlow: product: ${product.id} not found")
            return
        }

        // When the client is not ready nothing is launched and no result is reported to any
        // listener.
        if (billingManager.billingClient.isReady) {
            val flowParams = BillingFlowParams.newBuilder()
                .setSkuDetails(skuDetails)
                .build()
            billingManager.billingClient.launchBillingFlow(activity, flowParams)
        }
    }
    companion object {
        val TAG: String = LaunchBillingFlow::class.java.simpleName

    }
}
