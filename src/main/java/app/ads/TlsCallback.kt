package app.ads

import io.ktor.client.plugins.HttpClientPlugin as s_2
import io.ktor.client.plugins.PLUGIN_INSTALLED_LIST as t_2
import io.ktor.utils.io.cancel
import io.ktor.utils.io.core.BytePacketBuilder
import io.ktor.utils.io.core.ByteReadPacket
import io.ktor.utils.io.core.writeFully
import io.ktor.utils.io.core.writeShort
import io.ktor.utils.io.core.writeText
import kotlinx.coroutines.cancel
import kotlin.jvm.internal.Lambda

/** One-argument lambda shared by several call sites; [kind] selects the body and [state] is the captured value. */
class TlsCallback(@JvmField val state: Any?, @JvmField val kind: Int) : Lambda<Any?>(1), Function1<Any?, Any?> {

    fun isKnownClass(descriptor: kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor): Boolean {
        // Kind 20 checks the descriptor's container, but only when the descriptor kind is 1; every
        // other branch, kind 23, looks up the name of the captured state instead.
        return when (kind) {
            20 -> {
                if (descriptor.kind == kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor.Kind.DECLARATION) {
                    val mapper = (state as kotlin.reflect.jvm.internal.impl.builtins.jvm.JvmBuiltInsCustomizer).j2kClassMapper
                    val container = descriptor.containingDeclaration
                    val classDescriptor = container as kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
                    mapper.javaClass
                    val name = kotlin.reflect.jvm.internal.impl.resolve.DescriptorUtils.getFqName(classDescriptor)
                    kotlin.reflect.jvm.internal.impl.builtins.jvm.JavaToKotlinClassMap.INSTANCE.isMutable(name)
                } else {
                    false
                }
            }
            else -> {
                ti.o0_2.j.containsKey(d3.a_2.x(state as ni.s0_2))
            }
        }
    }

