package kaomoji

import androidx.fragment.app.Fragment

/**
 * The kaomoji tab of the sticker screen. A tap on "more" of a category shows an interstitial and
 * then opens the category (SwitchCallback flag 15, KaomojiMoreAction).
 */
class KaomojiFragment : Fragment()
