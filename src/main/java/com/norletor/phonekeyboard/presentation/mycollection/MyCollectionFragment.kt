/*
 * Shows the names from MyCollectionViewModel in a plain ListView, with the empty view while there
 * are none, and asks the model to load them each time the view is made. Its back button first
 * shows an interstitial and runs the back step only when the ad is dismissed.
 */
package com.norletor.phonekeyboard.presentation.mycollection

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ListView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.callbacks.SwitchCallback
import com.norletor.fonts.keyboard.stickers.theme.R
import dev.norletor.haki.controller.HakiAdManager
import kotlinx.coroutines.launch

/**
 * The user's collection, opened from the settings (R.id.myCollectionFragment): the keyboards and
 * sticker packs the user has, or a line saying there are none; its back button shows an ad, then
 * goes back (SwitchCallback flag 17).
 */
class MyCollectionFragment : Fragment() {

    val viewModel: MyCollectionViewModel by viewModels()

    /**
     * The model is kept in this fragment's own store but built by the activity's factory.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = requireActivity().defaultViewModelProviderFactory

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_my_collection, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val back = SwitchCallback(this, 17)
        view.findViewById<View>(R.id.ivBack).setOnClickListener {
            val ad = HakiAdManager.placement("scMyCollection_Back_Click", true).interstitial()
            // The dismissal's result is handed to the back callback unchanged.
            HakiAdManager.show(ad, requireActivity(), onAdDismissed = { result -> back.invoke(result) })
        }
        val list = view.findViewById<ListView>(R.id.listCollection)
        list.emptyView = view.findViewById(R.id.tvEmpty)
        viewLifecycleOwner.lifecycleScope.launch {
            // Each emission sets a new adapter; the first, empty value shows tvEmpty until the
            // load ends, and collection stops with the view's lifecycle.
            viewModel.items.collect { names ->
                list.adapter = ArrayAdapter(requireContext(), android.R.layout.simple_list_item_1, names)
            }
        }
        viewModel.load()
    }
}
