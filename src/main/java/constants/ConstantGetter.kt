/*
 * Reads the entry for a key from the receiver tables' values.
 */
package constants

public val ConstantGetter: ConstantTables<*>.(ConstantKey) -> Any? = { values[it] }
