// Stand-in for uCrop (com.github.yalantis:ucrop, not served here): the members the app calls.
// The crop is done by UCropActivity without a crop editor: the largest centred area of the
// requested aspect ratio is kept.
package com.yalantis.ucrop

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.fragment.app.Fragment

class UCrop private constructor(private val source: Uri, private val destination: Uri) {
    private var aspectX = 0f
    private var aspectY = 0f

    /** The crop keeps this width:height ratio. */
    fun withAspectRatio(x: Float, y: Float): UCrop {
        aspectX = x
        aspectY = y
        return this
    }

    fun getIntent(context: Context): Intent =
        Intent(context, UCropActivity::class.java)
            .putExtra(EXTRA_INPUT_URI, source)
            .putExtra(EXTRA_OUTPUT_URI, destination)
            .putExtra(EXTRA_ASPECT_RATIO_X, aspectX)
            .putExtra(EXTRA_ASPECT_RATIO_Y, aspectY)

    /** Starts the crop; its result comes to [fragment]'s onActivityResult with [requestCode]. */
    @Suppress("DEPRECATION")
    fun start(context: Context, fragment: Fragment, requestCode: Int) {
        fragment.startActivityForResult(getIntent(context), requestCode)
    }

    @Suppress("DEPRECATION")
    fun start(activity: Activity, requestCode: Int = REQUEST_CROP) {
        activity.startActivityForResult(getIntent(activity), requestCode)
    }

    companion object {
        const val REQUEST_CROP = 69
        const val RESULT_ERROR = 96

        private const val EXTRA_PREFIX = "com.yalantis.ucrop"
        const val EXTRA_INPUT_URI = "$EXTRA_PREFIX.InputUri"
        const val EXTRA_OUTPUT_URI = "$EXTRA_PREFIX.OutputUri"
        const val EXTRA_ERROR = "$EXTRA_PREFIX.Error"
        const val EXTRA_ASPECT_RATIO_X = "$EXTRA_PREFIX.AspectRatioX"
        const val EXTRA_ASPECT_RATIO_Y = "$EXTRA_PREFIX.AspectRatioY"

        @JvmStatic
        fun of(source: Uri, destination: Uri): UCrop = UCrop(source, destination)

        /** The cropped image's uri from a RESULT_OK intent, or null. */
        @JvmStatic
        @Suppress("DEPRECATION")
        fun getOutput(intent: Intent): Uri? = intent.getParcelableExtra(EXTRA_OUTPUT_URI)

        /** What went wrong, from a RESULT_ERROR intent. */
        @JvmStatic
        fun getError(result: Intent): Throwable? = result.getSerializableExtra(EXTRA_ERROR) as? Throwable
    }
}
