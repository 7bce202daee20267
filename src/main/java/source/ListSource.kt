package source

import app.logging2.ColorItem
import com.norletor.phonekeyboard.presentation.drawtext.DrawTextViewModel

/** The colour swatches the customization tabs offer: the app's default colours. */
object ListSource {
    @JvmStatic
    fun getItems(): ArrayList<ColorItem> =
        DrawTextViewModel.DEFAULT_COLORS.filter { it != ColorItem.NONE_COLOR }.mapTo(ArrayList()) { ColorItem(it) }
}
