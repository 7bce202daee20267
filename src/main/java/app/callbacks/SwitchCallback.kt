/*
 * Dispatches one incoming argument to one of many unrelated UI, keyboard, analytics and ad
 * actions, chosen by the integer flag given at construction, with the target cast to whatever type
 * that branch expects. Each instance is bound to a single target and flag, so the same class can
 * act as many different one-argument lambdas. Most branches log an analytics event synchronously
 * and then launch a matching logging task on a fresh IO coroutine scope before doing their real
 * work. Flag 0 returns a looked-up item and flag 1 returns a pair or null; every other branch
 * returns Unit. A wrong pairing of flag and target or argument type fails with a
 * ClassCastException.
 */
package app.callbacks

import adapters.TextListAdapter
import adconfig.MediationConfigurator
import adresult.AdError
import events.EventLogger as AdEvents
import ads.result.AdResult
import ads.result.FullscreenResult
import dev.norletor.haki.controller.HakiAdManager as AdShow
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.image.ImageUtils
import bounds.BoundsProvider
import com.giphy.sdk.ui.views.GiphyGridView
import com.norletor.fonts.keyboard.stickers.theme.R
import com.norletor.phonekeyboard.MainApplication
import com.norletor.phonekeyboard.keyboard.choosetheme.ChooseThemeKeyboard
import com.norletor.phonekeyboard.keyboard.emoji.EmojiKeyboard
import com.norletor.phonekeyboard.keyboard.imagetext.ImageTextCategories
import com.norletor.phonekeyboard.keyboard.imagetext.ImageTextKeyboard
import com.norletor.phonekeyboard.keyboard.draritor.DrariTorKeyboard
import com.norletor.phonekeyboard.keyboard.sticker.StickerKeyboard
import com.norletor.phonekeyboard.presentation.MainActivity
import com.norletor.phonekeyboard.presentation.feedback.FeedbackFragment
import com.norletor.phonekeyboard.presentation.homefont.HomeDrariTorViewModel
import com.norletor.phonekeyboard.presentation.mycollection.MyCollectionFragment
import com.norletor.phonekeyboard.presentation.splash.SplashFragment
import com.norletor.phonekeyboard.service.keyboard.DrariTor
import com.norletor.phonekeyboard.service.keyboard.impl.KeyboardIMEV2
import com.norletor.phonekeyboard.service.keyboard.model.KeyboardModel
import databinding.AdsContainerBinding
import databinding.ColorSearchBinding
import databinding.LoadingBinding
import databinding.MainBinding
import dev.norletor.haki.ads.fullscreen.FullscreenAdRequest
import dev.norletor.haki.controller.ExcludedScreens
import dev.norletor.haki.controller.HakiAdManager
import dev.norletor.haki.controller.HakiAppOpenManager
import kotlinx.coroutines.Dispatchers
import app.view.ViewScopes as EventDispatch
import ob.FeedbackItem as FeedbackTag
import app.keyboard.async.FontNameLogger as FontFavoriteClickTask
import com.norletor.phonekeyboard.service.keyboard.DrariTorModel as FontItem
import app.draritor.DrariTorFragment as HomeSpecialFontFragment
import app.draritor.applyFontSelectionJob
import app.keyboard.async.FontNameLogger as FontClickTask
import geometry.Bounds
import app.image.NavigationErrors as CollectionNavigation
import app.image.AppPreferences as FontPreferences
import app.image.ImageUtils as ThemeChecks
import hometabs.HomeTabFragment
import app.adapter.KeyboardHelper as ImeInstance
import app.keyboard.async.KeyboardLoader as ThemeDownloadTask
import json.ParamsJson
import kaomoji.CategoryTracking
import kaomoji.KaomojiFragment
import kaomoji.KaomojiMoreAction
import keyboard.BaseKeyboardService as SpeechInputController
import kotlin.jvm.internal.Lambda
import kotlin.collections.asList
import mediation.MediationFactory
import com.google.firebase.analytics.ParametersBuilder as EventParams
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import settings.SettingsFragment
import app.settings.LogAppCoroutine as SuggestClickTask
import splashtasks.NavigateNextTask
import app.splash.LogErrorTaskOne as NoAdsNavigateTask
import app.splash.LogErrorTaskOne as WithAdsNavigateTask
import talletor.OpenTalleTorDetail as TalleTorAddAction
import talletor.TalleTorFragment
import com.norletor.phonekeyboard.presentation.themedetail.ThemeDetailFragment
import themepicker.ThemeApplyCallback
import app.keyboard.async.ThemeNameLogger as ThemeClickTask
import app.keyboard.async.ThemeNameLogger as ThemeDownloadClickTask
import dev.norletor.haki.controller.HakiAdManager as AppTracker
import widgets.WidgetController
import widgettasks.WidgetClickTask
import java.io.File
import com.norletor.phonekeyboard.presentation.sticker.gone
import com.norletor.phonekeyboard.presentation.sticker.visible