    fun writeHandshake(packet: BytePacketBuilder) {
        var totalLength: Int
        when (kind) {
            12 -> {
                // The length is written before the body, so the body is built in full first. The
                // builder is closed only when building fails.
                ae.i.z(state)
                val builder = BytePacketBuilder()
                val body: ByteReadPacket
                try {
                    body = builder.build()
                } catch (e: Throwable) {
                    builder.close()
                    throw e
                }
                // 24-bit length followed by the body
                val length = body.remaining.toInt()
                // Example: a body of 0x012345 bytes gives the byte 0x01 followed by the short
                // 0x2345.
                packet.writeByte(((length ushr 16) and 0xFF).toByte())
                packet.writeShort((length and 0xFFFF).toShort())
                packet.writePacket(body)
            }
            13 -> {
                // Client hello: version, random, empty session id, cipher suites, compression, extensions
                val handshake = state as io.ktor.network.tls.TLSClientHandshake
                val config = handshake.config
                val suites = config.cipherSuites as List<io.ktor.network.tls.CipherSuite>
                val sessionId = ByteArray(32)
                val serverName = config.serverName as String?
                val random = handshake.clientSeed
                // The version field is always written as 0x303, whatever the config holds.
                packet.writeShort(0x303.toShort())
                packet.writeFully(random, 0, random.size)
                // The session id is a length byte of 32 followed by the freshly allocated 32-byte
                // array.
                packet.writeByte(32.toByte())
                packet.writeFully(sessionId, 0, sessionId.size)
                // The list length is in bytes, two per suite. For example, 5 suites give 10.
                packet.writeShort((suites.size * 2).toShort())
                for (suite in suites) {
                    packet.writeShort(suite.code)
                }
                // Compression is a one-entry list holding method 0.
                packet.writeByte(1.toByte())
                packet.writeByte(0.toByte())
                // Each extension is built into its own packet first, so the total length can be
                // summed before any of them is written. They are written in the order they are
                // added.
                val extensions = ArrayList<ByteReadPacket>()
                val algorithms = io.ktor.network.tls.extensions.SupportedSignatureAlgorithms
                val algorithmsBuilder = BytePacketBuilder()
                val algorithmsExtension: ByteReadPacket
                try {
                    algorithmsBuilder.writeShort(0xD.toShort())
                    // The extension length covers the 2-byte list length plus two bytes for each
                    // algorithm pair. For example, 3 algorithms give 8, and a list length of 6.
                    val size = (algorithms.size * 2) + 2
                    algorithmsBuilder.writeShort(size.toShort())
                    algorithmsBuilder.writeShort((size - 2).toShort())
                    for (algorithm in algorithms) {
                        algorithmsBuilder.writeByte(algorithm.hash.code)
                        algorithmsBuilder.writeByte(algorithm.sign.code)
                    }
                    algorithmsExtension = algorithmsBuilder.build()
                } catch (e: Throwable) {
                    algorithmsBuilder.close()
                    throw e
                }
                extensions.add(algorithmsExtension)
                val curves = io.ktor.network.tls.extensions.SupportedNamedCurves
                val curvesBuilder = BytePacketBuilder()
                val curvesExtension: ByteReadPacket
                try {
                    // With 16382 curves the extension length is 16382*2+2 = 32766, which still
                    // fits a positive Short.
                    if (curves.size > 16382) {
                        throw IllegalArgumentException("Too many named curves provided: at most 16382 could be provided")
                    }
                    curvesBuilder.writeShort(0xA.toShort())
                    val size = (curves.size * 2) + 2
                    curvesBuilder.writeShort(size.toShort())
                    curvesBuilder.writeShort((size - 2).toShort())
                    for (curve in curves) {
                        curvesBuilder.writeShort(curve.code)
                    }
                    curvesExtension = curvesBuilder.build()
                } catch (e: Throwable) {
                    curvesBuilder.close()
                    throw e
                }
                extensions.add(curvesExtension)
                val formats = io.ktor.network.tls.extensions.SupportedPointFormats
                val formatsBuilder = BytePacketBuilder()
                val formatsExtension: ByteReadPacket
                try {
                    formatsBuilder.writeShort(0xB.toShort())
                    // Formats use a single length byte, so the extension length is one more than
                    // the count. For example, 1 format gives 2, and a list length of 1.
                    val size = (formats.size + 1).toShort()
                    formatsBuilder.writeShort(size)
                    formatsBuilder.writeByte((size - 1).toByte())
                    for (format in formats) {
                        formatsBuilder.writeByte(format.code)
                    }
                    formatsExtension = formatsBuilder.build()
                } catch (e: Throwable) {
                    formatsBuilder.close()
                    throw e
                }
                extensions.add(formatsExtension)
                // The server name extension is only sent when the config has a name.
                if (serverName != null) {
                    val nameBuilder = BytePacketBuilder()
                    val nameExtension: ByteReadPacket
                    try {
                        // The extension length is the name length plus 5, so 32761 characters
                        // gives 32766, which still fits a positive Short.
                        if (serverName.length >= 32762) {
                            throw IllegalArgumentException("Server name length limit exceeded: at most 32762 characters allowed")
                        }
                        nameBuilder.writeShort(0.toShort())
                        // The extra 5 bytes are the 2-byte list length, the 1-byte name type and
                        // the 2-byte name length. The list length drops the 2 bytes of its own
                        // field, giving name length plus 3.
                        nameBuilder.writeShort((serverName.length + 5).toShort())
                        nameBuilder.writeShort((serverName.length + 3).toShort())
                        nameBuilder.writeByte(0.toByte())
                        nameBuilder.writeShort(serverName.length.toShort())
                        nameBuilder.writeText(serverName)
                        nameExtension = nameBuilder.build()
                    } catch (e: Throwable) {
                        nameBuilder.close()
                        throw e
                    }
                    extensions.add(nameExtension)
                }
                totalLength = 0
                for (extension in extensions) {
                    totalLength += extension.remaining.toInt()
                }
                packet.writeShort(totalLength.toShort())
                for (extension in extensions) {
                    packet.writePacket(extension)
                }
            }
            else -> {
                // Kind 14 writes only the IV of the captured cipher, with no length prefix.
                val iv = (state as io.ktor.network.tls.cipher.CBCCipher).sendCipher.getIV()
                packet.writeFully(iv, 0, iv.size)
            }
        }
    }

