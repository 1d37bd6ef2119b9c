/*
 * Sends both in-app and subscription purchase results to a main-screen restart; nothing is wired
 * when there is no billing manager.
 */
package app.licensing.setup

import app.navigation.Navigator
import ease.billing.BillingManager

class TrialWiring(trialTimeEnforcer: TrialController, billingManager: BillingManager?, navigator: Navigator) {

    init {
        val callback = { navigator.restartMainScreen(false) }
        billingManager?.onInAppResult = callback
        billingManager?.onSubsResult = callback
    }
}
