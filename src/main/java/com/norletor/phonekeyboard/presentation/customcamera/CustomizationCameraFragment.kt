package com.norletor.phonekeyboard.presentation.customcamera

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.FileProvider
import androidx.fragment.app.viewModels
import app.base.ViewBindingFragment
import app.lambda.MultiLambda
import databinding.FragmentCustomizationCameraBinding
import java.io.File

/**
 * Camera tab of the customization screen: takes a photo into app storage and hands the file to
 * the parent CustomizationFragment (MultiLambda kind 1), which crops it for the background.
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
        binding?.btnTakePhoto?.setOnClickListener { takePhoto() }
    }

    fun takePhoto() {
        val context = requireContext()
        val file = File(context.filesDir, "${System.currentTimeMillis()}.jpg")
        viewModel.photoFile = file
        // The app's FileProvider authority is "<package>.provider" (see the manifest).
        val uri = FileProvider.getUriForFile(context, context.packageName + ".provider", file)
        takePicture.launch(uri)
    }
}
