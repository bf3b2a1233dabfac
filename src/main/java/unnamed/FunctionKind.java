/*
 * Names four Kotlin function kinds, each pairing a package FqName with a class-name prefix that
 * classIdOf extends with an arity.
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.name.FqName;
import kotlin.reflect.jvm.internal.impl.name.Name;

public enum FunctionKind {
    Function(PackageNames.FUNCTION_PACKAGE, "Function"),
    SuspendFunction(PackageNames.SUSPEND_FUNCTION_PACKAGE, "SuspendFunction"),
    KFunction(PackageNames.KFUNCTION_PACKAGE, "KFunction"),
    /**
     * Shares KFunction's package.
     */
    KSuspendFunction(PackageNames.KFUNCTION_PACKAGE, "KSuspendFunction");

    public static final BoundedCache entryCache = new BoundedCache(8);
    public final FqName packageFqName;
    public final String classNamePrefix;

    FunctionKind(FqName pkgFqName, String namePrefix) {
        this.packageFqName = pkgFqName;
        this.classNamePrefix = namePrefix;
    }

    /**
     * Appends the arity to the prefix, e.g. SuspendFunction.classIdOf(2) gives the identifier
     * SuspendFunction2.
     */
    public final Name classIdOf(int n) {
        return Name.identifier(classNamePrefix + n);
    }
}
