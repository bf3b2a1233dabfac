/*
 * Exposes, as Java constants, the three packages in which Kotlin declares its function,
 * suspend-function and reflective function types.
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.builtins.StandardNames;
import kotlin.reflect.jvm.internal.impl.name.FqName;

/**
 * The packages of the Kotlin function classes, as kotlin-reflect's StandardNames gives them: "kotlin", "kotlin.coroutines"
 * and "kotlin.reflect".
 */
public final class PackageNames {
    public static final FqName FUNCTION_PACKAGE = StandardNames.BUILT_INS_PACKAGE_FQ_NAME;
    public static final FqName SUSPEND_FUNCTION_PACKAGE = StandardNames.COROUTINES_PACKAGE_FQ_NAME;
    public static final FqName KFUNCTION_PACKAGE = StandardNames.KOTLIN_REFLECT_FQ_NAME;

    /**
     * The constructor is private, so this holder of constants cannot be instantiated.
     */
    private PackageNames() {
    }
}
