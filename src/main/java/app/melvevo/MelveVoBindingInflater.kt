/*
 * Inflates the theme result layout and wraps its views in a ThemeResultBinding. The layout is
 * always inflated detached and is added to the parent afterwards only when asked. Each needed
 * child is then found by ID through a helper that throws on a missing view. The found views go to
 * the binding constructor in its positional order.
 */
package app.melvevo

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.IdRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.textfield.TextInputEditText
import com.norletor.fonts.keyboard.stickers.theme.R
import databinding.ThemeResultBinding

object MelveVoBindingInflater {

    fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ThemeResultBinding {
        // With attachToRoot false, inflate returns the layout's own root rather than the parent,
        // and the ConstraintLayout cast below relies on that.
        val root = inflater.inflate(R.layout.fragment_theme_result, parent, false)

        // When attachToParent is true the parent must be non-null, or the non-null assertion
        // throws.
        if (attachToParent) {
            parent!!.addView(root)
        }

        // Every lookup here is required, so if any of these IDs is absent from the layout,
        // inflation fails with a NullPointerException naming that ID.
        val flAdsContainer: FrameLayout = root.findRequired(R.id.FlAdsContainer)
        val adsBannerContainer: ConstraintLayout = root.findRequired(R.id.adsBannerContainer)
        val adsContainer: FrameLayout = root.findRequired(R.id.adsContainer)
        val adsContainerBannerCollapsibleTop: FrameLayout = root.findRequired(R.id.adsContainerBannerCollapsibleTop)
        val adsContainerTop: FrameLayout = root.findRequired(R.id.adsContainerTop)
        val clMainContainer: LinearLayout = root.findRequired(R.id.clMainContainer)
        val etMelveVo: TextInputEditText = root.findRequired(R.id.etMelveVo)
        val ivBack: ImageView = root.findRequired(R.id.ivBack)
        val ivHome: ImageView = root.findRequired(R.id.ivHome)
        val llFacebook: LinearLayout = root.findRequired(R.id.llFacebook)
        val llInstagram: LinearLayout = root.findRequired(R.id.llInstagram)
        val llMore: LinearLayout = root.findRequired(R.id.llMore)
        val llShareButton: LinearLayout = root.findRequired(R.id.llShareButton)
        val llTiktok: LinearLayout = root.findRequired(R.id.llTiktok)
        val llWhatsapp: LinearLayout = root.findRequired(R.id.llWhatsapp)
        val lottieSuccess: LottieAnimationView = root.findRequired(R.id.lottieSuccess)
        val rvRecommended: RecyclerView = root.findRequired(R.id.rvRecommended)
        val scrollMainContainer: NestedScrollView = root.findRequired(R.id.scrollMainContainer)
        val toolbar: ConstraintLayout = root.findRequired(R.id.toolbar)
        val tvReadyToShare: TextView = root.findRequired(R.id.tvReadyToShare)
        val tvShareWithFriend: TextView = root.findRequired(R.id.tvShareWithFriend)
        val tvSuccess: TextView = root.findRequired(R.id.tvSuccess)
        val tvTrySomeSticker: TextView = root.findRequired(R.id.tvTrySomeSticker)

        // The arguments are positional and must follow the ThemeResultBinding constructor's order.
        // The root cast throws ClassCastException if the layout's top element is not a
        // ConstraintLayout.
        return ThemeResultBinding(
            root as ConstraintLayout,
            flAdsContainer,
            adsBannerContainer,
            adsContainer,
            adsContainerBannerCollapsibleTop,
            adsContainerTop,
            ivBack,
            ivHome,
            llFacebook,
            llInstagram,
            llMore,
            llShareButton,
            llTiktok,
            llWhatsapp,
            lottieSuccess,
            rvRecommended,
            tvSuccess,
            tvTrySomeSticker
        )
    }

    /**
     * Finds a descendant of this view by ID through ViewBindings and casts it to T. A null result
     * becomes an exception whose message carries the ID's resource name.
     */
    private inline fun <reified T : View> View.findRequired(@IdRes id: Int): T {
        return ViewBindings.findChildViewById<T>(this, id)
            ?: throw NullPointerException("Missing required view with ID: ${resources.getResourceName(id)}")
    }
}
