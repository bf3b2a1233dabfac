/*
 * Holds one cipher suite's Java name, which toString returns. The constructor does not register
 * the instance, so callers add it to the insertion-ordered byJavaName themselves.
 */
package unnamed;

import java.util.LinkedHashMap;

/**
 * OkHttp's CipherSuite as TypeSystemAdapter's registry copy keeps it: one instance per Java name,
 * all of them in byJavaName.
 */
public final class TlsCipherSuite {
    public static final LinkedHashMap<String, TlsCipherSuite> byJavaName = new LinkedHashMap<>();

    public final String javaName;

    public TlsCipherSuite(String javaName) {
        this.javaName = javaName;
    }

    @Override
    public String toString() {
        return javaName;
    }
}
