package app.keyboard.loader

import lf.d0_2
import lf.e0_2

/** Fills in the Giphy search URL and its query parameters. */
class GiphySearchUrlBuilder( private val apiKey: String?, private val limit: Int, private val rating: String?, private val query: String?, private val offset: Int, private val lang: String?, private val builder: if_.d_2 ) : Function2<d0_2, d0_2, Unit> {
	/**
	 * Only the first argument receives the base URL. A null apiKey, rating, query or lang leaves
	 * that parameter out; limit and offset are always sent, e.g. limit 25 as "25".
	 */
	override fun invoke( m: d0_2, p2: d0_2 ) {
		e0_2.b( m, "https://api.giphy.com/v1/gifs/search" )
		apiKey?.let {
			com.facebook.imageutils.d_2.m( builder, "api_key", it)
		}
		com.facebook.imageutils.d_2.m( builder, "limit", limit.toString() )
		rating?.let {
			com.facebook.imageutils.d_2.m( builder, "rating", it)
		}
		query?.let {
			com.facebook.imageutils.d_2.m( builder, "q", it)
		}
		com.facebook.imageutils.d_2.m( builder, "offset", offset.toString() )
		lang?.let {
			com.facebook.imageutils.d_2.m( builder, "lang", it)
		}
	}
}
