package app.keyboard.loader

/** Builds a GET request for the Giphy search endpoint. */
class GiphySearchRequestLambda( private val limit: Int, private val offset: Int, private val apiKey: String?, private val rating: String?, private val query: String?, private val lang: String?) : Function1<if_.d_2, Unit> {

	override operator fun invoke( builder : if_.d_2) {
		// builder.a is passed as both arguments because the URL builder writes only to the first.
		builder.b = mc.w_2.h()
		val urlBuilder = GiphySearchUrlBuilder(apiKey, limit, rating, query, offset, lang, builder)
		val url = builder.a
		urlBuilder.invoke( url, url )
	}
}
