/*
 * Publishes kotlin-reflect's empty Annotations as a static constant, read once when the class
 * initialises; the private constructor prevents instances.
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations;

/** kotlin-reflect's Annotations companion, whose EMPTY (the empty annotations) Kotlin can't reach in the shaded jar. */
public final class AnnotationsCompanion {
    public static final Annotations EMPTY = Annotations.Companion.getEMPTY();

    private AnnotationsCompanion() {
    }
}
