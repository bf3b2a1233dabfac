/*
 * Wraps protobuf's buffered CodedOutputStream with a byte counter that callers update as they
 * write. flush pushes buffered bytes to the output and resets the counter.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;
import java.util.logging.Logger;

import androidx.datastore.preferences.protobuf.CodedOutputStream;

/**
 * Protobuf's buffered encoder over an output stream, as the serializer copy writes through it:
 * position counts the bytes written since the last flush, so it is above 0 whenever the buffer may
 * still hold some.
 */
public final class CodedOutput {
    public static final Logger logger = Logger.getLogger(CodedOutputStream.class.getName());

    final CodedOutputStream stream;
    public int position;

    public CodedOutput(OutputStream output, int bufferSize) {
        // Writes are buffered up to bufferSize, so nothing reaches output until a flush or until
        // the buffer fills.
        stream = CodedOutputStream.newInstance(output, bufferSize);
    }

    public void flush() throws IOException {
        stream.flush();
        // The reset happens only after a successful flush; if flush throws, position keeps its
        // count.
        position = 0;
    }
}
