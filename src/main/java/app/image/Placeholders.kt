/*
 * Standalone helpers for fragments and views: keyboard and insets control, native ad styling,
 * bitmap saving and downsampled decoding, Glide options, checks on whether the app's input method
 * is enabled and default, and share and rating flows. Many helpers get their context from
 * MainApplication rather than a parameter, so the application object must already exist.
 * loadImageInto passes files stored under filesDir straight to shareApp and hands remote images to
 * ShareTarget through Glide. The rating prompt reads and writes AppPrefs flags, which decide
 * whether it is shown again.
 */
package app.image

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.AssetManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.view.View
import android.view.Window
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.request.RequestOptions
import com.google.gson.Gson
import com.norletor.fonts.keyboard.stickers.theme.R
import com.norletor.phonekeyboard.MainApplication
import dev.norletor.haki.ads.inline.NativeTemplate
import ads.inline.actions.RatingDialog
import app.analytics.CrashReporter
import app.base.ViewBindingFragment
import app.callbacks.RatingCallbackHandler
import app.view.RootLayoutListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream

/**
 * Attaches a RootLayoutListener to the activity's decor root view; when the fragment has no
 * activity or window, nothing is registered.
 */
fun Fragment.addRootLayoutListener(listener: ((Boolean) -> Unit)?) {
    val rootView = activity?.window?.decorView?.rootView
    if (rootView != null) {
        rootView.viewTreeObserver?.addOnGlobalLayoutListener(
            RootLayoutListener(rootView, listener, 1)
        )
    }
}


/**
 * A null border colour, button colour or button radius leaves that property as the template
 * already has it; a non-null button colour also tints the ad attribution. The default colours are
 * full-alpha ARGB literals converted with toInt().
 */
fun styleSimpleNative(
    simpleNative: NativeTemplate,
    layoutBackgroundColor: Int = 0xFFF8FFFF.toInt(),
    layoutBorderColor: Int? = 0xFFE3EBF0.toInt(),
    buttonColor: Int? = 0xFF8110C7.toInt(),
    layoutPadding: Int = 10,
    layoutRadius: Int = 16,
    buttonRadius: Int? = 20,
    buttonTextColor: Int = 0xFFF8FFFF.toInt()
) {
    simpleNative.apply {
        setLayoutBackgroundColor(layoutBackgroundColor)
        setLayoutPadding(layoutPadding)
        layoutBorderColor?.let { setLayoutBorderColor(it) }
        buttonColor?.let {
            setButtonColor(it)
            setAdAttributionColor(it)
        }
        setButtonTextColor(buttonTextColor)
        buttonRadius?.let { setButtonRadius(it) }
        setLayoutRadius(layoutRadius)
    }
}

/**
 * Opening the stream happens before the try, so a failure there propagates; once opened, the
 * stream is closed even if compress throws. PNG is lossless, so the quality value 100 has no
 * effect.
 */
fun saveBitmapAsPng(gifDrawable: Bitmap, file: File) {
    val stream = file.outputStream()
    try {
        gifDrawable.compress(Bitmap.CompressFormat.PNG, 100, stream)
    } catch (e: Exception) {
        e.printStackTrace()
    } finally {
        stream.close()
    }
}


/**
 * Copies each entry listed directly under path (or folderName when path is null) into
 * filesDir/folderName without recursing. The first IOException ends the loop and leaves the files
 * copied so far in place.
 */
fun copyAssetFolder(folderName: String, path: String? = null) {
    val assetManager: AssetManager = MainApplication.get().assets
    try {
        if (!File(MainApplication.get().filesDir, folderName).exists()) File(
            MainApplication.get().filesDir,
            folderName
        ).mkdir() //  create destination folder
        // list returns bare names, so the source directory prefix is added again when opening each
        // asset.
        assetManager.list(path ?: folderName)?.forEach { //  loop through the assets files
            assetManager.open("${path ?: folderName}/$it").use { inputStream: InputStream ->
                FileOutputStream("${MainApplication.get().filesDir}/$folderName/$it").use { outputStream: FileOutputStream ->
                    inputStream.copyTo(outputStream, 8 * 1024)
                    outputStream.flush()
                } //  close streams
            }
        }
    } catch (e: IOException) {
        e.printStackTrace()
    }
}

/**
 * Reads the file twice: first for bounds only, then with a power-of-two inSampleSize so the
 * longest side is at most 4096. Returns null if an IOException occurs or decoding yields nothing.
 */
