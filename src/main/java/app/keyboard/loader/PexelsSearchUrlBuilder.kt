package app.keyboard.loader

import lf.d0_2
import lf.e0_2

/** Fills in the Pexels search URL and its query parameters. */
class PexelsSearchUrlBuilder( private val query: String?, private val perPage: Int, private val page: Int, private val orientation: String?, private val builder: if_.d_2 ) : Function2<d0_2, d0_2, Unit> {
	/**
	 * Only p3 receives the base URL. per_page and page are always sent, e.g. 15 and 2 as "15" and
	 * "2"; a null query or orientation is omitted.
	 */
	override fun invoke( p3: d0_2, p4: d0_2 ) {
		e0_2.b( p3, "https://api.pexels.com/v1/search" )
		query?.let {
			com.facebook.imageutils.d_2.m( builder, "query", it)
		}
		com.facebook.imageutils.d_2.m( builder, "per_page", perPage.toString() )
		com.facebook.imageutils.d_2.m( builder, "page", page.toString() )

		orientation?.let {
			com.facebook.imageutils.d_2.m( builder, "orientation", it)
		}
	}
}
