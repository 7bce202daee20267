/*
 * Connects two lists to PickImageVM. The albums flow fills the album list, and the selectedAlbum
 * flow sets the header and the image grid. Choosing an album stores it as selectedAlbum and hides
 * the panel. Choosing an image goes through onImagePicked, which sends the result and leaves the
 * screen. Images are loaded only while the album list is empty, so a recreated view reuses what
 * the view model already holds.
 */
package com.norletor.phonekeyboard.presentation.customcamera.custom

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.ViewBindingFragment
import clicklisteners.ActionClickListener
import com.norletor.fonts.keyboard.stickers.theme.R
import databinding.PickImageBinding
import kotlinx.coroutines.launch

/**
 * Gallery picker (pickImageFragment). Arguments: LISTENER_KEY, the fragment-result key the
 * caller listens on, and KEY, the bundle key under which the chosen image's uri string is sent.
 * The album header (ActionClickListener 11) opens and closes the album list.
 */
class PickImageFragment : ViewBindingFragment<PickImageBinding>() {

    override val getPresenter: (LayoutInflater, ViewGroup?, Boolean) -> PickImageBinding = PickImageBinding::inflate

    val viewModel: PickImageVM by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val viewBinding = binding ?: return
        // The result bundle carries a string, so the uri is converted before it is sent.
        val imageAdapter = PickImageAdapter { uri -> onImagePicked(uri.toString()) }
        val albumAdapter = PickAlbumAdapter { album ->
            viewModel.selectedAlbum.value = album
            hideAlbumPanel()
        }
        viewBinding.rvImages.layoutManager = GridLayoutManager(requireContext(), 3)
        viewBinding.rvImages.adapter = imageAdapter
        viewBinding.rvAlbums.layoutManager = LinearLayoutManager(requireContext())
        viewBinding.rvAlbums.adapter = albumAdapter
        viewBinding.llAlbum.setOnClickListener(ActionClickListener(11, viewBinding, this))
        viewBinding.ivBack.setOnClickListener { findNavController().popBackStack() }
        // Each collect suspends for as long as the view lives, so each flow needs its own
        // coroutine.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.albums.collect { albumAdapter.submitList(it) }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.selectedAlbum.collect { album ->
                binding?.tvAlbumName?.text = album?.name ?: getString(R.string.all_photos)
                imageAdapter.submitList(album?.images.orEmpty())
            }
        }
        // Skipped when the view model already has albums, as after returning to this screen.
        if (viewModel.albums.value.isEmpty()) {
            viewModel.loadImages(getString(R.string.all_photos))
        }
    }

    fun hideAlbumPanel() {
        // This only hides the panel; reopening it is left to the header's listener.
        binding?.albumPanel?.visibility = View.GONE
    }

    /** Sends the image to the caller's result listener and closes the picker. */
    fun onImagePicked(uri: String) {
        // If either argument is missing, no result is sent and the picker stays open.
        val listenerKey = arguments?.getString("LISTENER_KEY") ?: return
        val key = arguments?.getString("KEY") ?: return
        // The caller's listener key and bundle key can be the same: the camera tab passes
        // "PICK_IMAGE_LISTENER_KEY" for both, and gets the uri string under that key.
        setFragmentResult(listenerKey, bundleOf(key to uri))
        // The result is set before popping, so the caller's listener gets it once it is active
        // again.
        findNavController().popBackStack()
    }
}
