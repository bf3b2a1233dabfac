/*
 * Turns a stored enum value into its ordinal: 3 gives 2, and 0 gives -1.
 */
package unnamed;

/** R8's unboxed enums: a value stands for ordinal + 1, 0 for null. */
public final class EnumOrdinals {
    public static int ordinal(int unboxed) {
        return unboxed - 1;
    }

    private EnumOrdinals() {
    }
}
