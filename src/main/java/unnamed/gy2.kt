/*
 * Exposes kotlin-reflect's fully qualified names of the extension-function-type,
 * context-function-type-parameters and parameter-name annotations, so callers can match
 * function-type annotations by name.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.builtins.StandardNames
import kotlin.reflect.jvm.internal.impl.name.FqName

/** kotlin-reflect's names of the annotations that a function type carries (StandardNames.FqNames). */
object gy2 {
    @JvmField val p: FqName = StandardNames.FqNames.extensionFunctionType
    @JvmField val q: FqName = StandardNames.FqNames.contextFunctionTypeParams
    @JvmField val r: FqName = StandardNames.FqNames.parameterName
}
