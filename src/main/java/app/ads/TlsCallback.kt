/*
 * Packs many unrelated one-argument callbacks into one class: kind picks the branch and state is
 * the object each branch casts to its own type. invoke(Any?) dispatches on kind. It sends
 * completion kinds to invoke(Throwable?), kinds 12 to 14 to writeHandshake, and kinds 20 and 23 to
 * isKnownClass. writeHandshake appends bytes to the given packet: a length-prefixed body, a
 * client-hello layout, or the bytes from getIV. Most branches assume the argument and state have
 * the exact types they cast to, and throw ClassCastException otherwise.
 */
package app.ads

import ef.s_2
import ef.t_2
import kotlin.jvm.internal.Lambda

/** One-argument lambda shared by several call sites; [kind] selects the body and [state] is the captured value. */
class TlsCallback(@JvmField val state: Any?, @JvmField val kind: Int) : Lambda<Any?>(1), Function1<Any?, Any?> {

    /**
     * Answers whether a descriptor's name is a key of a shared map. Kind 20 reads the name from
     * the descriptor's container, and every other kind derives it from state alone.
     */
    fun isKnownClass(descriptor: ki.c): Boolean {
        return when (kind) {
            20 -> {
                // Only descriptors whose getKind() is 1 are looked up; any other kind answers
                // false before state is cast.
                if (descriptor.getKind() == 1) {
                    val mapper = (state as ji.p_2).b
                    val container = descriptor.f_4()
                    val classDescriptor = container as ki.f
                    mapper.javaClass
                    val name = mj.e_2.g(classDescriptor)
                    ji.d_2.j.containsKey(name)
                } else {
                    false
                }
            }
            else -> {
                // Kind 23 ignores the descriptor entirely, so its answer depends only on state.
                ti.o0_2.j.containsKey(d3.a_2.x(state as ni.s0_2))
            }
        }
    }

