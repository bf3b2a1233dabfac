/*
 * Lists Kotlin's four unsigned array types, each resolving its ClassId once from a class path
 * through ClassIdSource.
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.name.ClassId;

public enum UnsignedArrayType {
    UBYTEARRAY(ClassIdSource.of("kotlin/UByteArray", false)),
    USHORTARRAY(ClassIdSource.of("kotlin/UShortArray", false)),
    UINTARRAY(ClassIdSource.of("kotlin/UIntArray", false)),
    ULONGARRAY(ClassIdSource.of("kotlin/ULongArray", false));
    
    public final ClassId arrayClassId;

    UnsignedArrayType(ClassIdSource classIdSource) {
        ClassId classId = classIdSource.classId();
        // getClass fails fast with a NullPointerException if classId() returns null.
        classId.getClass();
        this.arrayClassId = classId;
    }
}
