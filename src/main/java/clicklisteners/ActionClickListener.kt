/*
 * Dispatches a click to one of many screen- or list-specific handlers, picked by an integer action
 * code fixed when the listener is built. Each instance holds three values: the code, a target that
 * owns the callback or view binding, and a payload such as the clicked item or the hosting
 * fragment. `onClick` casts target and payload to the types that code expects, so whoever builds
 * the listener must pair them correctly. Most branches pass the payload, or one field of it, to a
 * lambda on an adapter. Some first log an analytics event through Firebase and through a log task
 * on an IO coroutine scope, then change views or call the fragment.
 */
package clicklisteners

import android.os.Bundle
import android.view.View
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation

import com.norletor.phonekeyboard.data.search.SearchColorModel
import com.norletor.phonekeyboard.data.search.SearchSuggestionMap
import com.norletor.phonekeyboard.keyboard.choosetheme.Model
import com.norletor.phonekeyboard.keyboard.giphy.GiphyCategory
import com.norletor.phonekeyboard.keyboard.imagetext.ImageTextCategories
import com.norletor.phonekeyboard.presentation.custom.CustomizationFragment
import com.norletor.phonekeyboard.presentation.customcamera.custom.PickImageFragment
import com.norletor.phonekeyboard.presentation.drawtext.DrawTextBackgroundModel
import com.norletor.phonekeyboard.presentation.feedback.FeedbackFragment
import com.norletor.phonekeyboard.presentation.onboarding.OnboardingFragment
import com.norletor.phonekeyboard.presentation.search.SearchFragment
import com.norletor.phonekeyboard.service.keyboard.DrariTorModel
import com.norletor.phonekeyboard.service.keyboard.model.AdModel2
import com.norletor.phonekeyboard.service.keyboard.model.KeyboardModel
import com.norletor.phonekeyboard.service.keyboard.model.StickerModel

import dev.norletor.haki.controller.HakiAdManager

import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics

import com.google.firebase.analytics.logEvent

import app.drawtext.ColorPickerAdapter
import app.logging2.ColorItem as ColorPickerItem

import customization.CustomizationClickLogTask

import databinding.FragmentCustomizationBinding as CustomizationBinding
import databinding.KeyColorBinding
import databinding.OnboardingBinding
import databinding.PickImageBinding
import databinding.FragmentSearchBinding as SearchBinding

import clicklisteners.ClickLogTask as DrawTextClickLogTask
import app.draritor.DrawTextFragment

import feedbackoptions.FeedbackOption
import feedbackoptions.FeedbackOptionAdapter

import feedbackutils.FeedbackUtils

import genericlist.SimpleItemAdapter

import com.norletor.phonekeyboard.keyboard.giphy.adapter.GiphyCategoryAdapter

import imagetext.ImageTextCategoriesAdapter
import imagetext.ImageTextCategoryAdapter
import imagetext.StickerListAdapter
import imagetext.ThemeListAdapter

import app.logging2.ItemListAdapter
import app.logging2.ColorItem as ListItem

import keycolor.KeyColorFragment
import keycolor.KeyColorRunnable

import app.logging2.ColorItem
import app.logging2.ItemListAdapter as ColorItemAdapter

import app.language.LanguageOption as InputLanguage

import app.keyboard.language.LanguageItemAdapter as InputLanguageAdapter

import nativeads.AdItemAdapter

import onboardingflow.GetStartedCallback
import clicklisteners.ClickLogTask as OnboardingNextLogTask

import searchresults.SearchColorAdapter
import searchresults.SearchThemeAdapter

import searchsuggestions.SearchSuggestionAdapter

import app.draritor.DrariTorAdapter

import sticker.StickerInAppAdapter

import stickers.StickerAdapter
import keyboard.download.StickerItem

import app.survey.SurveyAdapter
import survey.SurveyDialog
import app.survey.SurveyLogEffect as SurveySendLogTask

import textbackground.DrawTextAction
import textbackground.QuoteBackgroundAdapter
import textbackground.QuoteImageClickLogTask
import app.drawtext.ColorPickerAdapter as TextItemAdapter

import themechooser.ThemeChooserAdapter

import dev.norletor.haki.controller.HakiAdManager as Tracker

/**
 * Shared click listener: [action] selects which handler runs, with [target] as the
 * owner of the click callback and [payload] as the clicked item or screen.
 */
