package app.image

import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions

/** Helpers of the theme screens. */
object AppUtils {
    /** Request options of remote theme backgrounds: kept in the disk cache, source and resized. */
    fun glideOptions(): RequestOptions = RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)

    /**
     * Whether the policy screen (enable and select this keyboard) has to come before a theme is
     * applied: the keyboard is not yet enabled and the default one.
     */
    fun shouldShowPolicy(): Boolean = isKeyboardNeedSetup()
}
