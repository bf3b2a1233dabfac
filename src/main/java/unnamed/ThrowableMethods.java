/*
 * Looks up Throwable's addSuppressed and getSuppressed by reflection once, when the class loads,
 * and leaves a field null when its method is not found.
 */
package unnamed;

import java.lang.reflect.Method;

public abstract class ThrowableMethods {
    public static final Method ADD_SUPPRESSED;
    public static final Method GET_SUPPRESSED;

    static {
        // getMethods lists public methods, inherited ones included.
        Method[] methods = Throwable.class.getMethods();
        methods.getClass();
        int length = methods.length;
        int i = 0;
        Method member;
        while (true) {
            if (i < length) {
                member = methods[i];
                // Looks for addSuppressed(Throwable)
                if (CoroutineScopes.areEqual(member.getName(), "addSuppressed")) {
                    Class<?>[] parameterTypes = member.getParameterTypes();
                    parameterTypes.getClass();
                    // Only an overload taking exactly one Throwable matches; a method with any
                    // other parameter list is skipped.
                    if (CoroutineScopes.areEqual((Class) (parameterTypes.length == 1 ? parameterTypes[0] : null), Throwable.class)) {
                        break;
                    }
                }
                i++;
            } else {
                // The loop ran past the end with no match, so ADD_SUPPRESSED becomes null.
                member = null;
                break;
            }
        }
        ADD_SUPPRESSED = member;
        Method getSuppressed = null;
        for (Method method : methods) {
            // getSuppressed is matched by name alone, and the first hit wins.
            if (CoroutineScopes.areEqual(method.getName(), "getSuppressed")) {
                getSuppressed = method;
                break;
            }
        }
        GET_SUPPRESSED = getSuppressed;
    }
}
