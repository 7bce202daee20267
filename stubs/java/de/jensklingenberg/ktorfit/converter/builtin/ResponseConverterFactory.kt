/*
 * Stand-in for de.jensklingenberg.ktorfit.converter.builtin.ResponseConverterFactory (ktorfit-lib 1.x).
 * It would wrap Response<T> return types; the app's API (MediaApiClient) declares none, so it offers
 * no converter and its requests are decoded by KtorfitConverterHelper's default.
 */
package de.jensklingenberg.ktorfit.converter.builtin

import de.jensklingenberg.ktorfit.converter.Converter

class ResponseConverterFactory : Converter.Factory
