/*
 * Exposes protobuf's shared empty byte array as a Java constant.
 */
package unnamed;

import androidx.datastore.preferences.protobuf.Internal;

/** Protobuf's shared constants. */
public final class ProtoConstants {
    public static final byte[] EMPTY_BYTES = Internal.EMPTY_BYTE_ARRAY;

    private ProtoConstants() {
    }
}
