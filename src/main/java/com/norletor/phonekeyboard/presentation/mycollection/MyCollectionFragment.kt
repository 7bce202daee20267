package com.norletor.phonekeyboard.presentation.mycollection

import androidx.fragment.app.Fragment

/**
 * The user's collection, opened from the settings (R.id.myCollectionFragment); after its ad it
 * goes back (SwitchCallback flag 17).
 */
class MyCollectionFragment : Fragment()
