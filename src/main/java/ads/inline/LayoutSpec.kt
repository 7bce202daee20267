package ads.inline

import androidx.annotation.LayoutRes

/** The layout resource an ad template inflates its ad into. */
data class LayoutSpec(@LayoutRes val layoutId: Int)
