/*
 * Wraps a preferences-file string set as a ProtoMessage. Because protobuf messages are immutable,
 * adding strings swaps in a rebuilt message, and copy hands a new wrapper the current message. A
 * later add on one wrapper therefore never shows in the other.
 */
package unnamed;

import java.util.List;

import androidx.datastore.preferences.PreferencesProto;
import androidx.datastore.preferences.protobuf.MessageLite;

/** A string-set value of the preferences file (PreferencesProto.StringSet). */
public final class StringSetProto extends ProtoMessage {
    PreferencesProto.StringSet set;

    StringSetProto(PreferencesProto.StringSet set) {
        this.set = set;
    }

    public static ProtoBuilder newBuilder() {
        return new ProtoBuilder(new StringSetProto(PreferencesProto.StringSet.getDefaultInstance()));
    }

    public List<String> strings() {
        return set.getStringsList();
    }

    /**
     * Appends the values in iteration order after the existing strings, keeping duplicates, and
     * replaces the held message with the rebuilt one.
     */
    public static void addAllStrings(StringSetProto target, Iterable<String> values) {
        target.set = target.set.toBuilder().addAllStrings(values).build();
    }

    @Override
    MessageLite toMessage() {
        return set;
    }

    /**
     * The new wrapper holds the same immutable message, so changes made through addAllStrings stay
     * separate between the two.
     */
    @Override
    ProtoMessage copy() {
        return new StringSetProto(set);
    }
}
