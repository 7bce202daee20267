package stubs.server

import io.ktor.client.HttpClient
import io.ktor.client.request.get
import io.ktor.client.statement.bodyAsText
import kotlinx.coroutines.runBlocking

/** Test helper: one GET through a plain HttpClient(), as the app makes its clients. */
object KtorFetch {
    @JvmStatic
    fun engineName(): String = HttpClient().use { it.engine.javaClass.simpleName }

    @JvmStatic
    fun get(url: String): String = runBlocking { HttpClient().use { it.get(url).bodyAsText() } }
}
