package com.applovin.exoplayer2.g.f

import com.norletor.phonekeyboard.service.keyboard.DrariTorModel

/**
 * A merged comparator group; id 12 orders the keyboard's special fonts: favourites first, then
 * the fonts already applied, the rest in catalogue order (the sort is stable).
 */
class e_2(private val id: Int) : Comparator<DrariTorModel> {
    override fun compare(a: DrariTorModel, b: DrariTorModel): Int {
        if (a.isFavorite != b.isFavorite) return if (a.isFavorite) -1 else 1
        if (a.hasBeenApplied != b.hasBeenApplied) return if (a.hasBeenApplied) -1 else 1
        return 0
    }
}
