package app.keyboard.loader

import io.ktor.client.request.headers

/** Kind 0 builds a Giphy trending request, kind 1 a Pexels search request. */
class PexelsRequestLambda private constructor( private val kind: Int, private val query: String?, private val perPage: Int, private val offset: Int, private val rating: String?, private val lang: String?) : Function1<io.ktor.client.request.HttpRequestBuilder, Unit> {

	/** Pexels search; [rating] is the orientation and [lang] the Authorization header value. */
	constructor( query: String?, perPage: Int, offset: Int, rating: String?, lang: String? ) : this( 1, query, perPage, offset, rating, lang)

	/** Giphy trending; [query] is the API key. */
	constructor( query: String?, perPage: Int, rating: String?, offset: Int, lang: String? ) : this( 0, query, perPage, offset, rating, lang)

	/**
	 * The two public constructors differ only in whether offset comes before or after rating.
	 * Swapping those arguments therefore selects the other kind.
	 */
	override fun invoke( builder: io.ktor.client.request.HttpRequestBuilder ) {
		when ( kind ) {
			0 -> {
				builder.method = io.ktor.http.HttpMethod.parse("GET")
				val urlBuilder = GiphyTrendingUrlBuilder(query, perPage, rating, offset, lang, builder)
				val url = builder.url
				urlBuilder.invoke( url, url )
			}
			else -> {
				builder.method = io.ktor.http.HttpMethod.parse("GET")
				// offset becomes the Pexels page parameter.
				val u = PexelsSearchUrlBuilder(query, perPage, offset, rating, builder)
				val url = builder.url
				u.invoke( url, url )
				// lang holds the Authorization header value. ParamSchemaLambda kind 1 adds it
				// after the URL is filled in.
				builder.headers( ParamSchemaLambda(lang , 1) as io.ktor.http.HeadersBuilder.() -> Unit )
			}
		}
	}
}
