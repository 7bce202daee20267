/*
 * Works as a headers-builder lambda that copies every map entry into a Ktor headers builder.
 */
package app.image

import io.ktor.http.HeadersBuilder

class HeaderApplier(private val headers: Map<String, String>, private val mode: Int) : (HeadersBuilder) -> Unit {

    override fun invoke(headersBuilder: HeadersBuilder) {
        applyHeaders(headersBuilder)
    }

    fun applyHeaders(headersBuilder: HeadersBuilder) {
        // append adds a value, so an existing header name keeps both values.
        headers.forEach { (key, value) ->
            headersBuilder.append(key, value)
        }
    }
}
