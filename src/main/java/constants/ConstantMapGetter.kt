/*
 * Reads the map stored under a key in the tables' maps.
 */
package constants

public val ConstantMapGetter: ConstantTables<*>.(ConstantKey) -> Map<*, *>? = { maps[it] }
