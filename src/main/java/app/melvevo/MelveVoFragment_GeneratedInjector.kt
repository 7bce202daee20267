package app.melvevo

import com.norletor.phonekeyboard.presentation.melvevo.MelveVoFragment

/** What the fragment component offers the result screen (the Hilt fragment injector). */
interface MelveVoFragment_GeneratedInjector {
    fun injectMelveVoFragment(fragment: MelveVoFragment)
}
