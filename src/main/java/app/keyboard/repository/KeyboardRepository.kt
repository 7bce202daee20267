package app.keyboard.repository

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.norletor.fonts.keyboard.stickers.theme.R
import com.norletor.phonekeyboard.MainApplication
import com.norletor.phonekeyboard.data.remote.model.CategorySearchModel as SearchCategory
import com.norletor.phonekeyboard.data.search.SearchSuggestionMap
import com.norletor.phonekeyboard.service.keyboard.model.KeyboardCategory
import com.norletor.phonekeyboard.service.keyboard.model.KeyboardModel
import app.config.AppPreferences
import app.giphy.model.SearchProvider
import app.image.previewUrl
import app.giphy.model.PexelsModel
import com.norletor.phonekeyboard.data.remote.model.GiphyModel
import app.keyboard.loader.KeyboardModelLoader
import app.keyboard.loader.ResourceRepository
import app.keyboard.data.KeyboardDao
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import com.norletor.phonekeyboard.service.keyboard.model.StickerModel
import download.DownloadPaths
import java.io.File
import kotlinx.coroutines.flow.last
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class KeyboardRepository(
    val localDataSource: KeyboardDao,
    val remoteDataSource: ResourceRepository
) {
    companion object {
        /**
         * The raw resource is read and parsed again on every call, including each category search.
         */
        fun loadCategoryMap(): List<SearchCategory> {
            val app = MainApplication.defaults
            val json = app.resources.openRawResource(R.raw.category_api_map)
                .bufferedReader().use { it.readText() }
            // Lenient parsing accepts slightly malformed JSON in the bundled file.
            val gson = GsonBuilder().serializeNulls().setLenient().setPrettyPrinting().create()
            return gson.fromJson<List<SearchCategory>>(json, object : TypeToken<List<SearchCategory>>() {}.type)
        }
    }

    val cachedCategories: List<KeyboardCategory>
        get() = KeyboardModelLoader.cachedCategories.value

    /**
     * Each access reads every stored row, then keeps only custom keyboards.
     */
    val customKeyboards: List<KeyboardModel>
        get() = localDataSource.dao.getAll().filter { it.categoryId == KeyboardModel.CUSTOM_CATEGORY_ID }

    /**
     * Complement of customKeyboards over the same full read.
     */
    val nonCustomKeyboards: List<KeyboardModel>
        get() = localDataSource.dao.getAll().filter { it.categoryId != KeyboardModel.CUSTOM_CATEGORY_ID }

    fun saveKeyboard(keyboardModel: KeyboardModel) {
        localDataSource.dao.insert(keyboardModel)
    }

    private val stickerJson = Json { ignoreUnknownKeys = true }

    /** The sticker packs of the downloaded stickers.json catalogue; none before it is fetched. */
    fun getStickers(): List<StickerModel> {
        val file = File(MainApplication.appContext().filesDir, "stickers.json")
        if (!file.exists()) return emptyList()
        return stickerJson.decodeFromString(ListSerializer(StickerModel.serializer()), file.readText())
    }

    /** Removes a saved pack: its files under [DownloadPaths.basePath] and its stored row. */
    fun deleteSticker(sticker: StickerModel) {
        File(DownloadPaths.basePath + sticker.name).deleteRecursively()
        localDataSource.dao.deleteSticker(sticker.id)
    }

    /**
     * Downloads every file of [sticker] through [app.image.StickerDownloader] and, when all of
     * them arrived, stores its row. Returns whether the whole set was downloaded.
     */
    suspend fun downloadSticker(sticker: StickerModel): Boolean = kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.IO) {
        val downloader = app.image.StickerDownloader(sticker, io.ktor.client.HttpClient(), this)
        val done = kotlinx.coroutines.flow.flow<Boolean> { with(downloader) { download() } }.last()
        if (done) localDataSource.dao.insert(sticker)
        done
    }

    /** Where the theme lists read the keyboards from: this repository's catalogue. */
    val keyboardStore: KeyboardRepository
        get() = this

    /** The theme catalogue: the downloaded resources.json, else the bundled one. */
    fun getKeyboards(): List<KeyboardModel> = KeyboardModelLoader.getModels()

    /** The keyboards stored on the device, custom ones included. */
    fun getInstalledKeyboards(): List<KeyboardModel> = localDataSource.dao.getAll()

    /** Stores the keyboard on the device and makes it the keyboard in use. */
    fun applyKeyboard(keyboardModel: KeyboardModel) {
        saveKeyboard(keyboardModel)
        app.image.AppPreferences.currentKeyboardModel.value = keyboardModel
    }

    suspend fun getItemsByCategory(categoryId: Int) =
        remoteDataSource.filterByCategory(categoryId).toList()

    suspend fun getGiphyItems(limit: Int) = try {
        remoteDataSource.loadTrendingGifs(
            offset = limit,
        )?.data
    } catch (e: Exception) {
        e.printStackTrace()
        // Failures are logged and yield an empty list, never an exception.
        null
    }.orEmpty()

    /**
     * Every item is marked not downloaded, whatever the remote source reported.
     */
    suspend fun getStickerItems() =
        remoteDataSource.loadFonts()
            .map { it.copy(isDownloaded = false) }

    suspend fun getEffectItems() =
        remoteDataSource.loadComponentsByName("Effect")
            .map { it.copy(isDownloaded = false) }

    suspend fun getFilterItems() =
        remoteDataSource.loadKeyComponents()
            .map { it.copy(isDownloaded = false) }

    suspend fun getLensItems() =
        remoteDataSource.loadComponentsByName("Lens")
            .map { it.copy(isDownloaded = false) }

    suspend fun getSoundItems() =
        remoteDataSource.loadComponentsByName("Sound")
            .map { it.copy(isDownloaded = false) }

    suspend fun searchPexelsByQuery(limit: Int, query: String) = try {
        remoteDataSource.searchStickers(
            offset = limit,
            query = query,
        )
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }.orEmpty()

    suspend fun searchPexelsForCategory(
        limit: Int,
        category: KeyboardCategory
    ): List<PexelsModel>? {
        return try {
            val query = category.getQueryFromSearchCategories(
                loadCategoryMap(),
                SearchProvider.PEXELS
            ).takeIf { it.isNotEmpty() } ?: return emptyList()
            remoteDataSource.searchStickers(limit, query)
        } catch (e: Exception) {
            e.printStackTrace()
            emptyList()
        }
    }

    suspend fun searchGiphyForCategory(
        limit: Int,
        category: KeyboardCategory
    ): List<GiphyModel> {
        return try {
            category.getQueryFromSearchCategories(
                loadCategoryMap(),
                SearchProvider.GIPHY
            ).takeIf { it.isNotEmpty() }?.let {
                remoteDataSource.searchGifs(
                    offset = limit,
                    query = it
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // A failed search becomes null, so the `?.data.orEmpty()` below turns both errors and
            // skipped searches into an empty list.
            null
        }?.data.orEmpty()
    }

    suspend fun searchGiphyByQuery(limit: Int, query: String) = try {
        remoteDataSource.searchGifs(
            offset = limit,
            query = query
        )
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }?.data.orEmpty()

    // Swaps each suggestion's theme name for the preview image of the keyboard with that name.
    suspend fun buildSearchSuggestions(
        keyboards: List<KeyboardModel>?
    ): List<SearchSuggestionMap> {
        // A null list falls back to loading keyboards from the remote source.
        val availableKeyboards = keyboards ?: remoteDataSource.loadKeyboardModels()
        val searchSuggestionMapList = AppPreferences.feat_search_suggestion
            ?.let {
                try {
                    Gson().fromJson<List<SearchSuggestionMap>>(
                        it,
                        object : TypeToken<List<SearchSuggestionMap>>() {}.type
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                    emptyList()
                }
            }
            ?: emptyList()

        return searchSuggestionMapList.map { searchSuggestionMap ->
            val targetKeyboard = availableKeyboards.find {
                it.name == searchSuggestionMap.themeThumbnail
            }
            // An unmatched name leaves the thumbnail empty rather than keeping the theme name.
            val themeThumbnail = targetKeyboard?.previewUrl(forWallpaper = false).orEmpty()
            searchSuggestionMap.copy(themeThumbnail = themeThumbnail)
        }
    }

    /** The sticker packs to list: the stickers.json catalogue, else the packs saved on the device. */
    fun getStickerGroupsPacks(): kotlinx.coroutines.flow.Flow<List<StickerModel>> = kotlinx.coroutines.flow.flow {
        emit(getStickers().ifEmpty { localDataSource.dao.getAllSticker() })
    }

    /** Where each category's GIF theme list goes on: the Giphy offset, keyed by category id (null: trending). */
    private val giphyThemeOffsets = HashMap<Int?, Int>()

    /** Where each category's photo theme list goes on: the next Pexels page (from 1), keyed by category id. */
    private val pexelsThemePages = HashMap<Int?, Int>()

    /** One theme page request at a time, so successive calls get successive pages. */
    private val themePagesLock = Mutex()

    /** Starts every GIF and photo theme list again from its first page, once a page being fetched is in. */
    suspend fun restartThemePages() = themePagesLock.withLock {
        giphyThemeOffsets.clear()
        pexelsThemePages.clear()
    }

    /**
     * The next page of GIF themes for [category]: the GIFs its category-map query finds, or the
     * trending GIFs without a category. Each call moves that list on by the page it returned.
     */
    suspend fun getGiphyThemes(category: KeyboardCategory?): List<GiphyModel> {
        val key = category?.id
        return themePagesLock.withLock {
            val offset = giphyThemeOffsets[key] ?: 0
            val page = if (category != null) searchGiphyForCategory(offset, category) else getGiphyItems(offset)
            giphyThemeOffsets[key] = offset + page.size
            page
        }
    }

    /**
     * The next page of photo themes for [category]: each Pexels photo its category-map query finds
     * (curated photos without a category) as a custom keyboard of its own (named by the time and
     * the photo's id), with that photo as its background.
     */
    suspend fun getPexelsThemes(category: KeyboardCategory?): List<KeyboardModel> {
        val key = category?.id
        val photos = themePagesLock.withLock {
            val page = pexelsThemePages[key] ?: 1
            val found = if (category != null) searchPexelsForCategory(page, category).orEmpty() else searchPexelsByQuery(page, "")
            if (found.isNotEmpty()) pexelsThemePages[key] = page + 1
            found
        }
        return photos.map { photo ->
            KeyboardModel.getCustomKeyboard().copy(
                name = "${System.currentTimeMillis()}_${photo.id}",
                displayedName = photo.alt?.takeIf { it.isNotBlank() } ?: "Pexels ${photo.id}",
                keyboardBackground = KeyboardModel.KeyboardBackground(image = photo.backgroundUrl)
            )
        }
    }

    /**
     * The theme made of [keyboardModel]'s GIF: the GIF saved under filesDir/giphy (downloaded when
     * absent) as the animated background of a custom keyboard; empty when the download fails.
     */
    suspend fun getThemeGifs(
        keyboardModel: GiphyModel,
        context: android.content.Context?
    ): List<Any?> {
        val url = keyboardModel.images?.original?.url ?: keyboardModel.getPreferredUrl()
        if (url.isNullOrEmpty()) return emptyList()
        val dir = File((context ?: MainApplication.appContext()).filesDir, "giphy")
        val file = File(dir, "${keyboardModel.id}.gif")
        if (!(file.exists() && file.length() > 0L)) {
            dir.mkdirs()
            if (!app.image.ImageUtils.downloadFile(url, file).await() || !file.exists()) return emptyList()
        }
        return listOf(
            KeyboardModel.getCustomKeyboard().copy(
                displayedName = keyboardModel.title?.takeIf { it.isNotBlank() } ?: "GIPHY ${keyboardModel.id}",
                keyboardBackground = KeyboardModel.KeyboardBackground(gifImage = file.absolutePath)
            )
        )
    }

    /** Saves each of the models (KeyboardRefresher stores the whole bundled list at once). */
    fun saveKeyboard(keyboardModels: List<KeyboardModel>) {
        keyboardModels.forEach { saveKeyboard(it) }
    }

    /** The sticker packs known here: the stickers.json catalogue, else the packs saved on the device. */
    @JvmName("getCachedStickerPacks")
    fun getCachedCategories(): List<StickerModel> = getStickers().ifEmpty { localDataSource.dao.getAllSticker() }

    /** Where the result screen reads the sticker packs from: this repository's catalogue. */
    val stickerDataSource: KeyboardRepository
        get() = this
}
