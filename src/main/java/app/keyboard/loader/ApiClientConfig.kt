/*
 * Builds the HTTP client setup for a Ktorfit builder from six configuration blocks, each an
 * ApiClientConfig instance whose index picks the branch invoke runs. The chain starts at
 * ktorfitConfig, which checks the base URL, creates an HttpClient with httpClientConfig and adds
 * converter factories. httpClientConfig installs content negotiation with contentNegotiationConfig
 * and timeouts with timeoutConfig, and contentNegotiationConfig builds its Json instance with
 * jsonConfig. The instances hold only their index, so one can be reused for any number of clients.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
package app.keyboard.loader

import io.ktor.client.plugins.HttpTimeout.HttpTimeoutCapabilityConfiguration as h0_2
import io.ktor.client.plugins.HttpTimeout as k0_2
import kotlin.time.toDuration
import de.jensklingenberg.ktorfit.Ktorfit
import de.jensklingenberg.ktorfit.converter.Converter
import de.jensklingenberg.ktorfit.converter.builtin.CallConverterFactory
import de.jensklingenberg.ktorfit.converter.builtin.FlowConverterFactory

/**
 * Each instance acts as a one-argument lambda; invoke casts the untyped argument to the receiver
 * its index expects, so the wrong receiver type throws ClassCastException.
 */
class ApiClientConfig(val index: Int) : Function1<Any, Unit> {
companion object {
val headersConfig = ApiClientConfig(0)
val jsonConfig = ApiClientConfig(1)
val contentNegotiationConfig = ApiClientConfig(2)
val timeoutConfig = ApiClientConfig(3)
val httpClientConfig = ApiClientConfig(4)
val ktorfitConfig = ApiClientConfig(5)
}

    override fun invoke(arg: Any) {
        // Indexes 0 to 4 have their own branch; any other index, negative ones included, falls
        // through to the Ktorfit builder branch.
        when (index) {
            0 -> {
                val receiver = arg as io.ktor.http.HeadersBuilder
                receiver.append("Content-Type", "application/json")
                receiver.append("Accept", "application/json")
            }
            1 -> {
                val receiver = arg as kotlinx.serialization.json.JsonBuilder
                // Lenient parsing and ignoring unknown keys let responses carry extra or loosely
                // formatted fields without failing decoding; explicitNulls = false leaves null
                // properties out when encoding.
                receiver.isLenient = true
                receiver.ignoreUnknownKeys = true
                receiver.explicitNulls = false
            }
            2 -> {
                val receiver = arg as io.ktor.client.plugins.contentnegotiation.ContentNegotiation.Config
                val json = kotlinx.serialization.json.Json(builderAction = jsonConfig)
                val contentType = io.ktor.http.ContentType.Application.Json
                val plugin = io.ktor.serialization.kotlinx.KotlinxSerializationConverter(json)
                val pluginConfig: io.ktor.http.ContentTypeMatcher = if (contentType == contentType) {
                    io.ktor.client.plugins.contentnegotiation.JsonContentTypeMatcher
                } else {
                    object : io.ktor.http.ContentTypeMatcher { override fun contains(ct: io.ktor.http.ContentType) = ct.match(contentType) }
                }
                val plugin2 = io.ktor.client.plugins.contentnegotiation.ContentNegotiation.Config.ConverterRegistration(plugin, contentType, pluginConfig)
                // Registering this converter lets the client encode request bodies and decode
                // application/json responses with the Json built above.
                receiver.registrations.add(plugin2)
            }
            3 -> {
                val receiver = arg as h0_2
                // Request and connect timeouts are 15 s, i.e. 15000 ms; the socket timeout below
                // is 2 min, i.e. 120000 ms.
                val timeout = 15.toDuration(kotlin.time.DurationUnit.SECONDS)
                val requestTimeout = timeout.inWholeMilliseconds
                receiver.requestTimeoutMillis = requestTimeout
                receiver.requestTimeoutMillis = requestTimeout
                val connectTimeout = 15.toDuration(kotlin.time.DurationUnit.SECONDS)
                val connectMillis = connectTimeout.inWholeMilliseconds
                receiver.connectTimeoutMillis = connectMillis
                receiver.connectTimeoutMillis = connectMillis
                val socketTimeout = 2.toDuration(kotlin.time.DurationUnit.MINUTES)
                val socketMillis = socketTimeout.inWholeMilliseconds
                receiver.socketTimeoutMillis = socketMillis
                receiver.socketTimeoutMillis = socketMillis
            }
            4 -> {
                val receiver = arg as io.ktor.client.HttpClientConfig<*>
                receiver.install(io.ktor.client.plugins.contentnegotiation.ContentNegotiation, contentNegotiationConfig)
                // With expectSuccess set, non-2xx responses throw instead of returning, so callers
                // see HTTP errors as exceptions.
                receiver.expectSuccess = true
                receiver.install(k0_2, timeoutConfig)
            }
            else -> {
                val receiver = arg as Ktorfit.Builder
                val baseUrl = "http://192.168.1.10:3000/"
                // Ktorfit resolves endpoint paths against the base URL, so it must end with a
                // slash; without one this fails at once with IllegalStateException.
                if (!baseUrl.endsWith("/")) {
                    throw IllegalStateException("Base URL needs to end with /")
                }
                // A prefix of "http" also covers "https", so any URL starting with "http" passes.
                val hasHttpScheme = if (!baseUrl.startsWith("http")) baseUrl.startsWith("https") else true
                if (!hasHttpScheme) {
                    throw IllegalStateException("Expected URL scheme 'http' or 'https' was not found")
                }
                receiver.baseUrl = baseUrl
                val headersBuilder = io.ktor.http.HeadersBuilder()
                headersConfig.invoke(headersBuilder)
                val entries = headersBuilder.entries().associate { it.key to it.value } as Map<*, *>
                val map = io.ktor.util.CaseInsensitiveMap<List<String>>()
                for ((key, valuesList) in entries) {
                    val values = valuesList as List<*>
                    val valuesCopy = ArrayList<String>(values.size)
                    for (value in values) {
                        valuesCopy.add(value as String)
                    }
                    map.put(key as String, valuesCopy)
                }
                receiver.httpClient = io.ktor.client.HttpClient(httpClientConfig)
                // These factories let service functions return Flow or Call types besides plain
                // suspend results.
                val pluginConverters = arrayOf<Converter.Factory>(FlowConverterFactory(), CallConverterFactory())
                receiver.factories.addAll(pluginConverters)
            }
        }
    }
}