/**
 * Shared one-argument callback; [flag] selects which behaviour runs on [target].
 */
class SwitchCallback(val target: Any, val flag: Int) : Lambda<Any?>(1), Function1<Any?, Any?> {
    /**
     * The argument's type depends on the flag: an index number, a model, a string, a boolean, an
     * ad result, a manager or an event parameter builder.
     */
    override fun invoke(o: Any?): Any? {
        // Kept as the shared return value for every branch that is run only for its side effects.
        val unit = Unit
        when (flag) {
            0 -> {
                // The number is truncated to an Int index, so a value like 2.9 reads item 2; an
                // index out of range throws from the list rather than returning null.
                return (this.target as ItemLookup).items.get((o as Number).toInt())
            }
            1 -> {
                // Asks the provider for the bounds at an index and pairs them with that index, so
                // a caller can keep the position together with its geometry.
                val provider = this.target as BoundsProvider
                val i = (o as Number).toInt()
                val invoke = provider.boundsAt.invoke(i) as Bounds?
                if (invoke != null) {
                    return Pair(i, invoke)
                }
                // No bounds at this index gives null instead of a pair, letting callers skip it,
                // for example with mapNotNull.
                return null
            }
            // Both flags take an Int index and only differ in where it is sent.
            4, 13 -> {
                val i = (o as Number).toInt()
                when (flag) {
                    4 -> {
                        (target as GiphyGridView).callback?.contentDidUpdate(i)
                    }
                    else -> {
                        ((target as HomeTabFragment).activity as MainActivity?)?.navigator?.select(i)
                    }
                }
            }
            // Handles a theme tap in the keyboard's theme picker, choosing between applying at
            // once and downloading first.
            5 -> {
                val keyboardModel = o as KeyboardModel
                // When the theme's file is already present locally, the theme can be applied
                // straight away without a download.
                if (ThemeChecks.modelFileExists(keyboardModel)) {
                    val analytics = Firebase.analytics
                    val bundle = Bundle()
                    bundle.putString("themeName", "${keyboardModel.categoryId}_${keyboardModel.name}")
                    analytics.logEvent("scKeyboard_Theme_Theme_CLICK", bundle)
                    EventDispatch.launchInScope(
                        CoroutineScope(Dispatchers.IO),
                        ThemeClickTask("scKeyboard_Theme_Theme_CLICK", null, null, keyboardModel)
                    )

                    // A missing IME makes the tap only log the event and apply nothing.
                    val ime = (target as ChooseThemeKeyboard).ime as KeyboardIMEV2?
                    if (ime != null) {
                        ime.applyTheme(keyboardModel)
                    }
                } else {
                    val analytics = Firebase.analytics
                    val bundle = Bundle()
                    bundle.putString("themeName", "${keyboardModel.categoryId}_${keyboardModel.name}")
                    analytics.logEvent("scKeyboard_Theme_Theme_CLICK", bundle)
                    val dispatcher = Dispatchers.IO
                    EventDispatch.launchInScope(
                        CoroutineScope(dispatcher),
                        ThemeDownloadClickTask("scKeyboard_Theme_Theme_CLICK", null, null, keyboardModel)
                    )

                    val keyboard = target as ChooseThemeKeyboard
                    val ime = keyboard.ime as KeyboardIMEV2?
                    if (ime != null) {
                        val i2 = 0
                        // The three callbacks share the keyboard and model and differ only by
                        // their flag, 0, 1 and 2, so the download task can report its separate
                        // outcomes back to the picker.
                        val saveColorCallback = ThemeApplyCallback(keyboard, keyboardModel, i2)
                        val saveColorCallback2 = ThemeApplyCallback(keyboard, keyboardModel, i2 + 1)
                        val saveColorCallback3 = ThemeApplyCallback(keyboard, keyboardModel, i2 + 2)
                        val downloadTask = ThemeDownloadTask(
                            ime, keyboardModel, saveColorCallback, saveColorCallback2, saveColorCallback3, null
                        )
                        // The download runs in the IME service's own scope, so its lifetime
                        // follows the service and not the picker view.
                        ime.serviceScope.launch(dispatcher, block = downloadTask as suspend CoroutineScope.() -> Unit)
                    }
                }
            }
            // Each of these flags receives a String and forwards it to a text sink, a share
            // action, a store link or a list callback.
            6, 7, 9, 18, 20, 24 -> {
                when (flag) {
                    6 -> {
                        val emojiKeyboard = (target as EmojiKeyboard)
                        val onKeyboardActionListener = emojiKeyboard.mOnKeyboardActionListener
                        if (onKeyboardActionListener != null) {
                            // Text is sent through the keyboard action listener rather than
                            // committed directly, so the listener decides how it reaches the
                            // editor.
                            onKeyboardActionListener.onText(o as String)
                        }
                    }
                    7 -> {
                        // Commits the text with cursor position 1, which puts the cursor right
                        // after the inserted text.
                        val imageKeyboard = (target as ImageTextKeyboard).currentInputConnection
                        if (imageKeyboard != null) {
                            imageKeyboard.commitText(o as String, 1)
                        }
                    }
                    9 -> {
                        // Here the string is a file path, turned into a content URI so the
                        // receiving app can read the sticker image.
                        val text = o as String
                        try {
                            val defaults = MainApplication.defaults
                            val uriFromFile = app.image.FileUtils.getUriForFile(ImageUtils.appContext(), File(text))
                            // Nothing is shared while no input connection exists, i.e. when no
                            // editor is bound to the keyboard.
                            if ((target as StickerKeyboard).currentInputConnection != null) {
                                val keyboard = target as StickerKeyboard
                                val intent = Intent(Intent.ACTION_SEND)
                                val intent2 = intent.putExtra(Intent.EXTRA_STREAM, uriFromFile)
                                val intent3 = intent2.setType("image/*")
                                val intent4 = intent3.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                                val intent5 = intent4.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                // Restricts the share to the package of the app being typed into,
                                // so the sticker goes to that app and not to a chooser.
                                val intent6 = intent5.setPackage(keyboard.editorInfo?.packageName)
                                // An activity is started when the target is another app; when the
                                // editor belongs to this app itself, a broadcast is sent instead.
                                if (keyboard.editorInfo?.packageName != defaults.context().packageName) {
                                    keyboard.context.startActivity(intent6)
                                } else {
                                    keyboard.context.sendBroadcast(intent6)
                                }
                            }
                        }
                        catch (e: ActivityNotFoundException) {
                        }
                    }
                    18 -> {
                        // The string is a package id of a suggested app, recorded with the click
                        // before the store is opened.
                        val appId = o as String
                        val analytics = Firebase.analytics
                        val bundle = Bundle()
                        bundle.putString("app", appId)
                        analytics.logEvent("scSetting_AdsSuggest_Click", bundle)
                        EventDispatch.launchInScope(
                            CoroutineScope(Dispatchers.IO),
                            SuggestClickTask("scSetting_AdsSuggest_Click", null, null, appId)
                        )

                        val fragment = target as SettingsFragment
                        try {
                            // Tries the store app's market URI first; if no activity handles it,
                            // the catch falls back to the web store page with the same id.
                            fragment.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=".plus(appId))))
                        }
                        catch (e: ActivityNotFoundException) {
                            fragment.startActivity(
                                Intent(
                                    Intent.ACTION_VIEW,
                                    Uri.parse("https://play.google.com/store/apps/details?id=".plus(appId))
                                )
                            )
                        }
                    }
                    20 -> {
                        (target as TextListAdapter).onItemClick.invoke(o as String)
                    }
                    else -> {
                        // Each of binding, speech keyboard and listener may be null, and any
                        // missing one silently drops the text.
                        val binding = (target as SpeechInputController).viewBinding
                        if (binding != null) {
                            val speechKeyboard = binding.speechKeyboard
                            if (speechKeyboard != null) {
                                val listener = speechKeyboard.mOnKeyboardActionListener
                                if (listener != null) {
                                    listener.onText(o as String)
                                }
                            }
                        }
                    }
                }
            }
            8 -> {
                // Handles a font tap in the keyboard's font panel after logging the font name.
                val drariTor = o as DrariTor
                val analytics = Firebase.analytics
                val bundle = Bundle()
                bundle.putString("fontName", drariTor.name)
                analytics.logEvent("scKeyboard_Font_Font_CLICK", bundle)
                EventDispatch.launchInScope(
                    CoroutineScope(Dispatchers.IO),
                    FontClickTask("scKeyboard_Font_Font_CLICK", null, null, drariTor)
                )

                val fontKeyboard = target as DrariTorKeyboard
                // An already applied font becomes the current one by name, and the IME refreshes
                // its font lists; a font not yet applied instead asks the IME to start its unlock
                // flow.
                if (drariTor.hasBeenApplied()) {
                    FontPreferences.currentDrariTor = drariTor.name
                    ImeInstance.imeInstance()?.refreshFontLists()
                } else {
                    val ime = fontKeyboard.ime as KeyboardIMEV2?
                    if (ime != null) {
                        ime.requestFontUnlock()
                    }
                }
            }
            10 -> {
                // Toggles the selection of a tapped feedback tag by rebuilding the whole list, so
                // the holder receives a new list instead of an in-place change.
                val clickedTag = o as FeedbackTag
                val model = (this.target as FeedbackFragment).viewModel
                val tags = model._items
                val value = tags.value as Iterable<FeedbackTag>
                // Presizes the copy to the source size when it is a Collection, otherwise to a
                // capacity of 10.
                val arrayList = ArrayList<FeedbackTag>(if (value is Collection<*>) value.size else 10)
                for (next in value) {
                    // Matching uses equals, so every entry equal to the tapped tag is replaced by
                    // a copy with isSelected flipped; all others are kept as they are.
                    arrayList.add(if (next == clickedTag) FeedbackTag(next.title, !next.isSelected) else next)
                }
                tags.value = arrayList
            }
            // All four flags take a Boolean where true hides or deselects and false shows or
            // selects.
            11, 14, 21, 23 -> {
                val bool = o as Boolean
                when (flag) {
                    11 -> {
                        val mainBinding = this.target as MainBinding
                        // True hides both the bottom navigation and the bottom ad container, false
                        // shows both again.
                        if (bool) {
                            val bottomNavigationView = mainBinding.bottomNavigationView
                            bottomNavigationView.gone()
                            val frameLayout = mainBinding.adsContainerBottom
                            frameLayout.gone()
                        } else {
                            val bottomNavigationView2 = mainBinding.bottomNavigationView
                            bottomNavigationView2.visible()
                            val frameLayout2 = mainBinding.adsContainerBottom
                            frameLayout2.visible()
                        }
                    }
                    14 -> {
                        val colorSearchBinding = this.target as ColorSearchBinding
                        // True shows the colour results list and marks the search button selected;
                        // false hides the list and clears the selection.
                        if (bool) {
                            val recyclerView = colorSearchBinding.rvColorSearch
                            recyclerView.visible()
                            colorSearchBinding.searchButton.setSelected(true)
                        } else {
                            val recyclerView2 = colorSearchBinding.rvColorSearch
                            recyclerView2.gone()
                            colorSearchBinding.searchButton.setSelected(false)
                        }
                    }
                    21 -> {
                        val adsBinding = this.target as AdsContainerBinding
                        if (bool) {
                            val frameLayout3 = adsBinding.adsContainer
                            frameLayout3.gone()
                        } else {
                            val frameLayout4 = adsBinding.adsContainer
                            frameLayout4.visible()
                        }
                    }
                    else -> {
                        val loadingBinding = this.target as LoadingBinding
                        // Sets the loading view's visibility with the raw platform constants, true
                        // hiding it and false showing it.
                        if (bool) {
                            loadingBinding.loadingView.setVisibility(8)
                        } else {
                            loadingBinding.loadingView.setVisibility(0)
                        }
                    }
                }
            }
            12 -> {
                // Handles a favourite tap on a font item: logs the font name, then runs the
                // selection job in the view model.
                val fontItem = o as FontItem
                val analytics = Firebase.analytics
                val bundle = Bundle()
                bundle.putString("fontName", fontItem.font.name)
                analytics.logEvent("scFont_Favorite_CLICK", bundle)
                val dispatcher = Dispatchers.IO
                EventDispatch.launchInScope(
                    CoroutineScope(dispatcher),
                    FontFavoriteClickTask("scFont_Favorite_CLICK", null, null, fontItem.font)
                )

                val model = (this.target as HomeSpecialFontFragment).viewModel as HomeDrariTorViewModel
                // Runs on the view model's scope with the IO dispatcher, so the job ends when the
                // view model is cleared.
                model.viewModelScope.launch(dispatcher) { applyFontSelectionJob(fontItem, model) }
            }
            // Both flags show an interstitial for a kaomoji category click and then run a
            // follow-up action once the ad flow ends.
            15, 16 -> {
                val imageTextCategories = o as ImageTextCategories
                when (flag) {
                    15 -> {
                        val fragment = this.target as KaomojiFragment
                        // The second tracking argument, 0 here and 1 for the other tab, marks
                        // which tab the click came from.
                        val ad = AppTracker.placement("scSticker_TabKaomoji_More_Click", false)
                            .tracking(CategoryTracking(imageTextCategories, 0))
                            .interstitial()
                        val activity = fragment.requireActivity()
                        // The follow-up action opens the category's more screen; the ad call takes
                        // it as its completion step.
                        AdShow.show(ad, activity, null, KaomojiMoreAction(fragment, imageTextCategories))
                    }
                    else -> {
                        val fragment = this.target as TalleTorFragment
                        val ad = AppTracker.placement("scSticker_TabTalleTor_Add_Click", false)
                            .tracking(CategoryTracking(imageTextCategories, 1))
                            .interstitial()
                        val activity = fragment.requireActivity()
                        AdShow.show(ad, activity, null, TalleTorAddAction(fragment, imageTextCategories))
                    }
                }
            }
            // Both flags receive the outcome of a fullscreen ad that was shown before navigating.
            17, 19 -> {
                val adResult = o as AdResult
                when (flag) {
                    17 -> {
                        // Navigates back whatever the ad result was.
                        CollectionNavigation.navigateBack(this.target as MyCollectionFragment)
                    }
                    else -> {
                        // Only a fullscreen result that was not shown counts as no ads; any other
                        // result, including non-fullscreen ones, is logged as with ads.
                        if (adResult is FullscreenResult && !adResult.shown) {
                            AdEvents.log(Firebase.analytics, "scSplash_NAVIGATE_NoAds")
                            EventDispatch.launchInScope(
                                CoroutineScope(Dispatchers.IO),
                                NoAdsNavigateTask("scSplash_NAVIGATE_NoAds", null, null)
                            )
                        } else {
                            AdEvents.log(Firebase.analytics, "scSplash_NAVIGATE_WithAds")
                            EventDispatch.launchInScope(
                                CoroutineScope(Dispatchers.IO),
                                WithAdsNavigateTask("scSplash_NAVIGATE_WithAds", null, null)
                            )
                        }
                        val fragment = this.target as SplashFragment
                        // The navigation runs in the fragment's lifecycle scope after the logging,
                        // so it is cancelled if the fragment is destroyed first.
                        fragment.lifecycleScope.launch(block = NavigateNextTask(fragment, null) as suspend CoroutineScope.() -> Unit)
                    }
                }
            }
            22 -> {
                val params = o as EventParams
                // Adds the current theme's name to the event; when no keyboard is loaded, orEmpty
                // supplies an empty string rather than null.
                params.param("themeName", (this.target as ThemeDetailFragment).viewModel.currentKeyboard.value?.name.orEmpty())
            }
            25 -> {
                // Configures the ad manager once, excluding the splash screen from ads by both its
                // destination id and its fragment class.
                val manager = o as HakiAdManager
                val splashFragmentId = R.id.splashFragment
                ExcludedScreens.exclude(manager.sdkInitializer, splashFragmentId)
                ExcludedScreens.exclude(manager.sdkInitializer, SplashFragment::class.java)
                ExcludedScreens.exclude(manager.appOpenManager(), splashFragmentId)
                ExcludedScreens.exclude(manager.appOpenManager(), SplashFragment::class.java)
                ExcludedScreens.exclude(manager.appOpenManager(), splashFragmentId)
                val adConfigFactory = MediationConfigurator(this.target as Context)
                val builder = HakiAdManager.MediationBuilder()
                // The configurator fills the builder's four network slots from the app context,
                // and they are handed to the factory in that fixed order.
                adConfigFactory.invoke(builder)
                val networks = arrayOf(builder.first, builder.second, builder.third, builder.fourth)
                manager.factory = MediationFactory(networks.asList())
                com.facebook.imagepipeline.nativecode.c.b = true
                val appOpenManager = manager.appOpenManager()
                // Assigns the app open ad from the shared placement after the exclusions and
                // factory are set.
                appOpenManager.appOpenAd = HakiAppOpenManager.appOpenPlacement.appopen()
                // Logs the factory through string concatenation, so it is printed by its toString.
                manager.logger().i("HakiAdManager initialized: ".plus(manager.factory))
            }
            26 -> {
                (this.target as FullscreenAdRequest).fail(AdError(5))
            }
            // Starts the widget's click task in a scope tied to the widget's view.
            27 -> {
                val widget = this.target as WidgetController
                EventDispatch.launchInScope(EventDispatch.getViewScope(widget), WidgetClickTask(widget, null))
            }
            28 -> {
                // Adds ad failure details to an event's parameters.
                val params = o as EventParams
                val error = this.target as AdError
                // Kotlin's toString on a null value gives the string null, so a missing network
                // info still produces both parameters.
                params.param("ad_source", error.networkInfo?.source.toString())
                params.param("ad_network", error.networkInfo?.network.toString())
                params.param("error", error.toString())
                // Also stores the whole error as JSON under its own key, next to the flat fields.
                ParamsJson.putJson(params, "error_json", error)
            }
            else -> {
                // Any flag not matched above ends here and adds impression network and source
                // details, with missing network info written as the text null.
                val params = o as EventParams
                val impression = this.target as adresult.AdImpression
                params.param("ad_network", impression.networkInfo?.network.toString())
                params.param("ad_source", impression.networkInfo?.source.toString())
            }
        }
        return unit
    }
}