fun decodeSampledBitmap(path: String): Bitmap? {
    var bitmap: Bitmap? = null
    try {
        val o = BitmapFactory.Options()
        o.inJustDecodeBounds = true
        val f = File(path)
        val fis = FileInputStream(f)
        try {
            BitmapFactory.decodeStream(fis, null, o)
        } catch (ex: NullPointerException) {
            throw NullPointerException()
        } finally {
            fis.close()
        }
        var scale = 1
        val maxSize = Math.max(o.outHeight, o.outWidth)
        // Infix shr binds more loosely than minus, so this is maxSize shr (scale - 1). For a
        // maxSize of 10000: scale 1 gives 10000 > 4096, scale 2 gives 5000 > 4096, scale 3 gives
        // 2500 and the loop stops, so inSampleSize is 4. If bounds decoding failed, the sizes are
        // -1 and the sample size stays 1.
        while (maxSize shr scale - 1 > 4096) {
            scale++
        }
        val options = BitmapFactory.Options()
        options.inSampleSize = 1 shl (scale - 1)
        val inputStream = FileInputStream(f)
        try {
            bitmap = BitmapFactory.decodeStream(inputStream, null, options)
        } catch (ex: NullPointerException) {
            throw NullPointerException()
        } finally {
            inputStream.close()
        }
    } catch (e: IOException) {
        CrashReporter.getInstance().recordException(e)
        e.printStackTrace()
    }
    return bitmap
}


/**
 * Glide caches the original source data on disk, prefers RGB_565 decoding (two bytes per pixel
 * instead of four), and times out after 60000 ms.
 */
fun createRequestOptions(): RequestOptions = RequestOptions()
    .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.DATA)
    .format(DecodeFormat.PREFER_RGB_565)
    .timeout(60000)


/**
 * Any string Color.parseColor rejects, such as "#12", is reported to CrashReporter and becomes
 * opaque white.
 */
fun String.parseColorSafe(): Int {
    return try {
        Color.parseColor(this)
    } catch (e: Exception) {
        CrashReporter.getInstance().recordException(e)
        Color.parseColor("#FFFFFF")
    }
}


/**
 * The scope is cached in the view's tag, so repeated reads on an attached view return the same
 * instance, which also listens for attach-state changes. On a detached view, each read creates a
 * new, already cancelled scope that is never cached, so nothing launched in it runs.
 */
val View.viewScope: CoroutineScope get() {
    val existingScope = getTag(R.string.view_coroutine_scope) as? CoroutineScope
    if (existingScope != null) {
        return existingScope
    }

    val newScope = ViewCoroutineScope()

    if (isAttachedToWindow) {
        addOnAttachStateChangeListener(newScope)
        setTag(R.string.view_coroutine_scope, newScope)
    } else {
        newScope.cancel()
    }

    return newScope
}


/**
 * On API 30 and above, the view's own insets controller is used, and the call does nothing if that
 * controller is null; earlier versions build a compat controller from this window and the view.
 */
fun Window.hideKeyboardSoftware(editText: EditText) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        editText.windowInsetsController?.hide(WindowInsetsCompat.Type.ime())
    } else {
        WindowInsetsControllerCompat(this, editText).hide(WindowInsetsCompat.Type.ime())
    }
}


/**
 * Returns true when the lookup succeeds. Only NameNotFoundException maps to false; any other
 * exception propagates to the caller.
 */
fun Fragment.isPackageInstalled(packageName: String): Boolean {
    return try {
        val packageManager: PackageManager = requireContext().packageManager
        packageManager.getApplicationInfo(packageName, 1)
        true
    } catch (e: PackageManager.NameNotFoundException) {
        false
    }
}


/**
 * Compares the system's default input method ID with this app's package plus its IME service class
 * name.
 */
fun isKeyboardDefault(): Boolean {
    val current: String = Settings.Secure.getString(
        MainApplication.context().contentResolver,
        Settings.Secure.DEFAULT_INPUT_METHOD
    )
    return current ==
            "${MainApplication.context().packageName}/com.norletor.phonekeyboard.service.keyboard.impl.KeyboardIMEV2"
}


/**
 * Looks for the same IME ID among the input methods the user has enabled.
 */
fun isKeyboardEnabled(): Boolean {
    val imeManager =
        MainApplication.context().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    return imeManager.enabledInputMethodList.any {
        it.id == "${MainApplication.context().packageName}/com.norletor.phonekeyboard.service.keyboard.impl.KeyboardIMEV2"
    }
}

/**
 * Returns true unless the app's IME is both enabled and selected as the default.
 */
fun isKeyboardNeedSetup(): Boolean = !(isKeyboardDefault() && isKeyboardEnabled())


fun showKeyboard(window: Window, editText: View) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        editText.windowInsetsController?.show(WindowInsetsCompat.Type.ime())
    } else {
        WindowInsetsControllerCompat(window, editText).show(WindowInsetsCompat.Type.ime())
    }
}

fun validateString(string: String) {
}


/**
 * Tries the market: URI first; if no activity handles it, opens the web store page, and that
 * second start is not caught here.
 */
