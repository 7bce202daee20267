/*
 * Shows the images of one category in a list and lets the user crop a tapped image with UCrop,
 * whose result comes back through onActivityResult under request code 2. Before the adapter is
 * built, onViewCreated copies the keyboard model and the category, with its url-less images
 * removed, from the arguments into the view model. The adapter then reads that category back from
 * the view model's flow. Each crop writes to a new file in the app's files directory.
 */
package com.norletor.phonekeyboard.presentation.customcamera.recommendedimage

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.norletor.phonekeyboard.presentation.customcamera.recommendedimage.collectStateFlow
import common.logDebug as logD
import com.norletor.fonts.keyboard.stickers.theme.R
import com.norletor.phonekeyboard.MainApplication
import com.norletor.phonekeyboard.service.keyboard.model.KeyboardModel
import com.yalantis.ucrop.UCrop
import java.io.File
import app.logging2.CategoryModel
import app.logging2.ImageLoaderAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import lb.HiltViewBindingFragment
import qa.FragmentCustomizationRecommendedImageBinding

class CustomizationRecommendedImageFragment : HiltViewBindingFragment<FragmentCustomizationRecommendedImageBinding>() {

    companion object {
        const val DEFAULT_INDEX: Int = 0

    }

    /**
     * Holds the keyboard model and category taken from the arguments; scoped to this fragment.
     */
    val viewModel: CustomizationRecommendedImageViewModel by viewModels()

    override val bindingInflater: (
        LayoutInflater,
        ViewGroup?,
        Boolean
    ) -> FragmentCustomizationRecommendedImageBinding
        get() = FragmentCustomizationRecommendedImageBinding::inflate

    /**
     * The destination file is named by the current time in milliseconds, so each crop gets a new
     * file. Request code 2 must match the code checked in onActivityResult.
     */
    fun startCrop(uri: Uri) {
        val file = File(requireActivity().filesDir, "${System.currentTimeMillis()}.jpg")
        if (!file.exists()) {
            logD("File created:" + file.createNewFile())
        }
        UCrop.of(uri, Uri.fromFile(file)).withAspectRatio(480F, 330F)
            .start(requireActivity(), this, 2)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only request code 2 is handled; any other code does nothing here beyond the super call.
        when (requestCode) {
            2 -> {
                when (resultCode) {
                    Activity.RESULT_OK -> {

                        // cropResult runs on the Default dispatcher in the fragment's lifecycle
                        // scope, so it is cancelled if the fragment is destroyed.
                        UCrop.getOutput(data!!)?.let { uri ->

                            lifecycleScope.launch(Dispatchers.Default) {
                                uri.cropResult(this@CustomizationRecommendedImageFragment)

                            }

                        }
                    }

                    // A cancelled crop matches neither branch and is silently ignored.
                    UCrop.RESULT_ERROR -> {
                       MainApplication.get().showToast(
                           getString(R.string.something_wrong_when_processing_image))
                    }
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)



        // These two calls must run before the adapter is built, because the adapter reads
        // categoryFlow.value with !! and so needs the "categoryModel" argument to be present.
        keyboardModel()
        setCategoryState()
        binding?.apply {
            backBtn.setOnClickListener {
               onBackBtnPressed()
            }

            // A tap crops the item's url if it has one. argumentName falls back to an empty string
            // when the category has no name.
            with(recommendImgRc) {
                adapter = ImageLoaderAdapter(
                    argumentName = viewModel.categoryFlow.value?.name ?: "",
                    categoryModel = viewModel.categoryFlow.value!!,
                    itemCallback = { item ->
                        item.url?.let { startCrop(Uri.parse(it)) }
                    },
                    onLongClick = { item ->
                        onItemLongClick(item)
                    }
                )
            }



        }


        collectStateFlow(viewModel.categoryFlow) {

        }



    }

    /**
     * Removes images with a null url, so every adapter item can be cropped.
     */
    private fun setCategoryState() {
        (arguments?.getSerializable("categoryModel") as CategoryModel?)?.let { category ->
            viewModel.categoryState.value = category.copy(images = category.images.filter {
                it.url != null
            }) // filter null url model
        }
    }

    /**
     * If the "keyboardModel" argument is absent, viewModel.keyboardModel stays null.
     */
    private fun keyboardModel() {
        (arguments?.getSerializable("keyboardModel") as KeyboardModel?)?.let { keyboardModel ->
            viewModel.keyboardModel = keyboardModel
        }
    }

}
