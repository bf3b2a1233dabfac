/*
 * Reads, writes, parses and names argument values of four types, choosing the behaviour by kind in
 * each method, and any kind above 2 takes the string branch. Boolean and string reads give null
 * for an absent or null key, while int and long reads fall back to the Bundle default 0.
 */
package unnamed;

import android.os.Bundle;

/**
 * Navigation's built-in argument types, which R8 merged into one class: kind 0 is NavType.BoolType,
 * 1 IntType, 2 LongType and 3 StringType, the only one that allows null.
 */
public final class BundleType extends BundleValueType {
    public final int kind;
    public final boolean isNullableAllowed;

    public BundleType(int kind, boolean isNullableAllowed) {
        this.kind = kind;
        this.isNullableAllowed = isNullableAllowed;
    }

    @Override
    public Object readFromBundle(Bundle bundle, String key) {
        switch (kind) {
            case 0: return bundle.containsKey(key) && bundle.get(key) != null ? bundle.getBoolean(key) : null;
            // An absent key yields 0 rather than null, so a missing argument looks the same as
            // zero.
            case 1: return bundle.getInt(key);
            case 2: return bundle.getLong(key);
            default: return bundle.containsKey(key) && bundle.get(key) != null ? bundle.getString(key) : null;
        }
    }

    @Override
    public void writeToBundle(Bundle bundle, String key, Object value) {
        switch (kind) {
            // The casts unbox, so value must have the Java type of this kind, or a
            // ClassCastException is thrown.
            case 0: bundle.putBoolean(key, (Boolean) value); break;
            case 1: bundle.putInt(key, (Integer) value); break;
            case 2: bundle.putLong(key, (Long) value); break;
            default: bundle.putString(key, (String) value); break;
        }
    }

    @Override
    public Object parseValue(String value) {
        switch (kind) {
            case 0:
                if (value.equals("true")) return true;
                if (value.equals("false")) return false;
                throw new IllegalArgumentException("A boolean NavType only accepts \"true\" or \"false\" values.");
            case 1:
                // "0x1F" parses in base 16 to 31; any other text is parsed as decimal, and text
                // that is not a number throws NumberFormatException.
                return value.startsWith("0x") ? Integer.parseInt(value.substring(2), 16) : Integer.parseInt(value);
            case 2: {
                // The L suffix is optional at runtime, so that numbers from deep links parse too.
                String number = value.endsWith("L") ? value.substring(0, value.length() - 1) : value;
                // The prefix is tested on the raw text, so "0x10L" loses the L, then the prefix,
                // and parses to 16.
                return value.startsWith("0x") ? Long.parseLong(number.substring(2), 16) : Long.parseLong(number);
            }
            default:
                // Only the exact text "null" maps to a null value; every other text, including an
                // empty one, is returned unchanged.
                return value.equals("null") ? null : value;
        }
    }

    @Override
    public String typeName() {
        switch (kind) {
            case 0: return "boolean";
            case 1: return "integer";
            case 2: return "long";
            default: return "string";
        }
    }
}
