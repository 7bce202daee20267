/*
 * Points a URL builder at the Pexels search endpoint and adds query, per_page, page and
 * orientation through the held request, skipping null text values.
 */
package app.keyboard.loader

import io.ktor.http.URLBuilder as d0_2
import io.ktor.http.takeFrom
import io.ktor.client.request.parameter

/** Fills in the Pexels search URL and its query parameters. */
class PexelsSearchUrlBuilder( private val query: String?, private val perPage: Int, private val page: Int, private val orientation: String?, private val builder: io.ktor.client.request.HttpRequestBuilder ) : Function2<d0_2, d0_2, Unit> {
	override fun invoke( p3: d0_2, p4: d0_2 ) {
		p3.takeFrom("https://api.pexels.com/v1/search" )
		query?.let {
			builder.parameter("query", it)
		}
		// per_page and page are always sent, so 15 and 2 become per_page=15 and page=2.
		builder.parameter("per_page", perPage.toString() )
		builder.parameter("page", page.toString() )

		orientation?.let {
			builder.parameter("orientation", it)
		}
	}
}