    override fun invoke(p1: Any?): Any? {
        val unit = Unit
        var accepted = false
        var typeReference: kotlin.jvm.internal.TypeReference? = null
        var result: Any? = null
        when (kind) {
            0 -> {
                val builder = p1 as com.google.firebase.analytics.ParametersBuilder
                val error = state as adresult.AdError
                builder.param("error", error.toString())
                json.ParamsJson.putJson(builder, "error_json", error)
                return unit
            }
            1 -> {
                invoke(p1 as Throwable?)
                return unit
            }
            2 -> {
                val scope = p1 as io.ktor.client.HttpClient
                val registry = scope.attributes.computeIfAbsent(t_2) { io.ktor.util.Attributes(true) }
                val configs = scope.config.pluginConfigurations
                val plugin = state as s_2<Any, Any>
                val config = configs[plugin.key]
                val instance = plugin.prepare(config as Function1<Any, Unit>)
                // The plugin is installed into the scope before it is registered under its key.
                plugin.install(instance, scope)
                registry.put(plugin.key, instance)
                return unit
            }
            3, 4, 6, 7, 11, 16, 17 -> {
                // These kinds have no result; the cast sends a null argument on as a null cause.
                invoke(p1 as Throwable?); return unit
            }
            5 -> {
                val headers = p1 as io.ktor.http.HeadersBuilder
                val request = state as io.ktor.http.cio.Response
                val values = request.headers
                // The values are copied into the headers before they are cleared, so the clear
                // must not move earlier.
                headers.appendAll(io.ktor.http.cio.CIOHeaders(values))
                request.headers.release()
                return unit
            }
            8 -> {
                val cause = p1 as Throwable?
                if (cause != null) {
                    // walk down to the innermost cause
                    var root: Throwable? = cause
                    while ((if (root != null) root.cause else null) != null) {
                        root = root!!.cause
                    }
                    result = root
                }
                return if (result is java.net.SocketTimeoutException) io.ktor.client.plugins.SocketTimeoutException(state as io.ktor.client.request.HttpRequestData, cause) else cause
            }
            9 -> {
                val config = p1 as io.ktor.client.plugins.HttpCallValidator.Config
                config.expectSuccess = (state as io.ktor.client.HttpClientConfig<*>).expectSuccess
                val handler = ef.d_2(2, null)
                config.responseValidators.add(handler)
                return unit
            }
            10 -> {
                val byteValue = (p1 as Number).toByte()
                (state as StringBuilder).append(lf.c.a(byteValue))
                return unit
            }
            12, 13, 14 -> {
                writeHandshake(p1 as BytePacketBuilder)
                return unit
            }
            15 -> {
                val byteBuffer = p1 as java.nio.ByteBuffer
                // The absolute get does not move the position, so the byte is consumed by hand.
                // Calling this on a buffer with nothing remaining throws
                // IndexOutOfBoundsException.
                if (byteBuffer.get(byteBuffer.position()).toInt() == 10) {
                    byteBuffer.position(byteBuffer.position() + 1)
                    (state as kotlin.jvm.internal.Ref.BooleanRef).element = true
                }
                return unit
            }
            18 -> {
                // A collection that holds itself prints a placeholder, so its toString does not
                // recurse forever.
                return if (p1 === state as kotlin.collections.AbstractCollection<*>) "(this Collection)" else p1.toString()
            }
            19 -> {
                val projection = p1 as kotlin.reflect.KTypeProjection
                val variance = projection.variance
                // A null variance means a star projection. Ordinals 0, 1 and 2 map to no prefix,
                // "in" and "out".
                if (variance == null) {
                    return "*"
                } else {
                    val type = projection.type
                    if (type is kotlin.jvm.internal.TypeReference) {
                        typeReference = type
                        result = typeReference
                    }
                    var text: String? = null
                    if (result != null) {
                        text = typeReference!!.asString(true)
                    }
                    if (text == null) {
                        text = type.toString()
                    }
                    val name = text
                    return when (variance.ordinal) {
                        0 -> name
                        1 -> "in $name"
                        2 -> "out $name"
                        else -> throw kotlin.NoWhenBranchMatchedException()
                    }
                }
            }
            20, 23 -> {
                return isKnownClass(p1 as kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor)
            }
            21 -> {
                val module = p1 as kotlin.reflect.jvm.internal.impl.descriptors.ModuleDescriptor
                val target = module.builtIns
                val name = (state as kotlin.reflect.jvm.internal.impl.builtins.KotlinBuiltIns).stringType
                return target.getArrayType(kotlin.reflect.jvm.internal.impl.types.Variance.INVARIANT, name)
            }
            22 -> {
                val method = p1 as java.lang.reflect.Method
                // Synthetic methods are always rejected. Enums also drop values() with no
                // parameters and valueOf(String). Every other method is accepted.
                if (!method.isSynthetic) {
                    if ((state as kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.ReflectJavaClass).isEnum) {
                        val name = method.name
                        if (name == "values") {
                            val parameterTypes = method.parameterTypes
                            if (parameterTypes.isNotEmpty()) {
                                accepted = true
                            }
                        } else if (name != "valueOf" || !method.parameterTypes.contentEquals(arrayOf(String::class.java))) {
                            accepted = true
                        }
                    } else {
                        accepted = true
                    }
                }
                return accepted
            }
            24 -> {
                val name = p1 as kotlin.reflect.jvm.internal.impl.name.FqName
                val values = (state as kotlin.reflect.jvm.internal.impl.load.java.NullabilityAnnotationStatesImpl<*>).states
                // Keys match when they equal the name, or equal name.e() when name.d() is false. A
                // LinkedHashMap keeps the order of the source map.
                var map: MutableMap<kotlin.reflect.jvm.internal.impl.name.FqName, Any?>? = LinkedHashMap()
                for (entry in values.entries) {
                    val key = entry.key as kotlin.reflect.jvm.internal.impl.name.FqName
                    if (name == key || (if (name.isRoot()) null else name.parent()) == key) {
                        map!!.put(key, entry.value)
                    }
                }
                if (map!!.isEmpty()) {
                    map = null
                }
                return if (map != null) {
                    // pick the entry whose key is closest to the requested name
                    val iterator = map.entries.iterator()
                    var closest: Map.Entry<kotlin.reflect.jvm.internal.impl.name.FqName, Any?>? = null
                    if (iterator.hasNext()) {
                        var candidate: Map.Entry<kotlin.reflect.jvm.internal.impl.name.FqName, Any?> = iterator.next()
                        if (iterator.hasNext()) {
                            var shortest = kotlin.reflect.jvm.internal.impl.name.FqNamesUtilKt.tail(candidate.key, name).asString().length
                            do {
                                val next = iterator.next()
                                val length = kotlin.reflect.jvm.internal.impl.name.FqNamesUtilKt.tail(next.key, name).asString().length
                                // The comparison is strict, so among equal lengths the first match
                                // in iteration order wins. No match gives null.
                                if (shortest > length) {
                                    shortest = length
                                    candidate = next
                                }
                            } while (iterator.hasNext())
                        }
                        closest = candidate
                    }
                    closest?.value
                } else null
            }
            25 -> {
                val annotation = p1 as kotlin.reflect.jvm.internal.impl.load.java.structure.JavaAnnotation
                val context = state as kotlin.reflect.jvm.internal.impl.load.java.lazy.LazyJavaAnnotations
                return kotlin.reflect.jvm.internal.impl.load.java.components.JavaAnnotationMapper.INSTANCE.mapOrResolveJavaAnnotation(annotation, context.c, context.areAnnotationsFreshlySupported)
            }
            26 -> {
                val typeParameter = p1 as kotlin.reflect.jvm.internal.impl.load.java.structure.JavaTypeParameter
                val resolver = state as kotlin.reflect.jvm.internal.impl.load.java.lazy.LazyJavaTypeParameterResolver
                // Type parameters not found in the map give null. Otherwise the index is the
                // resolver base plus the stored offset.
                val number = resolver.typeParameters[typeParameter] as Int?
                return if (number != null) {
                    val offset = number.toInt()
                    val base = resolver.c
                    val components = base.components
                    val qualifiers = base.delegateForDefaultTypeQualifiers
                    val child = kotlin.reflect.jvm.internal.impl.load.java.lazy.LazyJavaResolverContext(components, resolver, qualifiers)
                    val owner = resolver.containingDeclaration
                    val annotated = kotlin.reflect.jvm.internal.impl.load.java.lazy.ContextKt.copyWithNewDefaultTypeQualifiers(child, owner.annotations)
                    val index = resolver.typeParametersIndexOffset + offset
                    kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.LazyJavaTypeParameterDescriptor(annotated, typeParameter, index, owner)
                } else null
            }
            27 -> {
                val member = p1 as kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.ReflectJavaMethod
                // Members that fail the captured predicate are rejected. Members that pass are
                // rejected only for an interface toString(), hashCode() or equals(Object).
                return if ((state as kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.ClassDeclaredMemberIndex).memberFilter.invoke(member) as Boolean) {
                    val declaringClass = (member.member).declaringClass
                    // Object methods declared again on an interface are skipped
                    run check@{
                        if (declaringClass.isInterface) {
                            val name = member.name.asString()
                            val matches: Boolean
                            // The string comparison in each branch guards against another name
                            // with the same hash.
                            when (name.hashCode()) {
                                -1776922004 -> {
                                    if (name != "toString") return@check
                                    matches = (member.valueParameters).isEmpty()
                                }
                                -1295482945 -> {
                                    if (name != "equals") return@check
                                    val parameter = member.valueParameters.singleOrNull() as kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.ReflectJavaValueParameter?
                                    val type = parameter?.type
                                    if (type is kotlin.reflect.jvm.internal.impl.load.java.structure.JavaClassifierType) result = type
                                    if (result == null) return@check
                                    val classifier = (result as kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.ReflectJavaClassifierType).classifier
                                    if (classifier !is kotlin.reflect.jvm.internal.impl.load.java.structure.JavaClass) return@check
                                    matches = (classifier as kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.ReflectJavaClass).fqName?.asString() == "java.lang.Object"
                                }
                                147696667 -> {
                                    if (name != "hashCode") return@check
                                    matches = (member.valueParameters).isEmpty()
                                }
                                else -> return@check
                            }
                            if (matches) {
                                return false
                            }
                        }
                    }
                    true
                } else false
            }
            28 -> {
                val scope = state as kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.LazyJavaClassDescriptor
                return kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.LazyJavaClassMemberScope(scope.c, scope, scope.jClass, scope.additionalSupertypeClassDescriptor != null, scope.unsubstitutedMemberScope)
            }
            else -> {
                val function = p1 as kotlin.reflect.jvm.internal.impl.load.java.typeEnhancement.SignatureEnhancementBuilder.ClassEnhancementBuilder.FunctionEnhancementBuilder
                // Both type entries are set to the same value bj.i.b.
                val className = "java/util/".plus("Spliterator")
                val type = kotlin.reflect.jvm.internal.impl.load.java.typeEnhancement.PredefinedEnhancementInfoKt.NOT_PLATFORM
                val types = arrayOfNulls<kotlin.reflect.jvm.internal.impl.load.java.typeEnhancement.JavaTypeQualifiers>(2)
                types[1] = type
                types[0] = types[1]
                function.returns(className, *types)
                return unit
            }
        }
    }

