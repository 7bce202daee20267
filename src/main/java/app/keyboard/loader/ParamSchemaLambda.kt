/*
 * Packs three jobs into one Function1 chosen by kind: appending an Authorization header,
 * registering parameter and return qualifiers on a kotlin-reflect FunctionEnhancementBuilder, or
 * joining two strings. The file-level suppressions let the code reference kotlin-reflect
 * internals. The request lambdas in this package use kinds 0 and 1 as header blocks.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_PARAMETER_TYPE")
package app.keyboard.loader

import kotlin.reflect.jvm.internal.impl.load.java.typeEnhancement.SignatureEnhancementBuilder.ClassEnhancementBuilder.FunctionEnhancementBuilder
import kotlin.reflect.jvm.internal.impl.load.java.typeEnhancement.JavaTypeQualifiers
import kotlin.reflect.jvm.internal.impl.load.java.typeEnhancement.NullabilityQualifier
import kotlin.reflect.jvm.internal.impl.resolve.jvm.JvmPrimitiveType

// kotlin-reflect's PredefinedEnhancementInfoKt keeps these three qualifiers private.
private val NULLABLE = JavaTypeQualifiers(NullabilityQualifier.NULLABLE, null, false, false)
private val NOT_PLATFORM = JavaTypeQualifiers(NullabilityQualifier.NOT_NULL, null, false, false)
/**
 * Differs from NOT_PLATFORM only in its third argument, which is true here.
 */
private val NOT_NULLABLE = JavaTypeQualifiers(NullabilityQualifier.NOT_NULL, null, true, false)

/**
 * Shared lambda selected by [kind]: kinds 0 and 1 add an Authorization header, kinds 2..22 describe
 * the parameters and return type of [functionName], any other kind prefixes a line with [functionName].
 */
class ParamSchemaLambda( private val functionName: String?, private val kind: Int ) : Function1<Any?, Any?> {

	// Each kind maps to a fixed sequence of parameter and returns calls, all using functionName as
	// the type string; kinds 13 and 14, and 9 and 10, record identical shapes.
	fun buildFunction( function: FunctionEnhancementBuilder ) {
		when ( kind ) {
			2 -> function.parameter( functionName, NOT_PLATFORM, NOT_PLATFORM )
			3 -> function.parameter( functionName, NOT_PLATFORM )
			4 -> {
				function.parameter( functionName, NOT_PLATFORM )
				function.parameter( functionName, NOT_PLATFORM )
			}
			5 -> {
				function.parameter( functionName, NOT_PLATFORM )
				function.returns( functionName, NOT_PLATFORM )
			}
			6 -> {
				function.parameter( functionName, NOT_PLATFORM )
				function.parameter( functionName, NOT_PLATFORM )
				function.returns( functionName, NOT_PLATFORM )
			}
			7 -> function.returns( functionName, NOT_PLATFORM )
			8 -> {
				function.parameter( functionName, NOT_PLATFORM, NOT_PLATFORM )
				// The primitive overload takes no qualifiers, so only the boolean type is
				// recorded.
				function.returns( JvmPrimitiveType.BOOLEAN )
			}
			9 -> function.returns( functionName, NOT_PLATFORM, NOT_PLATFORM )
			10 -> function.returns( functionName, NOT_PLATFORM, NOT_PLATFORM )
			11 -> function.parameter( functionName, NOT_PLATFORM, NOT_PLATFORM )
			12 -> function.parameter( functionName, NOT_PLATFORM, NOT_PLATFORM, NOT_PLATFORM )
			13 -> {
				function.parameter( functionName, NOT_PLATFORM )
				function.parameter( functionName, NOT_PLATFORM )
				function.returns( functionName, NULLABLE )
			}
			14 -> {
				function.parameter( functionName, NOT_PLATFORM )
				function.parameter( functionName, NOT_PLATFORM )
				function.returns( functionName, NULLABLE )
			}
			15 -> {
				function.parameter( functionName, NOT_PLATFORM )
				function.parameter( functionName, NOT_PLATFORM )
				function.parameter( functionName, NOT_PLATFORM )
				function.returns( JvmPrimitiveType.BOOLEAN )
			}
			16 -> function.parameter( functionName, NOT_PLATFORM, NOT_PLATFORM, NOT_PLATFORM, NOT_PLATFORM )
			17 -> function.returns( functionName, NOT_PLATFORM, NOT_NULLABLE )
			18 -> function.returns( functionName, NOT_NULLABLE )
			19 -> function.parameter( functionName, NOT_PLATFORM, NOT_NULLABLE )
			20 -> function.returns( functionName, NULLABLE )
			21 -> {
				function.parameter( functionName, NOT_PLATFORM )
				function.returns( JvmPrimitiveType.BOOLEAN )
			}
			else -> {
				// Reached by kind 22 from invoke, and by any other unlisted kind if buildFunction
				// is called directly: two parameters and a boolean return.
				function.parameter( functionName, NOT_PLATFORM )
				function.parameter( functionName, NOT_PLATFORM )
				function.returns( JvmPrimitiveType.BOOLEAN )
			}
		}
	}

	// A p1 that does not match the kind throws ClassCastException. Any kind below 0 or above 22
	// returns functionName + p1, so "ab" and "cd" give "abcd", and a null functionName yields
	// "null" as the prefix.
	override fun invoke( p1: Any? ): Any? =
		when ( kind ) {
			// Kinds 0 and 1 behave the same; functionName is the header value, and !! throws
			// NullPointerException when it is null.
			0 -> {
				(p1 as io.ktor.http.HeadersBuilder).append( "Authorization", functionName!! )
				Unit
			}
			1 -> {
				(p1 as io.ktor.http.HeadersBuilder).append( "Authorization", functionName!! )
				Unit
			}
			in 2..22 -> {
				buildFunction( p1 as FunctionEnhancementBuilder )
				Unit
			}
			else -> functionName + (p1 as String)
		}
}
