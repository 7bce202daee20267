/*
 * Builds the sticker keyboard panel, which shows either a no-sticker message or a sticker grid for
 * one StickerModel. showStickers switches between the two; for a model it attaches a new
 * StickerAdapter in a three-column grid and shows the thumbnail and download button only when the
 * model has no local stickers. It also wires the thumbnail, download and pager-arrow clicks.
 * tintColor is shared state: setTint stores it and repaints the current views, and showStickers
 * reads it, so a tint set before showing still applies. createBinding checks the nested sticker
 * layout's views before the outer message view, throwing with the name of the first one missing.
 */
package com.norletor.phonekeyboard.keyboard.sticker

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import app.callbacks.SwitchCallback
import com.norletor.fonts.keyboard.stickers.theme.R
import com.norletor.phonekeyboard.service.keyboard.model.StickerModel
import databinding.StickerBinding
import keyboard.HiltViewBindingFragment
import keyboard.download.NoopLambda
import keyboard.download.PagerClickListener
import keyboard.download.StickerItemClickListener
import layouts.StickerLayoutBinding
import stickers.StickerAdapter
import com.norletor.phonekeyboard.presentation.sticker.gone
import com.norletor.phonekeyboard.presentation.sticker.visible

class StickerKeyboard(
    context: Context,
    attrs: AttributeSet?,
): HiltViewBindingFragment<ViewBinding>(context, attrs) {
    var stickerModels: List<StickerModel> = emptyList()
    /**
     * Starts as white and colours the no-sticker text and both pager arrows.
     */
    var tintColor: Int = Color.WHITE
    var onClickSticker: (String) -> Unit = NoopLambda.noop

    /**
     * Does nothing while the binding is null, so calling it before the views exist has no effect
     * and is not queued.
     */
    fun showStickers(stickerModel: StickerModel?) {
        (binding as StickerBinding?)?.let { binding ->

            val tvNoSticker = binding.tvNoSticker
            val layoutSticker = binding.layoutSticker
            // A null model shows the message in the current tint and hides the whole sticker
            // layout.
            if (stickerModel == null) {
                tvNoSticker.visible()
                tvNoSticker.setTextColor(tintColor)
                layoutSticker.root.gone()
            } else {
                tvNoSticker.gone()
                layoutSticker.root.visible()
                val localSticker = stickerModel.getLocalSticker()
                val rvPager = layoutSticker.rvPager as RecyclerView
                // A new adapter is built and attached on every call, replacing the previous one,
                // with callback index 9 bound to this panel.
                val switchCallback = SwitchCallback(this, 9)
                val adapter = StickerAdapter()
                adapter.stickerModel = stickerModel
                adapter.callback = switchCallback
                rvPager.adapter = adapter
                // An empty local-sticker list means the model has nothing stored locally, so the
                // thumbnail and download prompt are shown; otherwise both are hidden.
                if (localSticker.isEmpty()) {
                    (layoutSticker.ivStickerThumbnail as FrameLayout).visible()
                    layoutSticker.tvDownload.visible()
                } else {
                    (layoutSticker.ivStickerThumbnail as FrameLayout).gone()
                    layoutSticker.tvDownload.gone()
                }
                // The grid is made visible whether or not local stickers exist.
                rvPager.visibility = View.VISIBLE
                (binding.layoutSticker.ivStickerThumbnail as FrameLayout).setOnClickListener(
                    StickerItemClickListener(
                        this,
                        stickerModel,
                        0
                    )
                )
                // Both listeners get the same model; index 0 marks the thumbnail click and 1 the
                // download-text click.
                binding.layoutSticker.tvDownload.setOnClickListener(StickerItemClickListener(this, stickerModel, 1))
                // Reading the field once gives both arrows the same colour.
                val tintColor = tintColor
                (binding.layoutSticker.ivPagerLeft as ImageView).imageTintList = ColorStateList.valueOf(tintColor)
                (binding.layoutSticker.ivPagerRight as ImageView).imageTintList = ColorStateList.valueOf(tintColor)
                // Three columns, using the context of the sticker layout's root view.
                rvPager.layoutManager = GridLayoutManager(binding.layoutSticker.root.context, 3)
                (binding.layoutSticker.ivPagerLeft as ImageView).setOnClickListener(PagerClickListener(this, 0))
                (binding.layoutSticker.ivPagerRight as ImageView).setOnClickListener(PagerClickListener(this, 1))
            }
        }
    }

    fun setCurrentSticker(stickerModel: StickerModel) {
        // Does nothing when viewModel is null; otherwise the model goes to stickerEvents.select.
        viewModel?.let { it.stickerEvents.select(stickerModel) }
    }

    fun setTint(color: Int) {
        // Stored before the binding check, so a colour set while the binding is null still reaches
        // a later showStickers.
        this.tintColor = color
        (binding as StickerBinding?)?.run {
            // Sets the message colour even when it is hidden, so it is already correct if the
            // panel later switches to the empty state.
            tvNoSticker.setTextColor(tintColor)

            val tintColor = tintColor
            (layoutSticker.ivPagerLeft as ImageView).setImageTintList(ColorStateList.valueOf(tintColor))
            (layoutSticker.ivPagerRight as ImageView).setImageTintList(ColorStateList.valueOf(tintColor))
        }
    }

    override fun setUpBinding() {
        binding as StickerBinding?
    }

    override fun createBinding(): ViewBinding {
        val view = LayoutInflater.from(context).inflate(R.layout.keyboard_sticker, this, false)
        addView(view)
        // layoutSticker is the nested sticker layout: its children are looked up inside it, while
        // tvNoSticker is looked up in the outer view.
        val layoutSticker = ViewBindings.findChildViewById<View>(view, R.id.layoutSticker)
        if (layoutSticker != null) {
            // As each inner lookup starts, id is set to that view, so the throw after the nested
            // checks names the first inner view found missing.
            var id = R.id.iv_pager_left
            val ivPagerLeft = ViewBindings.findChildViewById<ImageView>(layoutSticker, R.id.iv_pager_left)
            if (ivPagerLeft != null) {
                id = R.id.iv_pager_right
                val ivPagerRight = ViewBindings.findChildViewById<ImageView>(layoutSticker, R.id.iv_pager_right)
                if (ivPagerRight != null) {
                    id = R.id.ivStickerThumbnail
                    val ivStickerThumbnail =
                        ViewBindings.findChildViewById<FrameLayout>(layoutSticker, R.id.ivStickerThumbnail)
                    if (ivStickerThumbnail != null) {
                        id = R.id.rv_pager
                        val rvPager = ViewBindings.findChildViewById<RecyclerView>(layoutSticker, R.id.rv_pager)
                        if (rvPager != null) {
                            id = R.id.tvDownload
                            val tvDownload = ViewBindings.findChildViewById<TextView>(layoutSticker, R.id.tvDownload)
                            if (tvDownload != null) {
                                val stickerLayout = StickerLayoutBinding(
                                    layoutSticker as ConstraintLayout,
                                    ivPagerLeft,
                                    ivPagerRight,
                                    ivStickerThumbnail,
                                    rvPager,
                                    tvDownload,
                                    4
                                )
                                // Checked only once every inner view is found, so a missing
                                // tvNoSticker is reported only when the nested layout is complete.
                                val tvNoSticker = ViewBindings.findChildViewById<TextView>(view, R.id.tvNoSticker)
                                if (tvNoSticker != null) {
                                    return StickerBinding(view as ConstraintLayout, stickerLayout, tvNoSticker)
                                }
                                val resourceName = view.resources.getResourceName(R.id.tvNoSticker)
                                throw NullPointerException("Missing required view with ID: " + resourceName)
                            }
                        }
                    }
                }
            }
            // Reached when some inner view is missing.
            val resourceName = layoutSticker.resources.getResourceName(id)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
        // Reached when the nested sticker layout itself is absent, before any of its children are
        // checked.
        val resourceName = view.resources.getResourceName(R.id.layoutSticker)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }

}
