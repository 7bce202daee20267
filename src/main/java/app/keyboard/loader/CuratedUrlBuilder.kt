/*
 * Points a URL at the curated photos endpoint and adds per_page and page as query parameters on
 * the request builder given at construction.
 */
package app.keyboard.loader

import io.ktor.http.URLBuilder as d0_2
import io.ktor.http.takeFrom
import io.ktor.client.request.parameter

class CuratedUrlBuilder(
    val perPage: Int,
    val page: Int,
    val queryParams: io.ktor.client.request.HttpRequestBuilder
) : Function2<d0_2, d0_2, Unit> {
    override fun invoke(urlBuilder: d0_2, argument: d0_2) {
        urlBuilder.takeFrom("https://api.pexels.com/v1/curated")
        queryParams.parameter("per_page", perPage.toString())
        // Both counts are sent as decimal strings, e.g. page 3 becomes "3".
        queryParams.parameter("page", page.toString())
    }
}
