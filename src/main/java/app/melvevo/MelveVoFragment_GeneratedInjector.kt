package app.melvevo

import com.norletor.phonekeyboard.presentation.melvevo.MelveVoFragment

/** What the fragment component offers the result screen (the Hilt fragment injector); nothing is injected. */
interface MelveVoFragment_GeneratedInjector {
    /** The result screen has no injected fields, so there is nothing to set. */
    fun injectMelveVoFragment(fragment: MelveVoFragment) {}
}
