package mediation

import dev.norletor.haki.controller.HakiAdManager

/**
 * The mediation set-up the ad manager works with: one set of unit chains per network slot, in
 * the order the mediation builder gives them.
 */
data class MediationFactory(
    val networks: List<HakiAdManager.MediationBuilder.Chains?>,
)
