package app.util

/** String helpers shared by the logging code. */
object StringUtils {
    /** The four parts joined in order ("null" for a null part, as string concatenation gives). */
    @JvmStatic
    fun concat(a: String?, b: String?, c: String?, d: String?): String = a + b + c + d
}
