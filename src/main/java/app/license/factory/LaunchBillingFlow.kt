package app.license.factory

import android.app.Activity
import android.app.PendingIntent
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import com.android.billingclient.api.ProxyBillingActivity
import d.b.a.a.d_2
import d.b.a.a.f_2
import d.b.a.a.g_2
import d.b.a.a.i0
import d.b.a.a.j0
import d.b.a.a.j_2
import d.b.a.a.n_2
import d.b.a.a.v
import ease.billing.BillingManager
import app.license.key.Product
import java.util.ArrayList
import java.util.Arrays
import java.util.concurrent.CancellationException
import java.util.concurrent.Future
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException
import org.json.JSONException
import org.json.JSONObject

class LaunchBillingFlow(
    val billingManager: BillingManager?,
    val getLicenseInfo: LicenseQueries
) {

    fun launchBillingFlow(activity: Activity, product: Product?) {
        if (product == null) return
        if (billingManager == null) {
            Log.e(TAG, "launchBillingFlow: Billing Manager not available")
            return
        }
        // In-app details are searched first, so a product id present in both lists resolves to the
        // in-app entry.
        var skuDetails: j_2? = billingManager.inAppDetails.firstOrNull {product.id == it.a()}
        if (skuDetails == null) skuDetails = billingManager.subsDetails.firstOrNull {product.id == it.a()}
        if (skuDetails == null) {
            Log.e(TAG, "launchBillingFlow: product: ${product.id} not found")
            return
        }

        // When billingClient.b() is false nothing is launched and no result is reported to any
        // listener.
        if (billingManager.billingClient.b()) {
            // A one-item list is still built so that the multi-item checks and extras below follow
            // the general path. With one entry the emptiness, null and same-type checks can never
            // fail.
            val skuDetailsList = ArrayList<j_2>()
            skuDetailsList.add(skuDetails)
            if (skuDetailsList.isEmpty()) {
                throw IllegalArgumentException("SkuDetails must be provided.")
            }
            for (item in skuDetailsList) {
                if (item == null) {
                    throw IllegalArgumentException("SKU cannot be null.")
                }
            }
            // More than one SKU must share the same billing type (INAPP vs SUBS) and package name.
            if (skuDetailsList.size > 1) {
                // Type and package name are compared against the first entry, so the first item
                // sets the rule for the rest.
                val foundType = skuDetailsList.first().b()
                val differentTypeIndex = skuDetailsList.indexOfFirst { it.b() != foundType }
                if (differentTypeIndex != -1) {
                    throw IllegalArgumentException("SKUs should have the same type.")
                }
                val foundPackageName = skuDetailsList.first().c()
                val differentPackageNameIndex =
                    skuDetailsList.indexOfFirst { it.c() != foundPackageName }
                if (differentPackageNameIndex != -1) {
                    throw IllegalArgumentException("All SKUs must have the same package name.")
                }
            }

            val flowParams = f_2(null)
            // Set when the first item carries a non-empty package name. A true value counts as an
            // extra param below, so a client without flag l then refuses the purchase.
            flowParams.a = !skuDetailsList[0].c().isEmpty()
            // The remaining fields stay null, zero or false here. This turns off the upgrade,
            // proration, account and profile extras further down.
            flowParams.b = null
            flowParams.e = null
            flowParams.c = null
            flowParams.d = null
            flowParams.f = 0
            flowParams.g = skuDetailsList
            flowParams.h = false

            val billingClient = (billingManager.billingClient as d_2)
            val skuDetailsToken: String
            // This repeats the earlier b() check because the client may have changed state since
            // then. On failure v.m is passed to d() and nothing is launched.
            if (!billingClient.b()) {
                billingClient.d(v.m)
            } else {
                val skuDetailsParamsList: MutableList<j_2> = ArrayList()
                skuDetailsParamsList.addAll(flowParams.g)
                val sku: j_2 = skuDetailsParamsList[0]
                val itemType = sku.b()

                // Subscriptions need client flag i. Any other itemType value skips this gate.
                if (itemType == "subs" && !billingClient.i) {
                    d.c.b.b.e.e.a.g("BillingClient",
                        "Current client doesn't support subscriptions." )
                    billingClient.d(v.o)
                }else{val isSubscriptionUpgradeOrDowngrade = flowParams.c != null
                    if (isSubscriptionUpgradeOrDowngrade && !billingClient.j) {
                        d.c.b.b.e.e.a.g(
                            "BillingClient",
                            "Current client doesn't support subscriptions update."
                        )
                        billingClient.d(v.p)

                    }else {
                        // Any one of these fields set away from its default needs flag l, because
                        // only the Bundle path below can carry them.
                        val extraParamsNotSupported = (flowParams.h == true
                            || flowParams.b != null
                            || flowParams.e != null
                            || flowParams.f != 0
                            || flowParams.a == true)

                        if (extraParamsNotSupported && !billingClient.l) {
                            d.c.b.b.e.e.a.g(
                                "BillingClient",
                                "Current client doesn't support extra params for buy intent."
                            )
                            billingClient.d(v.h)

                        } else if (skuDetailsParamsList.size > 1 && !billingClient.r) {
                            d.c.b.b.e.e.a.g(
                                "BillingClient",
                                "Current client doesn't support multi-item purchases."
                            )
                            billingClient.d(v.q)

                        } else {

                            // Items are joined with ", ", so [x, y] logs as "x, y". The same
                            // string is reused in the timeout and error logs.
                            val skuListStringBuilder = StringBuilder()
                            for (i in skuDetailsParamsList.indices) {
                                skuListStringBuilder.append(skuDetailsParamsList[i].toString())
                                if (i < skuDetailsParamsList.size - 1) {
                                    skuListStringBuilder.append(", ")
                                }
                            }
                            val skuListString = skuListStringBuilder.toString()
                            d.c.b.b.e.e.a.d(
                                "BillingClient",
                                "Constructing buy intent for " + skuListString + ", item type: " +
                                        itemType
                            )
                            val buyIntentFuture: Future<*>
                            // Flag l picks the richest request: a Bundle of extras and an API
                            // version of 6, 7 or 9. Without it, a replacement goes through i0 and
                            // anything else through n_2, neither of which carries extras.
                            buyIntentFuture = if (billingClient.l) {
                                val enablePendingPurchases1 = billingClient.n
                                val mSupportPendingPurchases: Boolean = billingClient.s
                                // Pending purchases are requested only when both n and s are true.
                                val enablePendingPurchases = enablePendingPurchases1 && mSupportPendingPurchases
                                val extraParams1 = Bundle()
                                extraParams1.putString(
                                    "playBillingLibraryVersion", billingClient.b_3
                                )
                                // A zero proration mode is the default and is left out of the
                                // Bundle.
                                if (flowParams.f != 0) {
                                    extraParams1.putInt("prorationMode", flowParams.f)
                                }
                                if (!TextUtils.isEmpty(flowParams.b)) {
                                    extraParams1.putString("accountId", flowParams.b)
                                }
                                if (!TextUtils.isEmpty(flowParams.e)) {
                                    extraParams1.putString(
                                        "obfuscatedProfileId", flowParams.e
                                    )
                                }
                                if (flowParams.h) {
                                    extraParams1.putBoolean("vr", true)
                                }
                                if (!TextUtils.isEmpty(flowParams.c)) {
                                    // skusToReplace is sent as a one-element list holding
                                    // flowParams.c.
                                    extraParams1.putStringArrayList(
                                        "skusToReplace", ArrayList<String>(
                                            Arrays.asList(
                                                *arrayOf(
                                                    flowParams.c
                                                )
                                            )
                                        )
                                    )
                                }
                                if (!TextUtils.isEmpty(flowParams.d)) {
                                    extraParams1.putString(
                                        "oldSkuPurchaseToken", flowParams.d
                                    )
                                }
                                if (enablePendingPurchases) {
                                    extraParams1.putBoolean("enablePendingPurchases", true)
                                }
                                // The first item's token goes under "skuDetailsToken". Every
                                // non-empty token, the first included, also goes into the
                                // "skuDetailsTokens" list.
                                skuDetailsToken = sku.d()
                                if (!skuDetailsToken.isEmpty()) {
                                    extraParams1.putString("skuDetailsToken", sku.d())
                                }
                                val skuDetailsTokens = ArrayList<String>()
                                val offerIds = ArrayList<String>()
                                var hasOffers = false
                                val size: Int = skuDetailsParamsList.size
                                for (i in 0 until size) {
                                    val skuDetails: j_2 = skuDetailsParamsList.get(i)
                                    if (!skuDetails.d().isEmpty()) {
                                        skuDetailsTokens.add(skuDetails.d())
                                    }
                                    // An item with no offer_id_token, or with unparsable JSON,
                                    // adds "" to offerIds. This keeps offerIds index-aligned with
                                    // skuDetailsParamsList.
                                    var offerIdToken = ""
                                    try {
                                        offerIdToken = JSONObject(skuDetails.a).optString("offer_id_token")
                                    } catch (e: JSONException) {
                                        // Unparsable details carry no offer token.
                                    }
                                    offerIds.add(offerIdToken)
                                    // One non-empty token in any item is enough to send the whole
                                    // list.
                                    hasOffers = hasOffers or !TextUtils.isEmpty(offerIdToken)
                                }
                                if (!skuDetailsTokens.isEmpty()) {
                                    extraParams1.putStringArrayList("skuDetailsTokens", skuDetailsTokens)
                                }
                                if (hasOffers) {
                                    // Offer tokens need flag r. Without it v.i is reported and the
                                    // flow stops before any request is made.
                                    if (!billingClient.r) {
                                        billingClient.d(v.i)
                                        return
                                    }

                                    extraParams1.putStringArrayList("SKU_OFFER_ID_TOKEN_LIST", offerIds);
                                }
                                if (!TextUtils.isEmpty(sku.c())) {
                                    extraParams1.putString("skuPackageName", sku.c())
                                }
                                if (!TextUtils.isEmpty(billingClient.u)) {
                                    extraParams1.putString("accountName", billingClient.u)
                                }
                                // The first item is the main purchase. Only the ids of the others
                                // are listed, so three items give two "additionalSkus".
                                if (skuDetailsParamsList.size > 1) {
                                    val skusToPurchaseInAddition = ArrayList<String>(
                                        skuDetailsParamsList.size - 1
                                    )
                                    for (i in 1 until skuDetailsParamsList.size) {
                                        skusToPurchaseInAddition.add(skuDetailsParamsList[i].a())
                                    }
                                    extraParams1.putStringArrayList("additionalSkus", skusToPurchaseInAddition)
                                }
                                // The proxy fields come from the launching activity's own intent,
                                // not from flowParams.
                                if (!TextUtils.isEmpty(activity.getIntent().getStringExtra("PROXY_PACKAGE"))) {
                                    val proxyPackageName = activity.getIntent().getStringExtra("PROXY_PACKAGE")
                                    extraParams1.putString("proxyPackage", proxyPackageName)
                                    try {
                                        // A missing proxy package does not stop the purchase. Its
                                        // version is sent as the text "package not found" instead.
                                        val versionName = billingClient.e.packageManager.getPackageInfo(proxyPackageName!!, 0).versionName
                                        extraParams1.putString("proxyPackageVersion", versionName)
                                    } catch (e: PackageManager.NameNotFoundException) {
                                        extraParams1.putString("proxyPackageVersion", "package not found")
                                    }
                                }
                                // Flag n selects 9 ahead of the vr flag h, so 7 is used only when
                                // n is false and h is true. Otherwise 6.
                                val apiVersion = if (billingClient.n) 9 else if (flowParams.h) 7 else 6
                                billingClient.e(
                                    j0(
                                    billingClient,
                                    apiVersion,
                                    sku,
                                    itemType,
                                    flowParams,
                                    extraParams1
                                ),
                                5000L, null)


                            } else if (isSubscriptionUpgradeOrDowngrade) {
                                billingClient.e(
                                    i0(
                                        billingClient,
                                        flowParams,
                                        sku
                                    ),
                                    5000L,
                                    null
                                )
                            } else {
                                billingClient.e(
                                    n_2(
                                        billingClient,
                                        sku,
                                        itemType
                                    ),
                                    5000L,
                                    null
                                )
                            }
                            try {
                                // The wait is 5000 ms, matching the timeout handed to e(). An
                                // unfinished request surfaces as TimeoutException.
                                val buyIntentBundle = buyIntentFuture[
                                    5000L, TimeUnit.MILLISECONDS] as Bundle
                                // A non-zero code is reported through the listener chain as a g_2
                                // result with the code and debug message. No activity is started.
                                val responseCode = d.c.b.b.e.e.a.a(buyIntentBundle, "BillingClient")
                                val debugMessage = d.c.b.b.e.e.a.f(buyIntentBundle, "BillingClient")
                                if (responseCode != 0) {
                                    d.c.b.b.e.e.a.g(
                                        "BillingClient",
                                        "Unable to buy item, Error response code: $responseCode"
                                    )
                                    val resultBuilder = g_2.a()
                                    resultBuilder.a = responseCode
                                    resultBuilder.b = debugMessage
                                    val result: g_2 = resultBuilder.a()
                                    billingClient.d_5.b.a_5.a(result, null)
                                    return
                                } else {
                                    // The PendingIntent is handed to ProxyBillingActivity, which
                                    // starts it. The result comes back through that activity
                                    // rather than this method.
                                    val intent = Intent(activity, ProxyBillingActivity::class.java)
                                    intent.putExtra("BUY_INTENT", buyIntentBundle.getParcelable<PendingIntent>("BUY_INTENT"))
                                    activity.startActivity(intent)
                                }
                            } catch (e: TimeoutException){
                                d.c.b.b.e.e.a.g("BillingClient", "Time out while launching billing flow: ; for sku: $skuListString; try to reconnect")
                                billingClient.d(v.n)
                                return
                            }catch(e: CancellationException) {
                                d.c.b.b.e.e.a.g("BillingClient", "Time out while launching billing flow: ; for sku: $skuListString; try to reconnect")
                                billingClient.d(v.n)
                                return
                            } catch (e: Exception){
                                d.c.b.b.e.e.a.g("BillingClient", "Exception while launching billing flow: ; for sku: $skuListString; try to reconnect")
                                billingClient.d(v.m)
                                return
                            }

                            val billingFlowResponseCode = v.l
                        }

                    }
                }
            }
        }
    }
    companion object {
        /**
         * Used as the log tag for the errors above.
         */
        val TAG: String = LaunchBillingFlow::class.java.simpleName

    }
}
