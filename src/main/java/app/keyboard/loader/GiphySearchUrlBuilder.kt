/*
 * Points a URL builder at the Giphy search endpoint, then adds parameters through the held
 * request, so the builder passed in must be that request's url.
 */
package app.keyboard.loader

import io.ktor.http.URLBuilder as d0_2
import io.ktor.http.takeFrom
import io.ktor.client.request.parameter

/** Fills in the Giphy search URL and its query parameters. */
class GiphySearchUrlBuilder( private val apiKey: String?, private val limit: Int, private val rating: String?, private val query: String?, private val offset: Int, private val lang: String?, private val builder: io.ktor.client.request.HttpRequestBuilder ) : Function2<d0_2, d0_2, Unit> {
	override fun invoke( m: d0_2, p2: d0_2 ) {
		m.takeFrom("https://api.giphy.com/v1/gifs/search" )
		apiKey?.let {
			builder.parameter("api_key", it)
		}
		// Always sent; with limit 25, offset 0, query "cat" and the rest null, only limit=25,
		// q=cat and offset=0 are added.
		builder.parameter("limit", limit.toString() )
		rating?.let {
			builder.parameter("rating", it)
		}
		query?.let {
			builder.parameter("q", it)
		}
		builder.parameter("offset", offset.toString() )
		lang?.let {
			builder.parameter("lang", it)
		}
	}
}
