/*
 * Casts public reflection objects to kotlin-reflect's implementation classes, with visibility
 * checks suppressed, and reads their internal values. This gives tests the class descriptor, the
 * KotlinType and the Java resolver context that kotlin-reflect builds for real classes.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.reflect.KType
import kotlin.reflect.jvm.internal.KClassImpl
import kotlin.reflect.jvm.internal.KTypeImpl
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.load.java.lazy.LazyJavaResolverContext
import kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.LazyJavaClassDescriptor
import kotlin.reflect.jvm.internal.impl.types.KotlinType

/** kotlin-reflect's own view of real classes and types, for the tests of the reflection copies. */
object ReflectFixtures {
    /**
     * This works only for kotlin-reflect's own KClass implementation. Any other implementation
     * fails the cast with ClassCastException.
     */
    fun descriptorOf(javaClass: Class<*>): ClassDescriptor = (javaClass.kotlin as KClassImpl<*>).descriptor

    /**
     * The KType must be kotlin-reflect's KTypeImpl. The resolver context below is read
     * reflectively from the private field c of LazyJavaClassDescriptor, so that lookup works only
     * for Java classes whose descriptor is of that type.
     */
    fun kotlinTypeOf(type: KType): KotlinType = (type as KTypeImpl).type

    /** The context kotlin-reflect resolved a Java class in. */
    fun resolverContextOf(javaClass: Class<*>): LazyJavaResolverContext =
        LazyJavaClassDescriptor::class.java.getDeclaredField("c").apply { isAccessible = true }
            .get(descriptorOf(javaClass)) as LazyJavaResolverContext
}
