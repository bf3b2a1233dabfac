/*
 * Parses the string once, in of, and keeps the result, so classId returns the same instance on
 * every call. The private constructor makes of the only way to create one.
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.name.ClassId;

/**
 * kotlin-reflect's ClassId.fromString in two steps: of parses a "package/Outer.Inner" string, classId hands the ClassId on.
 */
public final class ClassIdSource {
    private final ClassId classId;

    private ClassIdSource(ClassId classId) {
        this.classId = classId;
    }

    public static ClassIdSource of(String string, boolean isLocal) {
        return new ClassIdSource(ClassId.Companion.fromString(string, isLocal));
    }

    public ClassId classId() {
        return classId;
    }
}
