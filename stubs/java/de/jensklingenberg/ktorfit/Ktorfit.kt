/*
 * Stand-in for de.jensklingenberg.ktorfit.Ktorfit and Ktorfit.Builder (ktorfit-lib 1.x, not served
 * at a Ktor-2 version). Holds the base URL, the HttpClient and the converter factories that the
 * app's configuration (ApiClientConfig kind 5, KeyboardSettings) sets (Builder: the fields that the inlined
 * builder code fills); KtorfitConverterHelper sends
 * the requests with them. Only the members the app calls.
 */
package de.jensklingenberg.ktorfit

import de.jensklingenberg.ktorfit.converter.Converter
import io.ktor.client.HttpClient

class Ktorfit(
    val baseUrl: String,
    val httpClient: HttpClient,
    val responseConverters: Set<*>,
    val suspendResponseConverters: Set<*>,
    val requestConverters: Set<*>,
    val converterFactories: List<Converter.Factory>,
) {
    /** The first factory after [current] that has a suspend-response converter for [typeData]. */
    fun nextSuspendResponseConverter(current: Converter.Factory?, typeData: de.jensklingenberg.ktorfit.converter.TypeData): Converter.SuspendResponseConverter<io.ktor.client.statement.HttpResponse, *>? {
        val start = if (current == null) 0 else converterFactories.indexOf(current) + 1
        return converterFactories.drop(start).firstNotNullOfOrNull { it.suspendResponseConverter(typeData, this) }
    }

    class Builder {
        @JvmField var baseUrl: String = ""
        @JvmField var httpClient: HttpClient? = null
        @JvmField var factories: LinkedHashSet<Converter.Factory> = LinkedHashSet()

    }
}
