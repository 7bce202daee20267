package bounds

import geometry.Bounds

/**
 * Gives the on-screen bounds of the item at an index; [boundsAt] answers null for an index that
 * has no bounds (not laid out). SwitchCallback flag 1 pairs each index with its bounds.
 */
interface BoundsProvider {
    val boundsAt: (Int) -> Bounds?
}
