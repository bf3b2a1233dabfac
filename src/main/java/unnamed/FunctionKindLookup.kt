/*
 * Matches a class name to the first FunctionKind with the same package and a leading prefix, then
 * reads the rest of the name as the arity.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.name.FqName

/**
 * kotlin-reflect's lookup of the kind and arity of a function class name such as kotlin.coroutines/SuspendFunction2
 * (FunctionClassKind's parseClassName).
 */
object FunctionKindLookup {
    /** The kind of a numbered function class and its arity. */
    class KindWithArity(@JvmField val kind: FunctionKind, @JvmField val arity: Int)

    /** Null when no kind has this package and a prefix of the name, or when the rest of the name is not a number. */
    @JvmStatic
    fun parseClassName(packageFqName: FqName, className: String): KindWithArity? {
        val kind = FunctionKind.values().firstOrNull {
            it.packageFqName == packageFqName && className.startsWith(it.classNamePrefix)
        } ?: return null
        val digits = className.substring(kind.classNamePrefix.length)
        /**
         * With prefix Function, Function12 gives arity 12, while Function alone or Function1a
         * gives null, because only ASCII digits pass.
         */
        if (digits.isEmpty() || digits.any { it !in '0'..'9' }) return null
        return KindWithArity(kind, digits.toInt())
    }
}
