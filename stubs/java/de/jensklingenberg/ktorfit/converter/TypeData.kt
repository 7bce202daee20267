/*
 * Stand-in for de.jensklingenberg.ktorfit.converter.TypeData (ktorfit-lib 1.x): the return type of
 * a generated request, by qualified name and Ktor TypeInfo, used to pick a converter and to decode
 * the response body.
 */
package de.jensklingenberg.ktorfit.converter

import io.ktor.util.reflect.TypeInfo

class TypeData(val qualifiedName: String, val typeArgs: List<TypeData>, val typeInfo: TypeInfo) {
    companion object {
        /** From a generated call: "pkg.Type" (backquoted segments allowed) and its TypeInfo. */
        fun createTypeData(typeName: String, typeInfo: TypeInfo): TypeData =
            TypeData(typeName.replace("`", ""), emptyList(), typeInfo)
    }
}
