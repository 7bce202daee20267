package app.lambda

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.RecyclerView
import app.draritor.DrariTorAdapter
import com.norletor.phonekeyboard.service.keyboard.DrariTor

/**
 * The keyboard's font lists, one row per font (a [DrariTorViewHolder]); a tap hands the font on.
 * New lists are committed through [differ].
 */
open class FontListAdapter(private val onFontClick: (DrariTor) -> Unit) : RecyclerView.Adapter<DrariTorViewHolder>() {
    val differ = AsyncListDiffer(this, DrariTorAdapter.FontDiff)

    override fun getItemCount(): Int = differ.currentList.size

    /** Each name with room on both sides, so neighbouring names stay apart. */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DrariTorViewHolder {
        val padding = (parent.resources.displayMetrics.density * 8).toInt()
        return DrariTorViewHolder(TextView(parent.context).apply { setPadding(padding, padding / 2, padding, padding / 2) }, onFontClick)
    }

    /** The names' colour once the keyboard's palette gives one; rows already shown are bound again. */
    var textColor: Int? = null
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun onBindViewHolder(holder: DrariTorViewHolder, position: Int) {
        textColor?.let(holder.textView::setTextColor)
        holder.bind(differ.currentList[position])
    }
}

/** The font bar above the keys; taps go to the service's click handler. */
class ImageIcons(onFontClick: (Any) -> Unit) : FontListAdapter({ onFontClick(it) })

/** The font panel; taps go to SwitchCallback flag 8. */
class FontContentAdapter(onFontClick: (Any?) -> Any?) : FontListAdapter({ onFontClick(it) })

/** Runs [action] once a differ has committed a new list ([kind] 1 the font bar, 0 the font panel). */
class ListCallback(val kind: Int, private val action: () -> Unit) : Runnable {
    override fun run() = action()
}
