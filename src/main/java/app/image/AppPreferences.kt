package app.image

import android.content.SharedPreferences
import app.keyboard.loader.KeyboardModelLoader
import com.norletor.fonts.keyboard.stickers.theme.R
import com.norletor.phonekeyboard.utils.`Preferences$addedLanguage$2`
import com.norletor.phonekeyboard.utils.`Preferences$appliedImageTextCategories$2`
import com.norletor.phonekeyboard.utils.`Preferences$rewardedGiphyList$2`
import com.norletor.phonekeyboard.utils.`Preferences$rewardedPexelsList$2`
import com.norletor.phonekeyboard.utils.`Preferences$rewardedThemeList$2`

/**
 * The key strings identify the stored values, so renaming one loses the saved value and falls back
 * to the default.
 */
object AppPreferences {
    /**
     * Resolved on first use rather than when the object is initialised.
     */
    private val preferences: SharedPreferences by lazy(PreferenceLambda.noopInstance)

    //drawTopKey
    val drawTopKey by BooleanPreference("drawTopKey", false)

    //currentKeyboardId
    var currentKeyboardId by IntPreference(preferences, "currentKeyboardId", R.xml.keys_letters_qwerty)

    //isMarginBottom
    val isMarginBottom by BooleanPreference("isMarginBottom", true)

    //marginBottom
    val marginBottom by IntPreference(preferences, "marginBottom", 6)

    //heightKeyRatio
    var heightKeyRatio by FloatPreference(preferences, "heightKeyRatio", 0.85f)

    //heightPaddingkeyboard
    var heightPaddingkeyboard by FloatPreference(preferences, "heightPaddingkeyboard", 3.0f)

    // Stored under the "widthGapKeyboard" key
    var widthPaddingKeyboard by FloatPreference(preferences, "widthGapKeyboard", 1.5f)

    val isShowNumberRow by BooleanPreference("isShowNumberRow", true)

    val isShowActionMenu by BooleanPreference("isShowActionMenu", true)

    val hasAgreed by BooleanPreference("hasAgreed", false)

    //Language
    var language by StringPreference(preferences, "language", "en")

    val hasGoneToCustomizeFrag by BooleanPreference("hasGoneToCustomizeFrag", false)

    val isFirstTimeUsage by BooleanPreference("isFirstTimeUsage", true)

    var ratingCount by IntPreference(preferences, "ratingCount", 0)
    var applyCount by IntPreference(preferences, "applyCount", 0)

    val hasShowThisSession by BooleanPreference("hasShowThisSession", false)

    /**
     * first throws NoSuchElementException if no model is named "Theme_Sixteen". This runs when
     * AppPreferences is initialised, so every preference access would then fail.
     */
    val currentKeyboardModel by KeyboardModelPreference(
            KeyboardModelLoader.getModels().first {
                it.name == "Theme_Sixteen"
            }
    )

    /**
     * The default ends with a comma, unlike currentDrariTor's "Normal", so the two defaults are
     * not equal strings.
     */
    var appliedDrariTor by StringPreference(preferences, "appliedDrariTor", "Normal,")

    var favoriteDrariTor by StringPreference(preferences, "favoriteDrariTor", "")

    var currentDrariTor by StringPreference(preferences, "currentDrariTor", "Normal")

    //added Language
    var addedLanguage by ListPreference("addedLanguage", `Preferences$addedLanguage$2`().type)

    val rewardedThemeList by ListPreference("rewardedThemeList",
            `Preferences$rewardedThemeList$2`().type)

    val rewardedGiphyList by ListPreference("rewardedGiphyList",
            `Preferences$rewardedGiphyList$2`().type)

    val rewardedPexelsList by ListPreference("rewardedPexelsList",
            `Preferences$rewardedPexelsList$2`().type)

    val isOnboarding by BooleanPreference("isOnboarding", true)

    var appliedImageTextCategories by ListPreference("appliedImageTextCategories",
            `Preferences$appliedImageTextCategories$2`().type)

    val isRated by BooleanPreference("isRated", false)

    val feat_show_customization_image by IntPreference(preferences, "feat_show_customization_image", 1)

    val hasShowSurveyOne by BooleanPreference("hasShowSurveyOne", false)

