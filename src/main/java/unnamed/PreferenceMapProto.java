/*
 * Holds the parsed preferences as an insertion-ordered map from name to ValueProto, and converts
 * them back to the protobuf message for writing. parseFrom wraps each parsed value. newBuilder
 * starts from an empty instance, whose map the builder fills through mutablePreferences. toMessage
 * rebuilds the protobuf map entry by entry. copy gives ProtoBuilder a separate instance to change
 * after build.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import androidx.datastore.preferences.PreferencesProto;
import androidx.datastore.preferences.protobuf.MessageLite;

/** The whole preferences file (PreferencesProto.PreferenceMap): values by preference name, in file order. */
public final class PreferenceMapProto extends ProtoMessage {
    private final LinkedHashMap<String, ValueProto> preferences;

    private PreferenceMapProto(LinkedHashMap<String, ValueProto> preferences) {
        this.preferences = preferences;
    }

    /** Parses a preferences file; malformed bytes throw InvalidProtocolBufferException. */
    public static PreferenceMapProto parseFrom(InputStream input) throws IOException {
        LinkedHashMap<String, ValueProto> values = new LinkedHashMap<>();
        for (Map.Entry<String, PreferencesProto.Value> entry : PreferencesProto.PreferenceMap.parseFrom(input).getPreferencesMap().entrySet()) {
            values.put(entry.getKey(), new ValueProto(entry.getValue()));
        }
        return new PreferenceMapProto(values);
    }

    public static ProtoBuilder newBuilder() {
        return new ProtoBuilder(new PreferenceMapProto(new LinkedHashMap<>()));
    }

    /** The map a builder's instance takes its entries in. */
    public static Map<String, ValueProto> mutablePreferences(PreferenceMapProto target) {
        // Returns the field itself, not a copy, so writes land in target. A built instance must
        // first be replaced through ProtoBuilder.copyOnWrite.
        return target.preferences;
    }

    public Map<String, ValueProto> preferences() {
        // Returns a read-only view that still shows later changes to the backing map.
        return Collections.unmodifiableMap(preferences);
    }

    @Override
    MessageLite toMessage() {
        PreferencesProto.PreferenceMap.Builder builder = PreferencesProto.PreferenceMap.newBuilder();
        for (Map.Entry<String, ValueProto> entry : preferences.entrySet()) {
            builder.putPreferences(entry.getKey(), (PreferencesProto.Value) entry.getValue().toMessage());
        }
        return builder.build();
    }

    @Override
    ProtoMessage copy() {
        // Only the map is copied, so both instances share the same ValueProto objects.
        return new PreferenceMapProto(new LinkedHashMap<>(preferences));
    }
}
