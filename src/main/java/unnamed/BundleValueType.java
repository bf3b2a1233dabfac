/*
 * Abstract base for a value type kept in an Android Bundle: subclasses read, write and parse the
 * value and name the type, and toString always returns that name. Four shared BundleType instances
 * serve as ready-made types.
 */
package unnamed;

import android.os.Bundle;

public abstract class BundleValueType {

    public static final BundleType INT_TYPE = new BundleType(1, false);
    public static final BundleType LONG_TYPE = new BundleType(2, false);
    public static final BundleType BOOL_TYPE = new BundleType(0, false);
    public static final BundleType NULLABLE_STRING_TYPE = new BundleType(3, true);

    public abstract Object readFromBundle(Bundle bundle, String key);

    /**
     * Ignores the first argument and parses only the string, so an override is needed to use the
     * current value.
     */
    public Object coerceValue(Object bundle, String key) {
        return parseValue(key);
    }

    public abstract Object parseValue(String bundle);

    public abstract String typeName();

    public boolean valuesEqual(Object bundle, Object key) {
        return CoroutineScopes.areEqual(bundle, key);
    }

    public abstract void writeToBundle(Bundle bundle, String key, Object value);

    @Override
    public final String toString() {
        return typeName();
    }
}
