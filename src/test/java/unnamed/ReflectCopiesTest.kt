/*
 * Compares the program's FunctionKind, UnsignedArrayType and AnnotationArgumentsDescriptor with
 * what kotlin-reflect itself produces for real classes. Each check builds kotlin-reflect's value
 * and the copy's value from the same input and asserts that they are equal.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.builtins.StandardNames
import kotlin.reflect.jvm.internal.impl.builtins.functions.FunctionTypeKind
import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.ReflectClassUtilKt
import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.ReflectJavaAnnotation
import kotlin.reflect.jvm.internal.impl.load.java.components.JavaTargetAnnotationDescriptor
import kotlin.reflect.jvm.internal.impl.resolve.constants.ArrayValue
import kotlin.reflect.jvm.internal.impl.resolve.constants.EnumValue
import org.junit.Assert.assertEquals
import org.junit.Test

/** The kotlin-reflect copies, checked against what kotlin-reflect itself makes of real classes. */
class ReflectCopiesTest {
    @Test
    fun functionKindsNameTheNumberedFunctionClasses() {
        val real = listOf(FunctionTypeKind.Function.INSTANCE, FunctionTypeKind.SuspendFunction.INSTANCE,
            FunctionTypeKind.KFunction.INSTANCE, FunctionTypeKind.KSuspendFunction.INSTANCE)
        // zip pairs entries by position, so FunctionKind's entries must keep this order. zip also
        // stops at the shorter list, so an extra entry would go unchecked.
        FunctionKind.values().zip(real).forEach { (kind, realKind) ->
            assertEquals(realKind.packageFqName, kind.packageFqName)
            // For arity 3 both sides must name the same numbered class, for example Function3 in
            // the Function kind's package.
            assertEquals(realKind.numberedClassName(3), kind.classIdOf(3))
        }
    }

    @Test
    fun unsignedArrayTypesHoldTheClassIdsOfTheUnsignedArrays() {
        val classes = listOf(UByteArray::class.java, UShortArray::class.java, UIntArray::class.java, ULongArray::class.java)
        // The entries must follow the order UByte, UShort, UInt, ULong for the lists to match.
        assertEquals(classes.map { ReflectClassUtilKt.getClassId(it) }, UnsignedArrayType.values().map { it.arrayClassId })
    }

    @Test
    fun targetDescriptorReadsTheAllowedTargetsOfAJavaAnnotation() {
        // java.lang.SafeVarargs is annotated @Target({CONSTRUCTOR, METHOD}); a Java method is a Kotlin function or accessor.
        val target = ReflectJavaAnnotation(SafeVarargs::class.java.getAnnotation(java.lang.annotation.Target::class.java))
        // Thread only supplies a Java resolver context that both descriptors can use.
        val context = ReflectFixtures.resolverContextOf(Thread::class.java)
        val descriptor = AnnotationArgumentsDescriptor(target, context)
        assertEquals(StandardNames.FqNames.target, descriptor.fqName)
        // A Target annotation yields exactly one argument.
        val allowed = descriptor.allValueArguments.entries.single() as Map.Entry<*, *>
        assertEquals("allowedTargets", allowed.key.toString())
        assertEquals(listOf("CONSTRUCTOR", "FUNCTION", "PROPERTY_GETTER", "PROPERTY_SETTER"),
            (allowed.value as ArrayValue).value.map { (it as EnumValue).enumEntryName.asString() })
        val real = JavaTargetAnnotationDescriptor(target, context)
        // Maps of constant values are compared by their string form.
        assertEquals(real.allValueArguments.toString(), descriptor.allValueArguments.toString())
    }
}
