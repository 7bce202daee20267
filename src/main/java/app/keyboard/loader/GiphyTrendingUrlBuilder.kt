/*
 * Points a URL builder at the Giphy trending endpoint and adds api_key, limit, rating, offset and
 * lang through the held request; it takes no search text.
 */
package app.keyboard.loader

import io.ktor.http.URLBuilder as d0_2
import io.ktor.http.takeFrom
import io.ktor.client.request.parameter

/** Fills in the Giphy trending URL and its query parameters. */
class GiphyTrendingUrlBuilder( private val apiKey: String?, private val limit: Int, private val rating: String?, private val offset: Int, private val lang: String?, private val builder: io.ktor.client.request.HttpRequestBuilder ) : Function2<d0_2, d0_2, Unit> {
	override fun invoke( p3: d0_2, p4: d0_2 ) {
		p3.takeFrom("https://api.giphy.com/v1/gifs/trending" )
		apiKey?.let {
			builder.parameter("api_key", it)
		}
		// limit and offset are always added as decimal text, while a null key, rating or lang is
		// simply skipped.
		builder.parameter("limit", limit.toString() )
		rating?.let {
			builder.parameter("rating", it)
		}
		builder.parameter("offset", offset.toString() )
		lang?.let {
			builder.parameter("lang", it)
		}
	}
}
