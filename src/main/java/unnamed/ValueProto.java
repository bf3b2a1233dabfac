/*
 * Wraps one immutable PreferencesProto.Value so it can be changed in place. Each static setter
 * builds a new proto through toBuilder and stores it in the wrapper's field, while protos handed
 * out earlier stay as they were. Getters read the current proto, and string-set and bytes values
 * come back in new wrappers. newBuilder starts from the proto's default instance.
 */
package unnamed;

import androidx.datastore.preferences.PreferencesProto;
import androidx.datastore.preferences.protobuf.MessageLite;

/** One preference value of the preferences file (PreferencesProto.Value), as the serializer copy reads and builds it. */
public final class ValueProto extends ProtoMessage {
    private PreferencesProto.Value value;

    ValueProto(PreferencesProto.Value value) {
        this.value = value;
    }

    public static ProtoBuilder newBuilder() {
        return new ProtoBuilder(new ValueProto(PreferencesProto.Value.getDefaultInstance()));
    }

    /** The value's case as an unboxed enum: its ordinal plus one, 0 standing for none. */
    public int valueCaseNumber() {
        // For example, ordinal 0 comes back as 1.
        return value.getValueCase().ordinal() + 1;
    }

    /**
     * Each getter answers whichever case is set: a field of another case reads as its proto
     * default.
     */
    public boolean getBoolean() {
        return value.getBoolean();
    }

    public float getFloat() {
        return value.getFloat();
    }

    public double getDouble() {
        return value.getDouble();
    }

    public int getInteger() {
        return value.getInteger();
    }

    public long getLong() {
        return value.getLong();
    }

    public String getString() {
        return value.getString();
    }

    public StringSetProto getStringSet() {
        return new StringSetProto(value.getStringSet());
    }

    public ProtoBytes getBytes() {
        return new ProtoBytes(value.getBytes());
    }

    /**
     * All the kinds share one oneof in the proto, so setting one kind clears whichever other kind
     * was held.
     */
    public static void setBoolean(ValueProto target, boolean value) {
        target.value = target.value.toBuilder().setBoolean(value).build();
    }

    public static void setFloat(ValueProto target, float value) {
        target.value = target.value.toBuilder().setFloat(value).build();
    }

    public static void setDouble(ValueProto target, double value) {
        target.value = target.value.toBuilder().setDouble(value).build();
    }

    public static void setInteger(ValueProto target, int value) {
        target.value = target.value.toBuilder().setInteger(value).build();
    }

    public static void setLong(ValueProto target, long value) {
        target.value = target.value.toBuilder().setLong(value).build();
    }

    public static void setString(ValueProto target, String value) {
        target.value = target.value.toBuilder().setString(value).build();
    }

    public static void setStringSet(ValueProto target, StringSetProto value) {
        target.value = target.value.toBuilder().setStringSet(value.set).build();
    }

    public static void setBytes(ValueProto target, ProtoBytes value) {
        target.value = target.value.toBuilder().setBytes(value.bytes).build();
    }

    @Override
    MessageLite toMessage() {
        return value;
    }

    @Override
    ProtoMessage copy() {
        // The copy starts on the same proto; a setter on either wrapper then replaces only that
        // wrapper's field, so the two diverge.
        return new ValueProto(value);
    }
}
