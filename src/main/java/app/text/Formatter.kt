/*
 * Maps mode codes to names and appends a Kotlin class's text to a builder.
 */
package app.text

import kotlin.jvm.internal.ReflectionFactory as a0_2

object Formatter {
    @JvmStatic
    fun modeName(mode: Int): String {
        // Only 1 and 2 have names; any other code throws.
        return when (mode) {
            1 -> "BASE"
            2 -> "REALTIME"
            else -> throw NullPointerException()
        }
    }

    @JvmStatic
    fun appendClassName(factory: a0_2, klass: Class<*>, sb: StringBuilder): String {
        sb.append(factory.getOrCreateKotlinClass(klass));
        return sb.toString();
    }
}
