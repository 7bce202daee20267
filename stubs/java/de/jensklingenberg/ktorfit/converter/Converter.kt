/*
 * Stand-in for de.jensklingenberg.ktorfit.converter.Converter (ktorfit-lib 1.x): the
 * suspend-response converter and the factory that offers one for a return type.
 */
package de.jensklingenberg.ktorfit.converter

import de.jensklingenberg.ktorfit.Ktorfit
import io.ktor.client.statement.HttpResponse

interface Converter<F, T> {
    interface SuspendResponseConverter<F, T> : Converter<F, T> {
        suspend fun convert(result: KtorfitResult): T
    }

    interface Factory {
        /** A converter for [typeData], or null when this factory does not handle that type. */
        fun suspendResponseConverter(typeData: TypeData, ktorfit: Ktorfit): SuspendResponseConverter<HttpResponse, *>? = null
    }
}
