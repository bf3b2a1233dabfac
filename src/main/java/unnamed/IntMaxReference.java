/*
 * A function reference to max of two ints, usable wherever a two-argument Kotlin function is
 * expected; MAX is the shared instance.
 */
package unnamed;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.math.MathKt;

public final class IntMaxReference extends FunctionReferenceImpl implements Function2 {
    public static final IntMaxReference MAX = new IntMaxReference(2, MathKt.class, "max", "max(II)I", 1);

    public IntMaxReference(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        // Boxed arguments are narrowed with intValue, so 3.9 and 2 give max(3, 2) = 3.
        return Integer.valueOf(Math.max(((Number) p0).intValue(), ((Number) p1).intValue()));
    }
}
