@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
package engine

import io.ktor.client.engine.ClientEngineClosedException
import io.ktor.client.engine.HttpClientEngine as EngineClient
import io.ktor.client.engine.cio.CIOEngine as e_2
import kotlinx.coroutines.Job
import io.ktor.client.request.HttpRequestData as HttpRequest

/**
 * Executes [request] on the engine, failing with [ClientEngineClosedException]
 * when the engine's job is missing or no longer active.
 */
public suspend fun EngineClient.executeRequest(request: HttpRequest): Any? {
    // A context without a Job counts as closed, like a cancelled one.
    val job = this.coroutineContext[Job]
    if (job == null || !job.isActive) {
        throw ClientEngineClosedException()
    }

    // Runs only after the check, so a closed engine never receives the request.
    return (this as e_2).execute(request)
}
