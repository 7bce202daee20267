/*
 * Renders one list that mixes sticker-pack rows and ad rows. getItemViewType reads each row's isAd
 * flag, and onCreateViewHolder then builds either a bare full-width FrameLayout for an ad or an
 * inflated recommended card for a pack. onBindViewHolder fills the holder according to its class.
 * items is a plain var that triggers no notify call, so whoever assigns it must also tell the
 * adapter that the data changed.
 */
package sticker

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.norletor.fonts.keyboard.stickers.theme.R
import com.norletor.phonekeyboard.service.keyboard.model.AdModel2
import com.norletor.phonekeyboard.service.keyboard.model.StickerModel

/**
 * Sticker packs inside a screen (the result screen's recommendations), with native ad rows among
 * them: a pack row shows its first sticker and name, a tap passes it to [onStickerClick]; an ad row
 * shows the ad view held in its slot.
 */
class StickerInAppAdapter(
    val onStickerClick: (StickerModel) -> Unit,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /** The rows: packs ([AdModel2.data]) and ads (null data, view in [AdModel2.adCallback]). */
    var items: List<AdModel2<*>> = emptyList()

    /**
     * Both card views are looked up once, when the holder is created, so binding never searches
     * the view tree.
     */
    private class PackHolder(view: View) : RecyclerView.ViewHolder(view) {
        val image: ImageView = view.findViewById(R.id.ivRecommendedCard)
        val caption: TextView = view.findViewById(R.id.tvRecommendedCard)
    }

    private class AdHolder(val frame: FrameLayout) : RecyclerView.ViewHolder(frame)

    override fun getItemViewType(position: Int): Int =
        if (items[position].isAd) AdModel2.TYPE_AD else AdModel2.TYPE_DATA

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        if (viewType == AdModel2.TYPE_AD) {
            // The frame is created in code with the list's width and a wrap-content height, so it
            // takes no height while it has no child.
            AdHolder(FrameLayout(parent.context).apply {
                layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            })
        } else {
            PackHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_recommended_card, parent, false))
        }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val row = items[position]
        when (holder) {
            is AdHolder -> {
                // Clearing the frame first means a recycled frame never keeps the previous row's
                // ad, and a slot with no view yet leaves the row empty.
                holder.frame.removeAllViews()
                // A view can have only one parent, so the ad is detached from any frame that
                // showed it earlier; without this, addView would throw IllegalStateException.
                val adView = row.adCallback?.value ?: return
                (adView.parent as? ViewGroup)?.removeView(adView)
                holder.frame.addView(adView)
            }
            is PackHolder -> {
                // A non-ad row whose data is not a StickerModel is skipped, and the holder is left
                // untouched.
                val pack = row.data as? StickerModel ?: return
                holder.caption.text = pack.displayedName
                // Only the pack's first sticker file is shown, at a path built from the pack's
                // name and that file name; with an empty sticker list the drawable is cleared so a
                // recycled card does not show another pack.
                val first = pack.sticker.firstOrNull()
                if (first != null) {
                    Glide.with(holder.image)
                        .load("https://assets.example/phone-keyboard/result/sticker/${pack.name}/$first")
                        .into(holder.image)
                } else {
                    holder.image.setImageDrawable(null)
                }
                // The listener is set again on every bind so that it captures this row's pack
                // rather than one bound earlier to the same holder.
                holder.itemView.setOnClickListener { onStickerClick(pack) }
            }
        }
    }

    override fun getItemCount(): Int = items.size
}
