package unnamed

import kotlin.reflect.jvm.internal.impl.builtins.StandardNames
import kotlin.reflect.jvm.internal.impl.name.Name

/** kotlin-reflect's StandardNames: d is the argument "count" of @ContextFunctionTypeParams. */
object hy2 {
    @JvmField val d: Name = StandardNames.CONTEXT_FUNCTION_TYPE_PARAMETER_COUNT_NAME
}