    /**
     * Kind 12 writes a length-prefixed copy of state, kind 13 writes a client hello from state's
     * fields, and any other kind writes the bytes from getIV.
     */
    fun writeHandshake(packet: ig.c) {
        var totalLength: Int
        when (kind) {
            12 -> {
                ae.i.z(state)
                val builder = ig.c()
                val body: ig.d_2
                // The builder is closed before the error is rethrown, so a failed build does not
                // leave it open; every other builder below follows the same pattern.
                try {
                    builder.k(state as ig.d_2)
                    body = builder.o()
                } catch (e: Throwable) {
                    builder.close()
                    throw e
                }
                // 24-bit length followed by the body
                val length = body.h().toInt()
                // Example: a body of 0x012345 bytes writes 0x01 here and 0x2345 next, three bytes
                // in all; bits above 24 are masked away.
                packet.i(((length ushr 16) and 0xFF).toByte())
                bi.g0_2.T(packet, (length and 0xFFFF).toShort())
                packet.k(body)
            }
            13 -> {
                // Client hello: version, random, empty session id, cipher suites, compression, extensions
                val handshake = state as tf.c0_2
                val config = handshake.c_3
                val suites = config.d as List<tf.c>
                val sessionId = ByteArray(32)
                val serverName = config.e as String?
                val random = handshake.f_3
                bi.g0_2.T(packet, 0x303.toShort())
                c7.b_2.v0(packet, random, 0, random.size)
                // This length byte of 32 matches the sessionId array written next.
                packet.i(32.toByte())
                c7.b_2.v0(packet, sessionId, 0, sessionId.size)
                // The suite list length counts two bytes per suite, so three suites write 6,
                // followed by three suite codes.
                bi.g0_2.T(packet, (suites.size * 2).toShort())
                for (suite in suites) {
                    bi.g0_2.T(packet, suite.a)
                }
                // Compression list: a count of 1 followed by the single entry 0.
                packet.i(1.toByte())
                packet.i(0.toByte())
                // Each extension is built in its own buffer so its size is known before the
                // combined extension length is written.
                val extensions = ArrayList<ig.d_2>()
                val algorithms = vf.h.a
                val algorithmsBuilder = ig.c()
                val algorithmsExtension: ig.d_2
                try {
                    bi.g0_2.T(algorithmsBuilder, 0xD.toShort())
                    // Worked example: 3 algorithms give 3*2+2 = 8 for the outer length and 6 for
                    // the inner list. Each algorithm then adds two single bytes, a.c and b.c.
                    val size = (algorithms.size * 2) + 2
                    bi.g0_2.T(algorithmsBuilder, size.toShort())
                    bi.g0_2.T(algorithmsBuilder, (size - 2).toShort())
                    for (algorithm in algorithms) {
                        algorithmsBuilder.i(algorithm.a.c)
                        algorithmsBuilder.i(algorithm.b.c)
                    }
                    algorithmsExtension = algorithmsBuilder.o()
                } catch (e: Throwable) {
                    algorithmsBuilder.close()
                    throw e
                }
                extensions.add(algorithmsExtension)
                val curves = vf.d_2.a
                val curvesBuilder = ig.c()
                val curvesExtension: ig.d_2
                try {
                    // The cap keeps the outer length within a Short: 16382*2+2 = 32766.
                    if (curves.size > 16382) {
                        throw IllegalArgumentException("Too many named curves provided: at most 16382 could be provided")
                    }
                    bi.g0_2.T(curvesBuilder, 0xA.toShort())
                    val size = (curves.size * 2) + 2
                    bi.g0_2.T(curvesBuilder, size.toShort())
                    bi.g0_2.T(curvesBuilder, (size - 2).toShort())
                    for (curve in curves) {
                        bi.g0_2.T(curvesBuilder, curve.c)
                    }
                    curvesExtension = curvesBuilder.o()
                } catch (e: Throwable) {
                    curvesBuilder.close()
                    throw e
                }
                extensions.add(curvesExtension)
                val formats = vf.f.a
                val formatsBuilder = ig.c()
                val formatsExtension: ig.d_2
                try {
                    bi.g0_2.T(formatsBuilder, 0xB.toShort())
                    // With one format the outer length is 2 and the inner count byte is 1; the
                    // count is a single byte, unlike the other lists.
                    val size = (formats.size + 1).toShort()
                    bi.g0_2.T(formatsBuilder, size)
                    formatsBuilder.i((size - 1).toByte())
                    for (format in formats) {
                        formatsBuilder.i(format.c)
                    }
                    formatsExtension = formatsBuilder.o()
                } catch (e: Throwable) {
                    formatsBuilder.close()
                    throw e
                }
                extensions.add(formatsExtension)
                if (serverName != null) {
                    val nameBuilder = ig.c()
                    val nameExtension: ig.d_2
                    try {
                        // Keeping the name under 32762 characters holds the largest prefix,
                        // 32761+5 = 32766, within a Short.
                        if (serverName.length >= 32762) {
                            throw IllegalArgumentException("Server name length limit exceeded: at most 32762 characters allowed")
                        }
                        bi.g0_2.T(nameBuilder, 0.toShort())
                        // For a 4-character name this writes 9, then 7, then the byte 0, then 4
                        // before the name itself.
                        bi.g0_2.T(nameBuilder, (serverName.length + 5).toShort())
                        bi.g0_2.T(nameBuilder, (serverName.length + 3).toShort())
                        nameBuilder.i(0.toByte())
                        bi.g0_2.T(nameBuilder, serverName.length.toShort())
                        ha.l_2.Y(nameBuilder, serverName)
                        nameExtension = nameBuilder.o()
                    } catch (e: Throwable) {
                        nameBuilder.close()
                        throw e
                    }
                    extensions.add(nameExtension)
                }
                // The total is the sum of each extension buffer's h() size, written before the
                // buffers so the reader knows where extensions end.
                totalLength = 0
                for (extension in extensions) {
                    totalLength += extension.h().toInt()
                }
                bi.g0_2.T(packet, totalLength.toShort())
                for (extension in extensions) {
                    packet.k(extension)
                }
            }
            else -> {
                // Kind 14, and any kind other than 12 or 13, writes exactly the IV bytes with no
                // length prefix.
                val iv = (state as uf.a_2).c_3.getIV()
                c7.b_2.v0(packet, iv, 0, iv.size)
            }
        }
    }

