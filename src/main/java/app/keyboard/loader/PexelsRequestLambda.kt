package app.keyboard.loader

/** Kind 0 builds a Giphy trending request, kind 1 a Pexels search request. */
class PexelsRequestLambda private constructor( private val kind: Int, private val query: String?, private val perPage: Int, private val offset: Int, private val rating: String?, private val lang: String?) : Function1<if_.d_2, Unit> {

	/** Pexels search; [rating] is the orientation and [lang] the Authorization header value. */
	constructor( query: String?, perPage: Int, offset: Int, rating: String?, lang: String? ) : this( 1, query, perPage, offset, rating, lang)

	/** Giphy trending; [query] is the API key. */
	constructor( query: String?, perPage: Int, rating: String?, offset: Int, lang: String? ) : this( 0, query, perPage, offset, rating, lang)

	/**
	 * The two public constructors differ only in whether offset comes before or after rating.
	 * Swapping those arguments therefore selects the other kind.
	 */
	override fun invoke( builder: if_.d_2 ) {
		when ( kind ) {
			0 -> {
				builder.b = mc.w_2.h()
				val urlBuilder = GiphyTrendingUrlBuilder(query, perPage, rating, offset, lang, builder)
				val url = builder.a
				urlBuilder.invoke( url, url )
			}
			else -> {
				builder.b = mc.w_2.h()
				// offset becomes the Pexels page parameter.
				val u = PexelsSearchUrlBuilder(query, perPage, offset, rating, builder)
				val url = builder.a
				u.invoke( url, url )
				// lang holds the Authorization header value. ParamSchemaLambda kind 1 adds it
				// after the URL is filled in.
				bi.g0_2.v( builder, ParamSchemaLambda(lang , 1) )
			}
		}
	}
}
