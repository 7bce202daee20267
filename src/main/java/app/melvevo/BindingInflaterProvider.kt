/*
 * Exposes MelveVoBindingInflater.inflate as a function value with the three-argument signature
 * that view-binding inflation expects.
 */
package app.melvevo

import android.view.LayoutInflater
import android.view.ViewGroup
import databinding.ThemeResultBinding

object BindingInflaterProvider {
    private val instance = MelveVoBindingInflater::inflate
    operator fun invoke(): (LayoutInflater, ViewGroup?, Boolean) -> ThemeResultBinding = instance
}
