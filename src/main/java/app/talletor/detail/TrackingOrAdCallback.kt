/*
 * Serves one callback whose `kind` selects between two jobs. Kind 0 adds the category title to the
 * ad's analytics parameters. Any other kind records the category as downloaded and shows
 * PackDownloadDialog, with NativeAdOrBackLambda mode 2 as its dismiss action.
 */
package app.talletor.detail

import ads.result.AdResult
import app.image.AppPreferences
import app.image.showDialog
import com.norletor.phonekeyboard.keyboard.imagetext.ImageTextCategories
import com.norletor.phonekeyboard.presentation.textartdetail.TalleTorDetailFragment

class TrackingOrAdCallback(
    private val categories: ImageTextCategories,
    private val fragment: TalleTorDetailFragment,
    private val kind: Int,
) : (Any) -> Unit {

    override fun invoke(p1: Any) {
        when (kind) {
            0 -> {
                val bundle = p1 as com.google.firebase.analytics.ParametersBuilder
                bundle.apply {
                    // A null title adds no parameter. The key is "kaomojiName" or "talleTorName",
                    // depending on the fragment's flag.
                    categories.textTitle?.let { name ->
                        param(
                            if (fragment.isKaomoji) "kaomojiName" else "talleTorName",
                            name
                        )
                    }
                }
            }

            else -> {
                val _adResult = p1 as AdResult
                // Remember the category as downloaded, without duplicates
                AppPreferences.appliedImageTextCategories2 =
                    (AppPreferences.appliedImageTextCategories2 + categories.category).toSet().toList()
                // The category is stored before the dialog is shown, so a failure while showing
                // the dialog still leaves it recorded.
                try {
                    val dialog = PackDownloadDialog(
                        onDismiss = NativeAdOrBackLambda(fragment, 2),
                        isKaomoji = fragment.isKaomoji
                    )
                    dialog.showDialog(
                        fragment.childFragmentManager,
                        PackDownloadDialog::class.java.simpleName
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                    // Besides printing, the failure is reported to Crashlytics.
                    com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance().recordException(e)
                }
            }
        }
    }
}
