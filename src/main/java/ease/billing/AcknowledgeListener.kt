/*
 * When a purchase acknowledgement returns code 0, re-collects all purchases through the manager so
 * that its list is refreshed. Any other code is ignored.
 */
package ease.billing

import com.android.billingclient.api.AcknowledgePurchaseResponseListener
import com.android.billingclient.api.BillingResult

class AcknowledgeListener(
  private val manager: BillingManager
) : AcknowledgePurchaseResponseListener {
  override fun onAcknowledgePurchaseResponse(billingResult: BillingResult) {
    if (billingResult.responseCode == 0) {
      manager.collectPurchases()
    }
  }
}
