package unnamed

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.types.KotlinTypeFactory
import kotlin.reflect.jvm.internal.impl.types.SimpleType
import kotlin.reflect.jvm.internal.impl.types.TypeAttributes
import kotlin.reflect.jvm.internal.impl.types.TypeProjection

/** A holder that R8 merged from several libraries. */
object ky0 {
    // kotlin-reflect: a not-null type of a class with the given arguments.
    @JvmStatic
    fun K(attributes: TypeAttributes, descriptor: ClassDescriptor, arguments: List<TypeProjection>): SimpleType =
        KotlinTypeFactory.simpleNotNullType(attributes, descriptor, arguments)
}
