package app.callbacks

import kotlin.jvm.internal.Lambda

/**
 * Lambda that does nothing and returns `Unit`.
 */
object UnitSupplier : Lambda<Unit>(0), () -> Unit {
	/**
	 * Arity 0 matches this argument-free invoke; as an object, one instance serves all callers.
	 */
	override operator fun invoke(): Unit = Unit
}
