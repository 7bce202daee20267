package app.keyboard.loader

import lf.d0_2
import lf.e0_2

/** Fills in the Giphy trending URL and its query parameters. */
class GiphyTrendingUrlBuilder( private val apiKey: String?, private val limit: Int, private val rating: String?, private val offset: Int, private val lang: String?, private val builder: if_.d_2 ) : Function2<d0_2, d0_2, Unit> {
	/**
	 * This matches the search builder but has no q. Only p3 receives the URL. A null apiKey,
	 * rating or lang is omitted; limit and offset are always sent.
	 */
	override fun invoke( p3: d0_2, p4: d0_2 ) {
		e0_2.b( p3, "https://api.giphy.com/v1/gifs/trending" )
		apiKey?.let {
			com.facebook.imageutils.d_2.m( builder, "api_key", it)
		}
		com.facebook.imageutils.d_2.m( builder, "limit", limit.toString() )
		rating?.let {
			com.facebook.imageutils.d_2.m( builder, "rating", it)
		}
		com.facebook.imageutils.d_2.m( builder, "offset", offset.toString() )
		lang?.let {
			com.facebook.imageutils.d_2.m( builder, "lang", it)
		}
	}
}
