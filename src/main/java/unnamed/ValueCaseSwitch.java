/*
 * Maps each ValueCase ordinal to a branch number from 1 to 9, so a switch can use fixed numbers
 * whatever order the enum declares its constants in.
 */
package unnamed;

import androidx.datastore.preferences.PreferencesProto.Value.ValueCase;

/**
 * The when-table of DataStore's preferences serializer: for each value case (by ordinal), the branch
 * of readPreferences' switch that reads it.
 */
public final class ValueCaseSwitch {
    /**
     * Sized from the enum when the class loads, so any ValueCase ordinal is in range; a case not
     * listed below stays 0.
     */
    public static final int[] ordinals = new int[ValueCase.values().length];

    static {
        ordinals[ValueCase.BOOLEAN.ordinal()] = 1;
        ordinals[ValueCase.FLOAT.ordinal()] = 2;
        ordinals[ValueCase.DOUBLE.ordinal()] = 3;
        ordinals[ValueCase.INTEGER.ordinal()] = 4;
        ordinals[ValueCase.LONG.ordinal()] = 5;
        ordinals[ValueCase.STRING.ordinal()] = 6;
        ordinals[ValueCase.STRING_SET.ordinal()] = 7;
        ordinals[ValueCase.BYTES.ordinal()] = 8;
        ordinals[ValueCase.VALUE_NOT_SET.ordinal()] = 9;
    }

    private ValueCaseSwitch() {
    }
}
