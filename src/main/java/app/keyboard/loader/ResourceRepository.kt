/*
 * Reads keyboard models from a JSON file in app storage, with a fallback loader, and joins each
 * with search keywords parsed from a preference. Component lists all come from
 * loadCustomComponents, which prefers a stored JSON file over a bundled raw resource and is reread
 * on every call. Remote searches go through the injected MediaApiClient and turn any exception
 * into null or an empty list instead of throwing.
 */
package app.keyboard.loader

import app.analytics.CrashReporter
import app.config.AppPreferences
import app.giphy.model.GiphyResponse
import app.giphy.model.PexelsResponse
import app.keyboard.item.ComponentType
import app.keyboard.item.ItemComponentLocal
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.norletor.fonts.keyboard.stickers.theme.R
import com.norletor.phonekeyboard.MainApplication
import com.norletor.phonekeyboard.data.KeyboardModelDTO
import com.norletor.phonekeyboard.data.customization.IItemComponent
import com.norletor.phonekeyboard.data.search.SearchThemeMapping
import com.norletor.phonekeyboard.service.keyboard.model.KeyboardModel
import java.io.File
import java.util.Locale

/**
 * Loads keyboard models, custom components and remote media.
 */
class ResourceRepository(
    val giphyApi: MediaApiClient
) {
    val store = KeyboardModelLoader.instance

    // Loads the keyboard models and attaches their search mappings.
    suspend fun loadKeyboardModels(): List<KeyboardModel> {
        // Any failure reading or parsing resources.json, a missing file included, is reported and
        // replaced by the fallback loader's models; if that also throws the list is empty, so a
        // bad model source never fails this method.
        val keyboardList = try {
            val text = MainApplication.getInstance().filesDir.let { File(it, "resources.json") }.readText()
            Gson().fromJson<List<KeyboardModelDTO>>(text, object : TypeToken<List<KeyboardModelDTO>>() {}.type)
                // A null parse result fails here and takes the fallback below.
                .mapIndexed { _, dto -> dto }
        } catch (e: Exception) {
            CrashReporter.getInstance().recordException(e)
            e.printStackTrace()
            try {
                // Only entries that are KeyboardModelDTO are kept from the fallback result.
                KeyboardModelLoader.loadKeyboardModels().filterIsInstance<KeyboardModelDTO>()
            } catch (ee: Exception) {

                listOf<KeyboardModelDTO>()
            }
        }
        // A null preference, or JSON that parses to null, gives no mappings; malformed JSON is not
        // caught and throws out of this method.
        val searchThemeVal =
            AppPreferences.feat_searchThemeMapping
                ?.let {
                    Gson().fromJson<List<SearchThemeMapping>>(
                        it,
                        (object : TypeToken<List<SearchThemeMapping>>() {}).type
                    )
                }
                ?: emptyList()

        // Lowercase search strings for case-insensitive matching.
        val sanitizedSearchValue =  searchThemeVal.map { theme ->  theme.copy(
            colorSearchMap = theme.colorSearchMap.map { it.lowercase(Locale.getDefault()) },
            keySearchMap = theme.keySearchMap.map { it.lowercase(Locale.getDefault()) }
        ) }
        // Each model takes the first mapping whose themeName equals its name exactly; e.g. with no
        // mapping named "Neon", model "Neon" gets two empty keyword lists.
        return keyboardList.map { dto ->
            val themeData = sanitizedSearchValue.firstOrNull { it.themeName == dto.name }
            KeyboardModel(dto, themeData?.colorSearchMap?: listOf(),themeData?.keySearchMap?: listOf())
        }
    }

    suspend fun loadFonts(): List<ItemComponentLocal> =
        loadCustomComponents().filter { it.type == ComponentType.FONT }

    // ---------- REMOTE MEDIA SEARCH ----------

    suspend fun searchGifs(offset: Int, query: String): GiphyResponse? {
        // The key comes from a string resource and 10 results are requested from offset; any
        // exception yields null, so callers must handle null.
        return try {
            val giphyKey = MainApplication.getInstance().getString(R.string.giphy_key)
            giphyApi.searchGiphy(giphyKey, 10, "g", query, offset, "vi")
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    // ---------- TRENDING ----------

    suspend fun loadTrendingGifs(offset: Int): GiphyResponse? {
        return try {
            val giphyKey = MainApplication.getInstance().getString(R.string.giphy_key)
            // Same paging and error handling as searchGifs: 10 results from offset, null on any
            // exception.
            giphyApi.fetchGiphyTrending(10, offset, giphyKey, "g", "vi")
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Loads the key components, after a default key entry.
     */
    suspend fun loadKeyComponents(): List<ItemComponentLocal> {
        // The default KEY entry sits at index 0, so the result is never empty; stored KEY
        // components follow in file order.
        val keys = mutableListOf(ItemComponentLocal(item = IItemComponent(), type = ComponentType.KEY))
        keys.addAll(
            loadCustomComponents()
                .filter { it.type == ComponentType.KEY }
        )
        return keys
    }
    suspend fun loadComponentsByName(name: String): List<ItemComponentLocal> {
        // The default entry comes first; matching is a case-sensitive prefix test, so an empty
        // name matches every component.
        val props = mutableListOf(ItemComponentLocal(item = IItemComponent()))
        props.addAll(
            loadCustomComponents()
                .filter { it.item.name.startsWith(name) }
        )
        return props
    }

    // FILTER LOGIC: Returns models based on selected category
    suspend fun filterByCategory(categoryId: Int): List<KeyboardModel> {
        // A categoryId of 0 returns every model; models are reloaded from disk on each call.
        return loadKeyboardModels().filter {
            categoryId == it.categoryId || categoryId == 0
        }
    }

    suspend fun searchStickers(offset: Int, query: String): List<app.giphy.model.PexelsModel> =
        try {
             val key = "YOUR_PEXELS_API_KEY"
            // A blank or whitespace-only query uses the call that takes no query; otherwise the
            // query search runs with landscape orientation.
            val response = if (query.trim().isNotEmpty())
                    giphyApi.fetchPexelsPhotos(
                        10,
                        offset,
                        key,
                        query,
                        "landscape"
                    ) else giphyApi.searchPexels(
                key,
                10,
                offset
            )
            // Only the photo list is returned; any exception gives an empty list.
            response.photos
        } catch (e: Exception) {
            e.printStackTrace()
            emptyList()
        }

    companion object {

        /**
         * The stored custom_component.json is tried first; if reading or parsing it throws, the
         * bundled raw resource is parsed instead, and errors from that fallback reach the caller.
         */
        fun loadCustomComponents(): ArrayList<ItemComponentLocal> =
            try {
                com.facebook.imagepipeline.nativecode.c.a0(
                    File(MainApplication.getInstance().filesDir, "custom_component.json")
                        .bufferedReader()
                        .use { it.readText() }
                )
            } catch (e: Exception) {
                e.printStackTrace()
                com.facebook.imagepipeline.nativecode.c.a0(
                    MainApplication.getInstance().resources.openRawResource(R.raw.custom_component)
                        .bufferedReader()
                        .use { it.readText() }
                )
            }
    }


}