class ActionClickListener(
    val action: Int,
    val target: Any?,
    val payload: Any?,
) : View.OnClickListener {
    /**
     * Only action 0 uses `view`; every other branch ignores it. The casts are unchecked until
     * here, so a target or payload of the wrong type for its code throws ClassCastException on
     * click. Casts to a nullable type followed by `!!` throw NullPointerException when the payload
     * is null.
     */
    override fun onClick(view: View?) {
        // Any code outside 0 to 28, negative ones included, falls through to the survey-send
        // branch at the end.
        when (action) {
            0 -> {
                val button = target as ActionPopup
                val onClickListener = payload as View.OnClickListener?
                onClickListener!!.onClick(view)
                // The popup is notified only after the wrapped listener returns, so an exception
                // thrown by that listener skips `notifyAction(1)`.
                button.notifyAction(1)
            }
            1 -> {
                val adapter = target as ThemeChooserAdapter
                val model = payload as Model
                // A Model whose `keyboardModel` is null throws here, and the theme callback is not
                // invoked.
                val keyboardModel = model.keyboardModel!!
                adapter.onThemeClick.invoke(keyboardModel)
            }
            2 -> {
                val adapter = target as SimpleItemAdapter
                // The payload is passed through uncast, so a null item reaches the callback as
                // null.
                adapter.onItemClick.invoke(payload)
            }
            3 -> {
                val adapter = target as GiphyCategoryAdapter
                val category = payload as GiphyCategory?
                adapter.onCategoryClick.invoke(category!!)
            }
            4 -> {
                val adapter = target as InputLanguageAdapter
                val inputLanguage = payload as InputLanguage
                adapter.listener.invoke(inputLanguage)
            }
            5 -> {
                val adapter = target as DrariTorAdapter
                val font = payload as DrariTorModel
                // The callback receives the model's `font` field, not the DrariTorModel itself.
                adapter.onFontClick.invoke(font.font)
            }
            6 -> {
                val adapter = target as StickerAdapter
                val item = payload as StickerItem
                val thumb = item.sticker
                // Only the item's `sticker` field is handed on, not the StickerItem wrapper.
                adapter.onStickerClick.invoke(thumb)
            }
            7 -> {
                val viewBinding = target as CustomizationBinding
                val fragment = payload as CustomizationFragment
                // The branch acts only while the panel is hidden, so a click while it is visible
                // does nothing.
                if (viewBinding.keyboardPanel.visibility == View.GONE) {
                    // The same event name is recorded twice: once directly in Firebase with isShow
                    // set to "true", and once by the log task launched below.
                    Firebase.analytics.logEvent(
                        "scCustomization_Keyboard_CLICK",
                        Bundle().apply {
                            putString(
                                "isShow",
                                true.toString(),
                            )
                        },
                    )
                    // A new scope on Dispatchers.IO is built for each click, so the log task runs
                    // off the main thread and does not delay the panel change below.
                    app.view.ViewScopes.launchInScope(
                        kotlinx.coroutines.CoroutineScope(kotlinx.coroutines.Dispatchers.IO),
                        CustomizationClickLogTask("scCustomization_Keyboard_CLICK", null, null, true),
                    )
                    // `fragment.binding` is read and null-checked separately before each change;
                    // when it is null, that view change is skipped without error.
                    val binding = fragment.binding
                    if (binding != null) {
                        binding.keyboardPanel.visibility = View.VISIBLE
                    }
                    val binding2 = fragment.binding
                    if (binding2 != null) {
                        binding2.fabKeyboard.visibility = View.GONE
                    }
                }
            }
            8 -> {
                val viewBinding = target as KeyColorBinding
                val fragment = payload as KeyColorFragment
                val clSimpleKeyColor = viewBinding.clSimpleKeyColor
                clSimpleKeyColor.visibility = View.GONE
                val colorAdapter = fragment.colorAdapter
                if (colorAdapter != null) {
                    colorAdapter.isEditing = false
                }
                // View.post queues the runnable on the UI thread, so it runs after this click
                // returns, when the simple-color panel is already gone and the adapter is no
                // longer editing.
                viewBinding.colorList.post(KeyColorRunnable(fragment, 0))
            }
            9 -> {
                val adapter = target as ColorItemAdapter
                val model = payload as ColorItem?
                adapter.onItemClick.invoke(model!!)
            }
            10 -> {
                val adapter = target as ItemListAdapter
                val item = payload as ListItem?
                adapter.onItemClick.invoke(item!!)
            }
            11 -> {
                val viewBinding = target as PickImageBinding
                val fragment = payload as PickImageFragment
                // This toggles the album panel: hidden means it slides in from the top, and any
                // other visibility means `hideAlbumPanel` closes it.
                if (viewBinding.albumPanel.visibility == android.view.View.GONE) {
                    val context = fragment.context
                    val inFromTopAnimation =
                        AnimationUtils.loadAnimation(context, com.norletor.fonts.keyboard.stickers.theme.R.anim.slide_in_from_top)
                    val binding2 = fragment.binding
                    if (binding2 != null) {
                        binding2.albumPanel.visibility = android.view.View.VISIBLE
                    }
                    val binding3 = fragment.binding
                    if (binding3 != null) {
                        binding3.albumPanel.animation = inFromTopAnimation
                    }
                    // The rotation turns from 0 to 180 degrees over 200 ms at a constant rate, and
                    // fillAfter keeps the final angle once it ends.
                    val rotate =
                        RotateAnimation(
                            0.0f,
                            180.0f,
                            1,
                            0.5f,
                            1,
                            0.5f,
                        )
                    rotate.setDuration(200)
                    rotate.fillAfter = true
                    rotate.setInterpolator(LinearInterpolator())
                } else {
                    fragment.hideAlbumPanel()
                }
            }
            12 -> {
                val adapter = target as QuoteBackgroundAdapter
                val drawTextBackgroundModel = payload as DrawTextBackgroundModel
                // The Bundle gets "imageName" only when the model's name is non-null; otherwise
                // the event is logged with an empty Bundle.
                Firebase.analytics.logEvent(
                    "scFont_Quote_Image_CLICK",
                    Bundle().apply { drawTextBackgroundModel.name?.let { this.putString("imageName", it) } },
                )
                app.view.ViewScopes.launchInScope(
                    kotlinx.coroutines.CoroutineScope(kotlinx.coroutines.Dispatchers.IO),
                    QuoteImageClickLogTask("scFont_Quote_Image_CLICK", null, null, drawTextBackgroundModel),
                )
                // When the model has no url, the callback receives an empty string in its place.
                adapter.onBackgroundClick.invoke(drawTextBackgroundModel.url ?: "")
            }
            13 -> {
                val adapter = target as TextItemAdapter
                val item = payload as ListItem?
                adapter.onDrawTextSelected.invoke(item!!)
            }
            14 -> {
                val pair = target as Pair<*, *>
                val activity = payload as FeedbackFragment

                // The attachment click is reported even when the fragment has no context; the
                // attachment is opened only when `context` is non-null.
                FeedbackUtils.onAttachmentClick(pair.first as String?)
                val context = activity.context
                if (context != null) {
                    FeedbackUtils.openAttachment(context, pair.first as String?)
                }
            }
            15 -> {
                val adapter = target as FeedbackOptionAdapter
                val themeThumbnail = payload as FeedbackOption?
                adapter.onOptionClick.invoke(themeThumbnail!!)
            }
            16 -> {
                val value = target as DrawTextAction
                val fragment = payload as DrawTextFragment
                // Ordinals 0, 1, 3 and 4 map to event names; ordinal 2 and anything above 4 give
                // null. For example, ordinal 3 logs "scFont_Align_CLICK".
                val name =
                    when (value.ordinal) {
                        0 -> "scFont_Quote_Done_CLICK"
                        1 -> "scFont_Edit_CLICK"
                        3 -> "scFont_Align_CLICK"
                        4 -> "scFont_Quote_Opacity_CLICK"
                        else -> null
                    }
                // Logging is skipped for unnamed actions, but the action still reaches the view
                // model below.
                if (name != null) {
                    Firebase.analytics.logEvent(name, Bundle())
                    app.view.ViewScopes.launchInScope(kotlinx.coroutines.CoroutineScope(kotlinx.coroutines.Dispatchers.IO), DrawTextClickLogTask(name, null, null))
                }
                // This runs for every DrawTextAction, whether or not an event was logged.
                fragment.viewModel.onAction(value)
            }
            17 -> {
                val adapter = target as SearchThemeAdapter
                val model = payload as KeyboardModel
                adapter.onThemeClick.invoke(model)
            }
            18 -> {
                val adapter = target as SearchColorAdapter
                val searchColorModel = payload as SearchColorModel
                // A SearchColorModel with a null `model` throws here before the callback runs.
                val model = searchColorModel.model!!
                adapter.onColorClick.invoke(model)
            }
            19 -> {
                val adapter = target as AdItemAdapter
                val adModel2 = payload as AdModel2<*>
                // The callback receives the ad's unwrapped `data`; a null `data` throws instead.
                val data = adModel2.data!!
                adapter.onAdClick.invoke(data)
            }
            20 -> {
                val viewBinding = target as OnboardingBinding
                val fragment = payload as OnboardingFragment
                val viewPager = viewBinding.viewPager
                // On page index 2 the button requests an interstitial and does not advance. The
                // "Next" event is not logged on that path, and GetStartedCallback runs only when
                // the ad is dismissed. Starting at page 0, two clicks reach page 2 and a third
                // shows the ad.
                if (viewPager.getCurrentItem() == 2) {
                    val interstitial =
                        Tracker.placement(
                            "scOnboarding_GetStarted_Click",
                            true,
                        ).interstitial()
                    val activity = fragment.requireActivity()
                    HakiAdManager.show(interstitial, activity, onAdDismissed = GetStartedCallback(fragment))
                } else {
                    Firebase.analytics.logEvent("scOnboarding_Next_Click", Bundle())
                    app.view.ViewScopes.launchInScope(kotlinx.coroutines.CoroutineScope(kotlinx.coroutines.Dispatchers.IO), OnboardingNextLogTask("scOnboarding_Next_Click", null, null))
                    // The pager moves forward exactly one page after the Next event is logged in
                    // both places.
                    viewPager.setCurrentItem(viewPager.getCurrentItem() + 1)
                }
            }
            21 -> {
                val adapter = target as ImageTextCategoriesAdapter
                val category = payload as ImageTextCategories
                adapter.onCategoriesClick.invoke(category)
            }
            22 -> {
                val adapter = target as StickerListAdapter
                val model = payload as StickerModel
                adapter.onStickerClick.invoke(model)
            }
            23 -> {
                val adapter = target as ImageTextCategoryAdapter
                val category = payload as ImageTextCategories
                adapter.onCategoryClick.invoke(category)
            }
            24 -> {
                val adapter = target as ThemeListAdapter
                val model = payload as KeyboardModel
                adapter.onThemeClick.invoke(model)
            }
            25 -> {
                val viewBinding = target as SearchBinding
                val fragment = payload as SearchFragment
                // The field is cleared before the fragment is notified, so `onSearchCleared` runs
                // with an empty query field.
                viewBinding.etSearch.setText("")
                fragment.onSearchCleared()
            }
            26 -> {
                val adapter = target as SearchSuggestionAdapter
                val searchItem = payload as SearchSuggestionMap
                val themeThumb = searchItem.themeThumbnail
                // Both callbacks fire for one click, the thumbnail first and then the query text.
                adapter.onThumbnailClick.invoke(themeThumb)
                val mytext =
                    searchItem.searchQuery.joinToString(separator = " ", prefix = "", postfix = "", transform = { it.toString() })
                adapter.onQueryClick.invoke(mytext)
            }
            27 -> {
                val adapter = target as ColorPickerAdapter
                val colorModel = payload as ColorPickerItem?
                adapter.onDrawTextSelected.invoke(colorModel!!)
            }
            28 -> {
                val adapter = target as StickerInAppAdapter
                val sticker = payload as StickerModel
                adapter.onStickerClick.invoke(sticker)
            }
            else -> {
                // This branch handles the survey Send button: it logs the chosen options, then
                // closes the dialog.
                val dialog = target as SurveyDialog
                val adapter = payload as SurveyAdapter
                Firebase.analytics.logEvent(
                    "scSurvey_Send_CLICK",
                    Bundle().apply {
                        // "surveyValue" is added only when options are selected. The options are
                        // joined with no separator, so options 2 and 5 give "25".
                        if (adapter.selectedOptions().isNotEmpty()) {
                            this.putString(
                                "surveyValue",
                                adapter.selectedOptions().joinToString("", transform = { it.toString() }),
                            )
                        }
                    },
                )
                // The log task is handed the adapter itself, not the joined string, and runs on
                // its own IO scope.
                app.view.ViewScopes.launchInScope(kotlinx.coroutines.CoroutineScope(kotlinx.coroutines.Dispatchers.IO), SurveySendLogTask("scSurvey_Send_CLICK", null, null, adapter))
                // The dialog is dismissed right after the log task is launched, so the task may
                // still be running after the dialog closes.
                dialog.dismiss()
            }
        }
    }
}
