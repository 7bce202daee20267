/*
 * Collects a feedback report and sends it through the system share chooser. The report has one
 * reason chosen from a fixed list, free text and an optional image. The fragment writes user input
 * straight into the view model's public mutable flows. It reads that input back through the
 * read-only flows collected in subscribe, which keep the list, the submit button and the attach
 * label up to date. The image comes back from the picker screen as a fragment result whose
 * "imageUri" string is parsed into a Uri. Submitting builds an ACTION_SEND intent from the current
 * flow values and then leaves the screen.
 */
package com.norletor.phonekeyboard.presentation.feedback

import android.content.Intent
import android.net.Uri
import androidx.core.os.bundleOf
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.image.NavigationErrors
import com.norletor.fonts.keyboard.stickers.theme.R
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import ob.BindingFragment
import ob.FeedbackAdapter
import ob.FeedbackItem
import qa.FragmentFeedbackBinding
import core.JsonHolder

@AndroidEntryPoint
class FeedbackFragment : BindingFragment<FragmentFeedbackBinding>() {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    val viewModel: FeedbackViewModel by viewModels()
    /**
     * Lives on the fragment rather than the view, so setupViews creates it only once and hands the
     * same adapter to each new RecyclerView after the view is recreated.
     */
    private var adapter: FeedbackAdapter? = null

    override fun createInflater() = FragmentFeedbackBinding::inflate

    override fun createBackCallback(): () -> Unit = { findNavController().popBackStack() }

    /**
     * Each collector runs in the view lifecycle's scope and stops when the view is destroyed;
     * binding is read with ?. because it can be null outside that span.
     */
    override fun subscribe() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.items.collect { items -> adapter?.submitList(items) }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // Text that is empty or only whitespace keeps submit disabled, even when a reason is
            // selected or an image is attached.
            viewModel.feedbackText.collect { text -> binding?.btnSubmit?.isEnabled = text.isNotBlank() }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.feedbackImageUri.collect { uri ->
                binding?.tvAttach?.setText(if (uri == null) R.string.feedback_attach else R.string.feedback_attached)
            }
        }
    }

    override fun setupViews() {
        binding?.apply {
            btnBack.setOnClickListener { findNavController().popBackStack() }

            // The tap rebuilds every item, so selection is single-choice: tapping row 2 of five
            // gives false, false, true, false, false.
            if (adapter == null) {
                adapter = FeedbackAdapter { index ->
                    // Marks only the tapped error as selected
                    viewModel._items.value = viewModel._items.value.mapIndexed { position, item ->
                        FeedbackItem(item.title, position == index)
                    }
                }
            }
            rvErrors.adapter = adapter

            btnSubmit.setOnClickListener { submit() }
            tvAttach.setOnClickListener { openImagePicker() }

            // Every edit is pushed to the view model, and the enabled state of submit follows it
            // through feedbackText.
            etFeedback.doAfterTextChanged { text -> viewModel._feedbackText.value = text.toString() }
        }
    }

    /**
     * Sends the chosen reason, the text and the picked image through the system chooser, as the
     * app's share rows send things, then leaves the screen.
     */
    private fun submit() {
        // With no reason selected, reason is null, so the subject falls back to the
        // settings_feedback string and the body holds only the text.
        val reason = viewModel.items.value.firstOrNull { it.isSelected }?.title
        val image = viewModel.feedbackImageUri.value
        val intent = Intent(Intent.ACTION_SEND).apply {
            type = if (image == null) "text/plain" else "image/*"
            putExtra(Intent.EXTRA_SUBJECT, reason ?: getString(R.string.settings_feedback))
            // Null parts are dropped before joining: reason "Others" with text "hi" gives
            // "Others\nhi", and no reason gives just "hi".
            putExtra(Intent.EXTRA_TEXT, listOfNotNull(reason, viewModel.feedbackText.value).joinToString("\n"))
            if (image != null) {
                putExtra(Intent.EXTRA_STREAM, image)
                // Lets the app picked in the chooser read the image's content Uri.
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            }
        }
        startActivity(Intent.createChooser(intent, getString(R.string.settings_feedback)))
        // The pop runs right after the chooser starts, so this form is already gone when the
        // chooser closes.
        findNavController().popBackStack()
    }

    fun openImagePicker() {
        JsonHolder.manager().privacyState.shouldShowOnResume = true

        // Registered before navigating, with the same key sent as "LISTENER_KEY", so the picker's
        // result reaches this listener; registering again on a later tap replaces the earlier
        // listener.
        setFragmentResultListener("FeedbackFragment") { _, bundle ->
            viewModel._feedbackImageUri.value = bundle.getString("imageUri")?.let { Uri.parse(it) }
        }

        // "KEY" names the bundle entry the picker fills, which the listener above reads back as
        // "imageUri".
        NavigationErrors.navigate(
            fragment = this,
            fragmentId = R.id.pickImageFragment,
            bundle = bundleOf(
                "LISTENER_KEY" to "FeedbackFragment",
                "KEY" to "imageUri"
            )
        )
    }
}
