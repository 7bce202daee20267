package constants

/**
 * Creates an internal class descriptor name from class path [String], e.g. `Ljava/lang/Object;`
 * from `java/lang/Object`. Strings of a single character are returned unchanged.
 */
public val ClassDescriptorName: (String) -> String = {
    if (it.length > 1) "L$it;" else it
}
