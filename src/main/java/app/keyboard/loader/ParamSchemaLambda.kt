package app.keyboard.loader

/**
 * Shared lambda selected by [kind]: kinds 0 and 1 add an Authorization header, kinds 2..22 describe
 * the parameters and return type of [functionName], any other kind prefixes a line with [functionName].
 */
class ParamSchemaLambda( private val functionName: String?, private val kind: Int ) : Function1<Any?, Any?> {

	/**
	 * Kinds 2..21 each emit a fixed sequence of calls; kind 22, and any other kind reaching here,
	 * takes the else branch.
	 */
	fun buildFunction( function: bj.p_2 ) {
		when ( kind ) {
			2 -> function.a( functionName, bj.i.b, bj.i.b )
			3 -> function.a( functionName, bj.i.b )
			4 -> {
				function.a( functionName, bj.i.b )
				function.a( functionName, bj.i.b )
			}
			5 -> {
				function.a( functionName, bj.i.b )
				function.b( functionName, bj.i.b )
			}
			6 -> {
				function.a( functionName, bj.i.b )
				function.a( functionName, bj.i.b )
				function.b( functionName, bj.i.b )
			}
			7 -> function.b( functionName, bj.i.b )
			8 -> {
				function.a( functionName, bj.i.b, bj.i.b )
				function.c( rj.c.BOOLEAN )
			}
			9 -> function.b( functionName, bj.i.b, bj.i.b )
			10 -> function.b( functionName, bj.i.b, bj.i.b )
			11 -> function.a( functionName, bj.i.b, bj.i.b )
			12 -> function.a( functionName, bj.i.b, bj.i.b, bj.i.b )
			13 -> {
				function.a( functionName, bj.i.b )
				function.a( functionName, bj.i.b )
				function.b( functionName, bj.i.a )
			}
			14 -> {
				function.a( functionName, bj.i.b )
				function.a( functionName, bj.i.b )
				function.b( functionName, bj.i.a )
			}
			15 -> {
				function.a( functionName, bj.i.b )
				function.a( functionName, bj.i.b )
				function.a( functionName, bj.i.b )
				function.c( rj.c.BOOLEAN )
			}
			16 -> function.a( functionName, bj.i.b, bj.i.b, bj.i.b, bj.i.b )
			17 -> function.b( functionName, bj.i.b, bj.i.c )
			18 -> function.b( functionName, bj.i.c )
			19 -> function.a( functionName, bj.i.b, bj.i.c )
			20 -> function.b( functionName, bj.i.a )
			21 -> {
				function.a( functionName, bj.i.b )
				function.c( rj.c.BOOLEAN )
			}
			else -> {
				function.a( functionName, bj.i.b )
				function.a( functionName, bj.i.b )
				function.c( rj.c.BOOLEAN )
			}
		}
	}

	/**
	 * Kinds 0 and 1 expect an lf.p_2 argument, 2..22 a bj.p_2, any other kind a String; a
	 * different argument type throws ClassCastException.
	 */
	override fun invoke( p1: Any? ): Any? =
		when ( kind ) {
			0 -> {
				(p1 as io.ktor.http.HeadersBuilder).append( "Authorization", functionName!! )
				// Unit is returned so every kind fits the shared Function1<Any?, Any?> signature.
				Unit
			}
			1 -> {
				(p1 as io.ktor.http.HeadersBuilder).append( "Authorization", functionName!! )
				Unit
			}
			in 2..22 -> {
				buildFunction( p1 as bj.p_2 )
				Unit
			}
			else -> functionName + (p1 as String)
		}
}
