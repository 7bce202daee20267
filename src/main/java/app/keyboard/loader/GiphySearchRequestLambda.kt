/*
 * Sets the GET method on a Ktor request, then passes the request's own URL builder to
 * GiphySearchUrlBuilder, which writes the search endpoint and parameters into it.
 */
package app.keyboard.loader

/** Builds a GET request for the Giphy search endpoint. */
class GiphySearchRequestLambda( private val limit: Int, private val offset: Int, private val apiKey: String?, private val rating: String?, private val query: String?, private val lang: String?) : Function1<io.ktor.client.request.HttpRequestBuilder, Unit> {

	override operator fun invoke( builder : io.ktor.client.request.HttpRequestBuilder) {
		builder.method = io.ktor.http.HttpMethod.parse("GET")
		val urlBuilder = GiphySearchUrlBuilder(apiKey, limit, rating, query, offset, lang, builder)
		val url = builder.url
		urlBuilder.invoke( url, url )
	}
}
