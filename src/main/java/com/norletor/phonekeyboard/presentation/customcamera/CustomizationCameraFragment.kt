package com.norletor.phonekeyboard.presentation.customcamera

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.FileProvider
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.base.ViewBindingFragment
import app.image.NavigationErrors
import app.lambda.MultiLambda
import app.logging2.CategoryModel
import com.norletor.fonts.keyboard.stickers.theme.R
import com.norletor.phonekeyboard.presentation.custom.CustomizationFragment
import customize.CustomizationPageFragment.RowAdapter
import com.norletor.phonekeyboard.service.keyboard.model.RecommendedImageCategory
import databinding.FragmentCustomizationCameraBinding
import java.io.File
import kotlinx.coroutines.launch
import permission.CameraPermissionCallbacks
import permission.ReadMediaPermissionCallbacks
import permission.request

/**
 * Background tab of the customization screen, a page of its pager (so a child of
 * CustomizationFragment): the gallery picker, whose photo comes back under the screen's
 * PICK_IMAGE_LISTENER_KEY; the camera, whose photo file goes to the parent (MultiLambda kind 1),
 * each once its permission is held; and the recommended image categories, each opening its
 * images, cropped there.
 */
class CustomizationCameraFragment : ViewBindingFragment<FragmentCustomizationCameraBinding>() {

    override val getPresenter: (LayoutInflater, ViewGroup?, Boolean) -> FragmentCustomizationCameraBinding =
        FragmentCustomizationCameraBinding::inflate

    val viewModel: CustomizationCameraViewModel by viewModels()

    private val takePicture = registerForActivityResult(ActivityResultContracts.TakePicture()) { saved ->
        val file = viewModel.photoFile
        if (saved && file != null && file.exists()) {
            MultiLambda(1, this, file).invoke()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val viewBinding = binding ?: return
        // The camera and the gallery open once their permission is held; refused, the
        // permission's own denied action runs.
        viewBinding.btnTakePhoto.setOnClickListener { CameraPermissionCallbacks { takePhoto() }.request(requireActivity()) }
        viewBinding.tvGallery.setOnClickListener {
            ReadMediaPermissionCallbacks {
                NavigationErrors.navigate(
                    fragment = this,
                    fragmentId = R.id.pickImageFragment,
                    bundle = bundleOf("LISTENER_KEY" to PICK_IMAGE_KEY, "KEY" to PICK_IMAGE_KEY),
                )
            }.request(requireActivity())
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.categories.collect { categories ->
                viewBinding.rvRecommended.adapter = RowAdapter(categories.map { it.categoryName }) { openCategory(categories[it]) }
            }
        }
    }

    /** The recommended images screen gets the category and the keyboard being customized. */
    private fun openCategory(category: RecommendedImageCategory) {
        val categoryModel = CategoryModel(
            category.categoryName,
            category.images.map { CategoryModel.ImageModel(it.name, it.imageUrl) },
        )
        val keyboardModel = (parentFragment as? CustomizationFragment)?.viewModel?.keyboardModelFlow?.value
        NavigationErrors.navigate(
            fragment = this,
            fragmentId = R.id.customizationRecommendedImageFragment,
            bundle = bundleOf("categoryModel" to categoryModel, "keyboardModel" to keyboardModel),
        )
    }

    fun takePhoto() {
        val context = requireContext()
        val file = File(context.filesDir, "${System.currentTimeMillis()}.jpg")
        viewModel.photoFile = file
        // The app's FileProvider authority is "<package>.provider" (see the manifest).
        val uri = FileProvider.getUriForFile(context, context.packageName + ".provider", file)
        takePicture.launch(uri)
    }

    companion object {
        private const val PICK_IMAGE_KEY = "PICK_IMAGE_LISTENER_KEY"
    }
}