    /**
     * Each kind returns Unit, a value derived from p1, or a Boolean. The typeReference, result and
     * accepted locals are scratch space shared by the branches.
     */
    override fun invoke(p1: Any?): Any? {
        val unit = Unit
        var accepted = false
        var typeReference: kotlin.jvm.internal.d0_2? = null
        var result: Any? = null
        when (kind) {
            0 -> {
                val builder = p1 as f7.b_2
                val error = state as ae.q_2
                // The error is recorded twice: as its toString text and through bi.g0_2.E under
                // "error_json".
                builder.a("error", error.toString())
                bi.g0_2.E(builder, "error_json", error)
                return unit
            }
            1 -> {
                // p1 must be a Throwable or null, otherwise the cast fails before any completion
                // work runs.
                invoke(p1 as Throwable?)
                return unit
            }
            2 -> {
                val scope = p1 as ze.d_2
                // The plugin's config is looked up by its key and must be a Function1. The
                // instance is set up with plugin.a before it is stored in the registry under the
                // same key.
                val registry = scope.k.e(t_2.a, ze.e_2.c) as ag.b_2
                val configs = scope.m.b
                val plugin = state as s_2
                val config = configs[plugin.getKey()]
                val instance = plugin.b(config as Function1<*, *>)
                plugin.a(instance, scope)
                registry.d(plugin.getKey(), instance)
                return unit
            }
            3, 4, 6, 7, 11, 16, 17 -> {
                invoke(p1 as Throwable?); return unit
            }
            5 -> {
                val headers = p1 as lf.p_2
                val request = state as mf.u_2
                val values = request.c
                // The values are passed to headers through mf.c before request.c.d() runs, so the
                // call sees them first.
                headers.e(mf.c(values))
                request.c.d()
                return unit
            }
            8 -> {
                val cause = p1 as Throwable?
                if (cause != null) {
                    // walk down to the innermost cause
                    var root: Throwable? = cause
                    // Follows cause links to the deepest throwable. Example: an IOException caused
                    // by a SocketTimeoutException stops at the timeout.
                    while ((if (root != null) root.cause else null) != null) {
                        root = root!!.cause
                    }
                    result = root
                }
                // Only a timeout at the root gets wrapped through ef.l0_2.a together with the
                // outer cause. Otherwise the original cause, possibly null, is returned unchanged.
                return if (result is java.net.SocketTimeoutException) ef.l0_2.a(state as if_.e_2, cause) else cause
            }
            9 -> {
                val config = p1 as ef.m
                // Copies state's g into config.c, then appends a new handler to the end of
                // config.a.
                config.c = (state as ze.f).g
                val handler = ef.d_2(2, null)
                config.a.add(handler)
                return unit
            }
            10 -> {
                // Values beyond the byte range wrap, so 300 becomes 44 before it is converted and
                // appended.
                val byteValue = (p1 as Number).toByte()
                (state as StringBuilder).append(lf.c.a(byteValue))
                return unit
            }
            12, 13, 14 -> {
                writeHandshake(p1 as ig.c)
                return unit
            }
            15 -> {
                val byteBuffer = p1 as java.nio.ByteBuffer
                // Absolute get peeks without moving the position; the byte is consumed and the
                // flag set only when it equals 10. The position must be below the limit.
                if (byteBuffer.get(byteBuffer.position()).toInt() == 10) {
                    byteBuffer.position(byteBuffer.position() + 1)
                    (state as kotlin.jvm.internal.v_2).c = true
                }
                return unit
            }
            18 -> {
                // Identity comparison: an element that is the state collection itself prints as
                // the marker instead of calling its own toString.
                return if (p1 === state as lh.a_2) "(this Collection)" else p1.toString()
            }
            19 -> {
                val projection = p1 as bi.y_2
                val variance = projection.a
                // A null variance means a star projection.
                if (variance == null) {
                    return "*"
                } else {
                    val type = projection.b
                    if (type is kotlin.jvm.internal.d0_2) {
                        typeReference = type
                        result = typeReference
                    }
                    var text: String? = null
                    if (result != null) {
                        text = typeReference!!.d(true)
                    }
                    // Falls back to toString when the type is not a d0_2 or its d(true) text is
                    // null.
                    if (text == null) {
                        text = type.toString()
                    }
                    val name = text
                    // Example: ordinal 2 with text "String" yields "out String"; ordinal 0 returns
                    // the bare text.
                    return when (variance.ordinal) {
                        0 -> name
                        1 -> "in $name"
                        2 -> "out $name"
                        else -> throw kotlin.NoWhenBranchMatchedException()
                    }
                }
            }
            20, 23 -> {
                return isKnownClass(p1 as ki.c)
            }
            21 -> {
                val module = p1 as ki.a0_2
                val target = module.e()
                val name = (state as hi.k_2).u()
                return target.g(name)
            }
            22 -> {
                val method = p1 as java.lang.reflect.Method
                // Synthetic methods are always rejected. For enum classes, "values" passes only
                // with parameters and "valueOf" only when its parameters are not exactly (String);
                // all other methods pass.
                if (!method.isSynthetic) {
                    if ((state as qi.r_2).a.isEnum) {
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
                val name = p1 as jj.c
                val values = (state as ti.g0_2).b
                var map: MutableMap<jj.c, Any?>? = LinkedHashMap()
                for (entry in values.entries) {
                    val key = entry.key as jj.c
                    // A key matches the name itself, or name.e() when name.d() is false; matches
                    // keep the source map's iteration order.
                    if (name == key || (if (name.d()) null else name.e()) == key) {
                        map!!.put(key, entry.value)
                    }
                }
                // No match yields null rather than an empty map.
                if (map!!.isEmpty()) {
                    map = null
                }
                return if (map != null) {
                    // pick the entry whose key is closest to the requested name
                    val iterator = map.entries.iterator()
                    var closest: Map.Entry<jj.c, Any?>? = null
                    if (iterator.hasNext()) {
                        var candidate: Map.Entry<jj.c, Any?> = iterator.next()
                        if (iterator.hasNext()) {
                            var shortest = d3.a_2.p0(candidate.key, name).b().length
                            do {
                                val next = iterator.next()
                                val length = d3.a_2.p0(next.key, name).b().length
                                // The strict comparison keeps the earliest of equally short
                                // candidates. A single match is returned without computing any
                                // length.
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
                val annotation = p1 as aj.a_2
                val context = state as wi.d_2
                return ui.c.b(context.c_3, annotation, context.e)
            }
            26 -> {
                val typeParameter = p1 as qi.f0_2
                val resolver = state as wi.f
                val number = resolver.d[typeParameter] as Int?
                return if (number != null) {
                    val offset = number.toInt()
                    val base = resolver.a
                    val components = base.a as wi.a_2
                    val qualifiers = base.c_3 as kh.f
                    val child = m2.g(components, resolver, qualifiers)
                    val owner = resolver.b
                    val annotated = jb.d0_2.s(child, owner.getAnnotations())
                    // The index is offset from resolver.c. Example: c = 2 and a stored number of 1
                    // give index 3.
                    val index = resolver.c + offset
                    xi.j0_2(annotated, typeParameter, index, owner)
                } else null
            }
            27 -> {
                val member = p1 as qi.a0_2
                // Members rejected by state's b filter give false. Accepted members give true
                // unless the interface check below finds an Object method.
                return if ((state as xi.a_2).b.invoke(member) as Boolean) {
                    val declaringClass = (member.b() as java.lang.reflect.Method).declaringClass
                    // Object methods declared again on an interface are skipped
                    run check@{
                        if (declaringClass.isInterface) {
                            val name = member.c().b()
                            val matches: Boolean
                            // The hash only routes to a branch; the string comparison decides, so
                            // any other name falls through to true.
                            when (name.hashCode()) {
                                -1776922004 -> {
                                    if (name != "toString") return@check
                                    matches = (member.f() as java.util.ArrayList<*>).isEmpty()
                                }
                                -1295482945 -> {
                                    if (name != "equals") return@check
                                    val parameter = lh.s_2.G0(member.f()) as qi.g0_2?
                                    val type = parameter?.a
                                    // equals counts only when its parameter's classifier is named
                                    // java.lang.Object; any other parameter type leaves the member
                                    // accepted.
                                    if (type is aj.i) result = type
                                    if (result == null) return@check
                                    val classifier = (result as qi.t_2).b
                                    if (classifier !is aj.g) return@check
                                    matches = (classifier as qi.r_2).c().b() == "java.lang.Object"
                                }
                                147696667 -> {
                                    if (name != "hashCode") return@check
                                    matches = (member.f() as java.util.ArrayList<*>).isEmpty()
                                }
                                else -> return@check
                            }
                            // Only matching toString, hashCode or equals members on interfaces are
                            // rejected.
                            if (matches) {
                                return false
                            }
                        }
                    }
                    true
                } else false
            }
            28 -> {
                val scope = state as xi.i
                // The fourth argument tells xi.o_2 whether scope.l is set.
                return xi.o_2(scope.m, scope, scope.k, scope.l != null, scope.t)
            }
            else -> {
                val function = p1 as bj.p_2
                // Every remaining kind calls function.b with the Spliterator class name and a
                // two-element array, both slots holding bj.i.b.
                val className = "java/util/".plus("Spliterator")
                val type = bj.i.b
                val types = arrayOfNulls<bj.c>(2)
                types[1] = type
                types[0] = types[1]
                function.b(className, types)
                return unit
            }
        }
    }

    /**
     * Completion handler for the kinds invoke forwards here. The cause may be null, and only kinds
     * 1, 7, 16 and the last branch read it.
     */
    fun invoke(cause: Throwable?) {
        when (kind) {
            1 -> {
                // Acts only on a failure; a null cause does nothing.
                if (cause != null) d3.a_2.n((state as ze.d_2).c, null)
            }
            // State is closed whatever the cause, including null.
            3 -> {
                (state as cf.d_2).close()
            }
            4 -> {
                c7.b_2.I(state as io.ktor.utils.io.i0_2)
            }
            6 -> {
                val connection = state as io.ktor.client.engine.cio.p_2
                val event = sf.n_2(connection.c_3, connection.d)
                connection.h_3.b(event)
                // The event is handed to connection.h_3 before the connection's counter is
                // decremented through the shared n updater.
                io.ktor.client.engine.cio.p_2.n.decrementAndGet(connection)
            }
            7 -> {
                (state as io.ktor.utils.io.l0_2).b(cause)
            }
            11 -> {
                val owner = state as sf.q_2
                // Calls owner.i() whatever the cause.
                owner.i()
            }
            // Kinds 7 and 16 forward the cause as is, even when null. Any other kind resumes
            // state's b continuation with a failure only when a cause is present.
            16 -> {
                (state as io.ktor.utils.io.e0_2).b(cause)
            }
            else -> if (cause != null) (state as io.ktor.utils.io.jvm.javaio.c).b.resumeWith(Result.failure(cause))
        }
    }
}
