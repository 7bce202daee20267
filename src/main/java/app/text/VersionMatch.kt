package app.text

/**
 * Whether [appVersion] (a version name such as "1.4.2") is one that [spec] names. [spec] is one or
 * more entries separated by commas; an entry is a version ("1.4.2"), a version with a wildcard
 * ("1.4.*"), or a version after a comparison (">=1.4", "<2.0", "=1.4.2"). No spec matches nothing.
 */
fun matchesVersion(spec: String?, appVersion: String): Boolean {
    if (spec.isNullOrBlank()) return false
    return spec.split(',').map { it.trim() }.filter { it.isNotEmpty() }.any { entry ->
        val op = listOf(">=", "<=", ">", "<", "=").firstOrNull { entry.startsWith(it) }
        val version = if (op == null) entry else entry.removePrefix(op).trim()
        when {
            op == null && version.endsWith("*") ->
                appVersion.startsWith(version.removeSuffix("*"))
            else -> {
                val c = compareVersions(appVersion, version)
                when (op) {
                    ">=" -> c >= 0
                    "<=" -> c <= 0
                    ">" -> c > 0
                    "<" -> c < 0
                    else -> c == 0
                }
            }
        }
    }
}

/** Compares two version names part by part, numerically where both parts are numbers. */
private fun compareVersions(a: String, b: String): Int {
    val pa = a.split('.', '-')
    val pb = b.split('.', '-')
    for (i in 0 until maxOf(pa.size, pb.size)) {
        val x = pa.getOrElse(i) { "0" }
        val y = pb.getOrElse(i) { "0" }
        val nx = x.toIntOrNull()
        val ny = y.toIntOrNull()
        val c = if (nx != null && ny != null) nx.compareTo(ny) else x.compareTo(y)
        if (c != 0) return c
    }
    return 0
}
