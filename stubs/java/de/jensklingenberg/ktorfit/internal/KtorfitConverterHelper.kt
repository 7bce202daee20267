/*
 * Stand-in for de.jensklingenberg.ktorfit.internal.KtorfitConverterHelper (ktorfit-lib 1.x), what
 * the generated API class (MediaApiClient) calls: builds the request from the Ktorfit base URL and
 * the generated request block, sends it with the Ktorfit HttpClient and decodes the body into the
 * TypeData's type (through a factory's converter when one handles the type).
 */
package de.jensklingenberg.ktorfit.internal

import de.jensklingenberg.ktorfit.Ktorfit
import de.jensklingenberg.ktorfit.converter.KtorfitResult
import de.jensklingenberg.ktorfit.converter.TypeData
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.request
import io.ktor.http.takeFrom

class KtorfitConverterHelper(private val ktorfit: Ktorfit) {
    @Suppress("UNCHECKED_CAST")
    suspend fun <ReturnType> suspendRequest(typeData: TypeData, requestBuilder: HttpRequestBuilder.() -> Unit): ReturnType? {
        val converter = ktorfit.nextSuspendResponseConverter(null, typeData)
        val result = try {
            KtorfitResult.Success(ktorfit.httpClient.request {
                url.takeFrom(ktorfit.baseUrl)
                requestBuilder()
            })
        } catch (e: Exception) {
            if (converter == null) throw e
            KtorfitResult.Failure(e)
        }
        if (converter != null) return converter.convert(result) as ReturnType?
        return (result as KtorfitResult.Success).response.call.body(typeData.typeInfo) as ReturnType?
    }
}
