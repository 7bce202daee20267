package x5

import com.norletor.phonekeyboard.service.keyboard.core.KeyboardFeature

/**
 * Orders the keyboard's features for the toolbar: enabled features first, then in the order of
 * their type (KeyboardFeatureType's declaration order).
 */
class FeatureFilter(@Suppress("UNUSED_PARAMETER") kind: Int) : Comparator<KeyboardFeature> {
    override fun compare(a: KeyboardFeature, b: KeyboardFeature): Int {
        if (a.state != b.state) return if (a.state) -1 else 1
        return a.type.ordinal.compareTo(b.type.ordinal)
    }
}
