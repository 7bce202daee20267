/*
 * Describes one keyboard theme: key backgrounds, keyboard background layers, fonts and text
 * colors. The model is stored as a Room entity and is serializable. It can be built from a
 * KeyboardModelDTO and can be matched against a search query. It builds background drawables,
 * either plain or blurred, and can clone itself into a new custom model. That custom model is
 * paired with a component whose image files are copied out of the model's directory. File names
 * are resolved against ImageUtils.modelDir(this) unless ImageUtils.isInAppFiles reports that they
 * already point into app files.
 */
package com.norletor.phonekeyboard.service.keyboard.model

import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RectShape
import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey
import app.image.ImageUtils
import app.image.Placeholders
import app.keyboard.item.AppPaths
import app.keyboard.item.ComponentType
import app.keyboard.item.ItemComponentLocal
import app.analytics.CrashReporter
import com.norletor.phonekeyboard.MainApplication
import com.norletor.phonekeyboard.data.KeyboardModelDTO
import com.norletor.phonekeyboard.data.customization.IItemComponent
import kotlinx.serialization.Serializable
import pl.droidsonroids.gif.GifDrawable
import java.io.File
import java.util.Locale
import kotlin.random.Random

/**
 * Only id, name, keyTextColor and keyTextSize must be given. Every other field has a default, and
 * displayedName falls back to name.
 */
