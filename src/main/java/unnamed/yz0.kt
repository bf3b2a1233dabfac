package unnamed

import kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations
import kotlin.reflect.jvm.internal.impl.types.TypeAttributes
import kotlin.reflect.jvm.internal.impl.types.TypeAttributesKt

/** A holder that R8 merged from several libraries. */
object yz0 {
    // kotlin-reflect: the type attributes that carry annotations.
    @JvmStatic
    fun L(annotations: Annotations): TypeAttributes = TypeAttributesKt.toDefaultAttributes(annotations)
}
