package com.norletor.phonekeyboard.presentation.sticker

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment
import ads.InlineAd
import dev.norletor.haki.ads.inline.BannerCollapsible
import dev.norletor.haki.controller.placement.Placement
import app.image.showPromptIfNeeded as showRatingPromptIfNeeded

/** Hides the soft keyboard from the fragment's window, if the fragment has a view. */
fun Fragment.hideKeyboard() {
    val token = view?.rootView?.windowToken ?: activity?.window?.decorView?.windowToken ?: return
    val imm = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.hideSoftInputFromWindow(token, 0)
}

/** Shows the rating prompt (only until the app is rated), then runs [onDone]. */
fun Fragment.showPromptIfNeeded(onDone: () -> Unit) {
    showRatingPromptIfNeeded()
    onDone()
}

/** Removes the view from layout. */
fun View.gone() {
    visibility = View.GONE
}

/** Shows the view. */
fun View.visible() {
    visibility = View.VISIBLE
}

/** A collapsible banner of this placement that folds toward [position]. */
fun Placement.banner(position: BannerCollapsible.Position): InlineAd = banner(collapsible = position)
