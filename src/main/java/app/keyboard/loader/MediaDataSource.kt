package app.keyboard.loader

import app.giphy.model.GiphyResponse
import app.giphy.model.PexelsResponse

/** The Giphy- and Pexels-style REST calls (the Ktorfit API that MediaApiClient implements). */
interface MediaDataSource {
    /** Pexels-style curated photos, one page. */
    suspend fun searchPexels(apiKey: String?, perPage: Int, page: Int): PexelsResponse

    suspend fun searchGiphy(apiKey: String?, limit: Int, rating: String?, query: String?, offset: Int, lang: String?): GiphyResponse

    suspend fun fetchGiphyTrending(limit: Int, offset: Int, apiKey: String?, rating: String?, lang: String?): GiphyResponse

    suspend fun fetchPexelsPhotos(perPage: Int, page: Int, apiKey: String?, query: String?, orientation: String?): PexelsResponse
}
