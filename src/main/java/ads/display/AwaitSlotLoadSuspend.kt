/*
 * Awaits the current slot's pending load, or returns null when none is pending.
 */
package ads.display

import results.AdResult

internal suspend fun awaitSlotLoad(adManager: AdManager): AdResult? =
    adManager.currentSlot.loading?.await()
