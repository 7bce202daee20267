/*
 * Starts the app's background work for its screens. Keyboard refreshes and Giphy or Pexels loads
 * run on the IO dispatcher in viewModelScope, and each hands the caller's callbacks and this
 * ViewModel to a loader function. openItem sends a search result either straight to its success
 * callback or through one of those loaders. Creating the ViewModel seeds the stored keyboard
 * language list when it is empty. Each fetch method wraps one fetcher call for the splash prefetch
 * or the remote feature-settings sync.
 */
package com.norletor.phonekeyboard.presentation

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.image.AppPreferences
import app.image.LanguageItem
import app.giphy.model.PexelsModel
import app.search.SearchItem
import app.keyboard.repository.KeyboardRepository
import com.norletor.fonts.keyboard.stickers.theme.R
import com.norletor.phonekeyboard.MainApplication
import com.norletor.phonekeyboard.data.remote.model.GiphyModel
import com.norletor.phonekeyboard.service.keyboard.model.KeyboardModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import app.bootstrap.*
import app.elrelia.RemotePreferenceStore

class ActivityViewModel @Inject
internal constructor(
    val repository: KeyboardRepository,
) : ViewModel() {

    // The job belongs to viewModelScope, so it is cancelled when the ViewModel is cleared. show
    // and onProgressUpdate keep their defaults unless passed, but the two nullable callbacks must
    // always be given, even if only as null.
    fun refreshKeyboard(
        keyboardModel: KeyboardModel,
        show: Boolean = true,
        onProgressUpdate: (Int) -> Unit = {},
        onTimeout: (() -> Unit)?,
        refresh: (() -> Unit)?,
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            refreshKeyboardAsync(keyboardModel, show, onProgressUpdate, this@ActivityViewModel, refresh, onTimeout)
        }
    }

    fun loadPexels(
        pexelsModel: PexelsModel,
        onError: (() -> Unit)?,
        onReload: ((Any?) -> Unit)?,
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            loadPexelsData(
                pexelsModel,
                this@ActivityViewModel,
                onReload,
                onError
            )
        }
    }

    // context may be null, and openItem always passes null here.
    fun loadGiphy(
        giphyModel: GiphyModel,
        context: Context?,
        onError: (() -> Unit)?,
        onReload: ((Any?) -> Unit)?,
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            loadGiphyData(giphyModel, context, this@ActivityViewModel, onReload, onError)
        }
    }

    /**
     * Gets a search result ready to open: a Giphy GIF or a Pexels photo is first loaded as a theme
     * background; a keyboard theme opens as it is.
     */
    fun openItem(item: SearchItem, onError: () -> Unit, onSuccess: (Any?) -> Unit) {
        // For Giphy and Pexels, the caller's onSuccess becomes the loader's onReload callback, so
        // it fires only when the loader calls it, not when this method returns.
        when (item) {
            is SearchItem.Keyboard -> onSuccess(item.model)
            is SearchItem.Giphy -> loadGiphy(item.model, null, onError, onSuccess)
            is SearchItem.Pexels -> loadPexels(item.model, onError, onSuccess)
        }
    }

    init {
        MutableStateFlow(emptyList<Any>())
        MutableStateFlow(emptyList<Any>())
        MutableStateFlow(emptyList<Any>())
        MutableStateFlow(emptyList<Any>())
        val pref = AppPreferences
        // Nothing is written when addedLanguage2 already holds items, so seeding happens only
        // while it is empty, as on a first launch.
        if (pref.addedLanguage2.isEmpty()
        ) {
            val defaultLanguage: LanguageItem
            defaultLanguage = LanguageItem(
                MainApplication.getContext().getString(R.string.translation_english).toString(),
                R.xml.keys_letters_qwerty
            )

            // default layouts: English QWERTY and QWERTZ
            val list: MutableList<LanguageItem> = mutableListOf()
            var item = LanguageItem("QWERTZ", R.xml.keys_letters_english_qwertz)
            // The English QWERTY entry is added first, so it comes before QWERTZ in the stored
            // list.
            list.add(defaultLanguage)
            list.add(item)

            pref.addedLanguage =
                list
        }
    }

    // The splash screen's prefetch: each call saves one of the content server's catalogues into
    // filesDir, under the name the app reads it by.
    suspend fun fetchMetadata() = ResultFetcher().fetch()

    suspend fun fetchMetadata2() = CategoriesFetcher().fetch()

    suspend fun fetchFontCategories() = DrariTorFetcher().fetch()

    suspend fun fetchAndFilterKeyboards() = AutoResultFetcher().fetch()

    suspend fun fetchPurchasedKeyboards() = CustomComponentFetcher().fetch()

    suspend fun fetchTopRatedKeyboards() = StickersFetcher().fetch()

    suspend fun fetchTrendingKeyboards() = GiphyCategoriesFetcher().fetch()

    suspend fun fetchSuggestedKeyboards() = KaomojiFetcher().fetch()

    suspend fun fetchSocials() = TalleTorFetcher().fetch()

    // The feature settings (feat_* in the remote-synced "app_preferences" store) take their
    // remote values.
    fun fetchFeatureSettings() = RemotePreferenceStore.scheduleSync(app.config.AppPreferences)
}
