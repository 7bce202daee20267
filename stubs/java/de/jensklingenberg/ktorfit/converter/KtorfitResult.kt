/*
 * Stand-in for de.jensklingenberg.ktorfit.converter.KtorfitResult (ktorfit-lib 1.x): the outcome
 * of a request handed to a Converter.SuspendResponseConverter.
 */
package de.jensklingenberg.ktorfit.converter

import io.ktor.client.statement.HttpResponse

sealed class KtorfitResult {
    class Success(val response: HttpResponse) : KtorfitResult()
    class Failure(val throwable: Throwable) : KtorfitResult()
}
