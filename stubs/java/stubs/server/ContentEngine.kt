/*
 * Stand-in routing for the app's Ktor clients (Ktor 2.3, engine CIO, made as plain HttpClient()):
 * the default engine that HttpClient() takes from META-INF/services/io.ktor.client.HttpClientEngineContainer
 * (stubs/resources, listed before ktor-client-cio's own entry on the class path). It is the CIO
 * engine with one step in front: when the system property content.server is set, a request to one
 * of the app's content hosts (ContentHosts.HOSTS) is sent to the ContentServer as
 * <content.server>/<host>/<path>?<query>. Other requests, or all when the property is unset, go
 * out unchanged.
 */
package stubs.server

import io.ktor.client.HttpClient
import io.ktor.client.HttpClientEngineContainer
import io.ktor.client.engine.HttpClientEngine
import io.ktor.client.engine.HttpClientEngineFactory
import io.ktor.client.engine.cio.CIO
import io.ktor.client.engine.cio.CIOEngineConfig
import io.ktor.client.request.HttpSendPipeline
import io.ktor.http.takeFrom
import io.ktor.util.InternalAPI

/** Service entry: HttpClient() picks the first container found, this one. */
class ContentEngineContainer : HttpClientEngineContainer {
    override val factory: HttpClientEngineFactory<*> = ContentEngine

    override fun toString(): String = "CIO"
}

/** CIO with the content-host routing in front. */
object ContentEngine : HttpClientEngineFactory<CIOEngineConfig> {
    override fun create(block: CIOEngineConfig.() -> Unit): HttpClientEngine = RoutingEngine(CIO.create(block))

    override fun toString(): String = "CIO"
}

/** Delegates everything to the wrapped engine; only rewrites mapped URLs just before sending. */
@OptIn(InternalAPI::class)
class RoutingEngine(private val delegate: HttpClientEngine) : HttpClientEngine by delegate {
    override fun install(client: HttpClient) {
        // Registered ahead of the engine's own interceptor in the same phase, so it runs first.
        client.sendPipeline.intercept(HttpSendPipeline.Engine) {
            val mapped = ContentHosts.map(context.url.buildString())
            if (mapped != null) {
                context.url.takeFrom(mapped)
            }
        }
        delegate.install(client)
    }
}
