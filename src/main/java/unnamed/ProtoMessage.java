/*
 * Stands in for one message of the preferences file when it is written in protobuf-lite form: each
 * subclass builds the generated message, and the size and write calls both go through that
 * message.
 */
package unnamed;

import java.io.IOException;

import androidx.datastore.preferences.protobuf.MessageLite;

/**
 * A message of DataStore's preferences file (protobuf lite) as TypeSystemAdapter's serializer copy
 * builds it through ProtoBuilder; it writes as the generated PreferencesProto message it stands for.
 */
public abstract class ProtoMessage {
    /** The generated message these contents make. */
    abstract MessageLite toMessage();

    /** A copy that later changes to this one do not reach. */
    abstract ProtoMessage copy();

    /** The encoded size; the schema argument of protobuf's internal form is not needed here. */
    public int serializedSize(Object schema) {
        // The schema argument is ignored, and the size comes from the message that toMessage()
        // returns.
        return toMessage().getSerializedSize();
    }

    public void writeTo(CodedOutput output) throws IOException {
        toMessage().writeTo(output.stream);
        // The stream's running byte total becomes the output's position, so the position covers
        // every byte written so far.
        output.position = output.stream.getTotalBytesWritten();
    }
}
