/*
 * Wraps an immutable byte string for the preferences serializer: copyFrom takes a copy of an array
 * range, and copyTo writes bytes back out.
 */
package unnamed;

import androidx.datastore.preferences.protobuf.ByteString;

/** A bytes value of the preferences file (protobuf's immutable ByteString), as the serializer copy reads and makes it. */
public final class ProtoBytes {
    final ByteString bytes;

    ProtoBytes(ByteString bytes) {
        this.bytes = bytes;
    }

    public static ProtoBytes copyFrom(byte[] source, int offset, int size) {
        return new ProtoBytes(ByteString.copyFrom(source, offset, size));
    }

    public int size() {
        return bytes.size();
    }

    /** Copies the first size bytes into the start of target. */
    public void copyTo(int size, byte[] target) {
        // Copies from offset 0 of the bytes to offset 0 of target. A size beyond either length
        // throws IndexOutOfBoundsException.
        bytes.copyTo(target, 0, 0, size);
    }
}
