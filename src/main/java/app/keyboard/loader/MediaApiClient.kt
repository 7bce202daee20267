/*
 * Implements MediaDataSource by building a Ktor request lambda and a type key for each call, then
 * letting the Ktorfit converter helper run the request and decode the body. PexelsRequestLambda
 * serves both Giphy trending and Pexels photo search, and the argument types pick its constructor.
 */
package app.keyboard.loader

import app.giphy.model.GiphyResponse
import app.giphy.model.PexelsResponse

import kotlin.reflect.javaType
import de.jensklingenberg.ktorfit.converter.TypeData
import de.jensklingenberg.ktorfit.internal.KtorfitConverterHelper
import kotlin.reflect.typeOf

@OptIn(ExperimentalStdlibApi::class)
class MediaApiClient : MediaDataSource {

	/**
	 * Must be assigned before any request method runs; reading it earlier throws
	 * UninitializedPropertyAccessException.
	 */
	lateinit var _converter: KtorfitConverterHelper

	/** Pexels request; [apiKey] is sent as the Authorization header. */
	override suspend fun searchPexels( apiKey: String?, perPage: Int, page: Int): PexelsResponse {
		val request = PermissionDialogLambda( perPage, page, apiKey)
		val type = typeOf<PexelsResponse>()
		// Pairs a class name string with Ktor type info built from the reified type, its Java type
		// and its KClass, telling the converter what to decode.
		val key = TypeData.createTypeData( "com.norletor.phonekeyboard.`data`.remote.model.PexelsResponse",
			io.ktor.util.reflect.typeInfoImpl( type.javaType, PexelsResponse::class, type ) )
		// The !! turns a null converter result into a NullPointerException instead of returning
		// null.
		return _converter.suspendRequest( key, request )!!
	}

	/** Giphy search. */
	override suspend fun searchGiphy( apiKey: String?, limit: Int, rating: String?, query: String?, offset: Int, lang: String? ) : GiphyResponse {
		val manager = GiphySearchRequestLambda(limit, offset, apiKey, rating, query, lang)
		val type = typeOf<GiphyResponse>()
		val key = TypeData.createTypeData( "com.norletor.phonekeyboard.`data`.remote.model.GiphyResponse",
			io.ktor.util.reflect.typeInfoImpl( type.javaType, GiphyResponse::class, type ) )
		return _converter.suspendRequest( key, manager )!!
	}

	/** Giphy trending GIFs. */
	override suspend fun fetchGiphyTrending( limit: Int, offset: Int, apiKey: String?, rating: String?, lang: String?) : GiphyResponse {
		// The (String?, Int, String?, Int, String?) argument order selects the Giphy trending
		// constructor.
		val request = PexelsRequestLambda( apiKey, limit, rating, offset, lang)
		val type = typeOf<GiphyResponse>()
		val key = TypeData.createTypeData( "com.norletor.phonekeyboard.`data`.remote.model.GiphyResponse",
			io.ktor.util.reflect.typeInfoImpl( type.javaType, GiphyResponse::class, type ) )
		return _converter.suspendRequest( key, request )!!
	}

	/** Pexels photo search; [apiKey] is sent as the Authorization header. */
	override suspend fun fetchPexelsPhotos( perPage: Int, page: Int, apiKey: String?, query: String?, orientation: String? ) : PexelsResponse {
		// Here the Int, Int order selects the Pexels search constructor, with orientation landing
		// in rating and apiKey in lang.
		val request = PexelsRequestLambda( query, perPage, page, orientation, apiKey)
		val type = typeOf<PexelsResponse>()
		val key = TypeData.createTypeData( "com.norletor.phonekeyboard.`data`.remote.model.PexelsResponse",
			io.ktor.util.reflect.typeInfoImpl( type.javaType, PexelsResponse::class, type ) )
		return _converter.suspendRequest( key, request )!!
	}
}
