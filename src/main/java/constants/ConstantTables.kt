package constants

/** The name of one entry in [ConstantTables]. */
data class ConstantKey(val name: String)

/** Constants of one kind [T], looked up by key: single [values] and whole [maps]. */
class ConstantTables<T>(
    val values: Map<ConstantKey, T?>,
    val maps: Map<ConstantKey, Map<*, *>?>,
)
