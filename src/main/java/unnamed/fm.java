package unnamed;

import kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations;

/** kotlin-reflect's Annotations companion: k is the empty annotations. */
public final class fm {
    public static final Annotations k = Annotations.Companion.getEMPTY();

    private fm() {
    }
}
