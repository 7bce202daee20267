package app.keyboard.loader

import lf.d0_2
import lf.e0_2

class CuratedUrlBuilder(
    val perPage: Int,
    val page: Int,
    val queryParams: if_.d_2
) : Function2<d0_2, d0_2, Unit> {
    /**
     * Sets the curated endpoint, then adds per_page and page as decimal strings to queryParams.
     */
    override fun invoke(urlBuilder: d0_2, argument: d0_2) {
        e0_2.b(urlBuilder, "https://api.pexels.com/v1/curated")
        com.facebook.imageutils.d_2.m(queryParams, "per_page", perPage.toString())
        com.facebook.imageutils.d_2.m(queryParams, "page", page.toString())
    }
}