    fun invoke(cause: Throwable?) {
        when (kind) {
            1 -> {
                // Kind 1 acts only on failure. A null cause means normal completion and does
                // nothing.
                if (cause != null) (state as io.ktor.client.HttpClient).engine.cancel(null)
            }
            3 -> {
                (state as io.ktor.client.engine.HttpClientEngine).close()
            }
            4 -> {
                (state as io.ktor.utils.io.ByteReadChannel).cancel()
            }
            6 -> {
                val connection = state as io.ktor.client.engine.cio.Endpoint
                val event = io.ktor.network.sockets.InetSocketAddress(connection.host, connection.port)
                // The event is published before the connection counter is decremented.
                connection.connectionFactory.release(event)
                io.ktor.client.engine.cio.p_2.n.decrementAndGet(connection)
            }
            7 -> {
                (state as io.ktor.utils.io.ByteWriteChannel).close(cause)
            }
            11 -> {
                val owner = state as io.ktor.network.sockets.NIOSocketImpl<*>
                owner.checkChannels()
            }
            16 -> {
                (state as io.ktor.utils.io.ByteChannel).close(cause)
            }
            else -> if (cause != null) (state as io.ktor.utils.io.jvm.javaio.BlockingAdapter).end.resumeWith(Result.failure(cause))
        }
    }
}