@Keep
@Entity
@Serializable
data class KeyboardModel(
    @PrimaryKey val id: Int,
    val name: String,
    val categoryId: Int = -1,
    val keyMap: Map<Int, KeyBackground> = emptyMap(),
    val defaultKeyBackground: KeyBackground? = null,
    val keyboardBackground: KeyboardBackground = KeyboardBackground(),
    val keyboardForeground: KeyboardBackground? = null,
    val previewBackground: String? = null,
    val popupBackground: String? = null,
    val effectImage: String? = null,
    val keyTextColor: String,
    val keyTextSize: Float,
    val keyFont: String = "robotoMedium.ttf",
    val keySmallFont: String = "",
    val distanceTextToBottom: Int? = null,
    val distanceTextToBottomException: List<Int> = emptyList(),
    val isDrawTopKey: Boolean = true,
    val previewLayout: String? = null,
    val actionTint: String? = null,
    val keyTextLabelColor: String? = null,
    val keyboardType: KeyboardType = KeyboardType.NORMAL,
    val keyDrawableList: List<String> = emptyList(), // list of image's path
    val keyColorList: List<String> = emptyList(), // list of color's path
    /** The name of the keyboard to display */
    val displayedName: String = name,
    val keySearchMap: List<String>? = null,
    val colorSearchMap: List<String>? = null,
) : java.io.Serializable {

    /**
     * Arguments are passed by position, so keySearchMap and colorSearchMap go into the primary
     * constructor in its own order, not in the order this constructor declares them.
     */
    constructor(
        model: KeyboardModelDTO,
        colorSearchMap: List<String>,
        keySearchMap: List<String>
    ) : this(
        model.id,
        model.name,
        model.categoryId,
        model.keyMap,
        model.defaultKeyBackground,
        model.keyboardBackground,
        model.keyboardForeground,
        model.previewBackground,
        model.popupBackground,
        model.effectImage,
        model.keyTextColor,
        model.keyTextSize,
        model.keyFont,
        model.keySmallFont,
        model.distanceTextToBottom,
        model.distanceTextToBottomException,
        model.isDrawTopKey,
        model.previewLayout,
        model.actionTint,
        model.keyTextLabelColor,
        model.keyboardType,
        model.keyDrawableList,
        model.keyColorList,
        model.displayedName,
        keySearchMap,
        colorSearchMap
    )

    /**
     * Both search lists are left empty, so containsKeyword can match such a model only through
     * displayedName.
     */
    constructor(
        model: KeyboardModelDTO
    ) : this(
        model.id,
        model.name,
        model.categoryId,
        model.keyMap,
        model.defaultKeyBackground,
        model.keyboardBackground,
        model.keyboardForeground,
        model.previewBackground,
        model.popupBackground,
        model.effectImage,
        model.keyTextColor,
        model.keyTextSize,
        model.keyFont,
        model.keySmallFont,
        model.distanceTextToBottom,
        model.distanceTextToBottomException,
        model.isDrawTopKey,
        model.previewLayout,
        model.actionTint,
        model.keyTextLabelColor,
        model.keyboardType,
        model.keyDrawableList,
        model.keyColorList,
        model.displayedName,
        emptyList(),
        emptyList()
    )

    /**
     * @return
     *     `true` if this keyboard matches the given `query`; else
     *     `false`
     */
    fun containsKeyword(query: String): Boolean {
        // Search in key list
        query.lowercase(Locale.US).split(" ").forEach { word ->
            if ((keySearchMap ?: emptyList()).contains(word)) return true
        }

        // Search in color list
        query.lowercase(Locale.US).split(" ").forEach { word ->
            if ((colorSearchMap ?: emptyList()).contains(word)) return true
        }

        // Search for name
        if (displayedName.contains(query, ignoreCase = true)) return true

        // The lists are checked word by word after lowercasing with Locale.US and splitting on
        // single spaces, and a word must equal a list entry exactly. The name check uses the whole
        // query, ignoring case. For "Red Cat", the words "red" and "cat" are tried against
        // keySearchMap, then against colorSearchMap, and then displayedName must contain "Red
        // Cat".
        return false
    }

    /**
     * Tries the sources in a fixed order: image, then GIF, then color. A failure while loading the
     * image or GIF prints its trace and falls through to the next source. If no source is set, an
     * empty layer drawable comes back.
     */
    fun getBlurredDrawableFromBackground(context: Context): Drawable? {
        // Check image files
        keyboardBackground.image?.also { fileName ->
            val path = if (ImageUtils.isInAppFiles(fileName)) {
                // Paths already inside app files are used as they are; any other name is taken as
                // relative to the model's directory.
                fileName
            } else {
                "${ImageUtils.modelDir(this)}/$fileName"
            }

            try {
                // Both the image and the GIF frame are blurred with radius 25f.
                val drawable = BitmapDrawable(MainApplication.context.resources, Placeholders.loadBitmap(path))
                return ImageUtils.blurDrawable(context, drawable, 25f)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        keyboardBackground.gifImage?.also { fileName ->
            val path = if (ImageUtils.isInAppFiles(fileName)) {
                fileName
            } else {
                "${ImageUtils.modelDir(this)}/$fileName"
            }

            var gifDrawable: GifDrawable? = null
            try {
                val gif = GifDrawable(path).also { gifDrawable = it }

                // Picks a frame about a tenth of the way in. For example, 35 frames gives frame 3,
                // and any GIF with fewer than 10 frames uses frame 0.
                val frameIndex = gif.numberOfFrames / 10 //0 to (frameCount - 1)
                if (frameIndex < 0) {
                    throw IndexOutOfBoundsException("Frame index is not positive")
                }

                gif.seekToFrame(frameIndex) //seek to the frame and get bitmap.
                val drawable = BitmapDrawable(MainApplication.context.resources, gif.currentFrame)
                return ImageUtils.blurDrawable(context, drawable, 25f)
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                // The finally block runs after blurDrawable has returned, so the GIF is recycled
                // only once its frame has been used.
                gifDrawable?.recycle()
            }
        }

        // Check color
        keyboardBackground.colorString?.also { colorString ->
            ShapeDrawable(RectShape()).let {
                it.paint.color = Placeholders.parseColor(colorString)
                // Unlike the image sources, a color background is not blurred; it is drawn as a
                // half-opaque rectangle.
                it.alpha = 127 // From 0 to 255 (0 is transparent and 255 is opaque)
                return it
            }
        }

        // An empty layer list draws nothing.
        return LayerDrawable(emptyArray())
    }

    /**
     * Builds a new custom model that keeps this theme's background, key text settings, fonts, key
     * backgrounds and keyboard type. All other fields go back to their defaults. When isAppTheme
     * is true, background file names are prefixed with the model directory; otherwise they are
     * kept as given, without the isInAppFiles check used elsewhere. The key images are copied into
     * a component directory named after this model.
     */
    fun getCustomizeModelAndComponent(isAppTheme: Boolean = true): Pair<KeyboardModel?, ItemComponentLocal?> {
        // A fresh KeyboardBackground is used because its fields are vars, so the new model never
        // shares a mutable background with this one.
        val backgroundImages: KeyboardBackground = KeyboardBackground()
        keyboardBackground.gifImage?.also { path ->
            backgroundImages.gifImage = if (isAppTheme) {
                "${ImageUtils.modelDir(this)}/$path"
            } else {
                path
            }
        }
        keyboardBackground.image?.also { path ->
            backgroundImages.image = if (isAppTheme) {
                "${ImageUtils.modelDir(this)}/$path"
            } else {
                path
            }
        }
        keyboardBackground.colorString?.also {
            backgroundImages.colorString = it
        }
        // The id lies between -99999 and 0, and the name is the current time in milliseconds.
        val model = KeyboardModel(
            id = -Random.nextInt(0, 100000),
            name = System.currentTimeMillis().toString(),
            categoryId = CUSTOM_CATEGORY_ID,
            keyboardBackground = backgroundImages,
            keyTextColor = keyTextColor,
            keyTextSize = keyTextSize,
            keyFont = keyFont,
            keySmallFont = keySmallFont,
            keyMap = keyMap,
            defaultKeyBackground = defaultKeyBackground,
            keyboardType = this.keyboardType
        )
        Placeholders.logMessage("Keyboard type: ${model.keyboardType}")
        Placeholders.logMessage("Keyboard type: ${this.keyboardType}")

        // Prepare directory for keyboard components
        val componentPath = "${AppPaths.componentDir}/${this.name}"
        // mkdir creates only the last directory level. copyFromModelToComponent separately creates
        // AppPaths.componentDir and this subdirectory before copying.
        if (!File(componentPath).exists()) File(componentPath).mkdir()

        val component = IItemComponent(
            name = this.name,
            keyType = this.keyboardType,
            textColor = this.keyTextColor,
            listFile = ArrayList<String>().apply {
                // IMAGE-type backgrounds are copied under an "image_" prefix and listed under the
                // name they are copied to, which also tells the component's readers their type.
                val prefix = defaultKeyBackground?.let { if (it.type == KeyBackground.Type.IMAGE) "image_" else "" } ?: ""
                // For the default background, only the normal and pressed images are copied; shift
                // images are not.
                defaultKeyBackground?.also { background ->
                    background.image?.also {
                        copyFromModelToComponent(this@KeyboardModel, it, prefix)
                        add(prefix + it)
                    }
                    background.imagePressed?.also {
                        copyFromModelToComponent(this@KeyboardModel, it, prefix)
                        add(prefix + it)
                    }
                }
                // The prefix is chosen for each entry. For example, an IMAGE key with image
                // "a.png" is copied to image_a.png and listed as "image_a.png", while a TEXT key
                // keeps "a.png".
                keyMap.forEach { entry ->
                    val innerPrefix = (if (entry.value.type == KeyBackground.Type.IMAGE) "image_" else "")
                    entry.value.also { background ->
                        background.image?.also {
                            copyFromModelToComponent(this@KeyboardModel, it, innerPrefix)
                            add(innerPrefix + it)
                        }
                        background.imagePressed?.also {
                            copyFromModelToComponent(this@KeyboardModel, it, innerPrefix)
                            add(innerPrefix + it)
                        }
                        background.imageShiftUp?.also {
                            copyFromModelToComponent(this@KeyboardModel, it, innerPrefix)
                            add(innerPrefix + it)
                        }
                        background.imageShiftDown?.also {
                            copyFromModelToComponent(this@KeyboardModel, it, innerPrefix)
                            add(innerPrefix + it)
                        }
                        background.imageShiftPermanent?.also {
                            copyFromModelToComponent(this@KeyboardModel, it, innerPrefix)
                            add(innerPrefix + it)
                        }
                    }
                }

                // Drawable and color files are copied without a prefix. Each name is listed even
                // when its source file is missing, because the copy returns silently in that case.
                keyDrawableList.forEach {
                    copyFromModelToComponent(this@KeyboardModel, it)
                    add(it)
                }

                keyColorList.forEach {
                    copyFromModelToComponent(this@KeyboardModel, it)
                    add(it)
                }
            }
        )
        // The component is typed as KEY and points at the directory the files were copied into.
        return model to ItemComponentLocal(
            item = component,
            type = ComponentType.KEY,
            localPath = componentPath
        )
    }

    /**
     * A missing source file is skipped silently. A path named twice (a pressed image shared by
     * keys) is copied again over the first copy.
     */
    private fun copyFromModelToComponent(model: KeyboardModel, path: String, prefix: String = "") {
        // The source path is taken relative to the model's own directory, and the target is
        // componentDir/model.name/prefix+path.
        val oldFile = File("${ImageUtils.modelDir(model)}/$path")
        if (!oldFile.exists()) return

        val component = AppPaths.componentDir
        if (!File(component).exists()) File(component).mkdir()
        if (!File("$component/${model.name}").exists()) File("$component/${model.name}").mkdir()

        val newFile = File("$component/${model.name}/$prefix$path")

        // overwrite = true makes repeated exports replace earlier copies instead of throwing
        // FileAlreadyExistsException.
        oldFile.copyTo(newFile, overwrite = true)
    }

    /**
     * Resolves the image and GIF names with the same app-files rule as the blurred variant.
     */
    fun getDrawableFromBackground(
        pathBackground: String? = null,
        pathGif: String? = null,
    ): Drawable {
        val background = keyboardBackground.image?.let {
            if (ImageUtils.isInAppFiles(it)) {
                it
            } else {
                "${ImageUtils.modelDir(this)}/$it"
            }
        }
        val gif = keyboardBackground.gifImage?.let {
            if (ImageUtils.isInAppFiles(it)) {
                it
            } else {
                "${ImageUtils.modelDir(this)}/$it"
            }
        }

        // The arguments go in order: image path, color, GIF path, then two nulls.
        return ImageUtils.buildLayerDrawable(
            background,
            keyboardBackground.colorString,
            gif,
            null,
            null
        )
    }

    /**
     * Loads effect.png from the model directory. On failure it reports the exception and the model
     * name to the crash reporter and returns null.
     */
    fun getDrawableEffect(): BitmapDrawable? = try {
        BitmapDrawable(MainApplication.context.resources, Placeholders.loadBitmap("${ImageUtils.modelDir(this)}/effect.png"))
    } catch (e: Exception) {
        e.printStackTrace()
        CrashReporter.getInstance().recordException(e)
        CrashReporter.getInstance().log(this.name)
        null
    }

    /**
     * Returns true only when both the key font file and the model directory exist. Individual
     * images inside the directory are not checked.
     */
    fun hasAllFile(): Boolean {
        var avail = true

        val file = File(ImageUtils.keyFontPath(this))
        if (!file.exists()) avail = false

        val dir = File(ImageUtils.modelDir(this))
        if (!dir.exists()) avail = false

        return avail
    }

    /**
     * Returns whether this is a custom model or not
     * */
    fun isCustom(): Boolean {
        // Models made by getCustomKeyboard and getCustomizeModelAndComponent carry this category.
        return categoryId == CUSTOM_CATEGORY_ID
    }

    /**
     * All three sources may be set at once. The blurred drawable prefers image over GIF over
     * color.
     */
    @Serializable
    data class KeyboardBackground(
        var colorString: String? = null,
        var image: String? = null,
        var gifImage: String? = null
    ) : java.io.Serializable

    /**
     * type decides whether files are copied into a component with the "image_" prefix.
     */
    @Serializable
    data class KeyBackground(
        val type: Type,
        val image: String? = null,
        /** The second image, used when a key is being pressed */
        val imagePressed: String? = null,
        /** The third image */
        val imageShiftUp: String? = null,
        /** The image when a key is shifted down */
        val imageShiftDown: String? = null,
        /** The image when a key is locked */
        val imageShiftPermanent: String? = null,
        val distanceToBottom: Int? = null,
        val textColor: String? = null
    ) : java.io.Serializable {

        /**
         * Type of key background
         */
        enum class Type {
            TEXT, IMAGE
        }
    }

    /**
     * CUSTOM_CATEGORY_ID is -2, which keeps it apart from the default categoryId of -1.
     */
    companion object {
        /**
         * The category id used to identify custom keyboard models
         */
        val CUSTOM_CATEGORY_ID = -2

        /**
         * @return
         *     A new custom [KeyboardModel]
         */
        fun getCustomKeyboard() = KeyboardModel(
            // Negative random id for custom models
            id = -Random.nextInt(0, 100000),
            name = System.currentTimeMillis().toString(),
            categoryId = CUSTOM_CATEGORY_ID,
            keyboardBackground = KeyboardBackground(),
            keyTextColor = "#000000",
            keyTextSize = 22f
        )
    }
}