    var fontsRewardedVideoCount by IntPreference(preferences, "fontsRewardedVideoCount", 0)

    // Whether ads may be shown in this session; MainActivity clears it on create.
    var validAds = false

    // The stored lists with their element types.
    @Suppress("UNCHECKED_CAST")
    val addedLanguage2: List<LanguageItem> get() = addedLanguage as List<LanguageItem>

    @Suppress("UNCHECKED_CAST")
    val rewardedThemeList2: List<String> get() = rewardedThemeList as List<String>

    @Suppress("UNCHECKED_CAST")
    var appliedImageTextCategories2: List<String>
        get() = appliedImageTextCategories as List<String>
        set(value) { appliedImageTextCategories = value }

    // The same stored value as hasGoneToCustomizeFrag, writable.
    var hasGoneToCustomizeFragPref by BooleanPreference("hasGoneToCustomizeFrag", false)

    // The same stored values as isFirstTimeUsage and isOnboarding, writable.
    var isFirstTimeUsagePref by BooleanPreference("isFirstTimeUsage", true)
    var isOnboardingPref by BooleanPreference("isOnboarding", true)

    // The keyboard's accessors: the layout shown (an R.xml keys layout id), the added languages,
    // the header, the bottom margin, the special font and the key gaps.
    fun currentLayout(): Int = currentKeyboardId

    fun setCurrentLayout(layoutId: Int) {
        currentKeyboardId = layoutId
    }

    fun languages(): List<LanguageItem> = addedLanguage2

    fun setLanguages(languages: List<LanguageItem>) {
        addedLanguage = languages
    }

    fun isHeaderVisible(): Boolean = isShowActionMenu

    val isBottomPaddingEnabled: Boolean get() = isMarginBottom

    fun bottomPadding(): Int = marginBottom

    fun currentDrariTor(): String = currentDrariTor

    @JvmName("applyCurrentDrariTor")
    fun setCurrentDrariTor(name: String) {
        currentDrariTor = name
    }

    fun getCurrentDrariTor2(): String = currentDrariTor

    fun getDrawTopKey2(): Boolean = drawTopKey

    fun getCurrentKeyboardId2(): Int = currentKeyboardId

    @JvmStatic
    fun getHeightPaddingKeyboard(): Float = heightPaddingkeyboard

    @JvmStatic
    fun getWidthGapKeyboard(): Float = widthPaddingKeyboard

    @JvmStatic
    fun getHeightKeyRatio2(): Float = heightKeyRatio

    /** Whether the device is a tablet (smallest screen side of 600 dp or more): taller letter rows. */
    @JvmStatic
    fun getTabletLayout(): Boolean =
        android.content.res.Resources.getSystem().configuration.smallestScreenWidthDp >= 600

    // The keyboard settings screens write these through their delegates (setValue(property, value)),
    // under the same keys as drawTopKey, marginBottom, heightKeyRatio, heightPaddingkeyboard,
    // widthPaddingKeyboard, isShowNumberRow and isShowActionMenu above.
    @JvmField
    val specialCharacters = BooleanPreference("drawTopKey", false)

    @JvmField
    val wholeValue = IntPreference(preferences, "marginBottom", 6)

    @JvmField
    val ratioValue = FloatPreference(preferences, "heightKeyRatio", 0.85f)

    @JvmField
    val factorValue = FloatPreference(preferences, "heightPaddingkeyboard", 3.0f)

    @JvmField
    val scaleValue = FloatPreference(preferences, "widthGapKeyboard", 1.5f)

    @JvmField
    val showNumber = BooleanPreference("isShowNumberRow", true)

    @JvmField
    val showMenu = BooleanPreference("isShowActionMenu", true)

    /** The stored settings in declaration order, the property argument of those writes. */
    @JvmField
    val properties: Array<kotlin.reflect.KProperty<*>> = arrayOf(
        ::drawTopKey, ::currentKeyboardId, ::isMarginBottom, ::marginBottom, ::heightKeyRatio,
        ::heightPaddingkeyboard, ::widthPaddingKeyboard, ::isShowNumberRow, ::isShowActionMenu, ::hasAgreed,
    )
}
