/*
 * Holds one static conversion and no state.
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.types.Variance;
import kotlin.reflect.jvm.internal.impl.types.model.TypeSystemContextKt;

/**
 * kotlin-reflect's convertVariance in the form R8 left it, enums passed as ordinal + 1: a descriptor's Variance in, the
 * type system's TypeVariance out.
 */
public final class Variances {
    private Variances() {
    }

    public static int toTypeVariance(int variance) {
        // Variance 1 reads Variance.values()[0]; 0, or a number past the constant count, throws
        // ArrayIndexOutOfBoundsException.
        return TypeSystemContextKt.convertVariance(Variance.values()[variance - 1]).ordinal() + 1;
    }
}
