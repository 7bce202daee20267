/*
 * A singleton callable reference that calls loadFunction on a MemberDeserializer with a protobuf
 * function message, and reports owner, name and JVM signature so Kotlin reflection can describe it
 * as that member.
 */
package metadata

import kotlin.reflect.jvm.internal.impl.serialization.deserialization.MemberDeserializer
import kotlin.jvm.internal.FunctionReference
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf.Function as ProtoFunction

/**
 * Callable reference to `loadFunction`.
 *
 * @see [MemberDeserializer.loadFunction]
 */
object LoadFunctionReference : FunctionReference(2), (MemberDeserializer, ProtoFunction) -> Any? {
	
	override fun getOwner(): KDeclarationContainer = Reflection.getOrCreateKotlinClass(MemberDeserializer::class.java)
	
	override val name: String get() = "loadFunction"
	
	override fun getSignature(): String = "loadFunction(Lorg/jetbrains/kotlin/metadata/ProtoBuf\$Function;)Lorg/jetbrains/kotlin/descriptors/SimpleFunctionDescriptor;"
	
	/**
	 * The first parameter is the receiver and the second the argument; the result is typed only as
	 * Any?.
	 */
	override fun invoke(p1: MemberDeserializer, p2: ProtoFunction): Any? = p1.loadFunction(p2)
}
