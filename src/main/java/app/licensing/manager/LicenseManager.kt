/*
 * Drives the license status kept in a LicenseChecker from billing results. Without a billing
 * manager the status becomes NO_LICENSING; otherwise it starts at CHECKING_LICENSE with a
 * 60-second timeout. A stored lifetime token that verifies moves it straight to LICENSED. When the
 * billing query finishes, the first signed, purchased item with a known product id gives LICENSED,
 * and an empty purchase list gives DEMO. All later changes go through setState, which allows only
 * certain transitions and cancels the timeout once CHECKING_LICENSE is left. licenseList turns
 * billing details into Product entries.
 */
package app.licensing.manager

import android.content.Context
import android.os.Handler
import android.util.Log
import app.component.StringIds
import app.license.model.LicenseHolder
import app.licensing.storage.LicenseStore
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails
import ease.billing.BillingManager
import ease.billing.Labeled
import app.license.check.LicenseChecker
import app.license.key.Product
import app.license.key.StringPair
import java.util.Date

open class LicenseManager(
        private val context: Context,
        private val licenseState: LicenseChecker,
        private val preferences: LicenseStore,
        publicKeyProvider: Labeled,
        private val verifier: BillingManager?
) {

    /**
     * The no-argument Handler binds to the calling thread's Looper, so construction must happen on
     * a thread that has one.
     */
    private val handler: Handler = Handler()

    /**
     * Posted once in init; setState removes it when leaving CHECKING_LICENSE, so it cannot fire
     * after a decision.
     */
    private val timeoutTask = Runnable { setState(LicenseChecker.LicenseStatus.TIMEOUT) }

    init {
        if (verifier != null) {
            // Set directly on licenseState because setState rejects CHECKING_LICENSE.
            licenseState.setState(LicenseChecker.LicenseStatus.CHECKING_LICENSE)

            // Kick in timeout if billing process is taking too long
            handler.postDelayed(timeoutTask, 60 * 1000)

            verifier.onQueryDone = onQueryDone@ {
                val purchaseList = verifier.purchases
                // If the list is not empty but holds no valid item, the state is left alone and
                // the pending timeout decides it.
                if (!purchaseList.isEmpty()) {
                    var validPurchaseFound = false
                    var purchase: Purchase? = null
                    for (item in purchaseList) {
                        // Items that are not PURCHASED, or whose JSON fails the signature check
                        // against the labelled key, are skipped.
                        if (item.purchaseState != Purchase.PurchaseState.PURCHASED ||
                                !verifier.verifySignature(publicKeyProvider.getLabel(),
                                        item.originalJson, item.signature)) {
                            continue
                        }
                        // Only the first sku is matched, so a purchase listing ["other",
                        // "lifetime_license"] does not count here.
                        val sku = item.skus.firstOrNull()
                        when (sku) {
                            "lifetime_license" -> {
                                Log.i("billing: LicMgr", "lifetime license purchase")
                                validPurchaseFound = true
                            }
                            "yearly_subscription" -> {
                                Log.i("billing: LicMgr", "yearly subscription")
                                validPurchaseFound = true
                            }
                            "monthly_subscription" -> {
                                Log.i("billing: LicMgr", "monthly subscription")
                                validPurchaseFound = true
                            }
                        }
                        // Breaking at the first match leaves purchase non-null whenever
                        // validPurchaseFound is true, which the !! below relies on.
                        if (validPurchaseFound) {
                            purchase = item
                            break
                        }
                    }
                    if (validPurchaseFound) {
                        setState(LicenseChecker.LicenseStatus.LICENSED)
                        // Keep the lifetime license in preferences
                        if ("lifetime_license" in purchase!!.skus) {
                            preferences.saveLicense(StringPair(
                                    purchase.originalJson,
                                    purchase.signature))
                        }
                    }
                } else {
                    setState(LicenseChecker.LicenseStatus.DEMO)
                }
            }

            // A billing retry forces TIMEOUT, which setState ignores once LICENSED.
            verifier.onRetry = {
                setState(LicenseChecker.LicenseStatus.TIMEOUT)
            }

            // First: stored license token
            val token = preferences.findLicense()
            // Runs synchronously after the callbacks are set; if it succeeds, the timeout is
            // cancelled and a later LICENSED result from the query only logs a warning.
            if (token != null && verifier.verifySignature(
                            publicKeyProvider.getLabel(), token.first,
                            token.second)) {
                Log.i("billing: LicMgr", "Found valid license key")
                setState(LicenseChecker.LicenseStatus.LICENSED)
            }
        } else {
            // From NO_LICENSING, every setState call except one to NO_LICENSING itself throws.
            licenseState.setState(LicenseChecker.LicenseStatus.NO_LICENSING)
        }
    }

    fun cancelTimeout() {
        // Has no effect if the task has already run.
        handler.removeCallbacks(timeoutTask)
    }
    /**
     * @param newState state to switch to
     * @throws IllegalArgumentException if newState is [LicenseChecker.LicenseStatus.CHECKING_LICENSE] or
     * [LicenseChecker.LicenseStatus.NO_LICENSING], or if the current state is NO_LICENSING.
     */
    fun setState(newState: LicenseChecker.LicenseStatus) {
        // This equality check runs first, so asking for the current state only logs, even for
        // NO_LICENSING.
        if (newState == licenseState.state) {
            Log.w("billing: LicMgr", "Useless call to change state: " + newState)
        } else {
            when (newState) {
                LicenseChecker.LicenseStatus.CHECKING_LICENSE, LicenseChecker.LicenseStatus.NO_LICENSING -> throw IllegalArgumentException()
                // LICENSED is accepted from CHECKING_LICENSE, TIMEOUT and DEMO; only the first
                // also cancels the timeout.
                LicenseChecker.LicenseStatus.LICENSED -> when (licenseState.state) {
                    LicenseChecker.LicenseStatus.CHECKING_LICENSE -> {
                        cancelTimeout()
                        licenseState.setState(newState)
                    }
                    LicenseChecker.LicenseStatus.NO_LICENSING -> throw IllegalArgumentException()
                    LicenseChecker.LicenseStatus.TIMEOUT, LicenseChecker.LicenseStatus.DEMO -> licenseState.setState(
                            newState)
                    else -> {
                    }
                }
                // No request through setState ever leaves LICENSED; TIMEOUT and DEMO are ignored
                // there with a warning.
                LicenseChecker.LicenseStatus.TIMEOUT     -> when (licenseState.state) {
                    LicenseChecker.LicenseStatus.CHECKING_LICENSE -> {
                        cancelTimeout()
                        licenseState.setState(newState)
                    }
                    LicenseChecker.LicenseStatus.NO_LICENSING -> throw IllegalArgumentException()
                    LicenseChecker.LicenseStatus.DEMO -> licenseState.setState(newState)
                    LicenseChecker.LicenseStatus.LICENSED                 -> Log.w("billing: LicMgr", "Ignored request to enter TIMEOUT from DISABLED")
                    else -> {
                    }
                }
                // DEMO is accepted from CHECKING_LICENSE or TIMEOUT, so a timed-out check can
                // still settle to DEMO.
                LicenseChecker.LicenseStatus.DEMO        -> when (licenseState.state) {
                    LicenseChecker.LicenseStatus.CHECKING_LICENSE -> {
                        cancelTimeout()
                        licenseState.setState(newState)
                    }
                    LicenseChecker.LicenseStatus.NO_LICENSING -> throw IllegalArgumentException()
                    LicenseChecker.LicenseStatus.TIMEOUT -> licenseState.setState(newState)
                    LicenseChecker.LicenseStatus.LICENSED                 -> Log.w("billing: LicMgr", "Ignored request to enter DEMO from DISABLED")
                    else -> {
                    }
                }
                else -> {
                }
            }
        }
    }

    /**
     * Rebuilt on every read from the billing manager's current details and purchases; it is empty
     * when there is no billing manager.
     */
    val licenseList: LicenseHolder
        get() = if (verifier == null) {
            LicenseHolder(ArrayList())
        } else LicenseHolder(listOf(
                createLicenseInfo("lifetime_license", false),
                createLicenseInfo("monthly_subscription", true),
                createLicenseInfo("yearly_subscription", true)))


    /**
     * Looks up the price in the subscription or in-app details according to isSubscription, and
     * takes the first purchase whose skus contain licenseId.
     */
    private fun createLicenseInfo(licenseId: String, isSubscription: Boolean): Product {
        val def : List<SkuDetails>?
        def = if (isSubscription) {
            // The !! holds because licenseList calls this only when verifier is non-null.
            verifier!!.subsDetails
        } else {
            verifier!!.inAppDetails
        }
            val actDetails = def.find { it.sku == licenseId }
            // Unlike onQueryDone, this match checks neither purchase state nor signature, so any
            // purchase record marks the product as purchased.
            val purchase = verifier.purchases.find { licenseId in it.skus }
        val title = if (licenseId == "lifetime_license") {
            context.getString(StringIds.billing_lifetime_license)
        } else if (licenseId == "monthly_subscription") {
            context.getString(StringIds.billing_monthly_subscription)
        } else if (licenseId == "yearly_subscription") {
            context.getString(StringIds.billing_yearly_subscription)
        } else {
            ""
        }

        val price = actDetails?.price
        val orderId = purchase?.orderId
        val purchaseDate: Date?
        if (null == purchase) {
            purchaseDate = null
        } else {
            // purchaseTime is epoch milliseconds, which is what Date expects.
            purchaseDate = Date(purchase.purchaseTime)
        }
        val purchased = null != purchase
        // Without a purchase, autoRenew is false and orderId, purchaseDate and price may be null.
        val autoRenew = null != purchase && purchase.isAutoRenewing

        return Product(
                licenseId,
                title,
                price,
                orderId,
                purchaseDate,
                purchased,
                isSubscription,
                autoRenew)
    }
}
