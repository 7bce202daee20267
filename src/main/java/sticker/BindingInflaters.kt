package sticker

import android.view.LayoutInflater
import android.view.ViewGroup
import databinding.FragmentHomeStickerBinding

/** The inflate functions of the sticker screens, each made when first asked for. */
object BindingInflaters {
    val homeSticker: () -> (LayoutInflater, ViewGroup?, Boolean) -> FragmentHomeStickerBinding =
        { FragmentHomeStickerBinding::inflate }
}