private fun FragmentActivity.rateApp() {
    try {
        startActivity(
            Intent(
                Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")
            )
        )
    } catch (anfe: ActivityNotFoundException) {
        startActivity(
            Intent(
                Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/details?id=$packageName")
            )
        )
    }
}

fun Fragment.shareApp(
    packageName: String? = null,
    imageUri: Uri? = null
) {
    try {
        val appName = getString(R.string.app_name)
        val stringBuilder = StringBuilder()
        val message =
            "You can try the $appName keyboard app, it has many great features!" +
                    "https://play.google.com/store/apps/details?id=${MainApplication.get().packageName}"
        stringBuilder.append(message)

        var shareIntent = Intent(Intent.ACTION_SEND)
        shareIntent.type = "text/plain"
        shareIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET)
        if (imageUri != null) {
            shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri)
            shareIntent.type = "image/*"
        }
        shareIntent.putExtra(
            Intent.EXTRA_SUBJECT,
            MainApplication.get().applicationInfo.loadLabel(MainApplication.get().packageManager)
        )
        shareIntent.putExtra(Intent.EXTRA_TEXT, stringBuilder.toString())

        // When the named package is installed, the intent is replaced by one aimed at that package
        // that carries only the subject and text as text/plain, so any attached image is dropped.
        // Otherwise the original intent is wrapped in a chooser.
        if (packageName != null && isPackageInstalled(packageName)) {
            val whatsappIntent = Intent()

            whatsappIntent.action = Intent.ACTION_SEND
            whatsappIntent.setPackage(packageName)
            whatsappIntent.putExtra(
                Intent.EXTRA_SUBJECT, shareIntent.getStringExtra(
                    Intent.EXTRA_SUBJECT
                )
            )
            whatsappIntent.putExtra(
                Intent.EXTRA_TEXT, shareIntent.getStringExtra(
                    Intent.EXTRA_TEXT
                )
            )
            whatsappIntent.type = "text/plain"
            shareIntent = whatsappIntent
        } else {
            shareIntent = Intent.createChooser(shareIntent, getString(R.string.app_name))
        }

        MainApplication.get().startActivity(shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    } catch (e: Exception) {
        e.printStackTrace()
        MainApplication.showToast("There is something wrong when trying to share the app")
    }
}


/**
 * Returns at once if the fragment has no context. A path under filesDir is shared directly when
 * the file exists, and nothing happens if it is missing. A URL ending in .png is loaded as a
 * bitmap into ShareTarget with 0; anything else is loaded as a GIF with 1. type is passed on as
 * the target package.
 */
fun ViewBindingFragment<*>.loadImageInto(imageUrl: String, type: String?) {
    val context = context ?: return
    val requestManager = Glide.with(context)

    when {
        imageUrl.startsWith(
            MainApplication.context().filesDir.absolutePath
        ) -> {
            val imageFile = File(imageUrl)
            if (imageFile.exists()) {
                shareApp(
                    packageName = type,
                    imageUri = FileUtils.getUriForFile(MainApplication.get(), imageFile)
                )
            }
        }

        imageUrl.endsWith(".png") -> {
            val requestBuilder = (requestManager.asBitmap() as com.bumptech.glide.RequestBuilder<Any>)
                .load(imageUrl)
            requestBuilder.into(
                ShareTarget(0, this@loadImageInto, type)
            )
        }

        else -> {
            val requestBuilder = (requestManager.asGif() as com.bumptech.glide.RequestBuilder<Any>)
                .load(imageUrl)
            requestBuilder.into(
                ShareTarget(1, this@loadImageInto, type)
            )
        }
    }
}


/**
 * Serialises with a new Gson instance, passing Any as the declared type.
 */
fun Any.toJsonString(): String {
    return Gson().toJson(this, Any::class.java)
}


/**
 * Shows the rating dialog only while isRatedPref is false and the fragment has an activity.
 */
fun Fragment.showPromptIfNeeded() {
    if (!AppPrefs.isRatedPref) activity?.let {
        val rp = RatingDialog(it, RatingCallbackHandler(10, it, this))
        rp.ratingCallback = object : RatingDialog.RatingDialogListener {
            override fun onNegativeClick() {}

            override fun onPositiveClick() {
                rp.dismiss()
                // runCatching swallows a failure from rateApp, including a failed web fallback,
                // and isRatedPref is still set to true.
                it.runCatching {
                    rateApp()
                }
                AppPrefs.isRatedPref = true
            }

            // Clears both flags, so a later call can show the prompt again.
            override fun onPausePrompt(minutes: Int) {
                AppPrefs.isRatedPref = false
                AppPrefs.isRateConsentShown = false
            }
        }
        rp.show()
    }
}
