/*
 * Stand-in for de.jensklingenberg.ktorfit.Ktorfit and Ktorfit.Builder (ktorfit-lib 1.x, not served
 * at a Ktor-2 version). Holds the base URL, the HttpClient and the converter factories that the
 * app's configuration sets (ApiClientConfig kind 5 fills the Builder's fields, KeyboardSettings
 * builds the Ktorfit from them); KtorfitConverterHelper sends the requests with them. Only the
 * members the app calls.
 */
package de.jensklingenberg.ktorfit

import de.jensklingenberg.ktorfit.converter.Converter
import de.jensklingenberg.ktorfit.converter.TypeData
import io.ktor.client.HttpClient
import io.ktor.client.statement.HttpResponse

class Ktorfit(
    val baseUrl: String,
    val httpClient: HttpClient,
    val responseConverters: Set<*>,
    val suspendResponseConverters: Set<*>,
    val requestConverters: Set<*>,
    val converterFactories: List<Converter.Factory>,
) {
    /** The first factory after [current] that has a suspend-response converter for [typeData]. */
    fun nextSuspendResponseConverter(current: Converter.Factory?, typeData: TypeData): Converter.SuspendResponseConverter<HttpResponse, *>? {
        val start = if (current == null) 0 else converterFactories.indexOf(current) + 1
        return converterFactories.drop(start).firstNotNullOfOrNull { it.suspendResponseConverter(typeData, this) }
    }

    class Builder {
        @JvmField var baseUrl: String = ""
        @JvmField var httpClient: HttpClient? = null
        @JvmField var factories: LinkedHashSet<Converter.Factory> = LinkedHashSet()
    }
}
